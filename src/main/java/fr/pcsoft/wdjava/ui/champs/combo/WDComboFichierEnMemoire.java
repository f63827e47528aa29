package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

/**
 * A combo filled from a data file or a query: one element per record, showing one item and storing another. Its value
 * is the stored value of the selected element; setting a value selects the element that stores it.
 */
public abstract class WDComboFichierEnMemoire extends WDCombo {

	private String mSource = "", mRubriqueAffichee = "", mRubriqueMemorisee = "";

	public void setSourceRemplissage(String source, String rubriqueTri, String rubriqueAffichee, String rubriqueMemorisee,
			boolean b, String filtre) {
		mSource = source;
		mRubriqueAffichee = rubriqueAffichee;
		mRubriqueMemorisee = rubriqueMemorisee;
		garder("sourceRemplissage", rubriqueTri, b, filtre);
	}

	@Override
	public WDObjet getValeur() {
		return new WDChaine(getValeurMemorisee(getSelection()));
	}

	@Override
	public void setValeur(WDObjet valeur) {
		int trouve = -1;
		for (int i = 1; i <= getNbElements() && trouve < 0; i++) {
			if (getValeurMemorisee(i).equals(valeur.getString())) {
				trouve = i;
			}
		}
		setSelection(trouve);
	}
}
