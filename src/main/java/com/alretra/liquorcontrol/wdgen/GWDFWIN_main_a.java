/*
 * Builds the maximised main window: a combo filled from a query and three buttons stacked under
 * it, each of which opens another window of the project. creerChamps makes the five control
 * objects. initialiserObjet sets the window's own properties, then initialises each control and
 * registers it under the name it gives itself, attaches the action bar and ends with
 * terminerInitialisation. A button click runs the base click handling, then asks
 * WDAPIFenetre.ouvreFille to start the target window's activity, taking that window from the
 * GWDPLiquorControl singleton; exceptions from that call are handed to the caught exception's
 * catch_GEN.
 */
package com.alretra.liquorcontrol.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.combo.WDComboFichierEnMemoire;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * The app's hub, opened once connected: the warehouses of exits (SALIDAS) listed by its query WIN_main_a_1$Query, and a
 * button each for the stock, the goods received and the configuration.
 */
public class GWDFWIN_main_a extends WDFenetre {
	/**
	 * All five control fields are null until creerChamps runs; initialiserObjet dereferences each
	 * of them, so it must come after.
	 */
	public GWDACTB_ActionBar mWD_ACTB_ActionBar;
	public GWDCOMBO_salida mWD_COMBO_salida;
	public GWDBTN_existencias mWD_BTN_existencias;
	public GWDBTN_entradas mWD_BTN_entradas;
	public GWDBTN_configuracion mWD_BTN_configuracion;

	public GWDFWIN_main_a()
	{
		super();
	}

	@Override
	public void declarerGlobale(WDObjet[] parametres)
	{
		super.declarerGlobale(parametres, 0, 0);
	}

	@Override
	public void init()
	{
		super.init();
	}

	@Override
	protected void creerChamps()
	{
		mWD_COMBO_salida = new GWDCOMBO_salida();
		mWD_BTN_existencias = new GWDBTN_existencias();
		mWD_BTN_entradas = new GWDBTN_entradas();
		mWD_BTN_configuracion = new GWDBTN_configuracion();
		mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
	}

	@Override
	public void initialiserObjet()
	{
		super.setNom("WIN_main_a");
		super.setType(1);
		super.setCouleur(getCouleur_GEN(-16777216));
		super.setCouleurFond(getCouleur_GEN(-1));
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(593, 948);
		super.setTitre("main_a");
		super.setPositionFenetre(1);
		activerEcoute();
		// Each control is initialised before ajouter registers it, and the name passed to ajouter
		// repeats the one the control set with setNom.
		mWD_COMBO_salida.initialiserObjet();
		super.ajouter("COMBO_salida", mWD_COMBO_salida);
		mWD_BTN_existencias.initialiserObjet();
		super.ajouter("BTN_existencias", mWD_BTN_existencias);
		mWD_BTN_entradas.initialiserObjet();
		super.ajouter("BTN_entradas", mWD_BTN_entradas);
		mWD_BTN_configuracion.initialiserObjet();
		super.ajouter("BTN_configuracion", mWD_BTN_configuracion);
		mWD_ACTB_ActionBar.initialiserObjet();
		super.ajouterActionBar(mWD_ACTB_ActionBar);
		// Called once every control and the action bar are in place.
		super.terminerInitialisation();
	}

	@Override
	public WDProjet getProjet()
	{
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

	static public class WDActiviteFenetre extends WDActivite {
		@Override
		protected WDFenetre getFenetre()
		{
			// The activity reaches its window through the singleton's field, so that field must
			// hold this window when the activity asks.
			return GWDPLiquorControl.getInstance().mWD_WIN_main_a;
		}
	}

	class GWDACTB_ActionBar extends WDActionBar {
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setNom("ACTB_ActionBar");
			super.setParamBoutonGauche(true, 1, "", "");
			super.setParamBoutonDroit(false, 0, "", "");
			super.terminerInitialisation();
		}

		@Override
		public boolean isBarrePersonnalisee()
		{
			return false;
		}
	}

	/**
	 * Warehouses of exits: filled after init from the query, showing Almacen_al and storing IDalmacen.
	 */
	class GWDCOMBO_salida extends WDComboFichierEnMemoire {
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setNom("COMBO_salida");
			super.setType(10002);
			super.setLibelle("Salida");
			super.setPositionInitiale(10, 20);
			super.setTailleInitiale(566, 42);
			super.setPlan(0);
			super.setVisibleInitial(true);
			// The query is referenced by its name as a string, not by an object, so this string
			// must match the query's name.
			super.setSourceRemplissage("WIN_main_a_1$Query", "IDalmacen", "Almacen_al", "IDalmacen", true, "");
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Empty, so the combo registers no listener here, unlike the buttons, whose activerEcoute
		 * calls activerEcouteurClic.
		 */
		@Override
		public void activerEcoute()
		{
		}
	}

	class GWDBTN_existencias extends WDBouton {
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setNom("BTN_existencias");
			super.setType(4);
			super.setLibelle("Existencias");
			// Layout in the same units as the combo: the combo ends at 20 + 42 = 62, this button
			// starts at 90, and with 60-high buttons placed at 90, 170 and 250 each gap between
			// buttons is 170 - (90 + 60) = 20.
			super.setPositionInitiale(10, 90);
			super.setTailleInitiale(566, 60);
			super.setPlan(0);
			super.setVisibleInitial(true);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			// The base click handling runs first, then the target window opens.
			super.clicSurBoutonGauche();
			try {
				// ouvreFille starts the activity with REORDER_TO_FRONT and returns at once: a
				// second tap while that window is open brings its existing activity back on top as
				// it was instead of stacking another.
				WDAPIFenetre.ouvreFille(GWDPLiquorControl.getInstance().mWD_WIN_existencias_a);
			} catch (WDErreurNonFatale __WD_e) {
				__WD_e.catch_GEN();
			} catch (WDException __WD_e) {
				__WD_e.catch_GEN();
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	class GWDBTN_entradas extends WDBouton {
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setNom("BTN_entradas");
			super.setType(4);
			super.setLibelle("Entradas");
			super.setPositionInitiale(10, 170);
			super.setTailleInitiale(566, 60);
			super.setPlan(0);
			super.setVisibleInitial(true);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			try {
				// Same opening as the stock button, for the window in the project's
				// mWD_WIN_entradas_a field; if it is open already it returns to the top.
				WDAPIFenetre.ouvreFille(GWDPLiquorControl.getInstance().mWD_WIN_entradas_a);
			} catch (WDErreurNonFatale __WD_e) {
				__WD_e.catch_GEN();
			} catch (WDException __WD_e) {
				__WD_e.catch_GEN();
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	class GWDBTN_configuracion extends WDBouton {
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setNom("BTN_configuracion");
			super.setType(4);
			super.setLibelle("Configuraci\u00f3n");
			super.setPositionInitiale(10, 250);
			super.setTailleInitiale(566, 60);
			super.setPlan(0);
			super.setVisibleInitial(true);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			try {
				// Opens the window held in mWD_WIN_configura_a the same way; the click handler
				// goes on while that window opens.
				WDAPIFenetre.ouvreFille(GWDPLiquorControl.getInstance().mWD_WIN_configura_a);
			} catch (WDErreurNonFatale __WD_e) {
				__WD_e.catch_GEN();
			} catch (WDException __WD_e) {
				__WD_e.catch_GEN();
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
}
