package fr.pcsoft.wdjava.database.hf.requete.parsing;

/** Raised when a query's tree cannot be built. */
public class WDInvalidSQLException extends Exception {

	public WDInvalidSQLException(String message) {
		super(message);
	}
}
