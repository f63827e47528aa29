/*
 * Describes the application project to the runtime and serves as its single shared instance. The
 * constructor stores itself in a static field first, then registers, in order: Android
 * permissions, the procedure collection, a color palette, four windows, one internal window by
 * name, fourteen query descriptions, an internal component and the analysis. Window accessors
 * return the objects created in the field initializers. The remaining overrides return fixed
 * answers: names, resource ids, screen metrics, the first window and feature flags.
 * declarerRessources maps file paths to resource ids, and initCollections and
 * terminaisonCollections open and close GWDCPg.
 */
package com.alretra.liquorcontrol.wdgen;

import com.alretra.liquorcontrol.R;

import fr.pcsoft.wdjava.core.application.EWDInfoPlateforme;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.database.hf.analyse.WDAnalyse;
import fr.pcsoft.wdjava.ui.couleur.WDCouleur;

@SuppressWarnings("all")
public class GWDPLiquorControl extends WDProjet
{
	/** 
	 * Instance globale du projet
	 */
	private static GWDPLiquorControl ms_instance = null;
	/**
	 * Java runs these field initializers after super() and before the constructor body, so every
	 * window object already exists when ajouterFenetre registers it below.
	 */
	public GWDFWIN_main_a mWD_WIN_main_a = new GWDFWIN_main_a();
	public GWDFWIN_existencias_a mWD_WIN_existencias_a = new GWDFWIN_existencias_a();
	public GWDFWIN_configura_a mWD_WIN_configura_a = new GWDFWIN_configura_a();
	public GWDFWIN_entradas_a mWD_WIN_entradas_a = new GWDFWIN_entradas_a();
	/**
	 * This object is never passed to ajouterFenetre; only the window's name is registered, and
	 * getIW_AddExtraElem_WD returns this object when the context has no instance.
	 */
	public GWDFIIW_AddExtraElem_WD mWD_IW_AddExtraElem_WD = new GWDFIIW_AddExtraElem_WD();
	public GWDCIWDFAA mWD_WDFAA = new GWDCIWDFAA();

	/**
	 * Returns null until a GWDPLiquorControl has been constructed, and returns the most recently
	 * constructed one if there are several.
	 */
	public static GWDPLiquorControl getInstance() {
		return ms_instance;
	}

	public GWDPLiquorControl() {
		super();
		// The instance is stored before any registration call, so code reached from those calls
		// can already find this object through getInstance.
		ms_instance = this;
		setLangueProjet(new int[]{8}, new int[] {0}, 8, false);
		declarerPermission("android.permission.WRITE_EXTERNAL_STORAGE");
		declarerPermission("android.permission.WRITE_SECURE_SETTINGS");
		declarerPermission("android.permission.MANAGE_EXTERNAL_STORAGE");
		declarerPermission("android.permission.WRITE_SETTINGS");
		declarerPermission("android.permission.INTERNET");
		declarerPermission("android.permission.READ_MEDIA_VIDEO");
		declarerPermission("android.permission.READ_MEDIA_AUDIO");
		declarerPermission("android.permission.READ_EXTERNAL_STORAGE");
		declarerPermission("android.permission.READ_MEDIA_IMAGES");
		// The collection added here is the same one that initCollections and
		// terminaisonCollections open and close through GWDCPg.init and GWDCPg.term.
		ajouterCollectionProcedures(GWDCPg.getInstance());
		// Eleven colors, each built by getCouleur_GEN from an int, passed in the order listed.
		setPaletteCouleurGabarit(new WDCouleur[] {
			getCouleur_GEN(-752318),
			getCouleur_GEN(-13549614),
			getCouleur_GEN(-16734478),
			getCouleur_GEN(-11562995),
			getCouleur_GEN(-5677832),
			getCouleur_GEN(-4692590),
			getCouleur_GEN(-4765090),
			getCouleur_GEN(-5921387),
			getCouleur_GEN(-10138044),
			getCouleur_GEN(-13092808),
			getCouleur_GEN(-662038)
		});
		// These strings are the window keys; getNomPremiereFenetre must return one of them, and it
		// returns the key used for mWD_WIN_configura_a.
		ajouterFenetre("WIN_main_a", mWD_WIN_main_a);
		ajouterFenetre("WIN_existencias_a", mWD_WIN_existencias_a);
		ajouterFenetre("WIN_configura_a", mWD_WIN_configura_a);
		ajouterFenetre("WIN_entradas_a", mWD_WIN_entradas_a);
		// Unlike the four windows above, only the name is registered, with no object attached.
		ajouterFenetreInterne("IW_AddExtraElem_WD");
		// One description object per query; each subclass supplies its SQL, its parse tree and the
		// resource that holds the query.
		ajouterRequeteWDR(new GWDRWIN_main_a_1SQuery());
		ajouterRequeteWDR(new GWDRQRY_art_mov());
		ajouterRequeteWDR(new GWDRQRY_art_almacen());
		ajouterRequeteWDR(new GWDRQRY_mov_temp());
		ajouterRequeteWDR(new GWDRQRY_existe_art_alma());
		ajouterRequeteWDR(new GWDRQRY_art_almacen_a());
		ajouterRequeteWDR(new GWDRQRY_INSERT_ARTICULOSALMACENES());
		ajouterRequeteWDR(new GWDRQRY_almacenesdesalida());
		ajouterRequeteWDR(new GWDRQRY_responsables_nivel());
		ajouterRequeteWDR(new GWDRQRY_responsables());
		ajouterRequeteWDR(new GWDRQRY_mesas_sin_numero());
		ajouterRequeteWDR(new GWDRQRY_buscar_movimientos_fechas_articulos());
		ajouterRequeteWDR(new GWDRQRY_buscar_movimientos_fechas2());
		ajouterRequeteWDR(new GWDRQRY_buscar_movimientos_ID());
		ajouterComposantInterne(mWD_WDFAA);
		// The analysis is named "liquorcontrol" and is given an empty string as its second
		// argument.
		ajouterAnalyse(new WDAnalyse("liquorcontrol",""));
	}


	/** 
	 * Accesseur pour la fenêtre : WIN_main_a
	 */
	public GWDFWIN_main_a getWIN_main_a()
	{
		// checkOuverture runs on every access before the shared object is returned; the object
		// itself is never replaced.
		mWD_WIN_main_a.checkOuverture();
		return mWD_WIN_main_a;
	}

	/** 
	 * Accesseur pour la fenêtre : WIN_existencias_a
	 */
	public GWDFWIN_existencias_a getWIN_existencias_a()
	{
		mWD_WIN_existencias_a.checkOuverture();
		return mWD_WIN_existencias_a;
	}

	/** 
	 * Accesseur pour la fenêtre : WIN_configura_a
	 */
	public GWDFWIN_configura_a getWIN_configura_a()
	{
		mWD_WIN_configura_a.checkOuverture();
		return mWD_WIN_configura_a;
	}

	/** 
	 * Accesseur pour la fenêtre : WIN_entradas_a
	 */
	public GWDFWIN_entradas_a getWIN_entradas_a()
	{
		mWD_WIN_entradas_a.checkOuverture();
		return mWD_WIN_entradas_a;
	}

	/** 
	 * Accesseur pour la fenêtre interne : IW_AddExtraElem_WD
	 */
	public GWDFIIW_AddExtraElem_WD getIW_AddExtraElem_WD()
	{
		WDAppelContexte.getContexte();
		GWDFIIW_AddExtraElem_WD wi = (GWDFIIW_AddExtraElem_WD)(WDContexte.getFenetreInterne("IW_AddExtraElem_WD"));
		// The instance registered in the current context is preferred; when the lookup returns
		// null, the field instance is used, so this accessor itself never returns null.
		return (wi == null) ? mWD_IW_AddExtraElem_WD : wi;
	}

	public String getVersionApplication() {
		return "0.0.104.0";
	}

	public String getNomSociete() {
		return "Example Software";
	}

	public String getNomAPK() {
		return "LiquorControl";
	}

	public int getIdNomApplication() {
		return R.string.app_name;
	}

	public String getNomFichierProperties(int idApkProperties) {
		// Only id 1 names a properties file; any other id, for example 0 or 2, falls to the
		// default and gets an empty string.
		switch(idApkProperties) {
			case 1 : return "options_compilation_c02b8fcec7634b28a0bd46adf24956db.properties";
			default :
				return "";
		}
	}

	public String getPackageRacine() {
		return "com.alretra.liquorcontrol";
	}

	public int getIdIconeApplication() {
		return R.drawable.margarita512_2;
	}

	/**
	 * Fixed reference metrics rather than measured ones: a 533 by 853 screen at 240 dpi, with bar
	 * heights of 56, 25, 25 and 56. Any value without a case, such as one added to the enum later,
	 * returns 0.
	 */
	public int getInfoPlateforme(EWDInfoPlateforme infoPlateforme) {
		switch(infoPlateforme) {
			case DPI_ECRAN: return 240;
			case LARGEUR_ECRAN: return 533;
			case HAUTEUR_ECRAN: return 853;
			case HAUTEUR_ACTION_BAR: return 56;
			case HAUTEUR_BARRE_TITRE: return 25;
			case HAUTEUR_BARRE_SYSTEME: return 25;
			case HAUTEUR_BARRE_BAS: return 56;
			default : return 0;
		}
	}

	public String getAdresseEmail() {
		return "info@company.example";
	}

	public String getNomProjet() {
		return "LiquorControl";
	}

	public String getNomConfiguration() {
		return "Aplicación Android";
	}

	/**
	 * This name must match a key passed to ajouterFenetre in the constructor.
	 */
	public String getNomPremiereFenetre() {
		return "WIN_configura_a";
	}

	/**
	 * The abstract launcher learns from getClasseProjet which project class to build, and that
	 * class is this one.
	 */
	public static class WDLanceur extends WDAbstractLanceur
	{
		public Class<? extends WDProjet> getClasseProjet()
		{return GWDPLiquorControl.class;}
	}
	/**
	 * Each call links a source path to a compiled resource id; the third argument is empty except
	 * for the database files at the end.
	 */
	protected void declarerRessources() {
		super.ajouterFichierAssocie("C:\\MY PROJECTS\\LIQUORCONTROL\\TOOL.PNG",R.drawable.tool_26,"");
		super.ajouterFichierAssocie("C:\\MY PROJECTS\\LIQUORCONTROL\\TABLE.PNG",R.drawable.table_25,"");
		super.ajouterFichierAssocie("C:\\MY PROJECTS\\LIQUORCONTROL\\SYNC.PNG",R.drawable.sync_24,"");
		super.ajouterFichierAssocie("C:\\MY PROJECTS\\LIQUORCONTROL\\LOGOA4.JPG",R.drawable.logoa4_23,"");
		super.ajouterFichierAssocie("C:\\MY PROJECTS\\LIQUORCONTROL\\CHATGPT IMAGE 1 ABR 2025, 17_46_37.PNG",R.drawable.chatgpt_image_1_abr_2025__17_46_37_22,"");
		super.ajouterFichierAssocie("C:\\MY PROJECTS\\LIQUORCONTROL\\BOTTLE@DPI1X1.PNG",R.drawable.bottle_dpi1x1_21,"");
		super.ajouterFichierAssocie("C:\\MY PROJECTS\\LIQUORCONTROL\\THEMES\\WM\\290 WHITE AND BLACK\\WHITE AND BLACK_PICT_OK.SVG",R.raw.white_and_black_pict_ok_20,"");
		super.ajouterFichierAssocie("C:\\MY PROJECTS\\LIQUORCONTROL\\THEMES\\WM\\290 WHITE AND BLACK\\WHITE AND BLACK_TABLE_COLPICT_LARGE.SVG",R.raw.white_and_black_table_colpict_large_19,"");
		super.ajouterFichierAssocie("C:\\MY PROJECTS\\LIQUORCONTROL\\THEMES\\WM\\290 WHITE AND BLACK\\WHITE AND BLACK_ROLLOVER.SVG",R.raw.white_and_black_rollover_18,"");
		super.ajouterFichierAssocie("C:\\MY PROJECTS\\LIQUORCONTROL\\THEMES\\WM\\290 WHITE AND BLACK\\WHITE AND BLACK_CBOX.SVG",R.raw.white_and_black_cbox_17,"");
		super.ajouterFichierAssocie("C:\\MY PROJECTS\\LIQUORCONTROL\\THEMES\\WM\\290 WHITE AND BLACK\\WHITE AND BLACK_BREAK_PICT.SVG",R.raw.white_and_black_break_pict_16,"");
		super.ajouterFichierAssocie("C:\\MY PROJECTS\\LIQUORCONTROL\\THEMES\\WD\\220 MATERIAL DESIGN INDIGO\\MATERIAL DESIGN INDIGO_SCROLL_V.PNG",R.drawable.material_design_indigo_scroll_v_15,"");
		super.ajouterFichierAssocie("C:\\MY PROJECTS\\LIQUORCONTROL\\THEMES\\WD\\220 MATERIAL DESIGN INDIGO\\MATERIAL DESIGN INDIGO_SCROLL_H.PNG",R.drawable.material_design_indigo_scroll_h_14,"");
		super.ajouterFichierAssocie("C:\\MY PROJECTS\\LIQUORCONTROL\\THEMES\\WD\\220 MATERIAL DESIGN INDIGO\\MATERIAL DESIGN INDIGO_EDT.PNG?E5_3NP_4_4_4_4",R.drawable.material_design_indigo_edt_13_np3_4_4_4_4_selector,"");
		super.ajouterFichierAssocie("C:\\MY PROJECTS\\LIQUORCONTROL\\IMG-SCAN-CODE.SVG",R.raw.img_scan_code_12,"");
		super.ajouterFichierAssocie("C:\\MY PROJECTS\\LIQUORCONTROL\\BARCODE@DPI1X4.PNG?E5",R.drawable.barcode_dpi1x4_11_selector,"");
		super.ajouterFichierAssocie("C:\\MY PROJECTS\\LIQUORCONTROL\\THEMES\\WM\\290 WHITE AND BLACK\\WHITE AND BLACK_EDT.SVG",R.raw.white_and_black_edt_10,"");
		super.ajouterFichierAssocie("C:\\MY PROJECTS\\LIQUORCONTROL\\THEMES\\WM\\290 WHITE AND BLACK\\WHITE AND BLACK_COMBO.SVG",R.raw.white_and_black_combo_9,"");
		super.ajouterFichierAssocie("C:\\MY PROJECTS\\LIQUORCONTROL\\LIQUORCONTROL.PNG",R.drawable.liquorcontrol_8,"");
		// The data and index files are paired (.fic with .ndx) and are given destinations under
		// the "##BDD##" prefix, so both halves of a file are placed together.
		super.ajouterFichierAssocie("configandroid.fic",R.raw.configandroid_6,"##BDD##/configandroid.fic");
		super.ajouterFichierAssocie("movtempdroid.ndx",R.raw.movtempdroid_5,"##BDD##/movtempdroid.ndx");
		super.ajouterFichierAssocie("movtempdroid.fic",R.raw.movtempdroid_4,"##BDD##/movtempdroid.fic");
		super.ajouterFichierAssocie("configandroid.ndx",R.raw.configandroid_3,"##BDD##/configandroid.ndx");
	}

	/**
	 * Must be paired with terminaisonCollections, which calls GWDCPg.term on the same collection.
	 */
	public void initCollections() {
		GWDCPg.init();
	}

	public void terminaisonCollections() {
		GWDCPg.term();
	}

	public String getFichierWDM() {
		return null;
	}

	public boolean isActiveThemeMaterialDesign() {
		return true;
	}

	public boolean isAssistanceAutoHFActive() {
		return true;
	}

	/**
	 * Returns true, so the runtime is asked to create data files automatically.
	 */
	public boolean isCreationAutoFichierDonnees() {
		return true;
	}

	public boolean isIgnoreErreurCertificatHTTPS() {
		return false;
	}

	public boolean isModeAnsi() {
		return false;
	}

	/**
	 * Returns true, which turns on multi-user file handling for the data files declared above.
	 */
	public boolean isModeGestionFichierMultiUtilisateur() {
		return true;
	}

	public boolean isUniteAffichageLogique() {
		return false;
	}

}
