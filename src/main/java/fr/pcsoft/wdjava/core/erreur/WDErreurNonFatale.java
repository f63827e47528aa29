package fr.pcsoft.wdjava.core.erreur;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * An error after which the code goes on (a data access that failed, for example); see WDException.
 */
public class WDErreurNonFatale extends WDException {

	public WDErreurNonFatale(String message) {
		super(message);
	}

	public WDErreurNonFatale(String message, String messageSysteme, int codeErreur, WDObjet valeurRetour) {
		super(message, messageSysteme, codeErreur, valeurRetour);
	}
}
