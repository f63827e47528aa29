package fr.pcsoft.wdjava.database.hf;

import android.content.Context;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.utils.StringHelper;
import fr.pcsoft.wdjava.database.hf.analyse.WDAnalyse;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;

/**
 * The HF state of the running app: the analysis and the queries the project registers, the data files and queries in
 * use (one object each, found by name ignoring case and accents), the analysis connections, and the device's own
 * database (H2 in the app's database folder). The end of the app closes every connection.
 */
public final class WDContexteHF {
	static final Set<WDHF_Connexion> ouvertes = new CopyOnWriteArraySet<>();
	private static WDAnalyse analyse;
	private static final Map<String, WDDescRequeteWDR> requetes = new LinkedHashMap<>();
	private static final Map<String, WDFichierHF> fichiers = new HashMap<>();
	private static final Map<String, WDHF_Connexion> connexions = new HashMap<>();
	private static Connection baseLocale;
	private static AppManager ecoute;
	private static Context contexte;

	private WDContexteHF() {
	}

	/** Registers the project's analysis (WDProjet.ajouterAnalyse). */
	public static synchronized void ajouterAnalyse(WDAnalyse a) {
		analyse = a;
		if (ecoute != AppManager.getInstance()) {
			ecoute = AppManager.getInstance();
			ecoute.addListener(WDContexteHF::fermerTout);
		}
	}

	/** Registers one of the project's queries (WDProjet.ajouterRequeteWDR). */
	public static synchronized void ajouterRequete(WDDescRequeteWDR requete) {
		requetes.put(StringHelper.normalize(requete.getNomLogique()), requete);
	}

	public static synchronized WDAnalyse getAnalyse() {
		if (analyse == null)
			throw erreur(null, "OBJET_NON_TROUVE", "analyse");
		return analyse;
	}

	/** The data file or query of that name (ignoring case and accents); an error when it is neither. */
	public static synchronized WDFichierHF getFichier(String nom) {
		verifierContexte();
		String cle = StringHelper.normalize(nom);
		WDFichierHF f = fichiers.get(cle);
		if (f == null) {
			WDAnalyse.Fichier desc = getAnalyse().getFichier(nom);
			WDDescRequeteWDR requete = requetes.get(cle);
			if (desc != null)
				f = new WDFichierHF(desc.nom, desc, desc.isLocal() ? null : getConnexion(desc.connexion));
			else if (requete != null)
				f = new WDRequeteHF(requete);
			else
				throw erreur(null, "OBJET_NON_TROUVE", nom);
			fichiers.put(cle, f);
		}
		return f;
	}

	/** The file or query an HF function is given: the object itself, or its name. */
	public static WDFichierHF getFichier(WDObjet fichier) {
		return fichier instanceof WDFichierHF ? (WDFichierHF) fichier : getFichier(fichier.getString());
	}

	/** The query of that name (ignoring case and accents), the same object the file accessor gives. */
	public static WDRequeteHF getRequete(String nom) {
		if (!requetes.containsKey(StringHelper.normalize(nom)))
			throw erreur(null, "HF_REQUETE", nom);
		return (WDRequeteHF) getFichier(nom);
	}

	/** The analysis connection of that name, or null. Its server may be set with the system property hf.NAME. */
	public static synchronized WDHF_Connexion getConnexion(String nom) {
		verifierContexte();
		String cle = StringHelper.normalize(nom);
		WDHF_Connexion c = connexions.get(cle);
		String[] p = c == null ? getAnalyse().getConnexion(nom) : null;
		if (p != null) {
			c = new WDHF_Connexion(p[0]);
			c.setProp(EWDPropriete.PROP_PROVIDER, p[1]);
			c.setProp(EWDPropriete.PROP_SERVEUR, System.getProperty("hf." + p[0], p[2]));
			c.setProp(EWDPropriete.PROP_BASEDEDONNEES, p[3]);
			c.setProp(EWDPropriete.PROP_UTILISATEUR, p[4]);
			c.setProp(EWDPropriete.PROP_MOTDEPASSE, p[5]);
			connexions.put(cle, c);
		}
		return c;
	}

	/** Moves the server files ("*") or one file to the connection. */
	public static synchronized void changerConnexion(String nom, WDHF_Connexion c) {
		if (!nom.trim().equals("*"))
			getFichier(nom).connexion = c;
		else
			for (WDAnalyse.Fichier f : getAnalyse().getFichiers())
				if (!f.isLocal())
					getFichier(f.nom).connexion = c;
	}

	/** The device's own database, in the app's database folder (##BDD##), opened on first use. */
	static synchronized Connection getBaseLocale() {
		if (baseLocale == null) {
			Context ctx = AppManager.getInstance().getContext();
			File dossier = ctx.getDatabasePath(getAnalyse().getNom()).getParentFile();
			dossier.mkdirs();
			Properties p = new Properties();
			p.setProperty("user", "sa");
			p.setProperty("password", "");
			try {
				baseLocale = new org.h2.Driver().connect("jdbc:h2:file:" + new File(dossier, getAnalyse().getNom()).getAbsolutePath(), p);
			} catch (SQLException e) {
				throw erreur(e, "HF_ERREUR_ACCES", dossier.getPath());
			}
		}
		return baseLocale;
	}

	/** An app launched again with a new Context starts from its own files and connections. */
	private static void verifierContexte() {
		if (contexte != AppManager.getInstance().getContext()) {
			fermerTout();
			contexte = AppManager.getInstance().getContext();
		}
	}

	/** Ends the HF state: closes every connection and the device's database; registrations stay. */
	public static synchronized void fermerTout() {
		for (WDHF_Connexion c : new ArrayList<>(ouvertes))
			c.fermer();
		fichiers.clear();
		connexions.clear();
		try {
			if (baseLocale != null)
				baseLocale.close();
		} catch (SQLException e) {
			// closed anyway
		}
		baseLocale = null;
	}

	/** An HF error: the code that catches it reports it and goes on; the function it stopped returns false. */
	static WDErreurNonFatale erreur(SQLException cause, String cle, String... arguments) {
		return new WDErreurNonFatale(Messages.getText(cle, arguments), cause == null ? null : cause.getMessage(), cause == null ? 0 : cause.getErrorCode(),
				new WDBooleen(false));
	}
}
