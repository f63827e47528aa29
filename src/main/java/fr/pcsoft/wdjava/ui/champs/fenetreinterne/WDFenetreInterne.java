package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.ui.champs.FenetreInterneComponent;
import fr.pcsoft.wdjava.ui.champs.agencement.AgencementItem;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;

/**
 * An internal window: a window shown inside a control of another window. Loading it builds its controls in the host's
 * context and makes it reachable by its name (WDContexte.getFenetreInterne) until it is unloaded; its view, the container
 * of its controls, then goes into the host.
 */
public abstract class WDFenetreInterne extends WDAbstractFenetre implements FenetreInterneComponent {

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

	@Override
	public String getName() {
		return getNom();
	}

	/** The window's layouts: the one its description gives. */
	public AbstractCollection<AgencementItem> getAgencementManager() {
		return new ArrayList<>(List.of(new AgencementItem(_getHauteurInitiale())));
	}

	/** The height the loaded window's content asks for at its width. */
	public int getPreferredHeight() {
		int largeur = mConteneur.getWidth();
		mConteneur.measure(largeur > 0 ? View.MeasureSpec.makeMeasureSpec(largeur, View.MeasureSpec.EXACTLY)
				: View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		return mConteneur.getMeasuredHeight();
	}

	/** The loaded window follows its host's width, height, or both; otherwise it keeps the size of its content. */
	public void setAutoAnchoring(boolean largeur, boolean hauteur) {
		mConteneur.setLayoutParams(new ViewGroup.LayoutParams(largeur ? ViewGroup.LayoutParams.MATCH_PARENT
				: ViewGroup.LayoutParams.WRAP_CONTENT, hauteur ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public void decharger() {
		WDContexte.setFenetreInterne(getNom(), null);
		mConteneur = null;
	}
}
