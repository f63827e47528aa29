package fr.pcsoft.wdjava.core.parcours.hf;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.database.hf.WDContexteHF;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;

/** FOR EACH record of a data file or query: each step reads the next record into the file's buffer. */
public class WDParcoursFichier implements IWDParcours {
	private final WDFichierHF fichier;
	private final String cle;
	private final boolean croissant;
	private int n;

	private WDParcoursFichier(WDFichierHF fichier, String cle, boolean croissant) {
		this.fichier = fichier;
		this.cle = cle;
		this.croissant = croissant;
	}

	/** Walks the file on an item (null: its key), ascending when croissant is true. */
	public static IWDParcours pourTout(WDObjet fichier, String cle, boolean croissant) {
		return new WDParcoursFichier(WDContexteHF.getFichier(fichier), cle, croissant);
	}

	@Override
	public boolean testParcours() {
		if (n == 0)
			fichier.recharger(cle, croissant);
		return n >= 0 && fichier.aller(++n);
	}

	@Override
	public void finParcours() {
		n = -1;
	}
}
