package fr.pcsoft.wdjava.core.exception;

/**
 * An error of a runtime service, carrying only a message (see WDErreurRuntime).
 */
public class WDException extends fr.pcsoft.wdjava.core.erreur.WDException {

	public WDException(String message) {
		super(message);
	}
}
