/*
 * Enters a named context with flags 0 through WDContexteManager.
 */
package fr.pcsoft.wdjava.core.context;

/**
 * See WDContexteManager.
 */
public final class ContextManager {

	public static WDContexte enter(String nom) {
		return WDContexteManager.enter(nom, 0);
	}
}
