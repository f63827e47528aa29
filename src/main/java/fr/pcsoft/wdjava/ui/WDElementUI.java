package fr.pcsoft.wdjava.ui;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.HashMap;
import java.util.Map;

/**
 * What windows, controls and table columns share: the settings of their description that draw nothing here, kept as given.
 */
public abstract class WDElementUI extends WDObjet {

	private final Map<String, Object[]> mStyle = new HashMap<>();

	protected final void garder(String reglage, Object... valeurs) {
		mStyle.put(reglage, valeurs);
	}

	public void setQuid(long quid) {
		garder("quid", quid);
	}

	public void setNote(String note, String noteUtilisateur) {
		garder("note", note, noteUtilisateur);
	}

	public void setType(int type) {
		garder("type", type);
	}

	public void setBulle(String bulle) {
		garder("bulle", bulle);
	}

	public void setCurseurSouris(int curseur) {
		garder("curseur", curseur);
	}

	public void setMenuContextuelSysteme() {
		garder("menuContextuelSysteme");
	}
}
