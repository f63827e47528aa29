package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

/**
 * A procedure ready to be called back. It is made from a Java procedure, or from a value: a WDProcedure or a WDCallback
 * gives its own callback, and any other value (a number passed where a callback may go, a procedure name) becomes the
 * callback's value, read by checkType and the getters; calling such a callback reports that no procedure has that name.
 * The int and boolean arguments of create are passed as -1 and true by callers; nothing here depends on them.
 */
public class WDCallback extends WDObjet implements GaugeCallback {

	private final WDCallbackProcedure procedure;
	private final WDObjet valeur;

	private WDCallback(WDCallbackProcedure procedure, WDObjet valeur) {
		this.procedure = procedure;
		this.valeur = valeur;
	}

	public static WDCallback create(WDObjet valeur, int n) {
		return create(valeur, n, false);
	}

	public static WDCallback create(WDObjet valeur, int n, boolean b) {
		if (valeur == null || valeur instanceof WDCallback) {
			return (WDCallback) valeur;
		}
		WDObjet v = valeur.getValeur();
		return v instanceof WDCallback ? (WDCallback) v : new WDCallback(null, valeur);
	}

	@Deprecated
	public static WDCallback create(WDCallbackProcedure procedure, int n, boolean b) {
		return procedure == null || procedure instanceof WDCallback ? (WDCallback) procedure : new WDCallback(procedure, null);
	}

	/** Calls the procedure; mode is the caller's call flag (16 from the bottom sheet), which nothing here depends on. */
	public WDObjet execute(int mode, WDObjet[] parametres) {
		if (procedure == null) {
			WDErreurManager.signalerErreur(Messages.getText("OBJET_NON_TROUVE", getString()));
			return null;
		}
		return procedure.call(parametres);
	}

	@Override
	public WDObjet call(WDObjet... parametres) {
		return execute(0, parametres);
	}

	@Override
	public WDObjet getValeur() {
		return valeur != null ? valeur : this;
	}

	@Override
	public <T> T checkType(Class<T> type) {
		T t = super.checkType(type);
		return t != null || valeur == null ? t : valeur.checkType(type);
	}
}
