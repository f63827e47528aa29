package fr.pcsoft.wdjava.core.application;

/**
 * What windows, procedures and internal windows belong to: the project or an internal component.
 */
public interface IWDEnsembleElement {
}
