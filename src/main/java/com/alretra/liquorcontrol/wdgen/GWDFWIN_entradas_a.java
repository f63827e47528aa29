/*
 * Builds a maximised window whose only control is an action bar. creerChamps creates the bar
 * object. initialiserObjet then names and sizes the window, initialises the bar, attaches it
 * through ajouterActionBar and ends with terminerInitialisation, so creerChamps has to run first
 * or the bar field is still null. The window and its activity both reach the application through
 * the GWDPLiquorControl singleton, which serves as both project and ensemble.
 */
package com.alretra.liquorcontrol.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Window for goods received, opened from WIN_main_a. It holds only its action bar, whose left button closes it.
 */
public class GWDFWIN_entradas_a extends WDFenetre {
	/**
	 * Null until creerChamps assigns it; initialiserObjet dereferences it.
	 */
	public GWDACTB_ActionBar mWD_ACTB_ActionBar;

	public GWDFWIN_entradas_a()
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
		mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
	}

	@Override
	public void initialiserObjet()
	{
		super.setNom("WIN_entradas_a");
		super.setType(1);
		super.setCouleur(getCouleur_GEN(-16777216));
		super.setCouleurFond(getCouleur_GEN(-1));
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(593, 948);
		super.setTitre("entradas_a");
		super.setPositionFenetre(1);
		// The override below is empty, so this call registers no listener for the window.
		activerEcoute();
		// The bar is initialised before it is attached, so it already has its window and name when
		// ajouterActionBar takes it.
		mWD_ACTB_ActionBar.initialiserObjet();
		super.ajouterActionBar(mWD_ACTB_ActionBar);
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

	/**
	 * The activity gets its window from the singleton's field, not from an instance of its own, so
	 * that field must hold this window before the activity asks for it.
	 */
	static public class WDActiviteFenetre extends WDActivite {
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPLiquorControl.getInstance().mWD_WIN_entradas_a;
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
}
