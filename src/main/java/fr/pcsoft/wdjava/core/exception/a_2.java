package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * The error the archive functions throw (see WDErreurRuntime).
 */
public class a_2 extends WDReturnException {

	public a_2(String message) {
		super(message);
	}

	public a_2(String message, String messageSysteme, int codeErreur, WDObjet valeurRetour) {
		super(message, messageSysteme, codeErreur, valeurRetour);
	}
}
