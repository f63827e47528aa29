package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * An error of a system service, reported with its system message (see WDErreurRuntime).
 */
public class WDErreurSysteme extends WDErreurRuntime {

	public WDErreurSysteme(String message) {
		super(message);
	}

	public WDErreurSysteme(String message, String messageSysteme, int codeErreur, WDObjet valeurRetour) {
		super(message, messageSysteme, codeErreur, valeurRetour);
	}
}
