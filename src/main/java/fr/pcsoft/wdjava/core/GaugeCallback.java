package fr.pcsoft.wdjava.core;

/**
 * A procedure called back with the progress of a long operation.
 */
public interface GaugeCallback extends WDCallbackProcedure {
}
