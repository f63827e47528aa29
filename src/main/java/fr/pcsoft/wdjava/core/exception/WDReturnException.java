package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * The error the API entry points catch to return the value it carries (see WDErreurRuntime).
 */
public class WDReturnException extends WDErreurRuntime {

	public WDReturnException(String message) {
		super(message);
	}

	public WDReturnException(String message, String messageSysteme, int codeErreur, WDObjet valeurRetour) {
		super(message, messageSysteme, codeErreur, valeurRetour);
	}
}
