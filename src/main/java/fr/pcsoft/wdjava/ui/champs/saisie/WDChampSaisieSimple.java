/*
 * An edit control whose typed text lives in mValeur and is kept in step with an EditText that
 * avecLibelle wraps with the caption. The size limit and password mode are read only when creerVue
 * builds the field, so setTaille and setMotDePasse must be called before it. User edits reach
 * mValeur through a TextWatcher that runs modification, while majVue writes text with mMajEnCours
 * raised so code changes do not run it. Most setters only pass their settings to garder.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.couleur.WDCouleur;
import fr.pcsoft.wdjava.ui.police.WDPolice;

/**
 * An edit control with its caption: its value is the text typed, at most getTaille characters (0: no limit), hidden
 * when it is a password. A change the user makes runs modification when the control listens to it; a value set by code
 * does not.
 */
public abstract class WDChampSaisieSimple extends WDChamp {

	private String mValeur = "";
	/**
	 * Maximum length in characters; 0 or less means no limit, both for the input filter and for
	 * the truncation in setValeur.
	 */
	private int mTaille;
	private boolean mMotDePasse;
	private EditText mSaisie;
	/**
	 * True only while majVue writes into the field, so the watcher can tell a code change from a
	 * user one.
	 */
	private boolean mMajEnCours;

	public int getModeSaisieAssistee() {
		// Returns 0 here, so this control has no assisted entry mode.
		return 0;
	}

	@Override
	protected View creerVue(Context contexte) {
		mSaisie = new EditText(contexte);
		// The password variation hides typed characters; the type is set only once, so a later
		// setMotDePasse does not change a field that is already built.
		mSaisie.setInputType(InputType.TYPE_CLASS_TEXT
				| (mMotDePasse ? InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_TEXT_VARIATION_NORMAL));
		if (mTaille > 0) {
			mSaisie.setFilters(new InputFilter[] {new InputFilter.LengthFilter(mTaille)});
		}
		mSaisie.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int debut, int nb, int apres) {
			}

			@Override
			public void onTextChanged(CharSequence s, int debut, int avant, int nb) {
			}

			@Override
			public void afterTextChanged(Editable texte) {
				// Runs on every change, including the setText from majVue, so mValeur matches the
				// field after each change.
				mValeur = texte.toString();
				// modification runs through executer only for a user change, and only when the
				// control listens to modification.
				if (!mMajEnCours && mEcouteModification) {
					executer(WDChampSaisieSimple.this::modification);
				}
			}
		});
		// The returned view is the caption wrapper, which is why getVueCliquable points to the
		// EditText itself.
		return avecLibelle(contexte, mSaisie);
	}

	@Override
	protected View getVueCliquable() {
		return mSaisie;
	}

	@Override
	protected void majVue() {
		// Skips setText when the field already shows the value, which avoids a needless watcher
		// call.
		if (!mSaisie.getText().toString().equals(mValeur)) {
			mMajEnCours = true;
			mSaisie.setText(mValeur);
			mMajEnCours = false;
		}
	}

	@Override
	public WDObjet getValeur() {
		return new WDChaine(mValeur);
	}

	@Override
	public void setValeur(WDObjet valeur) {
		String texte = valeur.getString();
		// Text longer than a positive mTaille is cut: with mTaille 5, "abcdefgh" is kept as
		// "abcde".
		mValeur = mTaille > 0 && texte.length() > mTaille ? texte.substring(0, mTaille) : texte;
		// Without a view, only mValeur changes.
		if (mVue != null) {
			majVue();
		}
	}

	public void setTaille(int taille) {
		mTaille = taille;
	}

	public void setMotDePasse(boolean motDePasse) {
		mMotDePasse = motDePasse;
	}

	public void setEffacementAutomatique(boolean b) {
		garder("effacementAutomatique", b);
	}

	public void setFinSaisieAutomatique(boolean b) {
		garder("finSaisieAutomatique", b);
	}

	public void setClavierEnSaisie(boolean b) {
		garder("clavierEnSaisie", b);
	}

	public void setSelectionEnAffichage(boolean b) {
		garder("selectionEnAffichage", b);
	}

	public void setVerifieOrthographe(boolean b) {
		garder("verifieOrthographe", b);
	}

	public void setRemplissageAuto(int mode) {
		garder("remplissageAuto", mode);
	}

	public void setVisualisationMarkdown(boolean b) {
		garder("markdown", b);
	}

	public void setIndication(String indication) {
		garder("indication", indication);
	}

	public void setMasqueAffichage(WDObjet masque) {
		garder("masqueAffichage", masque);
	}

	public void setBoutonSuppression(int mode) {
		garder("boutonSuppression", mode);
	}

	public void setParamBtnActionClavier(int action, String libelle) {
		garder("btnActionClavier", action, libelle);
	}

	public void setParamBoutonActionGauche(String image, int a, int b, int c, int d) {
		garder("boutonActionGauche", image, a, b, c, d);
	}

	public void setParamBoutonActionDroit(String image, int a, int b, int c, int d) {
		garder("boutonActionDroit", image, a, b, c, d);
	}

	public void setMargeBoutonActionGauche(int gauche, int haut, int droite, int bas) {
		garder("margeBoutonActionGauche", gauche, haut, droite, bas);
	}

	public void setMargeBoutonActionDroit(int gauche, int haut, int droite, int bas) {
		garder("margeBoutonActionDroit", gauche, haut, droite, bas);
	}

	public void setCadreInterne(WDCadre cadre, int gauche, int haut, int droite, int bas) {
		garder("cadreInterne", cadre, gauche, haut, droite, bas);
	}

	public void setStyleSaisie(WDCouleur couleur, WDPolice police) {
		garder("styleSaisie", couleur, police);
	}

	public void setStyleTexteIndication(WDCouleur couleur, WDPolice police, int style) {
		garder("styleTexteIndication", couleur, police, style);
	}

	public void setStyleJeton(WDCadre cadre, WDCouleur couleur, WDCouleur fond, String image, int mode) {
		garder("styleJeton", cadre, couleur, fond, image, mode);
	}

	public void setParamSaisieObligatoire(boolean obligatoire, boolean b) {
		garder("saisieObligatoire", obligatoire, b);
	}

	public void setParamErreurSaisieInvalide(String message, boolean b1, boolean b2, boolean b3) {
		garder("erreurSaisieInvalide", message, b1, b2, b3);
	}

	public void setStyleChampErreurSaisieInvalide(Object cadre, Object image, WDCouleur couleur, WDCouleur bord) {
		garder("champErreurSaisieInvalide", cadre, image, couleur, bord);
	}

	public void setStyleLibelleErreurSaisieInvalide(WDCouleur couleur, WDPolice police) {
		garder("libelleErreurSaisieInvalide", couleur, police);
	}

	public void setStylePictoErreurSaisieInvalide(int picto, int taille) {
		garder("pictoErreurSaisieInvalide", picto, taille);
	}
}
