/*
 * Records an action bar's description for a window. The name and the left button's visibility are
 * fields; every other setting goes into one map under its own key, and a later call replaces the
 * earlier entry. The two initialisation hooks do nothing, and each subclass says whether its bar
 * is custom.
 */
package fr.pcsoft.wdjava.ui.actionbar;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.couleur.WDCouleur;

import java.util.HashMap;
import java.util.Map;

/**
 * A window's action bar: the window shows its title there, and a left button that closes the window when the bar has
 * one. Style settings are kept and draw nothing.
 */
public abstract class WDActionBar {

	private String mNom = "";
	private boolean mBoutonGauche;
	private final Map<String, Object[]> mStyle = new HashMap<>();

	public abstract boolean isBarrePersonnalisee();

	public void initialiserObjet() {
	}

	public void terminerInitialisation() {
	}

	public boolean isBoutonGauche() {
		return mBoutonGauche;
	}

	/**
	 * The window is kept only in the style map, not as a field.
	 */
	public void setFenetre(WDFenetre fenetre) {
		mStyle.put("fenetre", new Object[] {fenetre});
	}

	public void setNom(String nom) {
		mNom = nom;
	}

	public void setNote(String note, String noteUtilisateur) {
		mStyle.put("note", new Object[] {note, noteUtilisateur});
	}

	public void setParamBoutonGauche(boolean visible, int type, String image, String bulle) {
		// Only visibility is kept as a field, read back by isBoutonGauche; the type, image and
		// tooltip go to the map.
		mBoutonGauche = visible;
		mStyle.put("boutonGauche", new Object[] {type, image, bulle});
	}

	public void setParamBoutonDroit(boolean visible, int type, String image, String bulle) {
		// Unlike the left button, this visibility flag goes only into the map, so nothing reads
		// it.
		mStyle.put("boutonDroit", new Object[] {visible, type, image, bulle});
	}

	public void setStyleActionBar(WDCouleur fond, WDCouleur texte, boolean b1, boolean b2) {
		mStyle.put("style", new Object[] {fond, texte, b1, b2});
	}

	public void setImageFond(String image) {
		mStyle.put("imageFond", new Object[] {image});
	}

	public void setStyleBarreNavigation(WDCouleur fond, WDCouleur texte) {
		mStyle.put("barreNavigation", new Object[] {fond, texte});
	}

	public void setHauteurBarre(int hauteur) {
		mStyle.put("hauteur", new Object[] {hauteur});
	}
}
