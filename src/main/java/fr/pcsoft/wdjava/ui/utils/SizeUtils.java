package fr.pcsoft.wdjava.ui.utils;

import android.content.res.Resources;

/**
 * Sizes between a unit and the screen's pixels. Units: 0 = pixels, 3 = density-independent pixels (dp, the logical unit).
 */
public final class SizeUtils {
	public static final int UNITE_PIXEL = 0;
	public static final int UNITE_DP = 3;

	/** The size in whole pixels, rounded. */
	public static int convertToPixels(float pTaille, int pUnite) {
		return Math.round(pTaille * getFacteur(pUnite));
	}

	/** The pixels in the unit, rounded to this many decimals. */
	public static double convertFromPixels(int pPixels, int pNbDecimales, int pUnite) {
		double echelle = Math.pow(10, pNbDecimales);
		return Math.round(pPixels / getFacteur(pUnite) * echelle) / echelle;
	}

	/** Pixels in one unit. */
	private static float getFacteur(int pUnite) {
		if (pUnite == UNITE_DP) {
			return Resources.getSystem().getDisplayMetrics().density;
		}
		if (pUnite != UNITE_PIXEL) {
			debug.ErrorLogger.signalError("Unité non supportée : " + pUnite);
		}
		return 1;
	}

	private SizeUtils() {
	}
}
