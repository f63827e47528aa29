package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.utils.StringHelper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The context of a script function (see WDContexteManager). It also holds what the code of a window reaches without
 * naming it: the window whose code runs and the internal windows loaded, both set by the UI layer.
 */
public class WDContexte {

	private static volatile WDObjet maFenetre;
	private static final Map<String, WDObjet> FENETRES_INTERNES = new ConcurrentHashMap<>();

	private final String nom;

	WDContexte(String nom) {
		this.nom = nom.startsWith("#") ? nom.substring(1) : nom;
	}

	public String getNom() {
		return nom;
	}

	public void exit() {
		WDContexteManager.sortir(this);
	}

	public static WDObjet getMaFenetre() {
		return maFenetre;
	}

	public static void setMaFenetre(WDObjet fenetre) {
		maFenetre = fenetre;
	}

	/** The internal window loaded under this name (case and accents ignored), or null. */
	public static WDObjet getFenetreInterne(String nom) {
		return FENETRES_INTERNES.get(StringHelper.normalize(nom));
	}

	/** Records the internal window loaded under this name; null forgets it. */
	public static void setFenetreInterne(String nom, WDObjet fenetreInterne) {
		if (fenetreInterne == null) {
			FENETRES_INTERNES.remove(StringHelper.normalize(nom));
		} else {
			FENETRES_INTERNES.put(StringHelper.normalize(nom), fenetreInterne);
		}
	}
}
