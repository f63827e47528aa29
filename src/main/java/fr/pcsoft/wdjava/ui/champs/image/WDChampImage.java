/*
 * Holds an image control's value as a text path and shows it in an ImageView by turning that path
 * into a resource id through the parent window's project. setValeur stores the path and refreshes
 * the view only once one exists, and getValeur returns the path as a WDChaine. The other setters
 * only pass their arguments to garder, each under its own key.
 */
package fr.pcsoft.wdjava.ui.champs.image;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * An image control: its value is the design-time path of the image, shown from the file the project ships under that
 * path.
 */
public abstract class WDChampImage extends WDChamp {

	private String mImage = "";

	@Override
	protected View creerVue(Context contexte) {
		return new ImageView(contexte);
	}

	@Override
	protected void majVue() {
		// An empty path skips the project lookup and passes id 0, so the ImageView is left with no
		// drawable.
		int id = mImage.isEmpty() ? 0 : getFenetreMere().getProjet().getIdRessource(mImage);
		((ImageView) mVue).setImageResource(id);
	}

	@Override
	public WDObjet getValeur() {
		return new WDChaine(mImage);
	}

	@Override
	public void setValeur(WDObjet valeur) {
		mImage = valeur.getString();
		// Before the view is built, only the path is kept.
		if (mVue != null) {
			majVue();
		}
	}

	public void setParamImage(int mode, int a, boolean b, int c) {
		garder("paramImage", mode, a, b, c);
	}

	public void setSymetrie(int symetrie) {
		garder("symetrie", symetrie);
	}

	public void setTransparence(int transparence) {
		garder("transparence", transparence);
	}

	public void setOrientationExif(boolean b) {
		garder("orientationExif", b);
	}

	public void setChargementEnTacheDeFond(boolean b) {
		garder("chargementEnTacheDeFond", b);
	}

	public void setZoneClicage(boolean b) {
		garder("zoneClicage", b);
	}

	public void setPCodeMultitouch(boolean b) {
		garder("multitouch", b);
	}

	public void setParamAnimation(int a, int b, boolean c, int duree, boolean d, boolean e) {
		garder("paramAnimation", a, b, c, duree, d, e);
	}

	public void setAnimationInitiale(boolean b) {
		garder("animationInitiale", b);
	}

	public void setMonochome(boolean b) {
		garder("monochrome", b);
	}
}
