/*
 * Shows the control's caption on a plain Android Button: creerVue builds the Button and majVue
 * copies mLibelle onto it whenever the view is refreshed. Each setter here passes its arguments to
 * garder under one key name per setting and touches no view itself.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.couleur.WDCouleur;
import fr.pcsoft.wdjava.ui.police.WDPolice;

/**
 * A button showing its caption.
 */
public abstract class WDBouton extends WDChamp {

	@Override
	protected View creerVue(Context contexte) {
		return new Button(contexte);
	}

	/**
	 * mVue is cast to Button, which holds only while the view comes from creerVue above, so a
	 * subclass that returns another view from creerVue must override majVue as well.
	 */
	@Override
	protected void majVue() {
		((Button) mVue).setText(mLibelle);
	}

	/**
	 * The hover, pressed and greyed images arrive as plain Object values and are kept under the
	 * single key "image", together with the image, its mode, its state count and its position.
	 */
	public void setImage(String image, int mode, int etats, int position, Object survol, Object enfonce, Object grise) {
		garder("image", image, mode, etats, position, survol, enfonce, grise);
	}

	public void setImageEtat(int etat) {
		garder("imageEtat", etat);
	}

	public void setImageFond(String image, int mode, int etats, int x, int y) {
		garder("imageFond", image, mode, etats, x, y);
	}

	public void setImageFond9Images(int[] decoupe, int largeur, int hauteur, int x, int y) {
		garder("imageFond9Images", decoupe, largeur, hauteur, x, y);
	}

	public void setImageFondEtat(int etat) {
		garder("imageFondEtat", etat);
	}

	public void setLibelleHAlign(int alignement) {
		garder("libelleHAlign", alignement);
	}

	public void setLibelleVAlign(int alignement) {
		garder("libelleVAlign", alignement);
	}

	public void setStyleLibelleRepos(WDCouleur couleur, WDPolice police, int options, WDCouleur fond) {
		garder("styleLibelleRepos", couleur, police, options, fond);
	}

	public void setStyleLibelleSurvol(WDCouleur couleur, WDPolice police, int options, WDCouleur fond) {
		garder("styleLibelleSurvol", couleur, police, options, fond);
	}

	public void setStyleLibelleEnfonce(WDCouleur couleur, WDPolice police, int options, WDCouleur fond) {
		garder("styleLibelleEnfonce", couleur, police, options, fond);
	}

	public void setCadreRepos(WDCadre cadre) {
		garder("cadreRepos", cadre);
	}

	public void setCadreSurvol(WDCadre cadre) {
		garder("cadreSurvol", cadre);
	}

	public void setCadreEnfonce(WDCadre cadre) {
		garder("cadreEnfonce", cadre);
	}

	public void setCadreGrise(WDCadre cadre) {
		garder("cadreGrise", cadre);
	}

	public void setBoutonOnOff(boolean onOff) {
		garder("onOff", onOff);
	}

	public void setTypeActionPredefinie(int action) {
		garder("actionPredefinie", action);
	}

	public void setTypeBouton(int type) {
		garder("typeBouton", type);
	}

	public void setMarges(int horizontale, int verticale, int image) {
		garder("marges", horizontale, verticale, image);
	}
}
