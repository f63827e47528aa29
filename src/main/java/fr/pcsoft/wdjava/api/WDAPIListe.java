package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;

/**
 * Functions on lists and combos.
 */
public final class WDAPIListe {

	/** Adds an element; a value given with gLien after its caption is its stored value, else the caption is. */
	public static int listeAjoute(WDCombo combo, String element) {
		int lien = element.indexOf(WDAPIDessin.LIEN);
		return lien < 0 ? combo.ajouterElement(element, element)
				: combo.ajouterElement(element.substring(0, lien), element.substring(lien + 1));
	}
}
