package com.alretra.liquorcontrol.wdgen;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.database.hf.WDContexteHF;
import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;

/**
 * Global procedure collection "g". It has a single instance created when the class loads, and its
 * globals are static fields.
 */
public class GWDCPg extends WDCollProcAndroid {

	//////////////////////////////////////////////////////////////////////////////
	// ACCES AU PROJET ET A L'ENSEMBLE
	//////////////////////////////////////////////////////////////////////////////
	public WDProjet getProjet() {
		return GWDPLiquorControl.getInstance();
	}

	public IWDEnsembleElement getEnsemble() {
		return GWDPLiquorControl.getInstance();
	}

	protected String getNomCollection() {
		return "g";
	}

	//////////////////////////////////////////////////////////////////////////////
	//    UNE SEULE INSTANCE POUR LA COLLECTION EN COURS
	//////////////////////////////////////////////////////////////////////////////
	private static final GWDCPg ms_instance = new GWDCPg();

	/**
	 * Retourne l'instance de la collection de procedure globale "g"
	 */
	public static final GWDCPg getInstance() {
		return GWDCPg.ms_instance;
	}

	//////////////////////////////////////////////////////////////////////////////
	// REFERENCE AUX VARIABLES GLOBALES DE LA COLLECTION
	//////////////////////////////////////////////////////////////////////////////
	public static WDObjet vWD_mia4i =  WDVarNonAllouee.ref ;

	//////////////////////////////////////////////////////////////////////////////
	// INITIALISATION ET TERMINAISON DE LA COLLECTION
	//////////////////////////////////////////////////////////////////////////////
	/**
	 * Initialisation des variables globales de la collection de procedure "g"
	 */
	public static void init() {
		// Declaration is opened before the global is registered. The finally block always closes
		// it, even when setting up the connection throws, so the collection is never left in a
		// declaring state.
		ms_instance.initDeclarationCollection();

		try {
			// The assignment inside the argument stores the new connection in the static field and
			// registers it under "mia4i" in one step. The properties below are set on that same
			// object.
			ms_instance.declarerVariableGlobale(
					"mia4i",
					GWDCPg.vWD_mia4i = new WDHF_Connexion("mia4i")
					);

			// Its server, database, user and password are a setting, the connection "mia4i" of the
			// analysis (res/raw/liquorcontrol.sql), not values written in the code.
			String[] parametres = WDContexteHF.getAnalyse().getConnexion("mia4i");
			GWDCPg.vWD_mia4i.setProp(EWDPropriete.PROP_SERVEUR, parametres[2]);
			GWDCPg.vWD_mia4i.setProp(EWDPropriete.PROP_BASEDEDONNEES, parametres[3]);
			GWDCPg.vWD_mia4i.setProp(EWDPropriete.PROP_UTILISATEUR, parametres[4]);
			GWDCPg.vWD_mia4i.setProp(EWDPropriete.PROP_MOTDEPASSE, parametres[5]);
		} catch (WDErreurNonFatale e) {
			// Both error kinds go to catch_GEN instead of propagating from this method. The
			// declaration is still closed by the finally block.
			e.catch_GEN();
		} catch (WDException e) {
			e.catch_GEN();
		} finally {
			ms_instance.finDeclarationCollection();
		}
	}

	/**
	 * Terminaison de la collection de procedure "g"
	 */
	public static void term() {
		// The begin and end calls of termination are paired the same way.
		ms_instance.initTerminaisonCollection();

		ms_instance.finTerminaisonCollection();
	}

	//////////////////////////////////////////////////////////////////////////////
	// PROCEDURES DE LA COLLECTION
	//////////////////////////////////////////////////////////////////////////////
	/**
	 * Procedure globale reconectar de la collection g
	 */
	public static void fWD_reconectar() {
		// The begin and end of the execution frame must stay paired.
		ms_instance.initExecProcGlobale("reconectar");

		ms_instance.finExecProcGlobale();
	}

} // Fin classe
