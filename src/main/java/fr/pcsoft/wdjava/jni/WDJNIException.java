package fr.pcsoft.wdjava.jni;

import fr.pcsoft.wdjava.core.exception.WDException;

/**
 * A failure of a native function (see WDErreurRuntime).
 */
public class WDJNIException extends WDException {

	public WDJNIException(String message) {
		super(message);
	}
}
