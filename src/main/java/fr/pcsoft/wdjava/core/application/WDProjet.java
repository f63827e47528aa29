package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.utils.StringHelper;
import fr.pcsoft.wdjava.database.hf.WDContexteHF;
import fr.pcsoft.wdjava.database.hf.analyse.WDAnalyse;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.couleur.WDCouleur;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A project: what its constructor registers (languages, permissions, procedure collections, palette, windows by name,
 * internal windows, queries, internal components, analysis) and the files it ships, from their design-time path.
 */
public abstract class WDProjet implements IWDEnsembleElement {

	private int[] mLangues;
	private int mLangueParDefaut;
	private final List<String> mPermissions = new ArrayList<>();
	private final List<WDCollProcAndroid> mCollections = new ArrayList<>();
	private WDCouleur[] mPalette;
	private final Map<String, WDFenetre> mFenetres = new HashMap<>();
	private final List<String> mFenetresInternes = new ArrayList<>();
	private final Map<String, WDComposantInterne> mComposants = new HashMap<>();
	private Map<String, Integer> mRessources;

	/** The name of the window the launcher opens first. */
	public abstract String getNomPremiereFenetre();

	public abstract void initCollections();

	public abstract void terminaisonCollections();

	public void setLangueProjet(int[] langues, int[] languesAnalyse, int langueParDefaut, boolean unicode) {
		mLangues = langues;
		mLangueParDefaut = langueParDefaut;
	}

	public void declarerPermission(String permission) {
		mPermissions.add(permission);
	}

	public void ajouterCollectionProcedures(WDCollProcAndroid collection) {
		mCollections.add(collection);
	}

	public WDCouleur getCouleur_GEN(int couleur) {
		return new WDCouleur(couleur, false);
	}

	public void setPaletteCouleurGabarit(WDCouleur[] palette) {
		mPalette = palette;
	}

	public void ajouterFenetre(String nom, WDFenetre fenetre) {
		mFenetres.put(StringHelper.normalize(nom), fenetre);
	}

	/** The window registered under this name (case and accents ignored), or null. */
	public WDFenetre getFenetre(String nom) {
		return mFenetres.get(StringHelper.normalize(nom));
	}

	public void ajouterFenetreInterne(String nom) {
		mFenetresInternes.add(nom);
	}

	/** A new instance of the internal window declared under this name (case and accents ignored), or null. */
	public WDFenetreInterne creerFenetreInterne(String nom) {
		for (String declaree : mFenetresInternes) {
			if (StringHelper.normalize(declaree).equals(StringHelper.normalize(nom))) {
				try {
					return (WDFenetreInterne) Class.forName(getClass().getPackage().getName() + ".GWDFI" + declaree)
							.getDeclaredConstructor().newInstance();
				} catch (ReflectiveOperationException e) {
					logging.ErrorLogger.log(e);
				}
			}
		}
		return null;
	}

	public void ajouterRequeteWDR(WDDescRequeteWDR requete) {
		WDContexteHF.ajouterRequete(requete);
	}

	public void ajouterComposantInterne(WDComposantInterne composant) {
		mComposants.put(StringHelper.normalize(composant.getNomComposant()), composant);
	}

	public void ajouterAnalyse(WDAnalyse analyse) {
		WDContexteHF.ajouterAnalyse(analyse);
	}

	/** Declares the files the project ships; a subclass calls ajouterFichierAssocie for each. */
	protected void declarerRessources() {
	}

	protected void ajouterFichierAssocie(String chemin, int idRessource, String destination) {
		mRessources.put(chemin.toUpperCase(Locale.ROOT), idRessource);
	}

	/** The resource id of the file shipped under this design-time path (case ignored), or 0. */
	public int getIdRessource(String chemin) {
		if (mRessources == null) {
			mRessources = new HashMap<>();
			declarerRessources();
		}
		Integer id = mRessources.get(chemin.toUpperCase(Locale.ROOT));
		return id != null ? id : 0;
	}
}
