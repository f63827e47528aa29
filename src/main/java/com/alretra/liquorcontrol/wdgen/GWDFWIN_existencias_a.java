/*
 * Builds a window that lists per-article stock for one warehouse and lets the user narrow that
 * list by the sign of the stock figure. On opening, init() switches every data file to the
 * GWDCPg.vWD_mia4i connection, runs the qry_art_almacen_a query with paramidalmacen set to 0,
 * binds the table to the query result and draws it. The OK button runs the same query again with
 * the warehouse chosen in COMBO_almacen. Each of the three switches (CBOX_0, CBOX_menor0,
 * CBOX_mayor0) sets or removes a filter on the COL_Existenciasa column, and a switch that sets its
 * filter first clears the other two. Controls are built in creerChamps() and configured in
 * initialiserObjet(), so that order of calls is needed; the query and the table are shared state
 * that init() and the button handler both rebuild.
 */
package com.alretra.liquorcontrol.wdgen;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITable;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.combo.WDComboFichierEnMemoire;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocherNatif;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;
import fr.pcsoft.wdjava.ui.champs.table.WDTableFichierAccesDirect;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple;

/**
 * Window class. The nested control classes are inner classes, so their handlers reach sibling
 * controls through the fields below. The Android activity reaches the window through the project
 * singleton, not through a reference of its own.
 */
public class GWDFWIN_existencias_a extends WDFenetre {
	/**
	 * Each control field stays null until creerChamps() runs. initialiserObjet(), init() and every
	 * event handler read these fields without a null check, so they depend on that call having
	 * happened first.
	 */
	public GWDACTB_ActionBar mWD_ACTB_ActionBar;
	public GWDBTN_OK mWD_BTN_OK;
	public GWDCBOX_0 mWD_CBOX_0;
	public GWDCBOX_mayor0 mWD_CBOX_mayor0;
	public GWDCBOX_menor0 mWD_CBOX_menor0;
	public GWDCOMBO_almacen mWD_COMBO_almacen;
	public GWDTABLE_existencias_winexistenciasa mWD_TABLE_existencias_winexistenciasa;

	public GWDFWIN_existencias_a()
	{
		super();
	}

	@Override
	public void declarerGlobale(WDObjet[] parametres)
	{
		// The two zeros are passed straight to the base declaration. The length read below is
		// stored in a local and never used, so the parameters have no effect on this window.
		super.declarerGlobale(parametres,0, 0);
		if(parametres!=null){
			int nb=parametres.length;
		}
	}

	@Override
	public void init()
	{
		// The base initialisation runs first so the controls exist before the query is bound to
		// the table. Any failure in the try block skips the steps after it and is handed to
		// catch_GEN().
		super.init();
		try {
			// The "*" argument applies the connection change to every data file, so the query run
			// next reads through the GWDCPg.vWD_mia4i connection.
			WDAPIHF.hChangeConnexion(new WDChaineU("*"), GWDCPg.vWD_mia4i);
			// The query parameter has to be set before hExecuteRequete runs, because the query
			// takes the value in effect when it executes. Here it is fixed at 0, not read from the
			// combo.
			WDAPIHF.getFichierSansCasseNiAccent("qry_art_almacen_a").getRubriqueSansCasseNiAccent("paramidalmacen").setValeur(0);
			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_art_almacen_a"));
			// Binding the executed query as the browsed source is what makes the table read the
			// new result. Without this step, tableAffiche would redraw whatever source the table
			// already had.
			mWD_TABLE_existencias_winexistenciasa.setProp(EWDPropriete.PROP_FICHIERPARCOURU,WDAPIHF.getRequeteSansCasseNiAccent("qry_art_almacen_a"));
			// Redraws the table from the freshly executed query. This must come after both the
			// execute and the bind steps, or the old rows stay on screen.
			WDAPITable.tableAffiche(mWD_TABLE_existencias_winexistenciasa);
			// The combo is given value 1 only after the table has been loaded with parameter 0,
			// and the query is not run again here. The rows on screen follow the combo only once
			// BTN_OK is clicked.
			mWD_COMBO_almacen.setValeur(1);
		}
		catch (WDErreurNonFatale erreurHF) {
			// A non-fatal error is routed to catch_GEN() so the window still opens, although the
			// table may be left empty or unbound.
			erreurHF.catch_GEN();
		}
		catch (WDException erreur) {
			erreur.catch_GEN();
		}
	}

	/**
	 * Implémentation de la méthode CreerChamps si nécessaire
	 */
	@Override
	protected void creerChamps()
	{
		// Instantiates every control before any of them is configured. The three switches and the
		// table each build their own child objects in their constructors here, so those children
		// exist when initialiserSousObjets() adds them later.
		mWD_COMBO_almacen = new GWDCOMBO_almacen();
		mWD_TABLE_existencias_winexistenciasa = new GWDTABLE_existencias_winexistenciasa();
		mWD_BTN_OK = new GWDBTN_OK();
		mWD_CBOX_0 = new GWDCBOX_0();
		mWD_CBOX_menor0 = new GWDCBOX_menor0();
		mWD_CBOX_mayor0 = new GWDCBOX_mayor0();
		mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
	}

	/**
	 * Implémentation de la méthode InitialiserObjet si nécessaire
	 */
	@Override
	public void initialiserObjet()
	{
		// Configures the window, then initialises and registers each control in turn. The action
		// bar is attached through ajouterActionBar and not through ajouter, so it is not looked up
		// by name like the other controls. terminerInitialisation() is called last, once every
		// child has been added.
		super.setQuid(2876186897737469739l);
		super.setChecksum("-740248118");
		super.setNom("WIN_existencias_a");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setCurseurSouris(0);
		super.setNote("","");
		super.setCouleur(getCouleur_GEN(-16777216));
		super.setCouleurFond(getCouleur_GEN(-1));
		super.setPositionInitiale(0,0);
		super.setTailleInitiale(543,1100);
		super.setTitre("existencias_a");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPositionFenetre(1);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("",1,0,1);
		super.setCouleurTexteAutomatique(getCouleur_GEN(-9936033));
		super.setCouleurBarreSysteme(getCouleur_GEN(-16777216));
		super.setCopieEcranAutorisee(true);
		super.setAncrageAuContenu(1);
		// The window override of activerEcoute() is empty, so this call registers no window-level
		// listener.
		activerEcoute();
		// Initialisation des champs
		mWD_COMBO_almacen.initialiserObjet();
		// Each control is initialised before it is registered under its name. The name string
		// given here is the one the control also sets on itself in its own initialiserObjet().
		super.ajouter("COMBO_almacen", mWD_COMBO_almacen);
		mWD_TABLE_existencias_winexistenciasa.initialiserObjet();
		super.ajouter("TABLE_existencias_winexistenciasa", mWD_TABLE_existencias_winexistenciasa);
		mWD_BTN_OK.initialiserObjet();
		super.ajouter("BTN_OK", mWD_BTN_OK);
		mWD_CBOX_0.initialiserObjet();
		super.ajouter("CBOX_0", mWD_CBOX_0);
		mWD_CBOX_menor0.initialiserObjet();
		super.ajouter("CBOX_menor0", mWD_CBOX_menor0);
		mWD_CBOX_mayor0.initialiserObjet();
		super.ajouter("CBOX_mayor0", mWD_CBOX_mayor0);
		mWD_ACTB_ActionBar.initialiserObjet();
		super.ajouterActionBar(mWD_ACTB_ActionBar);
		// Closes the window setup only after every control and the action bar are in place.
		super.terminerInitialisation();
	}

	@Override
	public WDProjet getProjet()
	{
		// getProjet() and getEnsemble() both return the same project singleton, which also holds
		// the window instance that WDActiviteFenetre hands back.
		return GWDPLiquorControl.getInstance();
	}

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPLiquorControl.getInstance();
	}

	@Override
	public String getNomGabarit()
	{
		return "290 WHITE AND BLACK#WM";
	}

	@Override
	public String getNomPalette()
	{
		return "";
	}

	@Override
	public void activerEcoute()
	{
	}

	@Override
	public int getModeActionBar()
	{
		return 1;
	}

	@Override
	public int getModeBarreSysteme()
	{
		return 1;
	}

	@Override
	public int getModeContexteHF()
	{
		return 1;
	}

	@Override
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}

	@Override
	public boolean isAvecBarreDeTitre()
	{
		return true;
	}

	@Override
	public boolean isGabaritSombre()
	{
		return false;
	}

	@Override
	public boolean isIgnoreModeNuit()
	{
		return false;
	}

	@Override
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}

	@Override
	public boolean isMaximisee()
	{
		return true;
	}

	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	/**
	 * Android activity hosting this window. It holds no state of its own and resolves the window
	 * each time through the project singleton.
	 */
	static public class WDActiviteFenetre extends WDActivite {
		public WDActiviteFenetre()
		{
			super();
		}

		@Override
		protected WDFenetre getFenetre()
		{
			// Returns the mWD_WIN_existencias_a instance held by the project, so the activity and
			// the project always point at the same window object.
			return GWDPLiquorControl.getInstance().mWD_WIN_existencias_a;
		}
	}

	/**
	 * Action bar of the window, configured entirely through fixed settings. It reports itself as
	 * not custom, so no user-defined bar content is used.
	 */
	class GWDACTB_ActionBar extends WDActionBar {
		public GWDACTB_ActionBar()
		{
			super();
		}

		/**
		 * Implémentation de la méthode InitialiserObjet si nécessaire
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Attaches the bar to the enclosing window instance before any style is applied.
			super.setFenetre(getWDFenetreThis());
			super.setNom("ACTB_ActionBar");
			super.setNote("","");
			super.setParamBoutonGauche(true,1,"","");
			super.setParamBoutonDroit(false,0,"","");
			super.setStyleActionBar(getCouleur_GEN(-1),getCouleur_GEN(-16777216),true,true);
			super.setImageFond("");
			super.setStyleBarreNavigation(getCouleur_GEN(-16777215,true),getCouleur_GEN(-8355712));
			super.setHauteurBarre(56);
			super.terminerInitialisation();
		}

		@Override
		public boolean isBarrePersonnalisee()
		{
			return false;
		}

	}
	/**
	 * Button that reloads the table for the warehouse currently selected in COMBO_almacen.
	 */
	class GWDBTN_OK extends WDBouton {
		public GWDBTN_OK()
		{
			super();
		}

		/**
		 * Implémentation de la méthode InitialiserObjet si nécessaire
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setQuid(2876190462751078169l);
			super.setChecksum("-561035723");
			super.setNom("BTN_OK");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Ver existencias este almacen");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(78,44);
			super.setTailleInitiale(387,40);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(8,1000,1000,1000,1000,0,false);
			super.setParamAccessibilite(false,"","");
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(1);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0, false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(8);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\LiquorControl\\Themes\\WM\\290 White and black\\White and black_Pict_Ok.svg",0,1,1,null,null,null);
			super.setOpacite(100);
			super.setStyleLibelleRepos(getCouleur_GEN(-1),creerPolice_GEN("Roboto",-8,2,0,1,0),0,getCouleur_GEN(-1));
			super.setStyleLibelleSurvol(getCouleur_GEN(-1),creerPolice_GEN("Roboto",-8,2,0,1,0),0,getCouleur_GEN(-1));
			super.setStyleLibelleEnfonce(getCouleur_GEN(-1),creerPolice_GEN("Roboto",-8,2,0,1,0),0,getCouleur_GEN(-1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27,getCouleur_GEN(-16777216,true),getCouleur_GEN(-16777216,true),getCouleur_GEN(-16777216),25.0,25.0,1,1,0,null));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27,getCouleur_GEN(-16777216,true),getCouleur_GEN(-16777216,true),getCouleur_GEN(-16777216),25.0,25.0,1,1,0,null));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27,getCouleur_GEN(-16777216,true),getCouleur_GEN(-16777216,true),getCouleur_GEN(-16777216),25.0,25.0,1,1,0,null));
			super.setCadreGrise(WDCadreFactory.creerCadre_GEN(27,getCouleur_GEN(-16777216,true),getCouleur_GEN(-16777216,true),getCouleur_GEN(-16777216),25.0,25.0,1,1,0,null));
			super.setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1}, 40, 40, 0, 0);
			super.setImageFond("",1,0,1,1);
			super.setParamAnimationChamp(41,32,0);
			super.setParamAnimationChamp(42,1,200);
			super.setMarges(24,24,8);
			super.setDefilementAutomatique(false);
			super.setStyleMonochrome(getCouleur_GEN(-16777216,true));
			// Registers the click listener. Without it clicSurBoutonGauche() would never be
			// called, because the button has no other event hook.
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Implémentation de la méthode ClicSurBoutonGauche si nécessaire
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			// Lets the base class handle the click first, then runs the same four steps as init(),
			// but with the combo value as the parameter instead of 0.
			super.clicSurBoutonGauche();
			try {
				// Passes the combo control itself as the parameter value. The combo is bound to
				// the idalmacen item of the almacen file, so the query is filtered on the selected
				// warehouse's idalmacen.
				WDAPIHF.getFichierSansCasseNiAccent("qry_art_almacen_a").getRubriqueSansCasseNiAccent("paramidalmacen").setValeur(mWD_COMBO_almacen);
				// Runs the query again with that parameter. This must come after setValeur,
				// because the query only picks up the parameter value present at execution time.
				WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_art_almacen_a"));
				// Rebinds the table to the query on each click, so the table reads the new result
				// set and not the previous one.
				mWD_TABLE_existencias_winexistenciasa.setProp(EWDPropriete.PROP_FICHIERPARCOURU,WDAPIHF.getRequeteSansCasseNiAccent("qry_art_almacen_a"));
				// After the redraw, any column filter still set by a switch is not touched here;
				// only the data source changes.
				WDAPITable.tableAffiche(mWD_TABLE_existencias_winexistenciasa);
			}
			catch (WDErreurNonFatale erreurHF) {
				// A failure in any step skips the remaining steps and is handled by catch_GEN(),
				// so the table can keep showing the previous warehouse.
				erreurHF.catch_GEN();
			}
			catch (WDException erreur) {
				erreur.catch_GEN();
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

	}
	/**
	 * Switch with one option, labelled for rows whose stock equals 0. It starts with value "0",
	 * the same value that the other switches write to clear it.
	 */
	class GWDCBOX_0 extends WDInterrupteur {
		public GWDCBOX_0_Option_0 mWD_CBOX_0_Option_0;

		public GWDCBOX_0()
		{
			super();
			// The single option is created together with the switch so that
			// initialiserSousObjets() can add it and lay it out later.
			mWD_CBOX_0_Option_0 = new GWDCBOX_0_Option_0();
		}

		/**
		 * Implémentation de la méthode InitialiserSousObjets si nécessaire
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// Adds the one option and then positions it. positionnerOptions() must run after the
			// option is added, or there is nothing to place.
			super.ajouterOption(mWD_CBOX_0_Option_0);
			positionnerOptions();
		}

		/**
		 * Implémentation de la méthode InitialiserObjet si nécessaire
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setRectCompPrincipal(0,0,165,37);
			super.setQuid(2876374082348537733l);
			super.setChecksum("594628457");
			super.setNom("CBOX_0");
			super.setType(5);
			super.setBulle("");
			super.setLibelle("Casilla de verificación");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(18,92);
			super.setTailleInitiale(165,37);
			super.setValeurInitiale("0");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(0,1000,1000,1000,1000,0,false);
			super.setParamAccessibilite(false,"","");
			super.setNumTab(3);
			super.setLettreAppel(65535);
			super.setPersistant(false);
			super.setParamOptions(false,1,true,true,0);
			super.setTauxParallaxe(0, 0, false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(getCouleur_GEN(-13619152),creerPolice_GEN("Roboto",-8,2,0,1,0),-1,0,getCouleur_GEN(-921617));
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,getCouleur_GEN(-14475489),getCouleur_GEN(-16777216),getCouleur_GEN(-16777216,true),2.0,2.0,0,1,0,null), 0, 0, 0, 0);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1,getCouleur_GEN(-14475489),getCouleur_GEN(-16777216),getCouleur_GEN(-16777216,true),2.0,2.0,0,1,0,null));
			super.setParamAnimationChamp(42,1,200);
			super.setStyleCoche(15,"C:\\My Projects\\LiquorControl\\Themes\\WM\\290 White and black\\White and black_CBox.svg",6,false,getCouleur_GEN(-921617));
			super.setStyleCadreCoche(getCouleur_GEN(-14475489),getCouleur_GEN(-13356494));
			super.setOpacite(100);
			super.setParamSaisieObligatoire(false);
			super.setParamErreurSaisieObligatoire("",true,false,false);
			super.setStyleChampErreurSaisieObligatoire(null,getCouleur_GEN(-16776961),getCouleur_GEN(-16776961));
			super.setStyleLibelleErreurSaisieObligatoire(getCouleur_GEN(-921617),creerPolice_GEN("Roboto",-8,2,0,1,0));
			super.setStylePictoErreurSaisieObligatoire(8,141);
			super.setStyleLibelleOption(getCouleur_GEN(-13619152),creerPolice_GEN("Roboto",-8,2,0,1,0));
			// The modification listener is registered before the option is added, and
			// terminerInitialisation() comes last, after the option exists.
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * Only option of CBOX_0. It carries the visible label, because the switch's own label is
		 * hidden by setPresenceLibelle(false).
		 */
		class GWDCBOX_0_Option_0 extends WDCaseACocherNatif {
			public GWDCBOX_0_Option_0()
			{
				super();
			}

			/**
			 * Implémentation de la méthode InitialiserObjet si nécessaire
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setLibelle("Hay=0");
				super.setHauteurOption(0);
				super.setNom("");
				super.setStyleLibelleOption(getCouleur_GEN(-13619152),creerPolice_GEN("Roboto",-8,2,0,1,0));
				super.terminerInitialisation();
			}

		}
		/**
		 * Implémentation de la méthode Modification si nécessaire
		 */
		@Override
		public void modification()
		{
			// Runs on each change of this switch. The opEgal(1,0) check picks one of two branches:
			// clear the other two switches and filter the stock column for equality with "0", or
			// remove any filter on that column.
			super.modification();
			try {
				if (opEgal(1,0)) {
					// Clearing the two other switches keeps at most one of the three stock filters
					// selected at a time. Whether setting a value here also fires those switches'
					// own modification() is up to the base class.
					mWD_CBOX_mayor0.setValeur(0);
					mWD_CBOX_menor0.setValeur(0);
					// The bound is built as new WDEntier4(0).getString(), so the filter compares
					// the column against the integer 0 turned into text. FILTRE_EGAL keeps only
					// rows whose stock equals it.
					WDAPITable.tableActiveFiltre(mWD_TABLE_existencias_winexistenciasa.mWD_COL_Existenciasa,WDTableFichierAccesDirect.FILTRE_EGAL,new WDEntier4(0).getString());
				}
				else {
					// Removes the filter from the stock column whatever set it, so this branch
					// also drops a filter that one of the other switches put in place.
					WDAPITable.tableDesactiveFiltre(mWD_TABLE_existencias_winexistenciasa.mWD_COL_Existenciasa);
				}
			}
			catch (WDErreurNonFatale erreurHF) {
				// Errors in the filter calls are handed to catch_GEN(). The switch values changed
				// just before stay as they are.
				erreurHF.catch_GEN();
			}
			catch (WDException erreur) {
				erreur.catch_GEN();
			}
		}

		/**
		 * Registers only the modification listener, which is what routes changes of this switch to
		 * modification().
		 */
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurModification();
		}

	}
	/**
	 * Switch for rows with negative stock. It follows the same structure as CBOX_0, but uses the
	 * "less than" comparison and sits one tab position later.
	 */
	class GWDCBOX_menor0 extends WDInterrupteur {
		public GWDCBOX_menor0_Option_0 mWD_CBOX_menor0_Option_0;

		public GWDCBOX_menor0()
		{
			super();
			mWD_CBOX_menor0_Option_0 = new GWDCBOX_menor0_Option_0();
		}

		/**
		 * Implémentation de la méthode InitialiserSousObjets si nécessaire
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			super.ajouterOption(mWD_CBOX_menor0_Option_0);
			positionnerOptions();
		}

		/**
		 * Implémentation de la méthode InitialiserObjet si nécessaire
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setRectCompPrincipal(0,0,213,37);
			super.setQuid(2876374176838101795l);
			super.setChecksum("594912029");
			super.setNom("CBOX_menor0");
			super.setType(5);
			super.setBulle("");
			super.setLibelle("Casilla de verificación");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(176,92);
			super.setTailleInitiale(213,37);
			super.setValeurInitiale("0");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(0,1000,1000,1000,1000,0,false);
			super.setParamAccessibilite(false,"","");
			super.setNumTab(4);
			super.setLettreAppel(65535);
			super.setPersistant(false);
			super.setParamOptions(false,1,true,true,0);
			super.setTauxParallaxe(0, 0, false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(getCouleur_GEN(-13619152),creerPolice_GEN("Roboto",-8,2,0,1,0),-1,0,getCouleur_GEN(-921617));
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,getCouleur_GEN(-14475489),getCouleur_GEN(-16777216),getCouleur_GEN(-16777216,true),2.0,2.0,0,1,0,null), 0, 0, 0, 0);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1,getCouleur_GEN(-14475489),getCouleur_GEN(-16777216),getCouleur_GEN(-16777216,true),2.0,2.0,0,1,0,null));
			super.setParamAnimationChamp(42,1,200);
			super.setStyleCoche(15,"C:\\My Projects\\LiquorControl\\Themes\\WM\\290 White and black\\White and black_CBox.svg",6,false,getCouleur_GEN(-921617));
			super.setStyleCadreCoche(getCouleur_GEN(-14475489),getCouleur_GEN(-13356494));
			super.setOpacite(100);
			super.setParamSaisieObligatoire(false);
			super.setParamErreurSaisieObligatoire("",true,false,false);
			super.setStyleChampErreurSaisieObligatoire(null,getCouleur_GEN(-16776961),getCouleur_GEN(-16776961));
			super.setStyleLibelleErreurSaisieObligatoire(getCouleur_GEN(-921617),creerPolice_GEN("Roboto",-8,2,0,1,0));
			super.setStylePictoErreurSaisieObligatoire(8,141);
			super.setStyleLibelleOption(getCouleur_GEN(-13619152),creerPolice_GEN("Roboto",-8,2,0,1,0));
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		class GWDCBOX_menor0_Option_0 extends WDCaseACocherNatif {
			public GWDCBOX_menor0_Option_0()
			{
				super();
			}

			/**
			 * Implémentation de la méthode InitialiserObjet si nécessaire
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setLibelle("Hay<0 (negativas)");
				super.setHauteurOption(0);
				super.setNom("");
				super.setStyleLibelleOption(getCouleur_GEN(-13619152),creerPolice_GEN("Roboto",-8,2,0,1,0));
				super.terminerInitialisation();
			}

		}
		/**
		 * Implémentation de la méthode Modification si nécessaire
		 */
		@Override
		public void modification()
		{
			super.modification();
			try {
				// Same opEgal(1,0) test as the other two switches. When it holds, this switch
				// clears CBOX_mayor0 and CBOX_0 and applies a "less than 0" filter to the stock
				// column.
				if (opEgal(1,0)) {
					mWD_CBOX_mayor0.setValeur(0);
					mWD_CBOX_0.setValeur(0);
					// FILTRE_INFERIEUR with the text of integer 0 keeps rows whose stock is below
					// zero. For example, a row whose stock is -3 stays, and rows at 0 or 5 are
					// hidden.
					WDAPITable.tableActiveFiltre(mWD_TABLE_existencias_winexistenciasa.mWD_COL_Existenciasa,WDTableFichierAccesDirect.FILTRE_INFERIEUR,new WDEntier4(0).getString());
				}
				else {
					// Removes any filter on the stock column, including one set by CBOX_0 or
					// CBOX_mayor0.
					WDAPITable.tableDesactiveFiltre(mWD_TABLE_existencias_winexistenciasa.mWD_COL_Existenciasa);
				}
			}
			catch (WDErreurNonFatale erreurHF) {
				erreurHF.catch_GEN();
			}
			catch (WDException erreur) {
				erreur.catch_GEN();
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurModification();
		}

	}
	/**
	 * Switch for rows with positive stock. It has the same structure as the other two and is the
	 * last of them in tab order.
	 */
	class GWDCBOX_mayor0 extends WDInterrupteur {
		public GWDCBOX_mayor0_Option_0 mWD_CBOX_mayor0_Option_0;

		public GWDCBOX_mayor0()
		{
			super();
			mWD_CBOX_mayor0_Option_0 = new GWDCBOX_mayor0_Option_0();
		}

		/**
		 * Implémentation de la méthode InitialiserSousObjets si nécessaire
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			super.ajouterOption(mWD_CBOX_mayor0_Option_0);
			positionnerOptions();
		}

		/**
		 * Implémentation de la méthode InitialiserObjet si nécessaire
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setRectCompPrincipal(0,0,134,37);
			super.setQuid(2876374275622831246l);
			super.setChecksum("595393695");
			super.setNom("CBOX_mayor0");
			super.setType(5);
			super.setBulle("");
			super.setLibelle("Casilla de verificación");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(397,92);
			super.setTailleInitiale(134,37);
			super.setValeurInitiale("0");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(0,1000,1000,1000,1000,0,false);
			super.setParamAccessibilite(false,"","");
			super.setNumTab(5);
			super.setLettreAppel(65535);
			super.setPersistant(false);
			super.setParamOptions(false,1,true,true,0);
			super.setTauxParallaxe(0, 0, false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(getCouleur_GEN(-13619152),creerPolice_GEN("Roboto",-8,2,0,1,0),-1,0,getCouleur_GEN(-921617));
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,getCouleur_GEN(-14475489),getCouleur_GEN(-16777216),getCouleur_GEN(-16777216,true),2.0,2.0,0,1,0,null), 0, 0, 0, 0);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1,getCouleur_GEN(-14475489),getCouleur_GEN(-16777216),getCouleur_GEN(-16777216,true),2.0,2.0,0,1,0,null));
			super.setParamAnimationChamp(42,1,200);
			super.setStyleCoche(15,"C:\\My Projects\\LiquorControl\\Themes\\WM\\290 White and black\\White and black_CBox.svg",6,false,getCouleur_GEN(-921617));
			super.setStyleCadreCoche(getCouleur_GEN(-14475489),getCouleur_GEN(-13356494));
			super.setOpacite(100);
			super.setParamSaisieObligatoire(false);
			super.setParamErreurSaisieObligatoire("",true,false,false);
			super.setStyleChampErreurSaisieObligatoire(null,getCouleur_GEN(-16776961),getCouleur_GEN(-16776961));
			super.setStyleLibelleErreurSaisieObligatoire(getCouleur_GEN(-921617),creerPolice_GEN("Roboto",-8,2,0,1,0));
			super.setStylePictoErreurSaisieObligatoire(8,141);
			super.setStyleLibelleOption(getCouleur_GEN(-13619152),creerPolice_GEN("Roboto",-8,2,0,1,0));
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		class GWDCBOX_mayor0_Option_0 extends WDCaseACocherNatif {
			public GWDCBOX_mayor0_Option_0()
			{
				super();
			}

			/**
			 * Implémentation de la méthode InitialiserObjet si nécessaire
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setLibelle("Hay>0");
				super.setHauteurOption(0);
				super.setNom("");
				super.setStyleLibelleOption(getCouleur_GEN(-13619152),creerPolice_GEN("Roboto",-8,2,0,1,0));
				super.terminerInitialisation();
			}

		}
		/**
		 * Implémentation de la méthode Modification si nécessaire
		 */
		@Override
		public void modification()
		{
			super.modification();
			try {
				// When opEgal(1,0) holds, this switch clears CBOX_0 and CBOX_menor0, and then
				// restricts the stock column to values greater than 0.
				if (opEgal(1,0)) {
					mWD_CBOX_0.setValeur(0);
					mWD_CBOX_menor0.setValeur(0);
					// FILTRE_SUPERIEUR against the text of integer 0 is strict. A row whose stock
					// is exactly 0 is hidden here and shown only by CBOX_0's equality filter.
					WDAPITable.tableActiveFiltre(mWD_TABLE_existencias_winexistenciasa.mWD_COL_Existenciasa,WDTableFichierAccesDirect.FILTRE_SUPERIEUR,new WDEntier4(0).getString());
				}
				else {
					WDAPITable.tableDesactiveFiltre(mWD_TABLE_existencias_winexistenciasa.mWD_COL_Existenciasa);
				}
			}
			catch (WDErreurNonFatale erreurHF) {
				erreurHF.catch_GEN();
			}
			catch (WDException erreur) {
				erreur.catch_GEN();
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurModification();
		}

	}
	/**
	 * Warehouse selector. BTN_OK reads its value as the paramidalmacen of qry_art_almacen_a.
	 */
	class GWDCOMBO_almacen extends WDComboFichierEnMemoire {
		public GWDCOMBO_almacen()
		{
			super();
		}

		/**
		 * Implémentation de la méthode InitialiserObjet si nécessaire
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setRectLibelle(0,2,77,38);
			super.setRectCompPrincipal(77,2,446,38);
			super.setQuid(2876187026590254124l);
			super.setChecksum("-747955200");
			super.setNom("COMBO_almacen");
			super.setType(10002);
			super.setBulle("");
			super.setLibelle("Almacén");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(8,2);
			super.setTailleInitiale(523,42);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			// Binds the combo to the idalmacen item of the almacen file. That bound value is what
			// the OK button hands to the query parameter.
			super.setLiaisonFichier("almacen","idalmacen");
			// The combo is filled from the almacen file using idalmacen, and its initial content
			// is empty, so its entries come from the file rather than a fixed list.
			super.setSourceRemplissage("almacen","idalmacen","almacen","idalmacen",true,"");
			super.setContenuInitial("");
			super.setTriee(false);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(8,1000,1000,1000,1000,0,false);
			super.setParamAccessibilite(false,"","");
			super.setNumTab(1);
			super.setLettreAppel(65535);
			super.setRetourneValeurProgrammation(false);
			super.setPersistant(false);
			super.setTauxParallaxe(0, 0, false);
			super.setPresenceLibelle(true);
			super.setOpacite(100);
			super.setStyleLibelle(getCouleur_GEN(-13619152),creerPolice_GEN("Roboto",-8,2,0,1,0),-2,0,getCouleur_GEN(-921617));
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,getCouleur_GEN(-14475489),getCouleur_GEN(-16777216),getCouleur_GEN(-16777216,true),2.0,2.0,0,1,0,null), 0, 0, 0, 0);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\LiquorControl\\Themes\\WM\\290 White and black\\White and black_Combo.svg",new int[]{1,4,1,4,2,4,1,4,1},new int[]{4,4,4,4},getCouleur_GEN(-16777216,true),5,0,null));
			super.setStyleElement(getCouleur_GEN(-13619152),getCouleur_GEN(-16777216,true),creerPolice_GEN("Roboto",-8,2,0,1,0),48);
			super.setStyleSelection(getCouleur_GEN(-13619152),getCouleur_GEN(-2039584),creerPolice_GEN("Roboto",-8,2,0,1,0));
			super.setStyleBouton(WDCadreFactory.creerCadre_GEN(1,getCouleur_GEN(-16777216,true),getCouleur_GEN(-16777216,true),getCouleur_GEN(-16777216,true),2.0,2.0,0,1,0,null), WDCadreFactory.creerCadre_GEN(1,getCouleur_GEN(-16777216,true),getCouleur_GEN(-16777216,true),getCouleur_GEN(-16777216,true),2.0,2.0,0,1,0,null), WDCadreFactory.creerCadre_GEN(1,getCouleur_GEN(-16777216,true),getCouleur_GEN(-16777216,true),getCouleur_GEN(-16777216,true),2.0,2.0,0,1,0,null), WDCadreFactory.creerCadre_GEN(1,getCouleur_GEN(-16777216,true),getCouleur_GEN(-16777216,true),getCouleur_GEN(-16777216,true),2.0,2.0,0,1,0,null), WDCadreFactory.creerCadre_GEN(1,getCouleur_GEN(-16777216,true),getCouleur_GEN(-16777216,true),getCouleur_GEN(-16777216,true),2.0,2.0,0,1,0,null), getCouleur_GEN(-16777216), getCouleur_GEN(-16777216), getCouleur_GEN(-16777216), getCouleur_GEN(-16777216), getCouleur_GEN(-16777216));
			super.setParamSaisieObligatoire(false);
			super.setParamErreurSaisieObligatoire("",true,false,false);
			super.setParamIndicationSaisieObligatoire(true,false,false);
			super.setStyleChampErreurSaisieObligatoire(null,null,getCouleur_GEN(-16776961),getCouleur_GEN(-16776961));
			super.setStyleLibelleErreurSaisieObligatoire(getCouleur_GEN(-921617),creerPolice_GEN("Roboto",-8,2,0,1,0));
			super.setStylePictoErreurSaisieObligatoire(21,141);
			super.setStyleChampIndicationSaisieObligatoire(null,null,getCouleur_GEN(-16776961),getCouleur_GEN(-16776961));
			super.setStyleLibelleIndicationSaisieObligatoire(getCouleur_GEN(-921617),creerPolice_GEN("Roboto",-8,2,0,1,0));
			super.setStylePictoIndicationSaisieObligatoire(21,141);
			super.setParamAnimationChamp(42,1,200);
			// The combo's activerEcoute() is empty, so a change of selection does nothing by
			// itself. The table is reloaded only through BTN_OK.
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}
	/**
	 * Table browsing the result of qry_art_almacen_a. It shows three quantity columns plus an
	 * article column, with two key columns hidden. The stock column is the one the three switches
	 * filter.
	 */
	class GWDTABLE_existencias_winexistenciasa extends WDTableFichierAccesDirect {
		public GWDCOL_IDarticulosalmacenes mWD_COL_IDarticulosalmacenes;
		public GWDCOL_IDalmacen mWD_COL_IDalmacen;
		public GWDCOL_IDarticulos mWD_COL_IDarticulos;
		public GWDCOL_Entradasa mWD_COL_Entradasa;
		public GWDCOL_Salidasa mWD_COL_Salidasa;
		public GWDCOL_Existenciasa mWD_COL_Existenciasa;

		public GWDTABLE_existencias_winexistenciasa()
		{
			super();
			// All six columns are created in the constructor, so they exist before
			// initialiserSousObjets() registers them and before any switch handler reads
			// mWD_COL_Existenciasa.
			mWD_COL_IDarticulosalmacenes = new GWDCOL_IDarticulosalmacenes();
			mWD_COL_IDalmacen = new GWDCOL_IDalmacen();
			mWD_COL_IDarticulos = new GWDCOL_IDarticulos();
			mWD_COL_Entradasa = new GWDCOL_Entradasa();
			mWD_COL_Salidasa = new GWDCOL_Salidasa();
			mWD_COL_Existenciasa = new GWDCOL_Existenciasa();
		}

		/**
		 * Implémentation de la méthode InitialiserSousObjets si nécessaire
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// Columns are registered by name in this order first and only then initialised. The
			// first two registered here are the hidden key columns.
			super.ajouterColonne("COL_IDarticulosalmacenes", mWD_COL_IDarticulosalmacenes);
			super.ajouterColonne("COL_IDalmacen", mWD_COL_IDalmacen);
			super.ajouterColonne("COL_IDarticulos", mWD_COL_IDarticulos);
			super.ajouterColonne("COL_Entradasa", mWD_COL_Entradasa);
			super.ajouterColonne("COL_Salidasa", mWD_COL_Salidasa);
			super.ajouterColonne("COL_Existenciasa", mWD_COL_Existenciasa);
			// Each column initialises itself only after all of them have been added to the table.
			mWD_COL_IDarticulosalmacenes.initialiserObjet();
			mWD_COL_IDalmacen.initialiserObjet();
			mWD_COL_IDarticulos.initialiserObjet();
			mWD_COL_Entradasa.initialiserObjet();
			mWD_COL_Salidasa.initialiserObjet();
			mWD_COL_Existenciasa.initialiserObjet();
		}

		/**
		 * Implémentation de la méthode InitialiserObjet si nécessaire
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setQuid(2876187962902648186l);
			super.setChecksum("-738497734");
			super.setNom("TABLE_existencias_winexistenciasa");
			super.setType(9);
			super.setBulle("");
			super.setLibelle("Existencias");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(1);
			super.setPositionInitiale(8,142);
			super.setTailleInitiale(527,929);
			super.setValeurInitiale("");
			super.setPlan(0);
			// The table is linked to the query with idarticulos as its item. init() and BTN_OK
			// later rebind the browsed source to the executed query through PROP_FICHIERPARCOURU.
			super.setLiaisonFichier("qry_art_almacen_a","idarticulos");
			// The table is filled from qry_art_almacen_a. The refreshes in init() and BTN_OK
			// always point at this same query, so the configured source and the runtime one match.
			super.setSourceRemplissage("qry_art_almacen_a","","",true,"",false);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setTailleCellule(42,6,3,4,3,0);
			super.setAncrageInitial(10,1000,1000,1000,1000,0,false);
			super.setParamAccessibilite(false,"","");
			super.setNumTab(6);
			super.setModeAscenseur(1,1);
			super.setModeSelection(5);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setNumColonneAncree(3);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(true);
			super.setTauxParallaxe(0, 0, false);
			super.setPresenceLibelle(false);
			super.setOpacite(100);
			super.setStyleLibelle(getCouleur_GEN(-13619152),creerPolice_GEN("Roboto",-8,2,0,1,0),-1,0,getCouleur_GEN(-921617));
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27,getCouleur_GEN(-2829100),getCouleur_GEN(-11250604),getCouleur_GEN(-16777216,true),8.0,8.0,1,1,0,null), 0, 0, 0, 0);
			super.setStyleSeparateurVerticaux(false,getCouleur_GEN(-6008729));
			super.setStyleSeparateurHorizontaux(1,getCouleur_GEN(-2829100));
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1,getCouleur_GEN(-1),getCouleur_GEN(-8421505),getCouleur_GEN(-16777216,true),2.0,2.0,0,1,0,null));
			super.setDessinerLigneVide(true);
			super.setCouleursLigne(getCouleur_GEN(-13619152),getCouleur_GEN(-1),getCouleur_GEN(-13619152),getCouleur_GEN(-592138));
			super.setStyleSelection(getCouleur_GEN(-13619152),getCouleur_GEN(-526345),creerPolice_GEN("Roboto",-8,2,0,1,0));
			super.setStyleEnteteColonne(32,1,WDCadreFactory.creerCadre_GEN(15,getCouleur_GEN(-2829100),getCouleur_GEN(-11250604),getCouleur_GEN(-1250068),2.0,2.0,1,1,0,null),creerPolice_GEN("Roboto",-8,2,1,1,0),getCouleur_GEN(-13619152));
			super.setStyleIconeTri(true,"C:\\My Projects\\LiquorControl\\Themes\\WM\\290 White and black\\White and black_Table_ColPict_Large.svg",16,8,8,8,8,4,4);
			super.setPoliceColonne(creerPolice_GEN("Roboto",-8,2,0,1,0));
			super.setScrollRapideTable(false,null);
			super.setBtnEnrouleDeroule(true);
			super.setSwipe(0);
			super.setNbMaxLignes(0);
			super.setImagePlusMoins("C:\\My Projects\\LiquorControl\\Themes\\WM\\290 White and black\\White and black_Break_Pict.svg");
			super.setMargeInterneEnteteColonne(27,8,27,8);
			super.setParamAnimationChamp(42,1,200);
			super.setStyleMonochrome(getCouleur_GEN(-16777216,true));
			// activerEcoute() is empty for the table, so it registers no listener of its own.
			// initialiserSousObjets() then adds and configures the columns before setup ends.
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

		@Override
		protected final int getIdEnteteAt(int IdColonne, int IdLigne)
		{
			return 0;
		}

		@Override
		protected final String getLibelleEnteteFromId(int IdEntete)
		{
			return null;
		}

		/**
		 * Stock column bound to the existenciasa item of the query. Every switch filter is set on
		 * this column or removed from it.
		 */
		class GWDCOL_Existenciasa extends WDColonneTexteSimple {
			public GWDCOL_Existenciasa()
			{
				super();
			}

			/**
			 * Implémentation de la méthode InitialiserObjet si nécessaire
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(getWDFenetreThis());
				super.setQuid(2876187962903500326l);
				super.setNom("COL_Existenciasa");
				super.setType(20004);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(90);
				super.setTitre("Hay");
				// Binds the column to existenciasa. The switches' filters compare the values read
				// through this binding against 0.
				super.setLiaisonFichier("qry_art_almacen_a","existenciasa");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				// Unlike the inbound and outbound columns, search is turned off for the stock
				// column, which is the column that has the switch filters instead.
				super.setAvecRecherche(false);
				super.setDessinBandeauSelection(true);
				super.setMargeCellule(0,0,0,0);
				initChampAssocie();
				super.terminerInitialisation();
			}

			/**
			 * Implémentation de la méthode InitChampAssocie si nécessaire
			 */
			@Override
			protected void initChampAssocie()
			{
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(1);
				// Numeric entry, type 1, with this mask. The inbound and outbound quantity columns
				// use the same entry type and mask.
				super.setMasqueSaisie(new WDChaineU("+9 999 999 999"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(false);
			}

		}
		/**
		 * Outbound quantity column bound to the salidasa item. Its settings match the stock column
		 * except that search is enabled and the width is different.
		 */
		class GWDCOL_Salidasa extends WDColonneTexteSimple {
			public GWDCOL_Salidasa()
			{
				super();
			}

			/**
			 * Implémentation de la méthode InitialiserObjet si nécessaire
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(getWDFenetreThis());
				super.setQuid(2876187962903369222l);
				super.setNom("COL_Salidasa");
				super.setType(20004);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(81);
				super.setTitre("Sal");
				super.setLiaisonFichier("qry_art_almacen_a","salidasa");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setDessinBandeauSelection(true);
				super.setMargeCellule(0,0,0,0);
				initChampAssocie();
				super.terminerInitialisation();
			}

			/**
			 * Implémentation de la méthode InitChampAssocie si nécessaire
			 */
			@Override
			protected void initChampAssocie()
			{
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("+9 999 999 999"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(false);
			}

		}
		/**
		 * Inbound quantity column bound to the entradasa item. Its settings match the outbound
		 * column apart from its title, width and bound item.
		 */
		class GWDCOL_Entradasa extends WDColonneTexteSimple {
			public GWDCOL_Entradasa()
			{
				super();
			}

			/**
			 * Implémentation de la méthode InitialiserObjet si nécessaire
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(getWDFenetreThis());
				super.setQuid(2876187962903238119l);
				super.setNom("COL_Entradasa");
				super.setType(20004);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(94);
				super.setTitre("En");
				super.setLiaisonFichier("qry_art_almacen_a","entradasa");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setDessinBandeauSelection(true);
				super.setMargeCellule(0,0,0,0);
				initChampAssocie();
				super.terminerInitialisation();
			}

			/**
			 * Implémentation de la méthode InitChampAssocie si nécessaire
			 */
			@Override
			protected void initChampAssocie()
			{
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("+9 999 999 999"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(false);
			}

		}
		/**
		 * Article column, the widest visible one. It is left-aligned and uses entry type 0, unlike
		 * the right-aligned numeric columns.
		 */
		class GWDCOL_IDarticulos extends WDColonneTexteSimple {
			public GWDCOL_IDarticulos()
			{
				super();
			}

			/**
			 * Implémentation de la méthode InitialiserObjet si nécessaire
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(getWDFenetreThis());
				super.setQuid(2876187962903107032l);
				super.setNom("COL_IDarticulos");
				super.setType(20001);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(257);
				super.setTitre("Artículo");
				// Besides the query item idarticulos, the binding names the articulos file, its
				// idarticulos key and its nombre item, which ties this column to that file's data.
				super.setLiaisonFichier("qry_art_almacen_a","idarticulos","articulos","idarticulos","nombre");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setDessinBandeauSelection(true);
				super.setMargeCellule(0,0,0,0);
				initChampAssocie();
				super.terminerInitialisation();
			}

			/**
			 * Implémentation de la méthode InitChampAssocie si nécessaire
			 */
			@Override
			protected void initChampAssocie()
			{
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				// This is the only column with spell checking enabled and the only one with a "0"
				// mask, which matches its entry type 0 instead of the numeric type 1.
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(true);
			}

		}
		/**
		 * Warehouse key column bound to the idalmacen item of the query. It is kept in the table
		 * but hidden at start.
		 */
		class GWDCOL_IDalmacen extends WDColonneTexteSimple {
			public GWDCOL_IDalmacen()
			{
				super();
			}

			/**
			 * Implémentation de la méthode InitialiserObjet si nécessaire
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(getWDFenetreThis());
				super.setQuid(2876187962902975944l);
				super.setNom("COL_IDalmacen");
				super.setType(20004);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(234);
				super.setTitre("IDalmacen");
				super.setLiaisonFichier("qry_art_almacen_a","idalmacen");
				super.setLargeurMin(14);
				// Hidden from the start, yet still bound and sortable, so the value stays
				// available on each row without being shown.
				super.setVisibleInitial(false);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setDessinBandeauSelection(true);
				super.setMargeCellule(0,0,0,0);
				initChampAssocie();
				super.terminerInitialisation();
			}

			/**
			 * Implémentation de la méthode InitChampAssocie si nécessaire
			 */
			@Override
			protected void initChampAssocie()
			{
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("999 999 999 999 999"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(false);
			}

		}
		/**
		 * Key column bound to the idarticulosalmacenes item. It is registered first but hidden at
		 * start, and it uses the same entry settings as the idalmacen column.
		 */
		class GWDCOL_IDarticulosalmacenes extends WDColonneTexteSimple {
			public GWDCOL_IDarticulosalmacenes()
			{
				super();
			}

			/**
			 * Implémentation de la méthode InitialiserObjet si nécessaire
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(getWDFenetreThis());
				super.setQuid(2876187962902844841l);
				super.setNom("COL_IDarticulosalmacenes");
				super.setType(20004);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(234);
				super.setTitre("Identificador de articulosalmacenes");
				super.setLiaisonFichier("qry_art_almacen_a","idarticulosalmacenes");
				super.setLargeurMin(14);
				// Not shown at start. The row key the table itself uses is idarticulos, as set in
				// the table's setLiaisonFichier, not this column.
				super.setVisibleInitial(false);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setDessinBandeauSelection(true);
				super.setMargeCellule(0,0,0,0);
				initChampAssocie();
				super.terminerInitialisation();
			}

			/**
			 * Implémentation de la méthode InitChampAssocie si nécessaire
			 */
			@Override
			protected void initChampAssocie()
			{
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("999 999 999 999 999"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(false);
			}

		}
	}
}
