package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.utils.StringHelper;
import fr.pcsoft.wdjava.database.hf.WDContexteHF;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;
import fr.pcsoft.wdjava.database.hf.WDRequeteHF;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * A combo filled from a data file or a query: one element per record in the order of the browsed item, showing one item
 * and storing another. It is filled when first used, so after the code that runs before (the window's init may change
 * the file's connection first); a query is run then. Its value is the stored value of the selected element; setting a
 * value selects the element that stores it.
 */
public abstract class WDComboFichierEnMemoire extends WDCombo {

	private String mSource = "", mRubriqueParcourue = "", mRubriqueAffichee = "", mRubriqueMemorisee = "";
	private boolean mRempli;

	public void setSourceRemplissage(String source, String rubriqueParcourue, String rubriqueAffichee, String rubriqueMemorisee,
			boolean b, String filtre) {
		mSource = source;
		mRubriqueParcourue = rubriqueParcourue;
		mRubriqueAffichee = rubriqueAffichee;
		mRubriqueMemorisee = rubriqueMemorisee;
		garder("sourceRemplissage", b, filtre);
	}

	@SuppressWarnings("unchecked")
	private void remplir() {
		if (mRempli || mSource.isEmpty()) {
			return;
		}
		mRempli = true;
		try {
			WDFichierHF fichier = WDContexteHF.getFichier(mSource);
			if (fichier instanceof WDRequeteHF) {
				((WDRequeteHF) fichier).executer();
			}
			List<Map<String, Object>> enregistrements = new ArrayList<>(fichier.getEnregistrements());
			String tri = StringHelper.normalize(mRubriqueParcourue);
			enregistrements.sort(Comparator.comparing(e -> (Comparable<Object>) e.get(tri), Comparator.nullsFirst(Comparator.naturalOrder())));
			for (Map<String, Object> enregistrement : enregistrements) {
				ajouterElement(String.valueOf(enregistrement.get(StringHelper.normalize(mRubriqueAffichee))),
						String.valueOf(enregistrement.get(StringHelper.normalize(mRubriqueMemorisee))));
			}
		} catch (WDException e) {
			e.catch_GEN();
		}
	}

	@Override
	protected void majVue() {
		remplir();
		super.majVue();
	}

	@Override
	public WDObjet getValeur() {
		remplir();
		return new WDChaine(getValeurMemorisee(getSelection()));
	}

	@Override
	public void setValeur(WDObjet valeur) {
		remplir();
		int trouve = -1;
		for (int i = 1; i <= getNbElements() && trouve < 0; i++) {
			if (getValeurMemorisee(i).equals(valeur.getString())) {
				trouve = i;
			}
		}
		setSelection(trouve);
	}
}
