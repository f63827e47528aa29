package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.application.AppManager;

/**
 * Functions on the running program.
 */
public final class WDAPIVM {

	/**
	 * Thrown by finProgramme to stop the code that runs; the code that runs events and opens windows lets it end there.
	 * It is no WDException, so the code of a window does not catch it.
	 */
	public static final class FinProgramme extends Error {
		FinProgramme() {
			super("finProgramme", null, false, false);
		}
	}

	/** Ends the application (AppManager: the collections are terminated, every window closes) and the code that runs. */
	public static void finProgramme() {
		AppManager.getInstance().terminate();
		throw new FinProgramme();
	}
}
