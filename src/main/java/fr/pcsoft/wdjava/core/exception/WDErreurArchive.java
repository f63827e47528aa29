package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * The error the archive functions throw (see WDErreurRuntime).
 */
public class WDErreurArchive extends WDReturnException {

	public WDErreurArchive(String message) {
		super(message);
	}

	public WDErreurArchive(String message, String messageSysteme, int codeErreur, WDObjet valeurRetour) {
		super(message, messageSysteme, codeErreur, valeurRetour);
	}
}
