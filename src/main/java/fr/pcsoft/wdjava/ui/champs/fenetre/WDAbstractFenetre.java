package fr.pcsoft.wdjava.ui.champs.fenetre;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.WDElementUI;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.couleur.WDCouleur;
import fr.pcsoft.wdjava.ui.police.WDPolice;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What windows and internal windows share: their controls by name, their current plane, and how they are built.
 * Building one runs, in order, creerChamps (the control objects), initialiserObjet (their settings, each control added
 * with ajouter) and declarerGlobale; the constructor does nothing, as windows are built before their project.
 */
public abstract class WDAbstractFenetre extends WDElementUI {

	private String mNom = "";
	private int mLargeur, mHauteur;
	private int mPlan;
	private final Map<String, WDChamp> mChamps = new LinkedHashMap<>();
	protected Context mContexte;

	public abstract WDProjet getProjet();

	public abstract IWDEnsembleElement getEnsemble();

	protected abstract void creerChamps();

	public abstract void activerEcoute();

	public abstract void declarerGlobale(WDObjet[] parametres);

	public void initialiserObjet() {
	}

	public void terminerInitialisation() {
	}

	/** Builds the controls in this context, then runs the description and the declarations with these parameters. */
	protected void construire(Context contexte, WDObjet[] parametres) {
		mContexte = contexte;
		mChamps.clear();
		mPlan = 0;
		creerChamps();
		initialiserObjet();
		declarerGlobale(parametres);
	}

	/** The window's parameters: nbObligatoires must be given, nbOptionnels may be. */
	public void declarerGlobale(WDObjet[] parametres, int nbObligatoires, int nbOptionnels) {
		int nb = parametres != null ? parametres.length : 0;
		if (nb < nbObligatoires || nb > nbObligatoires + nbOptionnels) {
			WDErreurManager.signalerErreur(mNom + " : " + nb + " paramètre(s) passé(s), " + nbObligatoires + " à "
					+ (nbObligatoires + nbOptionnels) + " attendu(s).");
		}
	}

	public void ajouter(String nom, WDChamp champ) {
		mChamps.put(nom, champ);
	}

	/** The view of the controls, each at its position. */
	protected FrameLayout creerVueChamps() {
		FrameLayout vue = new FrameLayout(mContexte);
		vue.setMinimumWidth(mLargeur);
		vue.setMinimumHeight(mHauteur);
		WDChamp.ajouterVues(vue, mChamps.values());
		return vue;
	}

	public int getPlan() {
		return mPlan;
	}

	/** Shows plane n: the controls of plane n and of plane 0. */
	public void setPlan(int plan) {
		mPlan = plan;
		for (WDChamp champ : mChamps.values()) {
			champ.majVisibilite();
		}
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur) {
		if (propriete == EWDPropriete.PROP_PLAN) {
			setPlan(valeur.getInt());
		} else {
			super.setProp(propriete, valeur);
		}
	}

	public String getNom() {
		return mNom;
	}

	public WDCouleur getCouleur_GEN(int couleur) {
		return new WDCouleur(couleur, false);
	}

	public WDCouleur getCouleur_GEN(int couleur, boolean speciale) {
		return new WDCouleur(couleur, speciale);
	}

	public WDPolice creerPolice_GEN(String nom, float taille, int style, int effets, float echelleX, float echelleY) {
		return new WDPolice(nom, taille, style, effets, echelleX, echelleY);
	}

	public void setNom(String nom) {
		mNom = nom;
	}

	/** The height the description gives the window. */
	public int _getHauteurInitiale() {
		return mHauteur;
	}

	public void setTailleInitiale(int largeur, int hauteur) {
		mLargeur = largeur;
		mHauteur = hauteur;
	}

	public void setChecksum(String checksum) {
		garder("checksum", checksum);
	}

	public void setTailleMin(int largeur, int hauteur) {
		garder("tailleMin", largeur, hauteur);
	}

	public void setTailleMax(int largeur, int hauteur) {
		garder("tailleMax", largeur, hauteur);
	}

	public void setCouleurFond(WDCouleur couleur) {
		garder("couleurFond", couleur);
	}
}
