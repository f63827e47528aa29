/*
 * Shows the control's caption mLibelle in a TextView and writes it again on each majVue; the other
 * setters only pass vertical alignment, style and blink settings to garder, each under its own
 * key.
 */
package fr.pcsoft.wdjava.ui.champs.libelle;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.couleur.WDCouleur;
import fr.pcsoft.wdjava.ui.police.WDPolice;

/**
 * A static text showing its caption.
 */
public abstract class WDLibelle extends WDChamp {

	@Override
	protected View creerVue(Context contexte) {
		return new TextView(contexte);
	}

	/**
	 * Copies the whole caption each time, with no check for an unchanged text.
	 */
	@Override
	protected void majVue() {
		((TextView) mVue).setText(mLibelle);
	}

	public void setCadrageVertical(int cadrage) {
		garder("cadrageVertical", cadrage);
	}

	public void setStyleLibelle(WDCouleur couleur, WDCouleur fond, WDPolice police, int position, int options, WDCouleur ombre, int effet) {
		garder("styleLibelle", couleur, fond, police, position, options, ombre, effet);
	}

	public void setParamAnimationClignotementLibelle(int periode, WDCouleur couleur, boolean actif) {
		garder("clignotement", periode, couleur, actif);
	}
}
