package fr.pcsoft.wdjava.ui.police;

/**
 * A font of a window description (name, size, style, effects, scales); kept as given, not applied.
 */
public final class WDPolice {

	private final Object[] mParametres;

	public WDPolice(Object... parametres) {
		mParametres = parametres;
	}
}
