/*
 * Sends runtime error reports to one shared java.util.logging logger at WARNING level; the
 * throwable-only form uses the throwable's string form as the message.
 */
package logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The runtime's log of errors (java.util.logging, logger "fr.pcsoft.wdjava").
 */
public class ErrorLogger {

	private static final Logger LOGGER = Logger.getLogger("fr.pcsoft.wdjava");

	public static void log(String message, Throwable cause) {
		LOGGER.log(Level.WARNING, message, cause);
	}

	public static void log(Throwable cause) {
		log(String.valueOf(cause), cause);
	}
}
