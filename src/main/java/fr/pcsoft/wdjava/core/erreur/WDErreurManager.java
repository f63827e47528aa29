package fr.pcsoft.wdjava.core.erreur;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.exception.WDErreurRuntime;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import logging.ErrorLogger;

/**
 * Reports runtime errors. A report names the function that runs (its context), is logged through the ErrorLogger and
 * kept as the last error, then returns: the caller goes on with its fallback value.
 */
public final class WDErreurManager {

	private static volatile String derniereErreur;

	/** The text of the last error reported, or null. */
	public static String getDerniereErreur() {
		return derniereErreur;
	}

	/** Reports a caught error with its message and, when it has one, its system message. */
	public static void traiterException(Throwable e) {
		signaler(null, e, e.getMessage() != null ? e.getMessage() : e.toString(), e instanceof WDErreurRuntime ? ((WDErreurRuntime) e).getMesssageSysteme() : null);
	}

	public static void handleException(WDErreurRuntime e) {
		traiterException(e);
	}

	public static void handleError(WDErreurRuntime e) {
		traiterException(e);
	}

	/** Reports an error told in one or more lines. */
	public static void signalerErreur(String... lignes) {
		signaler(null, null, lignes);
	}

	public static void raiseError(String message) {
		signalerErreur(message);
	}

	public static void reportError(String[] lignes) {
		signalerErreur(lignes);
	}

	public static void signalError(String[] lignes) {
		signalerErreur(lignes);
	}

	/** Reports an error of a system service in the given context. */
	public static void signalSystemError(WDContexte contexte, String message, String messageSysteme) {
		signaler(contexte, null, message, messageSysteme);
	}

	public static void signalerProprieteInconnue(EWDPropriete propriete) {
		signalerErreur(Messages.getText("PROPRIETE_INCONNUE", propriete.getNom()));
	}

	private static void signaler(WDContexte contexte, Throwable cause, String... lignes) {
		if (contexte == null) {
			contexte = WDAppelContexte.getContexte();
		}
		StringBuilder texte = new StringBuilder(contexte != null ? contexte.getNom() + " : " : "");
		String separateur = "";
		for (String ligne : lignes) {
			if (ligne != null && !ligne.isEmpty()) {
				texte.append(separateur).append(ligne);
				separateur = "\n";
			}
		}
		derniereErreur = texte.toString();
		ErrorLogger.log(derniereErreur, cause);
	}
}
