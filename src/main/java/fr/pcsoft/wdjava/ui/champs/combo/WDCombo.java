package fr.pcsoft.wdjava.ui.champs.combo;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.couleur.WDCouleur;
import fr.pcsoft.wdjava.ui.police.WDPolice;

import java.util.ArrayList;
import java.util.List;

/**
 * A combo with its caption. Each element has the text shown and a stored value (PROP_VALEURMEMORISEE). The combo's value
 * is the subscript of the selected element, from 1, or -1 when none is selected. The list's first row is the empty
 * selection, so the row number of an element is its subscript.
 */
public abstract class WDCombo extends WDChamp {

	private final List<String[]> mElements = new ArrayList<>();
	private int mSelection = -1;
	private boolean mTriee;
	private Spinner mListe;

	@Override
	protected View creerVue(Context contexte) {
		mListe = new Spinner(contexte);
		return avecLibelle(contexte, mListe);
	}

	@Override
	protected View getVueCliquable() {
		return mListe;
	}

	@Override
	protected void majVue() {
		List<String> lignes = new ArrayList<>();
		lignes.add("");
		for (String[] element : mElements) {
			lignes.add(element[0]);
		}
		mListe.setAdapter(new ArrayAdapter<>(mListe.getContext(), android.R.layout.simple_spinner_item, lignes));
		mListe.setSelection(Math.max(mSelection, 0));
	}

	/** The subscript of the selected element, from 1; -1 when none. */
	protected int getSelection() {
		if (mListe != null) {
			mSelection = mListe.getSelectedItemPosition() > 0 ? mListe.getSelectedItemPosition() : -1;
		}
		return mSelection;
	}

	protected void setSelection(int indice) {
		mSelection = indice >= 1 && indice <= mElements.size() ? indice : -1;
		if (mListe != null) {
			mListe.setSelection(Math.max(mSelection, 0));
		}
	}

	/** Adds an element (the text shown, the value stored); returns its subscript. */
	public int ajouterElement(String texte, String valeurMemorisee) {
		int indice = mElements.size();
		if (mTriee) {
			while (indice > 0 && mElements.get(indice - 1)[0].compareToIgnoreCase(texte) > 0) {
				indice--;
			}
		}
		mElements.add(indice, new String[] {texte, valeurMemorisee});
		int selection = getSelection();
		if (mVue != null) {
			majVue();
		}
		setSelection(selection > indice ? selection + 1 : selection);
		return indice + 1;
	}

	/** The stored value of the element at this subscript, "" when there is none. */
	protected String getValeurMemorisee(int indice) {
		return indice >= 1 && indice <= mElements.size() ? mElements.get(indice - 1)[1] : "";
	}

	protected int getNbElements() {
		return mElements.size();
	}

	@Override
	public WDObjet getValeur() {
		return new WDEntier4(getSelection());
	}

	@Override
	public void setValeur(WDObjet valeur) {
		setSelection(valeur.getInt());
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete) {
		return propriete == EWDPropriete.PROP_VALEURMEMORISEE ? new WDChaine(getValeurMemorisee(getSelection()))
				: super.getProp(propriete);
	}

	/** The elements the description gives, one a line. */
	public void setContenuInitial(String contenu) {
		for (String ligne : contenu.split("\r?\n")) {
			if (!ligne.isEmpty()) {
				ajouterElement(ligne, ligne);
			}
		}
	}

	public void setTriee(boolean triee) {
		mTriee = triee;
	}

	public void setRetourneValeurProgrammation(boolean b) {
		garder("retourneValeurProgrammation", b);
	}

	public void setStyleElement(WDCouleur couleur, WDCouleur fond, WDPolice police, int hauteur) {
		garder("styleElement", couleur, fond, police, hauteur);
	}

	public void setStyleBouton(WDCadre repos, WDCadre survol, WDCadre enfonce, WDCadre grise, WDCadre focus, WDCouleur c1, WDCouleur c2,
			WDCouleur c3, WDCouleur c4, WDCouleur c5) {
		garder("styleBouton", repos, survol, enfonce, grise, focus, c1, c2, c3, c4, c5);
	}
}
