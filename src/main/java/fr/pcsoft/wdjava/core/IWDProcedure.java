package fr.pcsoft.wdjava.core;

/**
 * A procedure parameter: any WDObjet. WDCallback.create turns one into a callback that can be called.
 */
public interface IWDProcedure {
}
