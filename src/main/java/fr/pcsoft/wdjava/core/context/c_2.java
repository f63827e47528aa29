package fr.pcsoft.wdjava.core.context;

/**
 * See WDContexteManager.
 */
public final class c_2 {

	public static WDContexte a(String nom) {
		return WDContexteManager.enter(nom, 0);
	}
}
