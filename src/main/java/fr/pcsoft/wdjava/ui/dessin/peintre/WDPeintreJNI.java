package fr.pcsoft.wdjava.ui.dessin.peintre;

import android.graphics.Bitmap;

/**
 * Peintre que le code natif donne pour dessiner sur une image cible. L'image dessinée couvre la cible selon son alpha
 * (composition « source par-dessus »).
 */
public class WDPeintreJNI {
	private final Painter cible;

	public WDPeintreJNI(Painter pCible) {
		cible = pCible;
	}

	/**
	 * Dessine pImage mise à pLargeur x pHauteur, son coin haut/gauche en (pX, pY) ; ce qui sort de la cible est coupé.
	 * @return Faux si rien n'a été dessiné.
	 */
	public boolean dessinerImageAvecRedimensionnement(Painter pImage, int pX, int pY, int pLargeur, int pHauteur) {
		final Bitmap cibleBitmap = (Bitmap) cible.getImage();
		final Painter image = pImage.scale(pLargeur, pHauteur);
		final int x = Math.max(pX, 0), y = Math.max(pY, 0);
		final int l = Math.min(pX + pLargeur, cibleBitmap.getWidth()) - x, h = Math.min(pY + pHauteur, cibleBitmap.getHeight()) - y;
		if (image == null || l <= 0 || h <= 0 || !cibleBitmap.isMutable()) {
			return false;
		}
		final int[] source = new int[l * h], pixels = new int[l * h];
		((Bitmap) image.getImage()).getPixels(source, 0, l, x - pX, y - pY, l, h);
		image.release();
		cibleBitmap.getPixels(pixels, 0, l, x, y, l, h);
		for (int i = 0; i < pixels.length; i++) {
			pixels[i] = composer(source[i], pixels[i]);
		}
		cibleBitmap.setPixels(pixels, 0, l, x, y, l, h);
		return true;
	}

	/** Couleur ARGB (non prémultipliée) de pSource posée sur pFond. */
	private static int composer(int pSource, int pFond) {
		final int as = pSource >>> 24, af = (pFond >>> 24) * (255 - as) / 255, a = as + af;
		if (a == 0) {
			return 0;
		}
		int couleur = a << 24;
		for (int decalage = 0; decalage < 24; decalage += 8) {
			couleur |= ((((pSource >> decalage) & 0xFF) * as + ((pFond >> decalage) & 0xFF) * af) / a) << decalage;
		}
		return couleur;
	}
}
