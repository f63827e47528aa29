package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import android.content.Context;
import android.view.View;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre;

/**
 * An internal window: a window shown inside a control of another window. Loading it builds its controls in the host's
 * context and makes it reachable by its name (WDContexte.getFenetreInterne) until it is unloaded; its view, the container
 * of its controls, then goes into the host.
 */
public abstract class WDFenetreInterne extends WDAbstractFenetre {

	private View mConteneur;

	public WDFenetreInterne getWDFenetreInterneThis() {
		return this;
	}

	/** Loads the window in the host's context with these parameters and returns its view. */
	public View charger(Context contexte, WDObjet... parametres) {
		construire(contexte, parametres);
		mConteneur = creerVueChamps();
		WDContexte.setFenetreInterne(getNom(), this);
		return mConteneur;
	}

	/** The view of the loaded window, or null. */
	public View getCompConteneur() {
		return mConteneur;
	}

	public void decharger() {
		WDContexte.setFenetreInterne(getNom(), null);
		mConteneur = null;
	}
}
