package fr.pcsoft.wdjava.ui.cadre;

import fr.pcsoft.wdjava.ui.couleur.WDCouleur;

/**
 * Makes the frames of the window descriptions.
 */
public final class WDCadreFactory {

	/** A frame of a given type, colours, corner radii and border settings. */
	public static WDCadre creerCadre_GEN(int type, WDCouleur fond, WDCouleur bord, WDCouleur ombre, double rayonX, double rayonY, int epaisseur,
			int style, int options, Object degrade) {
		return new WDCadre(type, fond, bord, ombre, rayonX, rayonY, epaisseur, style, options, degrade);
	}

	/** A frame drawn from an image cut in nine parts. */
	public static WDCadre creerCadre_GEN(String image, int[] decoupe, int[] marges, WDCouleur couleur, int mode, int options,
			Object degrade) {
		return new WDCadre(image, decoupe, marges, couleur, mode, options, degrade);
	}
}
