package fr.pcsoft.wdjava.core.erreur;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.exception.WDReturnException;

/**
 * An error caught by the code of a window or procedure: catch_GEN reports it and the code goes on, and an event that
 * returns a value returns getValeurRetour().
 */
public class WDException extends WDReturnException {

	public WDException(String message) {
		super(message);
	}

	public WDException(String message, String messageSysteme, int codeErreur, WDObjet valeurRetour) {
		super(message, messageSysteme, codeErreur, valeurRetour);
	}

	public void catch_GEN() {
		WDErreurManager.traiterException(this);
	}
}
