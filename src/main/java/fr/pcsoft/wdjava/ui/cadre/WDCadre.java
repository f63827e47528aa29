package fr.pcsoft.wdjava.ui.cadre;

/**
 * A control's frame (border, background, corners) as the window description gives it; kept as given, not drawn.
 */
public final class WDCadre {

	private final Object[] mParametres;

	WDCadre(Object... parametres) {
		mParametres = parametres;
	}
}
