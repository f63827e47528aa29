package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A runtime error that carries the value the failed function returns instead (false, 0, "" or 0L when it carries none),
 * a system message and an error code. The API entry points catch it, report it through WDErreurManager and return that
 * value. The other names of this error (WDReturnException, WDErreurArchive, WDErreurSysteme, both WDException, WDErreurNonFatale,
 * WDJNIException) are subclasses of it.
 */
public class WDErreurRuntime extends RuntimeException {

	private final String messageSysteme;
	private final int codeErreur;
	private final WDObjet valeurRetour;

	public WDErreurRuntime(String message) {
		this(message, null, 0, null);
	}

	public WDErreurRuntime(String message, String messageSysteme, int codeErreur, WDObjet valeurRetour) {
		super(message);
		this.messageSysteme = messageSysteme;
		this.codeErreur = codeErreur;
		this.valeurRetour = valeurRetour;
	}

	public String getMesssageSysteme() {
		return messageSysteme;
	}

	public int getCodeErreur() {
		return codeErreur;
	}

	/** The value returned after this error, or null when it carries none. */
	public WDObjet getValeurRetour() {
		return valeurRetour;
	}

	public int getReturnValue_int() {
		return valeurRetour != null ? valeurRetour.getInt() : 0;
	}

	public long getReturnValue_long() {
		return valeurRetour != null ? valeurRetour.getLong() : 0L;
	}

	public boolean getReturnValue_boolean() {
		return valeurRetour != null && valeurRetour.getBoolean();
	}

	public String getReturnValue_String() {
		return valeurRetour != null ? valeurRetour.getString() : "";
	}
}
