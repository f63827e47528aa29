package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Valeur image : le contenu d'un fichier image (PNG, JPEG...).
 */
public class WDImageValue extends WDObjet {
	private byte[] donnees = new byte[0];

	/** Prend le contenu binaire de la valeur ; sans valeur, l'image est vide. */
	@Override
	public void setValeur(WDObjet pValeur) {
		donnees = pValeur != null ? pValeur.getDonneeBinaire() : new byte[0];
	}

	@Override
	public byte[] getDonneeBinaire() {
		return donnees;
	}
}
