package fr.pcsoft.wdjava.ui;

/**
 * Erreur de l'interface (affichage, image).
 */
public class WDUIException extends Exception {
	public WDUIException(String pMessage, Throwable pCause) {
		super(pMessage, pCause);
	}
}
