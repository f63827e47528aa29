package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.database.hf.WDContexteHF;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;
import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;
import fr.pcsoft.wdjava.database.hf.WDRequeteHF;

/** The HF functions on data files, queries and connections. A file or query is given as its object or its name. */
public class WDAPIHF {

	public static WDFichierHF getFichierSansCasseNiAccent(String nom) {
		return WDContexteHF.getFichier(nom);
	}

	public static WDRequeteHF getRequeteSansCasseNiAccent(String nom) {
		return WDContexteHF.getRequete(nom);
	}

	public static WDObjet hCreationSiInexistant(WDObjet fichier) {
		return new WDBooleen(WDContexteHF.getFichier(fichier).creer());
	}

	public static WDObjet hModifieStructure(WDObjet fichier) {
		return new WDBooleen(WDContexteHF.getFichier(fichier).modifierStructure());
	}

	/** Opens a data file; the project creates missing data files, so a missing one is created. */
	public static WDObjet hOuvre(WDObjet fichier) {
		return hCreationSiInexistant(fichier);
	}

	public static WDObjet hLitPremier(WDObjet fichier) {
		WDFichierHF f = WDContexteHF.getFichier(fichier);
		f.litPremier();
		return new WDBooleen(f.numEnr() > 0);
	}

	public static WDObjet hNbEnr(WDObjet fichier) {
		return new WDEntier8(WDContexteHF.getFichier(fichier).nbEnr());
	}

	/** The number of the current record, 0 when there is none. */
	public static WDObjet hNumEnr(WDObjet fichier) {
		return new WDEntier8(WDContexteHF.getFichier(fichier).numEnr());
	}

	public static WDObjet hRaz(WDObjet fichier) {
		WDContexteHF.getFichier(fichier).raz();
		return new WDBooleen(true);
	}

	public static WDObjet hAjoute(WDObjet fichier) {
		WDContexteHF.getFichier(fichier).ajoute();
		return new WDBooleen(true);
	}

	public static WDObjet hModifie(WDObjet fichier) {
		WDContexteHF.getFichier(fichier).modifie();
		return new WDBooleen(true);
	}

	public static WDObjet hExecuteRequete(WDObjet requete) {
		WDFichierHF r = WDContexteHF.getFichier(requete);
		(r instanceof WDRequeteHF ? (WDRequeteHF) r : WDContexteHF.getRequete(r.getNom())).executer();
		return new WDBooleen(true);
	}

	/** Opens a connection (a connection variable, or the name of one of the analysis); false when it cannot. */
	public static WDObjet hOuvreConnexion(WDObjet connexion) {
		WDHF_Connexion c = connexion(connexion);
		return new WDBooleen(c != null && c.ouvrir());
	}

	public static WDObjet hFermeConnexion(WDObjet connexion) {
		WDHF_Connexion c = connexion(connexion);
		if (c != null)
			c.fermer();
		return new WDBooleen(c != null);
	}

	/** Moves the server files ("*") or one file to the connection. */
	public static WDObjet hChangeConnexion(WDObjet fichiers, WDObjet connexion) {
		WDHF_Connexion c = connexion(connexion);
		if (c == null)
			return new WDBooleen(false);
		WDContexteHF.changerConnexion(fichiers.getString(), c);
		return new WDBooleen(true);
	}

	private static WDHF_Connexion connexion(WDObjet c) {
		return c instanceof WDHF_Connexion ? (WDHF_Connexion) c : WDContexteHF.getConnexion(c.getString());
	}
}
