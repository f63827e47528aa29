package debug;

/**
 * Logs what the code finds wrong in itself (see logging.ErrorLogger).
 */
public class ErrorLogger extends logging.ErrorLogger {

	public static void signalError(String message) {
		log(message, null);
	}

	public static void assertInstanceOf(Object objet, Class<?> type, String message) {
		if (!type.isInstance(objet)) {
			signalError(message);
		}
	}
}
