package fr.pcsoft.wdjava.ui.couleur;

/**
 * A colour of a window description: its value, and whether the value is a special one (transparent, automatic...)
 * rather than a plain colour.
 */
public final class WDCouleur {

	private final int mValeur;
	private final boolean mSpeciale;

	public WDCouleur(int valeur, boolean speciale) {
		mValeur = valeur;
		mSpeciale = speciale;
	}
}
