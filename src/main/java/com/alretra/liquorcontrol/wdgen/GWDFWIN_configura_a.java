/*
 * Builds the Android window that sets up the app's database access. The user enters server,
 * database, user and password; the window tests them, stores them with the chosen entry and exit
 * warehouses in the local configandroid file, and on later launches reuses them to connect and
 * open the main window. creerChamps constructs the five top-level controls, and initialiserObjet
 * configures and registers them; the cell in turn builds and registers its own eleven children.
 * declarerGlobale creates the tap counter, and init picks the plane to show at start-up. Both init
 * and the test button write to the shared connection GWDCPg.vWD_mia4i and to configandroid.
 */
package com.alretra.liquorcontrol.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIListe;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.layout.WDChampCellule;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * The fields below hold the top-level controls and stay null until creerChamps runs.
 * initialiserObjet dereferences every one of them, so creerChamps has to come first. The tap
 * counter vWD_cuentaclick starts as the unallocated placeholder WDVarNonAllouee.ref and only
 * becomes a real WDEntier4 in declarerGlobale, so the image's click handler relies on
 * declarerGlobale having run. Each nested control class reaches this instance through
 * GWDFWIN_configura_a.this for its owning window and its colours.
 */
public class GWDFWIN_configura_a extends WDFenetre {
	public GWDACTB_ActionBar mWD_ACTB_ActionBar;
	public GWDBTN_Salir mWD_BTN_Salir;
	public GWDBTN_Salir1 mWD_BTN_Salir1;
	public GWDCELL_configura mWD_CELL_configura;
	public GWDIMG_SinNombre1 mWD_IMG_SinNombre1;
	
	
	/**
	 * <p>
	 * 
	 * @wdname cuentaclick
	 * @wdtype Entier 4 octets
	 * <p>
	 */
	public WDObjet vWD_cuentaclick = WDVarNonAllouee.ref;
	
	/**
	 * Activity that hosts the window on Android. getFenetre does not build a window; it returns
	 * the mWD_WIN_configura_a field of the project singleton, so the activity and the rest of the
	 * program share that one window object.
	 */
	public static class WDActiviteFenetre
			extends
				WDActivite {
		@Override
		protected WDFenetre getFenetre() {
			return GWDPLiquorControl.getInstance().mWD_WIN_configura_a;
		}
		
		
	}
	/**
	 * <p>
	 * Barre d'action de la fenêtre.
	 * <p>
	 * 
	 */
	class GWDACTB_ActionBar extends WDActionBar {
		
		/**
		 * Configures the action bar. It links the bar to this window, names it, passes true for
		 * the left button and false for the right one, applies colours and a bar height of 56,
		 * then calls terminerInitialisation. Like every initialiserObjet here, it starts with
		 * super.initialiserObjet and ends with terminerInitialisation, with all setters in
		 * between.
		 */
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			// getWDFenetreThis of the enclosing window is the owner that every control in this
			// class registers through setFenetre. Being inner classes is what lets them reach it
			// as GWDFWIN_configura_a.this.
			super.setFenetre(GWDFWIN_configura_a.this.getWDFenetreThis());
			super.setNom("ACTB_ActionBar");
			super.setNote("", "");
			super.setParamBoutonGauche(true, 1, "", "");
			super.setParamBoutonDroit(false, 0, "", "");
			super.setStyleActionBar(GWDFWIN_configura_a.this.getCouleur_GEN(-1),
					GWDFWIN_configura_a.this.getCouleur_GEN(-16777216), true, true);
			super.setImageFond("");
			super.setStyleBarreNavigation(GWDFWIN_configura_a.this.getCouleur_GEN(-16777215, true),
					GWDFWIN_configura_a.this.getCouleur_GEN(-8355712));
			super.setHauteurBarre(56);
			super.terminerInitialisation();
		}
		
		/**
		 * Reports the bar as not customised. The value is fixed and does not depend on any setting
		 * made above.
		 */
		@Override
		public boolean isBarrePersonnalisee() {
			return false;
		}
		
	}
	
	/**
	 * Window-level exit button, outside the configuration cell. A second class with the same
	 * simple name is nested inside GWDCELL_configura, and inside the cell that nested one shadows
	 * this one. So the cell's mWD_BTN_Salir is a different control from the window's
	 * mWD_BTN_Salir, even though both name themselves BTN_Salir.
	 */
	class GWDBTN_Salir extends WDBouton {
		
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_configura_a.this.getWDFenetreThis());
			super.setQuid(2876284653133011697L);
			super.setChecksum("1188118456");
			super.setNom("BTN_Salir");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Salir");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Sits at (14, 507) with size 160 by 50. BTN_Salir1 uses the same size at (425, 507),
			// so the two buttons share one row along the bottom.
			super.setPositionInitiale(14, 507);
			super.setTailleInitiale(160, 50);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(0, 1000, 1000, 500, 1000, 0, false);
			super.setParamAccessibilite(false, "",
					"");
			// Tab number 1 at window level. BTN_Salir1 takes 2 and the cell takes 3, so in tab
			// order the form comes after both bottom buttons.
			super.setNumTab(1);
			super.setLettreAppel(65535);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0, false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(8);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2, 1, null, null, null);
			super.setOpacite(100);
			super.setStyleLibelleRepos(GWDFWIN_configura_a.this.getCouleur_GEN(-1),
					creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), 0, GWDFWIN_configura_a.this.getCouleur_GEN(-1));
			super.setStyleLibelleSurvol(GWDFWIN_configura_a.this.getCouleur_GEN(-1),
					creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), 0, GWDFWIN_configura_a.this.getCouleur_GEN(-1));
			super.setStyleLibelleEnfonce(GWDFWIN_configura_a.this.getCouleur_GEN(-1),
					creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), 0, GWDFWIN_configura_a.this.getCouleur_GEN(-1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27,
					GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
					GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
					GWDFWIN_configura_a.this.getCouleur_GEN(-16777216), 25.0, 25.0, 1, 1, 0, null));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27,
					GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
					GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
					GWDFWIN_configura_a.this.getCouleur_GEN(-16777216), 25.0, 25.0, 1, 1, 0, null));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27,
					GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
					GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
					GWDFWIN_configura_a.this.getCouleur_GEN(-16777216), 25.0, 25.0, 1, 1, 0, null));
			super.setCadreGrise(WDCadreFactory.creerCadre_GEN(27,
					GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
					GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
					GWDFWIN_configura_a.this.getCouleur_GEN(-16777216), 25.0, 25.0, 1, 1, 0, null));
			super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 40, 40, 0, 0);
			super.setImageFond("", 1, 0, 1, 1);
			super.setParamAnimationChamp(41, 32, 0);
			super.setParamAnimationChamp(42, 1, 200);
			super.setMarges(24, 24, 8);
			super.setDefilementAutomatique(false);
			super.setStyleMonochrome(GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true));
			// activerEcoute is where this button registers its click listener (see its override
			// below). Controls here whose activerEcoute override is empty register no listener at
			// all.
			activerEcoute();
			super.terminerInitialisation();
		}
		
		/**
		 * action clic sur bouton gauche
		 * 
		 */
		@Override
		public void clicSurBoutonGauche() {
			// Ends the whole program, not just this window. super.clicSurBoutonGauche runs first.
			// Any WD error from finProgramme is caught, with the non-fatal kind in its own clause
			// ahead of WDException, and handed to catch_GEN; every handler in this class repeats
			// this error pattern.
			super.clicSurBoutonGauche();
			try {
				WDAPIVM.finProgramme();
			} catch (WDErreurNonFatale __WD_e) {
				__WD_e.catch_GEN();
			} catch (WDException __WD_e) {
				__WD_e.catch_GEN();
			}
		}
		/**
		 * Registers only the click listener, matching the single clicSurBoutonGauche override
		 * above.
		 */
		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}
		
	}
	
	/**
	 * Layout cell that groups the whole configuration form: a hidden record id, server, user,
	 * password and database fields, two warehouse combos, two captions, the test button and an
	 * inner exit button. Its constructor only instantiates the eleven children.
	 * initialiserSousObjets configures and registers them, and the cell's own initialiserObjet
	 * calls it after setting the cell's properties.
	 */
	class GWDCELL_configura extends WDChampCellule {
		public GWDBTN_TEST_Y_CONTINUAR mWD_BTN_TEST_Y_CONTINUAR;
		public GWDEDT_IDconfigandroid mWD_EDT_IDconfigandroid;
		public GWDEDT_Servidor mWD_EDT_Servidor;
		public GWDEDT_Usuario mWD_EDT_Usuario;
		public GWDEDT_Clave mWD_EDT_Clave;
		public GWDSTC_Nombredeservidor_4900 mWD_STC_Nombredeservidor_4900;
		public GWDSTC_Caption mWD_STC_Caption;
		public GWDEDT_Basededatos mWD_EDT_Basededatos;
		public GWDCOMBO_entrada mWD_COMBO_entrada;
		public GWDCOMBO_salida mWD_COMBO_salida;
		/**
		 * Typed as the GWDBTN_Salir nested further down in this cell, not the window-level class
		 * of the same name, because the nested declaration shadows the outer one inside the cell's
		 * body.
		 */
		public GWDBTN_Salir mWD_BTN_Salir;
		
		/**
		 * Only creates the children; none of them has a window, name or position until
		 * initialiserSousObjets runs. Anything that touches them must therefore wait until the
		 * cell's initialiserObjet has finished.
		 */
		public GWDCELL_configura() {
			super();
			mWD_BTN_TEST_Y_CONTINUAR = new GWDBTN_TEST_Y_CONTINUAR();
			mWD_EDT_IDconfigandroid = new GWDEDT_IDconfigandroid();
			mWD_EDT_Servidor = new GWDEDT_Servidor();
			mWD_EDT_Usuario = new GWDEDT_Usuario();
			mWD_EDT_Clave = new GWDEDT_Clave();
			mWD_STC_Nombredeservidor_4900 = new GWDSTC_Nombredeservidor_4900();
			mWD_STC_Caption = new GWDSTC_Caption();
			mWD_EDT_Basededatos = new GWDEDT_Basededatos();
			mWD_COMBO_entrada = new GWDCOMBO_entrada();
			mWD_COMBO_salida = new GWDCOMBO_salida();
			mWD_BTN_Salir = new GWDBTN_Salir();
		}
		
		/**
		 * Configures each child with initialiserObjet and then adds it to the cell under the name
		 * it gave itself through setNom, so a lookup by name finds the matching object. The test
		 * button's handler reads its sibling fields directly: the four edit fields and both
		 * combos. Those siblings must therefore be configured here before that handler can run.
		 */
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			mWD_BTN_TEST_Y_CONTINUAR.initialiserObjet();
			super.ajouter("BTN_TEST_Y_CONTINUAR", mWD_BTN_TEST_Y_CONTINUAR);
			mWD_EDT_IDconfigandroid.initialiserObjet();
			super.ajouter("EDT_IDconfigandroid", mWD_EDT_IDconfigandroid);
			mWD_EDT_Servidor.initialiserObjet();
			super.ajouter("EDT_Servidor", mWD_EDT_Servidor);
			mWD_EDT_Usuario.initialiserObjet();
			super.ajouter("EDT_Usuario", mWD_EDT_Usuario);
			mWD_EDT_Clave.initialiserObjet();
			super.ajouter("EDT_Clave", mWD_EDT_Clave);
			mWD_STC_Nombredeservidor_4900.initialiserObjet();
			super.ajouter("STC_Nombredeservidor_4900", mWD_STC_Nombredeservidor_4900);
			mWD_STC_Caption.initialiserObjet();
			super.ajouter("STC_Caption", mWD_STC_Caption);
			mWD_EDT_Basededatos.initialiserObjet();
			super.ajouter("EDT_Basededatos", mWD_EDT_Basededatos);
			mWD_COMBO_entrada.initialiserObjet();
			super.ajouter("COMBO_entrada", mWD_COMBO_entrada);
			mWD_COMBO_salida.initialiserObjet();
			super.ajouter("COMBO_salida", mWD_COMBO_salida);
			mWD_BTN_Salir.initialiserObjet();
			super.ajouter("BTN_Salir", mWD_BTN_Salir);
		}
		
		/**
		 * Sets the cell's own properties and calls activerEcoute, which registers nothing. It then
		 * calls initialiserSousObjets, and only after that terminerInitialisation, so the cell is
		 * finished only once all eleven children have been added. The window's initialiserObjet
		 * triggers this through mWD_CELL_configura.initialiserObjet().
		 */
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_configura_a.this.getWDFenetreThis());
			super.setQuid(2877064710854052755L);
			super.setChecksum("-1640828681");
			super.setNom("CELL_configura");
			super.setType(50014);
			super.setBulle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Placed at (2, -2) with size 589 by 724, almost the full 593 width given to the
			// window.
			super.setPositionInitiale(2, -2);
			super.setTailleInitiale(589, 724);
			// The cell is put on plane 1. init and the image handlers set the window's PROP_PLAN
			// to 1 when configuration is needed and to 0 before moving on to the main window; that
			// is how the form is brought forward or set aside.
			super.setPlan(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(8, 1000, 1000, 1000, 0, 0, false);
			super.setParamAccessibilite(false, "",
					"");
			super.setNumTab(3);
			super.setTauxParallaxe(0, 0, false);
			super.setOpacite(100);
			super.setParamCellule(false);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFWIN_configura_a.this.getCouleur_GEN(-1),
					GWDFWIN_configura_a.this.getCouleur_GEN(-218103808, true),
					GWDFWIN_configura_a.this.getCouleur_GEN(-1), 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		
		/**
		 * Empty, so the cell itself listens for nothing; input reaches code only through its
		 * buttons.
		 */
		@Override
		public void activerEcoute() {
			
		}
		
		/**
		 * Tests the entered connection parameters and, if the user agrees, saves them. When the
		 * entry combo has no selection at save time, it also fills both warehouse combos so that a
		 * second press can store the chosen warehouses.
		 */
		class GWDBTN_TEST_Y_CONTINUAR extends WDBouton {
			
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_configura_a.this.getWDFenetreThis());
				super.setQuid(2877064710854118291L);
				super.setChecksum("-1640827441");
				super.setNom("BTN_TEST_Y_CONTINUAR");
				super.setType(4);
				super.setBulle("");
				super.setLibelle("TEST Y CONTINUAR");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				// Sits at (220, 403), 169 by 77. The inner exit button uses the same size at (220,
				// 495), 92 units lower, just below it.
				super.setPositionInitiale(220, 403);
				super.setTailleInitiale(169, 77);
				super.setPlan(1);
				super.setImageEtat(1);
				super.setImageFondEtat(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
				super.setParamAccessibilite(false, "",
						"");
				// Tab number 9 puts it after the form controls numbered 2 to 8: id, server, user,
				// password, database, entry combo and exit combo. The inner exit button in the
				// same cell has 1.
				super.setNumTab(9);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0, 0, false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(8);
				super.setPresenceLibelle(true);
				super.setImage("", 0, 2, 1, null, null, null);
				super.setOpacite(100);
				super.setStyleLibelleRepos(GWDFWIN_configura_a.this.getCouleur_GEN(-1),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), 0,
						GWDFWIN_configura_a.this.getCouleur_GEN(-1));
				super.setStyleLibelleSurvol(GWDFWIN_configura_a.this.getCouleur_GEN(-1),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), 0,
						GWDFWIN_configura_a.this.getCouleur_GEN(-1));
				super.setStyleLibelleEnfonce(GWDFWIN_configura_a.this.getCouleur_GEN(-1),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), 0,
						GWDFWIN_configura_a.this.getCouleur_GEN(-1));
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27,
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216), 25.0, 25.0, 1, 1, 0, null));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27,
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216), 25.0, 25.0, 1, 1, 0, null));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27,
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216), 25.0, 25.0, 1, 1, 0, null));
				super.setCadreGrise(WDCadreFactory.creerCadre_GEN(27,
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216), 25.0, 25.0, 1, 1, 0, null));
				super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 40, 40, 0, 0);
				super.setImageFond("", 1, 0, 1, 1);
				super.setParamAnimationChamp(41, 32, 0);
				super.setParamAnimationChamp(42, 1, 200);
				super.setMarges(24, 24, 8);
				super.setDefilementAutomatique(false);
				super.setStyleMonochrome(GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true));
				activerEcoute();
				super.terminerInitialisation();
			}
			
			/**
			 * action clic sur bouton gauche
			 * 
			 */
			@Override
			public void clicSurBoutonGauche() {
				// Drives the connect-and-save flow. It copies the four edit fields into
				// GWDCPg.vWD_mia4i, closes the connection and reopens it, and only on success asks
				// whether to save. A yes writes the fields and both combos' memorised values into
				// the first record of configandroid, and refills the combos if the entry combo has
				// no selection. Example: a first press with empty combos saves empty warehouses
				// and fills the lists; the user picks two warehouses and presses again, which
				// saves their values and skips the refill.
				super.clicSurBoutonGauche();
				try {
					//configurar el servidor con los nuevos datos.
					GWDCPg.vWD_mia4i.setProp(EWDPropriete.PROP_PROVIDER, "WinDevClientServeurHF");
					// Sets the provider first, then the server, database, user and password, all
					// on the project-wide connection that init also fills from the stored record,
					// so a press here overwrites whatever init set. Each property receives the
					// edit control itself, so whatever is on screen at the moment of the press is
					// what gets tested.
					GWDCPg.vWD_mia4i.setProp(EWDPropriete.PROP_SERVEUR, mWD_EDT_Servidor);
					GWDCPg.vWD_mia4i.setProp(EWDPropriete.PROP_BASEDEDONNEES, mWD_EDT_Basededatos);
					GWDCPg.vWD_mia4i.setProp(EWDPropriete.PROP_UTILISATEUR, mWD_EDT_Usuario);
					GWDCPg.vWD_mia4i.setProp(EWDPropriete.PROP_MOTDEPASSE, mWD_EDT_Clave);
					//Conectamos a ver si el servidor funciona como tiene que funcionar.
					//Si no funciona hay que mostrar un mensaje de advertencia y no salir 
					//de la ventana.
					//Primero lo desconectamos por si hubiera habido algo antes.
					WDAPIHF.hFermeConnexion(GWDCPg.vWD_mia4i);
					// The boolean result of the open picks the branch: true leads to the save
					// question, false to the hint below. On the question, ouiNon yields 1 for yes,
					// so opEgal(1, 0) holds only then. A no saves nothing and leaves the freshly
					// opened connection in place.
					if(WDAPIHF.hOuvreConnexion(GWDCPg.vWD_mia4i).getBoolean()){
						//preguntar si queremos guardar esos datos en la BD android
						if(WDAPIDialogue.ouiNon("Conexi\u00f3n exitosa. \u00bf Guardamos estos datos como par\u00e1metros de trabajo ?").opEgal(1, 0)){
							// Positions on the first record. A hNumEnr of 0 or less is treated as
							// having no current record: hRaz clears the buffer and hAjoute adds a
							// blank record, which gives hModifie below a record to overwrite.
							// Example: with an empty file, hNumEnr is 0 and a blank record is
							// added. With one stored record, hNumEnr is 1, that record is reused,
							// and only it changes.
							WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("configandroid"));
							if(WDAPIHF.hNumEnr(WDAPIHF.getFichierSansCasseNiAccent("configandroid")).opInfEgal(0)){
								WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("configandroid"));
								WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("configandroid"));
							}
							// The four connection fields come from the same edit controls that
							// were just tested, so only parameters that opened successfully reach
							// this point.
							WDAPIHF.getFichierSansCasseNiAccent("configandroid").getRubriqueSansCasseNiAccent("basededatos").setValeur(mWD_EDT_Basededatos);
							WDAPIHF.getFichierSansCasseNiAccent("configandroid").getRubriqueSansCasseNiAccent("usuario").setValeur(mWD_EDT_Usuario);
							WDAPIHF.getFichierSansCasseNiAccent("configandroid").getRubriqueSansCasseNiAccent("clave").setValeur(mWD_EDT_Clave);
							WDAPIHF.getFichierSansCasseNiAccent("configandroid").getRubriqueSansCasseNiAccent("servidor").setValeur(mWD_EDT_Servidor);
							//guardamos las preferencias de almacenes de entrada y salida
							//buscamos el valor memorizado del combo y lo guardamos en "almacenentrada"
							WDAPIHF.getFichierSansCasseNiAccent("configandroid").getRubriqueSansCasseNiAccent("almacenentrada").setValeur(mWD_COMBO_entrada.getProp(EWDPropriete.PROP_VALEURMEMORISEE));
							// Both warehouse fields receive the combo's memorised value, not its
							// visible text. The rows that the fill loop below adds attach the
							// warehouse's idalmacen through gLien. init later compares the stored
							// values with 0 to decide whether warehouses are configured.
							WDAPIHF.getFichierSansCasseNiAccent("configandroid").getRubriqueSansCasseNiAccent("almacensalida").setValeur(mWD_COMBO_salida.getProp(EWDPropriete.PROP_VALEURMEMORISEE));
							
							// hModifie writes the buffer into the current record, so it has to
							// follow every field assignment above. A value set after this call
							// would stay in the buffer and never reach the file.
							WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("configandroid"));
							//Sin almacén seleccionado se cargan los almacenes en los dos combos.
							if(mWD_COMBO_entrada.opEgal(-1,0)){
								// Entered only when COMBO_entrada compares equal to -1; the exit
								// combo's state is not checked, and it is refilled together with
								// the entry combo. Before any warehouse row, each combo first
								// receives a row with empty text and an empty gLien, so both lists
								// start with a blank choice.
								WDAPIListe.listeAjoute(mWD_COMBO_entrada,new WDChaineU("").opPlus(WDAPIDessin.gLien("")).getString());
								WDAPIListe.listeAjoute(mWD_COMBO_salida,new WDChaineU("").opPlus(WDAPIDessin.gLien("")).getString());
								// Declared outside the try so the finally block can reach it. It
								// stays null if pourTout fails, which the null check in the
								// finally block covers.
								IWDParcours parcours = null;
								try {
									// Walks every record of almacen. Inside the loop the file's
									// fields hold the current record, which is why the body reads
									// almacen and idalmacen from the file itself rather than from
									// the iterator.
									parcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("almacen"),null,true);
									while (parcours.testParcours()) {
										// Each warehouse becomes one row in both combos: its
										// almacen text followed by gLien of idalmacen as a string.
										// Both lists therefore hold the same rows in the same
										// order, with the blank row first. Example: records with
										// idalmacen 1 named A and idalmacen 2 named B give the
										// rows blank, A and B, linked to empty, 1 and 2.
										WDAPIListe.listeAjoute(mWD_COMBO_entrada,WDAPIHF.getFichierSansCasseNiAccent("almacen").getRubriqueSansCasseNiAccent("almacen").opPlus(WDAPIDessin.gLien(WDAPIHF.getFichierSansCasseNiAccent("almacen").getRubriqueSansCasseNiAccent("idalmacen").getString())).getString());
										WDAPIListe.listeAjoute(mWD_COMBO_salida,WDAPIHF.getFichierSansCasseNiAccent("almacen").getRubriqueSansCasseNiAccent("almacen").opPlus(WDAPIDessin.gLien(WDAPIHF.getFichierSansCasseNiAccent("almacen").getRubriqueSansCasseNiAccent("idalmacen").getString())).getString());
									}
								} finally {
									// The finally block runs even if adding a row throws, so the
									// walk over almacen is ended before the error reaches the
									// catch clauses.
									if (parcours != null) {
										parcours.finParcours();
									}
								}
								// Shown only after the lists are filled. The save above has
								// already run, so the stored warehouses hold whatever the empty
								// combos gave; the chosen values are written only by a second
								// press after picking.
								WDAPIDialogue.info("Ahora puede configurar sus almacenes de entrada y salida.");
							}
							
						}
					}
					else{
						// Reached when the connection does not open. Nothing is written to
						// configandroid and the window stays as it is, but GWDCPg.vWD_mia4i keeps
						// the parameters that failed until the next press or start-up.
						WDAPIDialogue.info("Revise los par\u00e1metros de configuraci\u00f3n no olvide poner el puerto detr\u00e1s del nombre del servidor, ejemplo servidor:4900 (los dos puntos son renecesarios).");
					}
				} catch (WDErreurNonFatale __WD_e) {
					__WD_e.catch_GEN();
				} catch (WDException __WD_e) {
					__WD_e.catch_GEN();
				}
			}
			/**
			 * Registers the click listener that routes taps to the test-and-save handler above.
			 */
			@Override
			public void activerEcoute() {
				super.activerEcouteurClic();
			}
			
		}
		/**
		 * Hidden field bound through setLiaisonFichier to idconfigandroid in configandroid. No
		 * handler in this class reads or writes it; it is configured and registered like the
		 * visible fields.
		 */
		class GWDEDT_IDconfigandroid extends WDChampSaisieSimple {
			
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_configura_a.this.getWDFenetreThis());
				// The main component spans width 19, the same as the control width given to
				// setTailleInitiale(19, 42). Unlike the visible fields, it has no label rectangle.
				super.setRectCompPrincipal(0, 2, 19, 38);
				super.setQuid(2877064710854183827L);
				super.setChecksum("-1640716356");
				super.setNom("EDT_IDconfigandroid");
				super.setType(20004);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(7, 6);
				super.setTailleInitiale(19, 42);
				super.setValeurInitiale("");
				super.setPlan(1);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// Of the edit fields, only this one has a file link. Server, user, password and
				// database are filled by init and read by the test button in code.
				super.setLiaisonFichier("configandroid", "idconfigandroid");
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("9 999 999 999"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				// Starts invisible, though it still has a position, size and tab number 2 like the
				// visible fields.
				super.setVisibleInitial(false);
				super.setAltitude(2);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
				super.setParamAccessibilite(false, "",
						"");
				super.setEllipse(0);
				super.setIndication("");
				super.setNumTab(2);
				super.setModeAscenseur(2, 2);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setPersistant(false);
				super.setClavierEnSaisie(true);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setParamBtnActionClavier(0, "");
				super.setMiseABlancSiZero(true);
				super.setVerifieOrthographe(true);
				super.setTauxParallaxe(0, 0, false);
				super.setBoutonSuppression(0);
				super.setPresenceLibelle(true);
				super.setOpacite(100);
				super.setStyleLibelle(GWDFWIN_configura_a.this.getCouleur_GEN(-13619152),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), -2, 0,
						GWDFWIN_configura_a.this.getCouleur_GEN(-2565928));
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,
						GWDFWIN_configura_a.this.getCouleur_GEN(-2565928),
						GWDFWIN_configura_a.this.getCouleur_GEN(-10987432),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true), 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\LiquorControl\\Themes\\WM\\290 White and black\\White and black_Edt.svg",
						new int[]{1, 4, 1, 4, 2, 4, 1, 4, 1}, new int[]{4, 4, 4, 4},
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true), 5, 0, null), 7, 0, 0, 0);
				super.setStyleSaisie(GWDFWIN_configura_a.this.getCouleur_GEN(-13619152),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F));
				super.setStyleTexteIndication(GWDFWIN_configura_a.this.getCouleur_GEN(-6842473),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), 0);
				super.setStyleJeton(WDCadreFactory.creerCadre_GEN(2, GWDFWIN_configura_a.this.getCouleur_GEN(-47215),
						GWDFWIN_configura_a.this.getCouleur_GEN(-8454127),
						GWDFWIN_configura_a.this.getCouleur_GEN(-14475489), 2.0, 2.0, 1, 1, 0, null),
						GWDFWIN_configura_a.this.getCouleur_GEN(-921617),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777215, true), "", 1);
				super.setParamSaisieObligatoire(false, true);
				super.setParamErreurSaisieInvalide("", true, false, false);
				super.setParamErreurSaisieObligatoire("", true, false, false);
				super.setParamIndicationSaisieObligatoire(true, false, false);
				super.setVisualisationMarkdown(false);
				super.setStyleChampErreurSaisieInvalide(null, null, GWDFWIN_configura_a.this.getCouleur_GEN(-16776961),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16776961));
				super.setStyleLibelleErreurSaisieInvalide(GWDFWIN_configura_a.this.getCouleur_GEN(-921617),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F));
				super.setStylePictoErreurSaisieInvalide(21, 141);
				super.setStyleChampErreurSaisieObligatoire(null, null,
						GWDFWIN_configura_a.this.getCouleur_GEN(-16776961),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16776961));
				super.setStyleLibelleErreurSaisieObligatoire(GWDFWIN_configura_a.this.getCouleur_GEN(-921617),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F));
				super.setStylePictoErreurSaisieObligatoire(21, 141);
				super.setStyleChampIndicationSaisieObligatoire(null, null,
						GWDFWIN_configura_a.this.getCouleur_GEN(-16776961),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16776961));
				super.setStyleLibelleIndicationSaisieObligatoire(GWDFWIN_configura_a.this.getCouleur_GEN(-921617),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F));
				super.setStylePictoIndicationSaisieObligatoire(21, 141);
				super.setParamAnimationChamp(42, 1, 200);
				super.setParamBoutonActionGauche("", 1, 0, 0, 2);
				super.setParamBoutonActionDroit("", 1, 0, 0, 2);
				super.setMargeBoutonActionGauche(2, 2, 2, 2);
				super.setMargeBoutonActionDroit(2, 2, 2, 2);
				super.setRemplissageAuto(1);
				super.setStyleMonochrome(GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true));
				activerEcoute();
				super.terminerInitialisation();
			}
			
			/**
			 * Fixed mode value, shared by the server, user and database fields; the password field
			 * is the only edit field without this override.
			 */
			@Override
			public int getModeSaisieAssistee() {
				return 1;
			}
			@Override
			public void activerEcoute() {
				
			}
			
		}
		/**
		 * Server field. Its setup matches the user, password and database fields except for
		 * position, label, the setTaille value, tab number and the password flag, so a style
		 * change has to be repeated in all four classes.
		 */
		class GWDEDT_Servidor extends WDChampSaisieSimple {
			
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_configura_a.this.getWDFenetreThis());
				// The label rectangle width 62 plus the main component width 493 gives 555, the
				// width passed to setTailleInitiale. Both rectangles start at y 2 with height 38
				// inside the 42-high control. The user and password fields use the same split.
				super.setRectLibelle(0, 2, 62, 38);
				super.setRectCompPrincipal(62, 2, 493, 38);
				super.setQuid(2877064710854249363L);
				super.setChecksum("-1640697281");
				super.setNom("EDT_Servidor");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("servidor");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				// The size value is 100 here, 50 for the user and database fields, and 25 for the
				// password field.
				super.setTaille(100);
				super.setNavigable(true);
				super.setEtatInitial(0);
				// Rows stack 50 units apart: server at y 46, user at 96, password at 146. Each is
				// 42 high, which leaves 8 units between them. The database field follows at 198,
				// 52 below the password field.
				super.setPositionInitiale(13, 46);
				super.setTailleInitiale(555, 42);
				super.setValeurInitiale("");
				super.setPlan(1);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0, false);
				super.setParamAccessibilite(false, "",
						"");
				super.setEllipse(0);
				super.setIndication("");
				super.setNumTab(3);
				super.setModeAscenseur(2, 2);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setPersistant(false);
				super.setClavierEnSaisie(true);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setParamBtnActionClavier(0, "");
				super.setMiseABlancSiZero(true);
				super.setVerifieOrthographe(true);
				super.setTauxParallaxe(0, 0, false);
				super.setBoutonSuppression(0);
				super.setPresenceLibelle(true);
				super.setOpacite(100);
				super.setStyleLibelle(GWDFWIN_configura_a.this.getCouleur_GEN(-13619152),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), -2, 0,
						GWDFWIN_configura_a.this.getCouleur_GEN(-2565928));
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,
						GWDFWIN_configura_a.this.getCouleur_GEN(-2565928),
						GWDFWIN_configura_a.this.getCouleur_GEN(-10987432),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true), 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\LiquorControl\\Themes\\WM\\290 White and black\\White and black_Edt.svg",
						new int[]{1, 4, 1, 4, 2, 4, 1, 4, 1}, new int[]{4, 4, 4, 4},
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true), 5, 0, null), 7, 0, 0, 0);
				super.setStyleSaisie(GWDFWIN_configura_a.this.getCouleur_GEN(-13619152),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F));
				super.setStyleTexteIndication(GWDFWIN_configura_a.this.getCouleur_GEN(-6842473),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), 0);
				super.setStyleJeton(WDCadreFactory.creerCadre_GEN(2, GWDFWIN_configura_a.this.getCouleur_GEN(-47215),
						GWDFWIN_configura_a.this.getCouleur_GEN(-8454127),
						GWDFWIN_configura_a.this.getCouleur_GEN(-14475489), 2.0, 2.0, 1, 1, 0, null),
						GWDFWIN_configura_a.this.getCouleur_GEN(-921617),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777215, true), "", 1);
				super.setParamSaisieObligatoire(false, true);
				super.setParamErreurSaisieInvalide("", true, false, false);
				super.setParamErreurSaisieObligatoire("", true, false, false);
				super.setParamIndicationSaisieObligatoire(true, false, false);
				super.setVisualisationMarkdown(false);
				super.setStyleChampErreurSaisieInvalide(null, null, GWDFWIN_configura_a.this.getCouleur_GEN(-16776961),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16776961));
				super.setStyleLibelleErreurSaisieInvalide(GWDFWIN_configura_a.this.getCouleur_GEN(-921617),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F));
				super.setStylePictoErreurSaisieInvalide(21, 141);
				super.setStyleChampErreurSaisieObligatoire(null, null,
						GWDFWIN_configura_a.this.getCouleur_GEN(-16776961),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16776961));
				super.setStyleLibelleErreurSaisieObligatoire(GWDFWIN_configura_a.this.getCouleur_GEN(-921617),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F));
				super.setStylePictoErreurSaisieObligatoire(21, 141);
				super.setStyleChampIndicationSaisieObligatoire(null, null,
						GWDFWIN_configura_a.this.getCouleur_GEN(-16776961),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16776961));
				super.setStyleLibelleIndicationSaisieObligatoire(GWDFWIN_configura_a.this.getCouleur_GEN(-921617),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F));
				super.setStylePictoIndicationSaisieObligatoire(21, 141);
				super.setParamAnimationChamp(42, 1, 200);
				super.setParamBoutonActionGauche("", 1, 0, 0, 2);
				super.setParamBoutonActionDroit("", 1, 0, 0, 2);
				super.setMargeBoutonActionGauche(2, 2, 2, 2);
				super.setMargeBoutonActionDroit(2, 2, 2, 2);
				super.setRemplissageAuto(1);
				super.setStyleMonochrome(GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true));
				activerEcoute();
				super.terminerInitialisation();
			}
			
			@Override
			public int getModeSaisieAssistee() {
				return 1;
			}
			@Override
			public void activerEcoute() {
				
			}
			
		}
		/**
		 * User field, with the same layout as the server field one row lower. The test button
		 * reads it, and init fills it with a fixed value.
		 */
		class GWDEDT_Usuario extends WDChampSaisieSimple {
			
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_configura_a.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 62, 38);
				super.setRectCompPrincipal(62, 2, 493, 38);
				super.setQuid(2877064710854314899L);
				super.setChecksum("-1640631745");
				super.setNom("EDT_Usuario");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("usuario");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setTaille(50);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(13, 96);
				super.setTailleInitiale(555, 42);
				super.setValeurInitiale("");
				super.setPlan(1);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0, false);
				super.setParamAccessibilite(false, "",
						"");
				super.setEllipse(0);
				super.setIndication("");
				super.setNumTab(4);
				super.setModeAscenseur(2, 2);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setPersistant(false);
				super.setClavierEnSaisie(true);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setParamBtnActionClavier(0, "");
				super.setMiseABlancSiZero(true);
				super.setVerifieOrthographe(true);
				super.setTauxParallaxe(0, 0, false);
				super.setBoutonSuppression(0);
				super.setPresenceLibelle(true);
				super.setOpacite(100);
				super.setStyleLibelle(GWDFWIN_configura_a.this.getCouleur_GEN(-13619152),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), -2, 0,
						GWDFWIN_configura_a.this.getCouleur_GEN(-2565928));
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,
						GWDFWIN_configura_a.this.getCouleur_GEN(-2565928),
						GWDFWIN_configura_a.this.getCouleur_GEN(-10987432),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true), 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\LiquorControl\\Themes\\WM\\290 White and black\\White and black_Edt.svg",
						new int[]{1, 4, 1, 4, 2, 4, 1, 4, 1}, new int[]{4, 4, 4, 4},
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true), 5, 0, null), 7, 0, 0, 0);
				super.setStyleSaisie(GWDFWIN_configura_a.this.getCouleur_GEN(-13619152),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F));
				super.setStyleTexteIndication(GWDFWIN_configura_a.this.getCouleur_GEN(-6842473),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), 0);
				super.setStyleJeton(WDCadreFactory.creerCadre_GEN(2, GWDFWIN_configura_a.this.getCouleur_GEN(-47215),
						GWDFWIN_configura_a.this.getCouleur_GEN(-8454127),
						GWDFWIN_configura_a.this.getCouleur_GEN(-14475489), 2.0, 2.0, 1, 1, 0, null),
						GWDFWIN_configura_a.this.getCouleur_GEN(-921617),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777215, true), "", 1);
				super.setParamSaisieObligatoire(false, true);
				super.setParamErreurSaisieInvalide("", true, false, false);
				super.setParamErreurSaisieObligatoire("", true, false, false);
				super.setParamIndicationSaisieObligatoire(true, false, false);
				super.setVisualisationMarkdown(false);
				super.setStyleChampErreurSaisieInvalide(null, null, GWDFWIN_configura_a.this.getCouleur_GEN(-16776961),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16776961));
				super.setStyleLibelleErreurSaisieInvalide(GWDFWIN_configura_a.this.getCouleur_GEN(-921617),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F));
				super.setStylePictoErreurSaisieInvalide(21, 141);
				super.setStyleChampErreurSaisieObligatoire(null, null,
						GWDFWIN_configura_a.this.getCouleur_GEN(-16776961),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16776961));
				super.setStyleLibelleErreurSaisieObligatoire(GWDFWIN_configura_a.this.getCouleur_GEN(-921617),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F));
				super.setStylePictoErreurSaisieObligatoire(21, 141);
				super.setStyleChampIndicationSaisieObligatoire(null, null,
						GWDFWIN_configura_a.this.getCouleur_GEN(-16776961),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16776961));
				super.setStyleLibelleIndicationSaisieObligatoire(GWDFWIN_configura_a.this.getCouleur_GEN(-921617),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F));
				super.setStylePictoIndicationSaisieObligatoire(21, 141);
				super.setParamAnimationChamp(42, 1, 200);
				super.setParamBoutonActionGauche("", 1, 0, 0, 2);
				super.setParamBoutonActionDroit("", 1, 0, 0, 2);
				super.setMargeBoutonActionGauche(2, 2, 2, 2);
				super.setMargeBoutonActionDroit(2, 2, 2, 2);
				super.setRemplissageAuto(1);
				super.setStyleMonochrome(GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true));
				activerEcoute();
				super.terminerInitialisation();
			}
			
			@Override
			public int getModeSaisieAssistee() {
				return 1;
			}
			@Override
			public void activerEcoute() {
				
			}
			
		}
		/**
		 * Password field; its setup matches the other text fields except for password mode and the
		 * missing getModeSaisieAssistee override.
		 */
		class GWDEDT_Clave extends WDChampSaisieSimple {
			
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_configura_a.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 62, 38);
				super.setRectCompPrincipal(62, 2, 493, 38);
				super.setQuid(2877064710854380435L);
				super.setChecksum("-1640566122");
				super.setNom("EDT_Clave");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("clave");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setTaille(25);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(13, 146);
				super.setTailleInitiale(555, 42);
				super.setValeurInitiale("");
				super.setPlan(1);
				super.setCadrageHorizontal(0);
				// Password mode is on, so the typed text is masked on screen. The test button
				// still reads the full value, passes it to the connection and stores it in the
				// clave field of configandroid.
				super.setMotDePasse(true);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(5);
				super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0, false);
				super.setParamAccessibilite(false, "",
						"");
				super.setEllipse(0);
				super.setIndication("");
				super.setNumTab(5);
				super.setModeAscenseur(2, 2);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setPersistant(false);
				super.setClavierEnSaisie(true);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setParamBtnActionClavier(0, "");
				super.setMiseABlancSiZero(true);
				super.setVerifieOrthographe(true);
				super.setTauxParallaxe(0, 0, false);
				super.setBoutonSuppression(0);
				super.setPresenceLibelle(true);
				super.setOpacite(100);
				super.setStyleLibelle(GWDFWIN_configura_a.this.getCouleur_GEN(-13619152),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), -2, 0,
						GWDFWIN_configura_a.this.getCouleur_GEN(-2565928));
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,
						GWDFWIN_configura_a.this.getCouleur_GEN(-2565928),
						GWDFWIN_configura_a.this.getCouleur_GEN(-10987432),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true), 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\LiquorControl\\Themes\\WM\\290 White and black\\White and black_Edt.svg",
						new int[]{1, 4, 1, 4, 2, 4, 1, 4, 1}, new int[]{4, 4, 4, 4},
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true), 5, 0, null), 7, 0, 0, 0);
				super.setStyleSaisie(GWDFWIN_configura_a.this.getCouleur_GEN(-13619152),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F));
				super.setStyleTexteIndication(GWDFWIN_configura_a.this.getCouleur_GEN(-6842473),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), 0);
				super.setStyleJeton(WDCadreFactory.creerCadre_GEN(2, GWDFWIN_configura_a.this.getCouleur_GEN(-47215),
						GWDFWIN_configura_a.this.getCouleur_GEN(-8454127),
						GWDFWIN_configura_a.this.getCouleur_GEN(-14475489), 2.0, 2.0, 1, 1, 0, null),
						GWDFWIN_configura_a.this.getCouleur_GEN(-921617),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777215, true), "", 1);
				super.setParamSaisieObligatoire(false, true);
				super.setParamErreurSaisieInvalide("", true, false, false);
				super.setParamErreurSaisieObligatoire("", true, false, false);
				super.setParamIndicationSaisieObligatoire(true, false, false);
				super.setVisualisationMarkdown(false);
				super.setStyleChampErreurSaisieInvalide(null, null, GWDFWIN_configura_a.this.getCouleur_GEN(-16776961),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16776961));
				super.setStyleLibelleErreurSaisieInvalide(GWDFWIN_configura_a.this.getCouleur_GEN(-921617),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F));
				super.setStylePictoErreurSaisieInvalide(21, 141);
				super.setStyleChampErreurSaisieObligatoire(null, null,
						GWDFWIN_configura_a.this.getCouleur_GEN(-16776961),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16776961));
				super.setStyleLibelleErreurSaisieObligatoire(GWDFWIN_configura_a.this.getCouleur_GEN(-921617),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F));
				super.setStylePictoErreurSaisieObligatoire(21, 141);
				super.setStyleChampIndicationSaisieObligatoire(null, null,
						GWDFWIN_configura_a.this.getCouleur_GEN(-16776961),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16776961));
				super.setStyleLibelleIndicationSaisieObligatoire(GWDFWIN_configura_a.this.getCouleur_GEN(-921617),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F));
				super.setStylePictoIndicationSaisieObligatoire(21, 141);
				super.setParamAnimationChamp(42, 1, 200);
				super.setParamBoutonActionGauche("", 1, 0, 0, 2);
				super.setParamBoutonActionDroit("", 1, 0, 0, 2);
				super.setMargeBoutonActionGauche(2, 2, 2, 2);
				super.setMargeBoutonActionDroit(2, 2, 2, 2);
				super.setRemplissageAuto(1);
				super.setStyleMonochrome(GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true));
				activerEcoute();
				super.terminerInitialisation();
			}
			
			
			/**
			 * Empty, as on the other input fields, so typing here triggers no code; the value is
			 * read only when the test button is pressed.
			 */
			@Override
			public void activerEcoute() {
				
			}
			
		}
		/**
		 * Read-only caption showing the host:port form expected in the server field. It registers
		 * no events.
		 */
		class GWDSTC_Nombredeservidor_4900 extends WDLibelle {
			
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_configura_a.this.getWDFenetreThis());
				super.setQuid(2877064710854445971L);
				super.setChecksum("-1640500217");
				super.setNom("STC_Nombredeservidor_4900");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("nombredeservidor:4900");
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				// Placed at (77, 16), 250 by 19, just above the server field at y 46.
				super.setPositionInitiale(77, 16);
				super.setTailleInitiale(250, 19);
				super.setPlan(1);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(6);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
				super.setParamAccessibilite(false, "",
						"");
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0, false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(GWDFWIN_configura_a.this.getCouleur_GEN(-13619152),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), 3, 0,
						GWDFWIN_configura_a.this.getCouleur_GEN(-1), 0);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,
						GWDFWIN_configura_a.this.getCouleur_GEN(-14475489),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true), 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
				super.setParamAnimationChamp(42, 1, 200);
				super.setMiseABlancSiZero(true);
				super.setOpacite(100);
				super.setParamAnimationClignotementLibelle(300, GWDFWIN_configura_a.this.getCouleur_GEN(-1, true),
						false);
				super.setDefilementAutomatique(false);
				activerEcoute();
				super.terminerInitialisation();
			}
			
			
			@Override
			public void activerEcoute() {
				
			}
			
		}
		/**
		 * Read-only caption explaining which warehouse goes in each combo. It registers no events.
		 */
		class GWDSTC_Caption extends WDLibelle {
			
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_configura_a.this.getWDFenetreThis());
				super.setQuid(2877064710854511507L);
				super.setChecksum("-1640434681");
				super.setNom("STC_Caption");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Elija en Entradas el almac\u00e9n en el que recibir\u00e1 la mercancia, en Salidas el almac\u00e9n donde le han asignado la salida de mercancia para esta tableta.");
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				// At (27, 358), 521 by 72. It fits between the exit combo, which ends at y 345
				// (301 plus 44), and the test button at y 403.
				super.setPositionInitiale(27, 358);
				super.setTailleInitiale(521, 72);
				super.setPlan(1);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(7);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
				super.setParamAccessibilite(false, "",
						"");
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0, false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(GWDFWIN_configura_a.this.getCouleur_GEN(-13619152),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), 3, 0,
						GWDFWIN_configura_a.this.getCouleur_GEN(-1), 0);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,
						GWDFWIN_configura_a.this.getCouleur_GEN(-14475489),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true), 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
				super.setParamAnimationChamp(42, 1, 200);
				super.setMiseABlancSiZero(true);
				super.setOpacite(100);
				super.setParamAnimationClignotementLibelle(300, GWDFWIN_configura_a.this.getCouleur_GEN(-1, true),
						false);
				super.setDefilementAutomatique(false);
				activerEcoute();
				super.terminerInitialisation();
			}
			
			
			@Override
			public void activerEcoute() {
				
			}
			
		}
		/**
		 * Database field, following the same pattern as the server field with a wider label.
		 */
		class GWDEDT_Basededatos extends WDChampSaisieSimple {
			
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_configura_a.this.getWDFenetreThis());
				// The label width 106 plus the main width 448 gives 554, the width passed to
				// setTailleInitiale, one unit narrower than the other text fields.
				super.setRectLibelle(0, 2, 106, 38);
				super.setRectCompPrincipal(106, 2, 448, 38);
				super.setQuid(2877064710854577043L);
				super.setChecksum("-1640369601");
				super.setNom("EDT_Basededatos");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Base de datos");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setTaille(50);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(14, 198);
				super.setTailleInitiale(554, 42);
				super.setValeurInitiale("");
				super.setPlan(1);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(8);
				super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0, false);
				super.setParamAccessibilite(false, "",
						"");
				super.setEllipse(0);
				super.setIndication("");
				super.setNumTab(6);
				super.setModeAscenseur(2, 2);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setPersistant(false);
				super.setClavierEnSaisie(true);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setParamBtnActionClavier(0, "");
				super.setMiseABlancSiZero(true);
				super.setVerifieOrthographe(true);
				super.setTauxParallaxe(0, 0, false);
				super.setBoutonSuppression(0);
				super.setPresenceLibelle(true);
				super.setOpacite(100);
				super.setStyleLibelle(GWDFWIN_configura_a.this.getCouleur_GEN(-13619152),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), -2, 0,
						GWDFWIN_configura_a.this.getCouleur_GEN(-2565928));
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,
						GWDFWIN_configura_a.this.getCouleur_GEN(-2565928),
						GWDFWIN_configura_a.this.getCouleur_GEN(-10987432),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true), 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\LiquorControl\\Themes\\WM\\290 White and black\\White and black_Edt.svg",
						new int[]{1, 4, 1, 4, 2, 4, 1, 4, 1}, new int[]{4, 4, 4, 4},
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true), 5, 0, null), 7, 0, 0, 0);
				super.setStyleSaisie(GWDFWIN_configura_a.this.getCouleur_GEN(-13619152),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F));
				super.setStyleTexteIndication(GWDFWIN_configura_a.this.getCouleur_GEN(-6842473),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), 0);
				super.setStyleJeton(WDCadreFactory.creerCadre_GEN(2, GWDFWIN_configura_a.this.getCouleur_GEN(-47215),
						GWDFWIN_configura_a.this.getCouleur_GEN(-8454127),
						GWDFWIN_configura_a.this.getCouleur_GEN(-14475489), 2.0, 2.0, 1, 1, 0, null),
						GWDFWIN_configura_a.this.getCouleur_GEN(-921617),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777215, true), "", 1);
				super.setParamSaisieObligatoire(false, true);
				super.setParamErreurSaisieInvalide("", true, false, false);
				super.setParamErreurSaisieObligatoire("", true, false, false);
				super.setParamIndicationSaisieObligatoire(true, false, false);
				super.setVisualisationMarkdown(false);
				super.setStyleChampErreurSaisieInvalide(null, null, GWDFWIN_configura_a.this.getCouleur_GEN(-16776961),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16776961));
				super.setStyleLibelleErreurSaisieInvalide(GWDFWIN_configura_a.this.getCouleur_GEN(-921617),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F));
				super.setStylePictoErreurSaisieInvalide(21, 141);
				super.setStyleChampErreurSaisieObligatoire(null, null,
						GWDFWIN_configura_a.this.getCouleur_GEN(-16776961),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16776961));
				super.setStyleLibelleErreurSaisieObligatoire(GWDFWIN_configura_a.this.getCouleur_GEN(-921617),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F));
				super.setStylePictoErreurSaisieObligatoire(21, 141);
				super.setStyleChampIndicationSaisieObligatoire(null, null,
						GWDFWIN_configura_a.this.getCouleur_GEN(-16776961),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16776961));
				super.setStyleLibelleIndicationSaisieObligatoire(GWDFWIN_configura_a.this.getCouleur_GEN(-921617),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F));
				super.setStylePictoIndicationSaisieObligatoire(21, 141);
				super.setParamAnimationChamp(42, 1, 200);
				super.setParamBoutonActionGauche("", 1, 0, 0, 2);
				super.setParamBoutonActionDroit("", 1, 0, 0, 2);
				super.setMargeBoutonActionGauche(2, 2, 2, 2);
				super.setMargeBoutonActionDroit(2, 2, 2, 2);
				super.setRemplissageAuto(1);
				super.setStyleMonochrome(GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true));
				activerEcoute();
				super.terminerInitialisation();
			}
			
			@Override
			public int getModeSaisieAssistee() {
				return 1;
			}
			@Override
			public void activerEcoute() {
				
			}
			
		}
		/**
		 * Entry warehouse combo. It starts with no rows; the test button fills it from almacen and
		 * saves its memorised value as almacenentrada.
		 */
		class GWDCOMBO_entrada extends WDCombo {
			
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_configura_a.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 71, 38);
				super.setRectCompPrincipal(71, 2, 495, 38);
				super.setQuid(2877064710854642579L);
				super.setChecksum("-1632266583");
				super.setNom("COMBO_entrada");
				super.setType(10002);
				super.setBulle("");
				super.setLibelle("Entrada");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(10, 251);
				super.setTailleInitiale(566, 42);
				super.setValeurInitiale("");
				super.setPlan(1);
				super.setCadrageHorizontal(0);
				// Linked to idalmacen in almacen. The exit combo has no such link, although the
				// test button fills both with the same rows.
				super.setLiaisonFichier("almacen", "idalmacen");
				super.setContenuInitial("");
				super.setTriee(false);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(9);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
				super.setParamAccessibilite(false, "",
						"");
				super.setNumTab(7);
				super.setLettreAppel(65535);
				super.setRetourneValeurProgrammation(false);
				// Persistence is switched on for both combos, while every edit field passes false.
				super.setPersistant(true);
				super.setTauxParallaxe(0, 0, false);
				super.setPresenceLibelle(true);
				super.setOpacite(100);
				super.setStyleLibelle(GWDFWIN_configura_a.this.getCouleur_GEN(-13619152),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), -2, 0,
						GWDFWIN_configura_a.this.getCouleur_GEN(-921617));
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,
						GWDFWIN_configura_a.this.getCouleur_GEN(-14475489),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true), 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\LiquorControl\\Themes\\WM\\290 White and black\\White and black_Combo.svg",
						new int[]{1, 4, 1, 4, 2, 4, 1, 4, 1}, new int[]{4, 4, 4, 4},
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true), 5, 0, null));
				super.setStyleElement(GWDFWIN_configura_a.this.getCouleur_GEN(-13619152),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), 48);
				super.setStyleSelection(GWDFWIN_configura_a.this.getCouleur_GEN(-13619152),
						GWDFWIN_configura_a.this.getCouleur_GEN(-2039584),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F));
				super.setStyleBouton(WDCadreFactory.creerCadre_GEN(1,
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true), 2.0, 2.0, 0, 1, 0, null),
						WDCadreFactory.creerCadre_GEN(1, GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true), 2.0, 2.0, 0, 1, 0, null),
						WDCadreFactory.creerCadre_GEN(1, GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true), 2.0, 2.0, 0, 1, 0, null),
						WDCadreFactory.creerCadre_GEN(1, GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true), 2.0, 2.0, 0, 1, 0, null),
						WDCadreFactory.creerCadre_GEN(1, GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true), 2.0, 2.0, 0, 1, 0, null),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216));
				super.setParamSaisieObligatoire(false);
				super.setParamErreurSaisieObligatoire("", true, false, false);
				super.setParamIndicationSaisieObligatoire(true, false, false);
				super.setStyleChampErreurSaisieObligatoire(null, null,
						GWDFWIN_configura_a.this.getCouleur_GEN(-16776961),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16776961));
				super.setStyleLibelleErreurSaisieObligatoire(GWDFWIN_configura_a.this.getCouleur_GEN(-921617),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F));
				super.setStylePictoErreurSaisieObligatoire(21, 141);
				super.setStyleChampIndicationSaisieObligatoire(null, null,
						GWDFWIN_configura_a.this.getCouleur_GEN(-16776961),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16776961));
				super.setStyleLibelleIndicationSaisieObligatoire(GWDFWIN_configura_a.this.getCouleur_GEN(-921617),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F));
				super.setStylePictoIndicationSaisieObligatoire(21, 141);
				super.setParamAnimationChamp(42, 1, 200);
				activerEcoute();
				super.terminerInitialisation();
			}
			
			
			@Override
			public void activerEcoute() {
				
			}
			
		}
		/**
		 * Exit warehouse combo, styled like the entry combo. It sits one row lower at y 301 with
		 * height 44 instead of 42, and its value is saved as almacensalida.
		 */
		class GWDCOMBO_salida extends WDCombo {
			
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_configura_a.this.getWDFenetreThis());
				// The label width 71 plus the main width 495 gives 566, the control width. The
				// height of 40 sits inside the 44-high control.
				super.setRectLibelle(0, 2, 71, 40);
				super.setRectCompPrincipal(71, 2, 495, 40);
				super.setQuid(2877064710854708115L);
				super.setChecksum("-1630601047");
				super.setNom("COMBO_salida");
				super.setType(10002);
				super.setBulle("");
				super.setLibelle("Salida");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(10, 301);
				super.setTailleInitiale(566, 44);
				super.setValeurInitiale("");
				super.setPlan(1);
				super.setCadrageHorizontal(0);
				super.setContenuInitial("");
				super.setTriee(false);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(10);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
				super.setParamAccessibilite(false, "",
						"");
				super.setNumTab(8);
				super.setLettreAppel(65535);
				super.setRetourneValeurProgrammation(false);
				super.setPersistant(true);
				super.setTauxParallaxe(0, 0, false);
				super.setPresenceLibelle(true);
				super.setOpacite(100);
				super.setStyleLibelle(GWDFWIN_configura_a.this.getCouleur_GEN(-13619152),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), -2, 0,
						GWDFWIN_configura_a.this.getCouleur_GEN(-921617));
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,
						GWDFWIN_configura_a.this.getCouleur_GEN(-14475489),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true), 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\LiquorControl\\Themes\\WM\\290 White and black\\White and black_Combo.svg",
						new int[]{1, 4, 1, 4, 2, 4, 1, 4, 1}, new int[]{4, 4, 4, 4},
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true), 5, 0, null));
				super.setStyleElement(GWDFWIN_configura_a.this.getCouleur_GEN(-13619152),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), 48);
				super.setStyleSelection(GWDFWIN_configura_a.this.getCouleur_GEN(-13619152),
						GWDFWIN_configura_a.this.getCouleur_GEN(-2039584),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F));
				super.setStyleBouton(WDCadreFactory.creerCadre_GEN(1,
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true), 2.0, 2.0, 0, 1, 0, null),
						WDCadreFactory.creerCadre_GEN(1, GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true), 2.0, 2.0, 0, 1, 0, null),
						WDCadreFactory.creerCadre_GEN(1, GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true), 2.0, 2.0, 0, 1, 0, null),
						WDCadreFactory.creerCadre_GEN(1, GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true), 2.0, 2.0, 0, 1, 0, null),
						WDCadreFactory.creerCadre_GEN(1, GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true), 2.0, 2.0, 0, 1, 0, null),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216));
				super.setParamSaisieObligatoire(false);
				super.setParamErreurSaisieObligatoire("", true, false, false);
				super.setParamIndicationSaisieObligatoire(true, false, false);
				super.setStyleChampErreurSaisieObligatoire(null, null,
						GWDFWIN_configura_a.this.getCouleur_GEN(-16776961),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16776961));
				super.setStyleLibelleErreurSaisieObligatoire(GWDFWIN_configura_a.this.getCouleur_GEN(-921617),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F));
				super.setStylePictoErreurSaisieObligatoire(21, 141);
				super.setStyleChampIndicationSaisieObligatoire(null, null,
						GWDFWIN_configura_a.this.getCouleur_GEN(-16776961),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16776961));
				super.setStyleLibelleIndicationSaisieObligatoire(GWDFWIN_configura_a.this.getCouleur_GEN(-921617),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F));
				super.setStylePictoIndicationSaisieObligatoire(21, 141);
				super.setParamAnimationChamp(42, 1, 200);
				activerEcoute();
				super.terminerInitialisation();
			}
			
			
			@Override
			public void activerEcoute() {
				
			}
			
		}
		/**
		 * Exit button inside the cell. It shares the name BTN_Salir with the window-level button,
		 * but the two are added to different containers: this one to the cell in
		 * initialiserSousObjets, the other to the window in initialiserObjet. Each container
		 * therefore holds one entry under that name.
		 */
		class GWDBTN_Salir extends WDBouton {
			
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_configura_a.this.getWDFenetreThis());
				super.setQuid(2877080368823152520L);
				super.setChecksum("1172416514");
				super.setNom("BTN_Salir");
				super.setType(4);
				super.setBulle("");
				super.setLibelle("Salir");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				// Sits at (220, 495), 169 by 77, directly below the test button. Its setPlan(0)
				// differs from the cell's own plane 1.
				super.setPositionInitiale(220, 495);
				super.setTailleInitiale(169, 77);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(11);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
				super.setParamAccessibilite(false, "",
						"");
				super.setNumTab(1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0, 0, false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(8);
				super.setPresenceLibelle(true);
				super.setImage("", 0, 2, 1, null, null, null);
				super.setOpacite(100);
				super.setStyleLibelleRepos(GWDFWIN_configura_a.this.getCouleur_GEN(-1),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), 0,
						GWDFWIN_configura_a.this.getCouleur_GEN(-1));
				super.setStyleLibelleSurvol(GWDFWIN_configura_a.this.getCouleur_GEN(-1),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), 0,
						GWDFWIN_configura_a.this.getCouleur_GEN(-1));
				super.setStyleLibelleEnfonce(GWDFWIN_configura_a.this.getCouleur_GEN(-1),
						creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), 0,
						GWDFWIN_configura_a.this.getCouleur_GEN(-1));
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27,
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216), 25.0, 25.0, 1, 1, 0, null));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27,
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216), 25.0, 25.0, 1, 1, 0, null));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27,
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216), 25.0, 25.0, 1, 1, 0, null));
				super.setCadreGrise(WDCadreFactory.creerCadre_GEN(27,
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
						GWDFWIN_configura_a.this.getCouleur_GEN(-16777216), 25.0, 25.0, 1, 1, 0, null));
				super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 40, 40, 0, 0);
				super.setImageFond("", 1, 0, 1, 1);
				super.setParamAnimationChamp(41, 32, 0);
				super.setParamAnimationChamp(42, 1, 200);
				super.setMarges(24, 24, 8);
				super.setDefilementAutomatique(false);
				super.setStyleMonochrome(GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true));
				activerEcoute();
				super.terminerInitialisation();
			}
			
			/**
			 * action clic sur bouton gauche
			 * 
			 */
			@Override
			public void clicSurBoutonGauche() {
				// Same action as the window-level exit button: the whole program ends, with errors
				// passed to catch_GEN.
				super.clicSurBoutonGauche();
				try {
					WDAPIVM.finProgramme();
				} catch (WDErreurNonFatale __WD_e) {
					__WD_e.catch_GEN();
				} catch (WDException __WD_e) {
					__WD_e.catch_GEN();
				}
			}
			@Override
			public void activerEcoute() {
				super.activerEcouteurClic();
			}
			
		}
	}
	/**
	 * Picture of 583 by 490 at (8, 3). It is also the way into the form: more than three taps, or
	 * a long press, switch the window to plane 1.
	 */
	class GWDIMG_SinNombre1 extends WDChampImage {
		
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_configura_a.this.getWDFenetreThis());
			super.setQuid(2876338679878486766L);
			super.setChecksum("1539991544");
			super.setNom("IMG_SinNombre1");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 3);
			super.setTailleInitiale(583, 490);
			super.setValeurInitiale("C:\\My Projects\\LiquorControl\\liquorcontrol.png");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0, false);
			super.setParamAccessibilite(false, "",
					"");
			super.setTransparence(1);
			super.setParamImage(2097158, 0, true, 100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(true);
			super.setParamAnimation(1, 1, false, 300, true, false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0, 0, false);
			super.setPresenceLibelle(false);
			super.setOpacite(100);
			super.setStyleLibelle(GWDFWIN_configura_a.this.getCouleur_GEN(-1),
					creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), -1, 0,
					GWDFWIN_configura_a.this.getCouleur_GEN(-1));
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,
					GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
					GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
					GWDFWIN_configura_a.this.getCouleur_GEN(-1), 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
			super.setParamAnimationChamp(42, 1, 200);
			super.setMonochome(false);
			super.setStyleMonochrome(GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true));
			activerEcoute();
			super.terminerInitialisation();
		}
		
		/**
		 * action clic sur bouton gauche
		 * 
		 */
		@Override
		public void clicSurBoutonGauche() {
			// Increments the shared counter, shows it in a toast, and switches the window to plane
			// 1 once the count exceeds 3. Example: starting from a fresh WDEntier4 at 0, taps show
			// 1, 2 and 3 with no switch, and the fourth shows 4 and switches. The counter is never
			// reset, so every later tap also sets plane 1.
			super.clicSurBoutonGauche();
			try {
				vWD_cuentaclick.opInc();
				WDAPIToast.toastAffiche(vWD_cuentaclick.getString(), 0);
				// Tras varios toques se muestra el plano de configuración
				if (vWD_cuentaclick.opSup(3)) {
					WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 1);
				}
			} catch (WDErreurNonFatale __WD_e) {
				__WD_e.catch_GEN();
			} catch (WDException __WD_e) {
				__WD_e.catch_GEN();
			}
		}
		
		/**
		 * action affichage menu contextuel
		 * 
		 */
		@Override
		public WDObjet trtAffichageMenuContextuel() {
			// A long press switches straight to plane 1 without touching the counter. On success
			// it returns a WDVoid carrying the given name string; when an error is caught it
			// returns the value held by the exception instead. Either way the caller receives a
			// WDObjet.
			super.trtAffichageMenuContextuel();
			try {
				WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 1);
			} catch (WDErreurNonFatale __WD_e) {
				__WD_e.catch_GEN();
				return __WD_e.getValeurRetour();
			} catch (WDException __WD_e) {
				__WD_e.catch_GEN();
				return __WD_e.getValeurRetour();
			}
			return new WDVoid("fWD_pulsacion_prolongada_Apertura_del_menu_contextual_de_IMG_SinNombre1");
		}
		/**
		 * Registers two listeners, each paired with one of the handlers above: clicks feed
		 * clicSurBoutonGauche, and the context-menu event feeds trtAffichageMenuContextuel.
		 */
		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
			super.activerEcouteurAffichageMenuContextuel();
		}
		
	}
	/**
	 * Bottom-right button that opens the main window held by the project singleton. Its label text
	 * ends with a line break.
	 */
	class GWDBTN_Salir1 extends WDBouton {
		
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_configura_a.this.getWDFenetreThis());
			super.setQuid(2877096864949847881L);
			super.setChecksum("329731779");
			super.setNom("BTN_Salir1");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Volver->\r\n");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(425, 507);
			super.setTailleInitiale(160, 50);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000, 0, false);
			super.setParamAccessibilite(false, "",
					"");
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0, false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(8);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2, 1, null, null, null);
			super.setOpacite(100);
			super.setStyleLibelleRepos(GWDFWIN_configura_a.this.getCouleur_GEN(-1),
					creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), 0, GWDFWIN_configura_a.this.getCouleur_GEN(-1));
			super.setStyleLibelleSurvol(GWDFWIN_configura_a.this.getCouleur_GEN(-1),
					creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), 0, GWDFWIN_configura_a.this.getCouleur_GEN(-1));
			super.setStyleLibelleEnfonce(GWDFWIN_configura_a.this.getCouleur_GEN(-1),
					creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), 0, GWDFWIN_configura_a.this.getCouleur_GEN(-1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27,
					GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
					GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
					GWDFWIN_configura_a.this.getCouleur_GEN(-16777216), 25.0, 25.0, 1, 1, 0, null));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27,
					GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
					GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
					GWDFWIN_configura_a.this.getCouleur_GEN(-16777216), 25.0, 25.0, 1, 1, 0, null));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27,
					GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
					GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
					GWDFWIN_configura_a.this.getCouleur_GEN(-16777216), 25.0, 25.0, 1, 1, 0, null));
			super.setCadreGrise(WDCadreFactory.creerCadre_GEN(27,
					GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
					GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true),
					GWDFWIN_configura_a.this.getCouleur_GEN(-16777216), 25.0, 25.0, 1, 1, 0, null));
			super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 40, 40, 0, 0);
			super.setImageFond("", 1, 0, 1, 1);
			super.setParamAnimationChamp(41, 32, 0);
			super.setParamAnimationChamp(42, 1, 200);
			super.setMarges(24, 24, 8);
			super.setDefilementAutomatique(false);
			super.setStyleMonochrome(GWDFWIN_configura_a.this.getCouleur_GEN(-16777216, true));
			activerEcoute();
			super.terminerInitialisation();
		}
		
		/**
		 * action clic sur bouton gauche
		 * 
		 */
		@Override
		public void clicSurBoutonGauche() {
			// Opens mWD_WIN_main_a with ouvreFille. Nothing here closes or hides this window, and
			// errors go to catch_GEN as in the other handlers.
			super.clicSurBoutonGauche();
			try {
				WDAPIFenetre.ouvreFille(GWDPLiquorControl.getInstance().mWD_WIN_main_a);
			} catch (WDErreurNonFatale __WD_e) {
				__WD_e.catch_GEN();
			} catch (WDException __WD_e) {
				__WD_e.catch_GEN();
			}
		}
		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}
		
	}
	
	/**
	 * Registers the window's global variables. A new WDEntier4 replaces the unallocated
	 * placeholder in vWD_cuentaclick. Until this runs, the image's tap handler would operate on
	 * the placeholder.
	 */
	@Override
	public void declarerGlobale(final WDObjet[] param) {
		super.declarerGlobale(param, 0, 0);
		if (param != null) {
			int length = param.length;
		}
		try {
			// The assignment inside the call stores the new WDEntier4 in the field and registers
			// that same object as cuentaclick, so increments made through the field are the
			// global's value.
			super.ajouterVariableGlobale("cuentaclick", vWD_cuentaclick = new WDEntier4());
		} catch (WDErreurNonFatale __WD_e) {
			__WD_e.catch_GEN();
		} catch (WDException __WD_e) {
			__WD_e.catch_GEN();
		}
	}
	/**
	 * Start-up logic. It makes sure the local files exist and opens configandroid. With no record
	 * yet, it writes one and leaves the window on plane 0; otherwise it loads the stored
	 * parameters into the shared connection. If both stored warehouses differ from 0, it connects,
	 * with one retry, and opens the main window; otherwise it shows plane 1. Example: the first
	 * launch writes a record, the second finds its warehouses at 0 and shows the form, and after a
	 * save with chosen warehouses the next launch opens the main window.
	 */
	@Override
	public void init() {
		super.init();
		try {
			//Si los ficheros locales no existen se crean vacíos
			WDAPIHF.hCreationSiInexistant(WDAPIHF.getFichierSansCasseNiAccent("movtempdroid")).opEgal(true, 0);
			// hCreationSiInexistant creates movtempdroid (on the line above) and artidroid when
			// they are absent. The comparison with true discards each result, so a failure here
			// does not stop start-up.
			WDAPIHF.hCreationSiInexistant(WDAPIHF.getFichierSansCasseNiAccent("artidroid")).opEgal(true, 0);
			// Opens a connection identified by the string a4i, separately from the properties set
			// on GWDCPg.vWD_mia4i below. The result is read with getBoolean and not acted on.
			WDAPIHF.hOuvreConnexion(new WDChaineU("a4i")).getBoolean();
			
			//Conectamos con la BD interna de android.
			WDAPIHF.hCreationSiInexistant(WDAPIHF.getFichierSansCasseNiAccent("configandroid")).getBoolean();
			// Structure update of configandroid, right after the create-if-absent call above.
			// Neither result is acted on; only the hOuvre result on the next line leads to a
			// message.
			WDAPIHF.hModifieStructure(WDAPIHF.getFichierSansCasseNiAccent("configandroid")).getBoolean();
			// A failed open only shows an info dialog. init carries on and reads and counts the
			// file anyway.
			if(!WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("configandroid")).getBoolean()){
				WDAPIDialogue.info("Problema al abrir el fichero de configuraci\u00f3n Android, revisar.");
			}
			//miramos si hay registros de configuración
			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("configandroid"));
			// The first record was read just above, and the else branch takes its stored values
			// from that read. A count of 0 selects the first-run branch. Any other count,
			// including more than one record, goes to the else branch, which uses only the first
			// record.
			if(WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("configandroid")).opEgal(0, 0)){
				//esta vacío: primera ejecución de la aplicación en este equipo.
				WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 1);
				WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("configandroid"));
				
				// The four edit fields receive fixed literals, the same ones the new record is
				// given below.
				mWD_CELL_configura.mWD_EDT_Servidor.setValeur("servidor.example:4900");
				mWD_CELL_configura.mWD_EDT_Usuario.setValeur("usuario_demo");
				mWD_CELL_configura.mWD_EDT_Clave.setValeur("CLAVE_AQUI");
				mWD_CELL_configura.mWD_EDT_Basededatos.setValeur("liquorcontrol_demo");
				//escribimos un registro con valores predeterminados en la BD del propio android
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("configandroid"));
				// hRaz on the line above resets the buffer, so almacenentrada and almacensalida
				// are written with whatever hRaz leaves in them. If that value compares equal to
				// 0, the next start-up takes the else branch and shows the configuration plane.
				WDAPIHF.getFichierSansCasseNiAccent("configandroid").getRubriqueSansCasseNiAccent("servidor").setValeur("servidor.example:4900");
				WDAPIHF.getFichierSansCasseNiAccent("configandroid").getRubriqueSansCasseNiAccent("usuario").setValeur("usuario_demo");
				WDAPIHF.getFichierSansCasseNiAccent("configandroid").getRubriqueSansCasseNiAccent("clave").setValeur("CLAVE_AQUI");
				WDAPIHF.getFichierSansCasseNiAccent("configandroid").getRubriqueSansCasseNiAccent("basededatos").setValeur("liquorcontrol_demo");
				// hAjoute stores the buffer as a new record, so the next start-up sees a count of
				// 1 and skips this branch.
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("configandroid"));
				// This branch set plane 1 at its start; setting 0 here means that once the branch
				// completes, the window is on plane 0.
				WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 0);
			}
			else{
				mWD_CELL_configura.mWD_EDT_Servidor.setValeur("servidor.example:4900");
				mWD_CELL_configura.mWD_EDT_Usuario.setValeur("usuario_demo");
				mWD_CELL_configura.mWD_EDT_Clave.setValeur("CLAVE_AQUI");
				mWD_CELL_configura.mWD_EDT_Basededatos.setValeur("liquorcontrol_demo");
				//se asignan los parámetros del registro guardado a la conexión global del proyecto
				GWDCPg.vWD_mia4i.setProp(EWDPropriete.PROP_PROVIDER, "WinDevClientServeurHF");
				WDAPIToast.toastAffiche(WDAPIHF.getFichierSansCasseNiAccent("configandroid").getRubriqueSansCasseNiAccent("servidor"));
				// Server, database, user and password come from the record read at start-up and go
				// onto the same shared connection that the test button configures. The toast on
				// the line above shows the stored server value before it is applied.
				GWDCPg.vWD_mia4i.setProp(EWDPropriete.PROP_SERVEUR,WDAPIHF.getFichierSansCasseNiAccent("configandroid").getRubriqueSansCasseNiAccent("servidor"));
				GWDCPg.vWD_mia4i.setProp(EWDPropriete.PROP_BASEDEDONNEES, WDAPIHF.getFichierSansCasseNiAccent("configandroid").getRubriqueSansCasseNiAccent("basededatos"));
				GWDCPg.vWD_mia4i.setProp(EWDPropriete.PROP_UTILISATEUR, WDAPIHF.getFichierSansCasseNiAccent("configandroid").getRubriqueSansCasseNiAccent("usuario"));
				GWDCPg.vWD_mia4i.setProp(EWDPropriete.PROP_MOTDEPASSE, WDAPIHF.getFichierSansCasseNiAccent("configandroid").getRubriqueSansCasseNiAccent("clave"));
				
				//con los almacenes de entrada y salida ya configurados se conecta y se pasa a la ventana principal
				if(!WDAPIHF.getFichierSansCasseNiAccent("configandroid").getRubriqueSansCasseNiAccent("almacenentrada").opEgal(0, 0) && !WDAPIHF.getFichierSansCasseNiAccent("configandroid").getRubriqueSansCasseNiAccent("almacensalida").opEgal(0, 0)){
					// Reached only when both stored warehouses differ from 0; for example, entry 3
					// and exit 5 arrive here, while entry 3 with exit 0 goes to the else branch
					// and plane 1. If the open fails, the user is asked to check the server. Yes
					// retries once and shows an info message if the retry also fails; no calls
					// finProgramme.
					if(WDAPIHF.hOuvreConnexion(GWDCPg.vWD_mia4i).opEgal(false, 0)){
						if(WDAPIDialogue.ouiNon("Verifique su servidor no esta apagado y pulse SI cuando haya solucionado el problema.").opEgal(1, 0)){
							if(WDAPIHF.hOuvreConnexion(GWDCPg.vWD_mia4i).opEgal(false, 0)){
								//el problema no ha tenido solución
								WDAPIDialogue.info(new WDChaineU("No pude conectar con ").opPlus(GWDCPg.vWD_mia4i.getProp(EWDPropriete.PROP_SERVEUR)).opPlus(" Informe a 000 00 00 00 Servidor inaccesible.").getString());
							}
						}
						else{
							WDAPIVM.finProgramme();
						}
					}
					// Reached after a successful first open and after either yes outcome,
					// including a failed retry. The window goes to plane 0 and the main window
					// opens as a child.
					WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 0);
					WDAPIFenetre.ouvreFille(GWDPLiquorControl.getInstance().mWD_WIN_main_a);
				}
				else{
					//sin almacenes configurados se muestra el plano de configuración
					WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 1);
				}
			}
		} catch (WDErreurNonFatale __WD_e) {
			__WD_e.catch_GEN();
		} catch (WDException __WD_e) {
			__WD_e.catch_GEN();
		}
	}
	
	/**
	 * <p>
	 * Cette méthode crée les objets correspondants à la fenêtre.
	 * <p>
	 * 
	 * 
	 */
	@Override
	protected void creerChamps() {
		// Constructs the five top-level controls and nothing else; constructing the cell also
		// builds its eleven children. initialiserObjet relies on every field set here being
		// non-null.
		mWD_BTN_Salir = new GWDBTN_Salir();
		mWD_IMG_SinNombre1 = new GWDIMG_SinNombre1();
		mWD_CELL_configura = new GWDCELL_configura();
		mWD_BTN_Salir1 = new GWDBTN_Salir1();
		mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
	}
	
	/**
	 * <p>
	 * Cette méthode initialise les objets correspondants à la fenêtre.
	 * <p>
	 * 
	 * 
	 */
	@Override
	public void initialiserObjet() {
		// Sets the window's own properties, then configures each control and adds it, in the same
		// order creerChamps created them. The action bar goes through ajouterActionBar instead of
		// ajouter. terminerInitialisation comes last, after the cell has finished its own
		// children.
		super.setQuid(2876276781368386015L);
		super.setChecksum("2108615694");
		super.setNom("WIN_configura_a");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setCurseurSouris(0);
		super.setNote("", "");
		super.setCouleur(getCouleur_GEN(-16777216));
		super.setCouleurFond(getCouleur_GEN(-1));
		super.setPositionInitiale(0, 0);
		// 593 by 948. The cell (589 by 724) and the image (583 by 490) both fit within this width.
		super.setTailleInitiale(593, 948);
		super.setTitre("Configure su acceso a la base de datos");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPositionFenetre(1);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("", 1, 0, 1);
		super.setCouleurTexteAutomatique(getCouleur_GEN(-9936033));
		super.setCouleurBarreSysteme(getCouleur_GEN(-16777216));
		super.setCopieEcranAutorisee(true);
		super.setAncrageAuContenu(1);
		// The override below is empty, so the window itself registers no listeners; every event
		// handled here comes from one of its controls.
		activerEcoute();
		mWD_BTN_Salir.initialiserObjet();
		super.ajouter("BTN_Salir", mWD_BTN_Salir);
		mWD_IMG_SinNombre1.initialiserObjet();
		super.ajouter("IMG_SinNombre1", mWD_IMG_SinNombre1);
		mWD_CELL_configura.initialiserObjet();
		super.ajouter("CELL_configura", mWD_CELL_configura);
		mWD_BTN_Salir1.initialiserObjet();
		super.ajouter("BTN_Salir1", mWD_BTN_Salir1);
		mWD_ACTB_ActionBar.initialiserObjet();
		super.ajouterActionBar(mWD_ACTB_ActionBar);
		super.terminerInitialisation();
	}
	/**
	 * getProjet and getEnsemble both return the project singleton, the same object that
	 * WDActiviteFenetre and BTN_Salir1 use to reach windows.
	 */
	@Override
	public WDProjet getProjet() {
		return GWDPLiquorControl.getInstance();
	}
	@Override
	public void activerEcoute() {
		
	}
	
	@Override
	public String getNomGabarit() {
		return "290 WHITE AND BLACK#WM";
	}
	
	@Override
	public String getNomPalette() {
		return "";
	}
	
	@Override
	public IWDEnsembleElement getEnsemble() {
		return GWDPLiquorControl.getInstance();
	}
	/**
	 * This getter and those after it return constants. isGabaritSombre, isIgnoreModeNuit,
	 * isMasquageAutomatiqueActionBar and isUniteAffichageLogique give false. isMaximisee,
	 * isAvecBarreDeTitre and isAvecAscenseurAuto give true. The three mode getters give 1, so none
	 * of these answers changes at run time.
	 */
	@Override
	public boolean isGabaritSombre() {
		return false;
	}
	@Override
	public boolean isIgnoreModeNuit() {
		return false;
	}
	@Override
	public boolean isMaximisee() {
		return true;
	}
	@Override
	public boolean isAvecBarreDeTitre() {
		return true;
	}
	@Override
	public boolean isAvecAscenseurAuto() {
		return true;
	}
	@Override
	public boolean isMasquageAutomatiqueActionBar() {
		return false;
	}
	@Override
	public int getModeContexteHF() {
		return 1;
	}
	@Override
	public int getModeBarreSysteme() {
		return 1;
	}
	@Override
	public boolean isUniteAffichageLogique() {
		return false;
	}
	@Override
	public int getModeActionBar() {
		return 1;
	}
	
}
