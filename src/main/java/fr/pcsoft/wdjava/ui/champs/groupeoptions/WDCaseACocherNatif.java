/*
 * Holds one option's caption, name, height and caption style as the description sets them. The
 * check box control calls initialiserObjet when the option is added and uses getLibelle as the
 * text of that option's box.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import fr.pcsoft.wdjava.ui.couleur.WDCouleur;
import fr.pcsoft.wdjava.ui.police.WDPolice;

/**
 * One option of a check box control: its caption.
 */
public abstract class WDCaseACocherNatif {

	private String mLibelle = "";
	private String mNom = "";
	private int mHauteur;
	private Object[] mStyle;

	public void initialiserObjet() {
	}

	public void terminerInitialisation() {
	}

	public String getLibelle() {
		return mLibelle;
	}

	public void setLibelle(String libelle) {
		mLibelle = libelle;
	}

	public void setNom(String nom) {
		mNom = nom;
	}

	public void setHauteurOption(int hauteur) {
		mHauteur = hauteur;
	}

	public void setStyleLibelleOption(WDCouleur couleur, WDPolice police) {
		mStyle = new Object[] {couleur, police};
	}
}
