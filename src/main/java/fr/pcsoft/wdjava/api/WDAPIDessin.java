package fr.pcsoft.wdjava.api;

/**
 * Drawing functions.
 */
public final class WDAPIDessin {

	/** Marks the start of the stored value in a list element's text. */
	static final char LIEN = '\u0001';

	/** The text that, added after an element's caption, gives the element this stored value (see WDAPIListe). */
	public static String gLien(String valeur) {
		return LIEN + valeur;
	}
}
