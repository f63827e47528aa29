package fr.pcsoft.wdjava.core.context;

/**
 * The context of the function that runs on this thread.
 */
public final class WDAppelContexte {

	/** The innermost context entered and not left on this thread, or null. */
	public static WDContexte getContexte() {
		return WDContexteManager.courant();
	}
}
