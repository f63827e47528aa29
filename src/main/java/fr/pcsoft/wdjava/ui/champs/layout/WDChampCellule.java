package fr.pcsoft.wdjava.ui.champs.layout;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cell: a control holding other controls, each at its position in the cell. A control in the cell shows only while
 * the cell shows.
 */
public abstract class WDChampCellule extends WDChamp {

	private final Map<String, WDChamp> mChamps = new LinkedHashMap<>();

	public void initialiserSousObjets() {
		mChamps.clear();
	}

	public void ajouter(String nom, WDChamp champ) {
		mChamps.put(nom, champ);
	}

	@Override
	protected View creerVue(Context contexte) {
		FrameLayout vue = new FrameLayout(contexte);
		WDChamp.ajouterVues(vue, mChamps.values());
		return vue;
	}

	@Override
	public void majVisibilite() {
		super.majVisibilite();
		for (WDChamp champ : mChamps.values()) {
			champ.majVisibilite();
		}
	}

	public void setParamCellule(boolean b) {
		garder("paramCellule", b);
	}
}
