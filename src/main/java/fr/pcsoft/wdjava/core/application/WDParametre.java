package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDNumeric;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Parameters of procedures and windows.
 */
public final class WDParametre {

	/**
	 * Parameters kept for a treatment that runs later are taken by value now: each one becomes a copy of its current value
	 * (a control or an item gives its content), so later changes to the caller's variables do not reach them. An object
	 * that is not a simple value stays shared, as objects are.
	 */
	public static void traiterParametreTraitementNonBloquant(WDObjet[] parametres) {
		for (int i = 0; parametres != null && i < parametres.length; i++) {
			WDObjet valeur = parametres[i] != null ? parametres[i].getValeur() : null;
			if (valeur instanceof WDReel) {
				valeur = new WDReel(valeur.getDouble());
			} else if (valeur instanceof WDNumeric) {
				valeur = new WDEntier8(valeur.getLong());
			} else if (valeur instanceof WDBooleen) {
				valeur = new WDBooleen(valeur.getBoolean());
			} else if (valeur instanceof WDBuffer) {
				valeur = new WDBuffer(valeur.getDonneeBinaire().clone());
			} else if (valeur instanceof WDChaine) {
				valeur = new WDChaine(valeur.getString());
			}
			parametres[i] = valeur;
		}
	}

	private WDParametre() {
	}
}
