package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.couleur.WDCouleur;
import fr.pcsoft.wdjava.ui.police.WDPolice;

import java.util.ArrayList;
import java.util.List;

/**
 * A check box control, one box per option. Its value has bit n-1 set while option n is ticked: with one option, 1 when
 * ticked and 0 when not. The user ticking or unticking a box runs modification when the control listens to it; a value
 * set by code does not.
 */
public abstract class WDInterrupteur extends WDChamp {

	private final List<WDCaseACocherNatif> mOptions = new ArrayList<>();
	private final List<CheckBox> mCases = new ArrayList<>();
	private int mValeur;
	private boolean mMajEnCours;

	public void initialiserSousObjets() {
		mOptions.clear();
	}

	public void ajouterOption(WDCaseACocherNatif option) {
		option.initialiserObjet();
		mOptions.add(option);
	}

	/** Places the options: the control's view lays them out one under the other. */
	public void positionnerOptions() {
	}

	@Override
	protected View creerVue(Context contexte) {
		LinearLayout vue = new LinearLayout(contexte);
		vue.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < mOptions.size(); i++) {
			CheckBox option = new CheckBox(contexte);
			option.setText(mOptions.get(i).getLibelle());
			int bit = 1 << i;
			option.setOnCheckedChangeListener((caseACocher, cochee) -> {
				mValeur = cochee ? mValeur | bit : mValeur & ~bit;
				if (!mMajEnCours && mEcouteModification) {
					executer(this::modification);
				}
			});
			mCases.add(option);
			vue.addView(option);
		}
		return vue;
	}

	@Override
	protected void majVue() {
		mMajEnCours = true;
		for (int i = 0; i < mCases.size(); i++) {
			mCases.get(i).setChecked((mValeur & (1 << i)) != 0);
		}
		mMajEnCours = false;
	}

	@Override
	public WDObjet getValeur() {
		return new WDEntier4(mValeur);
	}

	@Override
	public void setValeur(WDObjet valeur) {
		mValeur = valeur.getInt();
		if (mVue != null) {
			majVue();
		}
	}

	public void setParamOptions(boolean b1, int nbColonnes, boolean b2, boolean b3, int espacement) {
		garder("paramOptions", b1, nbColonnes, b2, b3, espacement);
	}

	public void setStyleLibelleOption(WDCouleur couleur, WDPolice police) {
		garder("styleLibelleOption", couleur, police);
	}

	public void setStyleCoche(int taille, String image, int marge, boolean b, WDCouleur couleur) {
		garder("styleCoche", taille, image, marge, b, couleur);
	}

	public void setStyleCadreCoche(WDCouleur bord, WDCouleur fond) {
		garder("styleCadreCoche", bord, fond);
	}
}
