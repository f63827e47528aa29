package fr.pcsoft.wdjava.core.application;

/**
 * An internal component of a project: its own set of internal windows and procedures, known by its name.
 */
public abstract class WDComposantInterne implements IWDEnsembleElement {

	public abstract String getNomComposant();

	public abstract WDProjet getProjet();
}
