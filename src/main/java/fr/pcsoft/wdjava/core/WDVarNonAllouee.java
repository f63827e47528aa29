package fr.pcsoft.wdjava.core;

/**
 * What a variable holds before it is allocated: an object with no value, so reading it gives the empty value and
 * assigning to it reports an error.
 */
public final class WDVarNonAllouee extends WDObjet {

	public static final WDVarNonAllouee ref = new WDVarNonAllouee();

	private WDVarNonAllouee() {
	}
}
