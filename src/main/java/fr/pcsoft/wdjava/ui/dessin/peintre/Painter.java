package fr.pcsoft.wdjava.ui.dessin.peintre;

import fr.pcsoft.wdjava.ui.WDUIException;

import java.io.OutputStream;

/**
 * Peintre : tient une image et la transforme. Les formats sont nommés par leur extension ("png", "jpg").
 */
public interface Painter {
	/** Libère l'image ; le peintre n'est plus utilisable ensuite. */
	void release();

	void flip(boolean pHorizontal, boolean pVertical);

	Painter copy();

	/** La partie donnée (limitée à l'image), ou null si elle est vide ; pRemplacer la garde dans ce peintre même. */
	Painter crop(int pX, int pY, int pLargeur, int pHauteur, boolean pRemplacer);

	Object getImage();

	int getPixelColor(int pX, int pY);

	Painter scale(int pLargeur, int pHauteur);

	/**
	 * @param pQualite Qualité de 0 à 100 (formats avec perte).
	 * @param pOptions Réservé : 0.
	 * @throws WDUIException Si le fichier ne peut pas être écrit.
	 */
	boolean saveToFile(String pChemin, int pQualite, int pOptions, String pFormat) throws WDUIException;

	/** Faux si le format est inconnu ou si l'écriture échoue. */
	boolean saveToStream(OutputStream pFlux, String pFormat, int pQualite);
}
