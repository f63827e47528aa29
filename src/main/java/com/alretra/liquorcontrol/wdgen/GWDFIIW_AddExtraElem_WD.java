/*
 * Builds an internal window that holds one WDJaugeInfinie gauge control on the framework's
 * internal-window base class. creerChamps allocates the gauge. initialiserObjet then sets the
 * window's properties, initializes the gauge, registers it under the name "NativeCircular" and
 * finishes with terminerInitialisation. creerChamps has to run before initialiserObjet, because
 * initialiserObjet dereferences the gauge field and would fail on null. The window reports the
 * project instance as its project, but reports that project's mWD_WDFAA member as its ensemble.
 */
package com.alretra.liquorcontrol.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.jauge.WDJaugeInfinie;

public class GWDFIIW_AddExtraElem_WD extends WDFenetreInterne {
	//////////////////////////////////////////////////////////////////////////////
	// ACCES AU PROJET ET A L'ENSEMBLE
	//////////////////////////////////////////////////////////////////////////////
	public WDProjet getProjet() {
		return GWDPLiquorControl.getInstance();
	}

	public IWDEnsembleElement getEnsemble() {
		// Unlike getProjet, this returns a member of the project rather than the project itself.
		return GWDPLiquorControl.getInstance().mWD_WDFAA;
	}

	//////////////////////////////////////////////////////////////////////////////
	// REFERENCES DES CHAMPS DE LA FENETRE
	//////////////////////////////////////////////////////////////////////////////
	public GWDNativeCircular mWD_NativeCircular;

	public GWDFIIW_AddExtraElem_WD() {
	}

	public void declarerGlobale(WDObjet[] tabIndiceInt) {
		// Forwards the given array to the base class with both counts fixed at zero.
		super.declarerGlobale(tabIndiceInt, 0, 0);
		// Guards the length read, so a null array does not throw here.
		if (tabIndiceInt != null) {
			final int taille = tabIndiceInt.length;
		}
	}
	
    /**
     * Only allocates the gauge. All of its properties are applied later, in initialiserObjet.
     */
    protected void creerChamps() {
        mWD_NativeCircular = new GWDNativeCircular();
    }

	public void initialiserObjet() {
		super.initialiserObjet();

		//////////////////////////////////////////////////////////////////////////////
		// PROPRIETES DE LA FENETRE
		//////////////////////////////////////////////////////////////////////////////
		super.setQuid(2883234138693986762L);
		super.setChecksum("2032529654");
		super.setNom("IW_AddExtraElem_WD");
		super.setMenuContextuelSysteme();
		super.setNote("", "");
		super.setTailleInitiale(348, 45);
		super.setTailleMin(0, 0);
		// Using Integer.MAX_VALUE on both axes leaves the maximum size without a practical limit,
		// while the minimum above is zero.
		super.setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
		super.setCouleurFond(super.getCouleur_GEN(-1, true));

		//////////////////////////////////////////////////////////////////////////////
		// INITIALISATION DE LA SUPERCLASSE ET ACTIVATION DE L'ECOUTE (si besoin)
		//////////////////////////////////////////////////////////////////////////////
		activerEcoute();

		//////////////////////////////////////////////////////////////////////////////
		// INITIALISATION DES CHAMPS
		//////////////////////////////////////////////////////////////////////////////
		mWD_NativeCircular.initialiserObjet();
		// The gauge is registered only after its own initialization, and the window's
		// terminerInitialisation runs only after this registration.
		super.ajouter("NativeCircular", this.mWD_NativeCircular);

		//////////////////////////////////////////////////////////////////////////////
		// APPEL AU SYSTEME DE FINALISATION DE LA FENETRE
		//////////////////////////////////////////////////////////////////////////////
		super.terminerInitialisation();
	}

	/**
	 * Empty, so the call in initialiserObjet enables no listening for the window.
	 */
	public void activerEcoute() {
	}

	public int getModeContexteHF() {
		return 1;
	}

	public boolean isUniteAffichageLogique() {
		return false;
	}

	/**
	 * Declared as an inner, non-static class so it can reach the enclosing window through
	 * GWDFIIW_AddExtraElem_WD.this for its internal-window link and its colors.
	 */
	class GWDNativeCircular extends WDJaugeInfinie {
		public GWDNativeCircular() {
		}

		public void initialiserObjet() {
			super.initialiserObjet();

			// Links the gauge to its enclosing window before any of its own properties are set.
			setFenetreInterne(GWDFIIW_AddExtraElem_WD.this.getWDFenetreInterneThis());

			//////////////////////////////////////////////////////////////////////////////
			// PROPRIETES DU CHAMP
			//////////////////////////////////////////////////////////////////////////////
			super.setQuid(2883234138694052298L);
			super.setChecksum("2032632126");
			super.setNom("NativeCircular");
			super.setType(113);
			super.setBulle("");
			super.setLibelle("");
			super.setCurseurSouris(0);
			super.setNote("", "");
			super.setEtatInitial(0);
			// At (12, 10) with size 321 by 23, the gauge ends at 333 across and 33 down inside the
			// 348 by 45 window. That leaves 15 units to its right and 12 units below it.
			super.setPositionInitiale(12, 10);
			super.setTailleInitiale(321, 23);
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(
					5,
					1000,
					1000,
					500,
					500,
					0,
					false);
			super.setParamAccessibilite(false, "", "");
			super.setTauxParallaxe(0, 0, false);
			super.setPresenceLibelle(false);
			super.setOpacite(100);
			super.setStyleLibelle(
					GWDFIIW_AddExtraElem_WD.this.getCouleur_GEN(-16777216),
					creerPolice_GEN("MS Shell Dlg", -11, 2, 0, 1, 0),
					-1,
					0,
					GWDFIIW_AddExtraElem_WD.this.getCouleur_GEN(-8355712));
			super.setCadreExterieur(
					WDCadreFactory.creerCadre_GEN(
							1,
							GWDFIIW_AddExtraElem_WD.this.getCouleur_GEN(-251658240, true),
							GWDFIIW_AddExtraElem_WD.this.getCouleur_GEN(-218103808, true),
							GWDFIIW_AddExtraElem_WD.this.getCouleur_GEN(-16777216, true),
							2.0,
							2.0,
							0,
							1,
							0,
							null),
					0,
					0,
					0,
					0);
			super.setParamAnimationChamp(42, 1, 200);

			//////////////////////////////////////////////////////////////////////////////
			// INITIALISATION DE LA SUPERCLASSE ET ACTIVATION DE L'ECOUTE (si besoin)
			//////////////////////////////////////////////////////////////////////////////
			activerEcoute();

			//////////////////////////////////////////////////////////////////////////////
			// APPEL AU SYSTEME D'INITIALISATION DU CHAMP
			//////////////////////////////////////////////////////////////////////////////
			super.terminerInitialisation();
		}

		/**
		 * Empty like the window's version, so the gauge's initialization enables no listening
		 * either.
		 */
		public void activerEcoute() {
		}

		// type de la jauge
		protected int getTypeJauge() {
			// This gauge type code is read by the base class and is fixed for this control.
			return 1;
		}

	} // Fin classe NativeCircular

}
