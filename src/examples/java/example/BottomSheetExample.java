/*
 * Opens a window whose only control is a bottom sheet showing an internal window. It then drives
 * the sheet through its heights, states, hiding, modal mode and rounded corners. After each step
 * it prints what the views and the BottomSheetBehavior report. The static window FENETRE is
 * returned both to the window activity and to ouvrir, so the test reaches the sheet through it
 * after launch. Each change is followed by attendre, because layouts, posted tasks and a dialog's
 * show only take effect once the main looper runs; montrer and hauteurs only read.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ShapeDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.alretra.liquorcontrol.wdgen.GWDPLiquorControl;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDProcedure;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDBottomSheet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The project's internal window IW_AddExtraElem_WD (its gauge) in a bottom sheet of a window, under Robolectric: the
 * sheet's heights, states, hiding, modal mode and rounded corners, each read back from the views.
 * Run it with: mvn -q test-compile exec:java@sheet
 */
@RunWith(RobolectricTestRunner.class)
public class BottomSheetExample {

	/**
	 * Runs the single test through JUnit, prints each failure's stack trace to the error output
	 * and exits with 0 only when the test passed, so a build step can check the status.
	 */
	public static void main(String[] args) {
		Result resultat = JUnitCore.runClasses(BottomSheetExample.class);
		for (Failure echec : resultat.getFailures()) {
			System.err.println(echec.getTrace());
		}
		System.exit(resultat.wasSuccessful() ? 0 : 1);
	}

	/** Starts the app's launcher (the project, the current activity) and opens the window; returns it once laid out. */
	public static GWDFWIN_Feuille ouvrir() {
		// The launcher is set up before the window activity, and attendre then runs what both
		// setups queued, so the window is read only after layout.
		Robolectric.buildActivity(GWDPLiquorControl.WDLanceur.class).setup();
		Robolectric.buildActivity(GWDFWIN_Feuille.WDActiviteFenetre.class).setup();
		attendre();
		return GWDFWIN_Feuille.FENETRE;
	}

	/** Lets the main looper run what is due: layouts, posted tasks, a dialog's show. */
	public static void attendre() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void run() {
		// The cast below requires the sheet's main view to be a direct child of a
		// CoordinatorLayout at this point, which holds only while the sheet is not modal; the
		// gauge is found by its tag inside that view.
		GWDFWIN_Feuille fenetre = ouvrir();
		WDBottomSheet feuille = fenetre.mWD_SHEET_Ajout;
		View vue = feuille.getCompPrincipal();
		CoordinatorLayout coordinateur = (CoordinatorLayout) vue.getParent();
		ProgressBar jauge = (ProgressBar) vue.findViewWithTag("NativeCircular");
		System.out.println("Window " + fenetre.getNom() + ": its view and the sheet in a CoordinatorLayout " + coordinateur.getWidth()
				+ "x" + coordinateur.getHeight() + " px; the sheet shows " + feuille.getProp(EWDPropriete.PROP_FENETREINTERNE)
				+ ", whose gauge is " + (jauge.isIndeterminate() ? "infinite" : "finite"));
		montrer("at start", feuille);

		System.out.println("\nHeights as the description gives them (collapsed 56 px, half 50 %, expanded 90 %), as properties read them:");
		hauteurs(feuille);
		// The three shown states are requested in turn, with the looper settled after each, so
		// montrer reads the laid-out position rather than a pending one.
		for (int etat : new int[] {WDBottomSheet.STATE_COLLAPSED, WDBottomSheet.STATE_HALF_EXPANDED, WDBottomSheet.STATE_EXPANDED}) {
			feuille.setSheetState(etat);
			attendre();
			montrer("setSheetState(" + etat + ")", feuille);
		}

		System.out.println("\nBy the properties: collapsed 120 (pixels), half 0.3 (a fraction), expanded -2 (half the height):");
		// The heights are rewritten while the sheet is still expanded from the loop above, so the
		// next montrer shows the expanded state at its new height before any state change.
		feuille.setProp(EWDPropriete.PROP_HAUTEURREDUITE, new WDReel(120));
		feuille.setProp(EWDPropriete.PROP_HAUTEURINTERMEDIAIRE, new WDReel(0.3));
		feuille.setProp(EWDPropriete.PROP_HAUTEURETENDUE, new WDReel(-2));
		attendre();
		hauteurs(feuille);
		montrer("still expanded, at its new height", feuille);
		feuille.setSheetState(WDBottomSheet.STATE_COLLAPSED);
		attendre();
		montrer("setSheetState(2)", feuille);
		// Hidden first, then the collapsed height set to 0, then state 1 requested: this order
		// shows which state the sheet lands in when no collapsed state exists.
		feuille.setSheetState(WDBottomSheet.STATE_HIDDEN);
		feuille.setProp(EWDPropriete.PROP_HAUTEURREDUITE, new WDReel(0));
		feuille.setSheetState(1);
		attendre();
		montrer("collapsed height 0 (no collapsed state), hidden, then setSheetState(1) = first state there is", feuille);

		System.out.println("\nHiding, with a procedure called on hiding:");
		// The callback prints the name of its first argument, cast to FenetreInterneComponent, so
		// the line appears only when the sheet's hiding procedure is invoked.
		feuille.setProp(EWDPropriete.PROP_SURINVISIBILITE, new WDProcedure(WDCallback.create(parametres -> {
			System.out.println("    procedure on hiding called with " + ((fr.pcsoft.wdjava.ui.champs.FenetreInterneComponent) parametres[0]).getName());
			return null;
		}, -1, true)));
		BottomSheetBehavior<View> comportement = feuille.getBehavior();
		comportement.setState(BottomSheetBehavior.STATE_HIDDEN);
		attendre();
		montrer("may hide (MASQUABLE " + feuille.getProp(EWDPropriete.PROP_MASQUABLE) + "): the behavior told to hide, as a swipe down does", feuille);
		// The sheet is shown again before the second hide request, because a request on a sheet
		// that is already hidden would show nothing; setSheetState then follows to compare the
		// program's own path with the behavior's.
		feuille.setProp(EWDPropriete.PROP_MASQUABLE, new WDBooleen(false));
		feuille.setSheetState(1);
		attendre();
		comportement.setState(BottomSheetBehavior.STATE_HIDDEN);
		attendre();
		montrer("may not hide (MASQUABLE " + feuille.getProp(EWDPropriete.PROP_MASQUABLE) + "): the same is refused", feuille);
		feuille.setSheetState(WDBottomSheet.STATE_HIDDEN);
		attendre();
		montrer("setSheetState(0): the program still hides it", feuille);

		System.out.println("\nModal and not modal, with rounded top corners:");
		// Rounded corners and modal mode are set before expanding, so the latest dialog read right
		// after is the one this expansion shows; it is kept so its isShowing can be checked once
		// the sheet is hidden.
		feuille.setProp(EWDPropriete.PROP_COINARRONDI, new WDBooleen(true));
		feuille.setProp(EWDPropriete.PROP_MODALE, new WDBooleen(true));
		feuille.setSheetState(WDBottomSheet.STATE_EXPANDED);
		attendre();
		Dialog dialogue = ShadowDialog.getLatestDialog();
		montrer("modal, expanded", feuille);
		feuille.setSheetState(WDBottomSheet.STATE_HIDDEN);
		attendre();
		System.out.println("  after hiding, the dialog is " + (dialogue.isShowing() ? "showing" : "closed"));
		feuille.setProp(EWDPropriete.PROP_MODALE, new WDBooleen(false));
		feuille.setSheetState(WDBottomSheet.STATE_EXPANDED);
		attendre();
		montrer("not modal again, expanded", feuille);
		feuille.setProp(EWDPropriete.PROP_COINARRONDI, new WDBooleen(false));
		montrer("rounded corners off", feuille);
	}

	/**
	 * Puts the three height properties next to what BottomSheetBehavior actually uses, its peek
	 * height in pixels and its half-expanded ratio, so each property can be compared with its
	 * effect.
	 */
	private static void hauteurs(WDBottomSheet feuille) {
		BottomSheetBehavior<View> b = feuille.getBehavior();
		System.out.println("  HAUTEURREDUITE=" + feuille.getProp(EWDPropriete.PROP_HAUTEURREDUITE) + " HAUTEURINTERMEDIAIRE="
				+ feuille.getProp(EWDPropriete.PROP_HAUTEURINTERMEDIAIRE) + " HAUTEURETENDUE=" + feuille.getProp(EWDPropriete.PROP_HAUTEURETENDUE)
				+ "  -> peek height " + b.getPeekHeight() + " px, half ratio " + b.getHalfExpandedRatio());
	}

	/**
	 * Indexed by getSheetState: 0 hidden, 2 collapsed, 3 half expanded, 4 expanded; index 1 has no
	 * name, and a state outside 0 to 4 would throw ArrayIndexOutOfBoundsException.
	 */
	private static final String[] ETATS = {"hidden", "", "collapsed", "half expanded", "expanded"};

	/** The sheet as the views show it. */
	private static void montrer(String quand, WDBottomSheet feuille) {
		View vue = feuille.getCompPrincipal();
		// In modal mode the position is read from the sheet view's parent, its container, instead
		// of from the view itself; either way it is measured against that view's own parent.
		View place = feuille.isModal() ? (View) vue.getParent() : vue;
		ViewGroup parent = (ViewGroup) place.getParent();
		// Counts as in a dialog only when the latest dialog's decor view is the root of the
		// sheet's view hierarchy, so an unrelated dialog is not taken for the sheet's.
		boolean dansDialogue = feuille.isModal() && ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().getWindow().getDecorView() == vue.getRootView();
		// The height showing is the parent's height minus the top, clamped at 0 when the sheet
		// sits below the bottom; for example a top of 400 in a 470 px parent gives 70 px, rounded
		// to 15 %.
		int visible = Math.max(0, parent.getHeight() - place.getTop());
		StringBuilder ligne = new StringBuilder("  " + quand + ": " + ETATS[feuille.getSheetState()] + ", top " + place.getTop() + " of "
				+ parent.getHeight() + " px, " + visible + " px showing (" + Math.round(100.0 * visible / parent.getHeight()) + " %)");
		if (feuille.isModal()) {
			ligne.append(dansDialogue && ShadowDialog.getLatestDialog().isShowing() ? ", in a showing dialog" : ", dialog not showing")
					.append(place.getBackground() == null ? " (its sheet container without background)" : "");
		} else {
			ligne.append(", in the window");
		}
		// Rounded corners are detected as a ShapeDrawable background on the sheet view; its shape
		// class, paint alpha and outline clipping are reported.
		if (vue.getBackground() instanceof ShapeDrawable) {
			ShapeDrawable forme = (ShapeDrawable) vue.getBackground();
			ligne.append(", background ").append(forme.getShape().getClass().getSimpleName()).append(" alpha ")
					.append(forme.getPaint().getAlpha()).append(vue.getClipToOutline() ? " clipping its content" : "");
		} else {
			ligne.append(", no rounded background");
		}
		System.out.println(ligne);
	}

	/** A window with an internal window control shown as a bottom sheet, as the code generator writes windows. */
	public static class GWDFWIN_Feuille extends WDFenetre {
		/**
		 * The one window instance: WDActiviteFenetre.getFenetre returns it and ouvrir reads it
		 * after launch, so the window activity always shows this same object.
		 */
		public static final GWDFWIN_Feuille FENETRE = new GWDFWIN_Feuille();
		public GWDSHEET_Ajout mWD_SHEET_Ajout;
		/** The window gives sizes in logical units (dp) rather than pixels. */
		public boolean mUniteLogique;

		@Override
		public void declarerGlobale(WDObjet[] parametres) {
			super.declarerGlobale(parametres, 0, 0);
		}

		@Override
		protected void creerChamps() {
			mWD_SHEET_Ajout = new GWDSHEET_Ajout();
		}

		@Override
		public void initialiserObjet() {
			// The sheet is initialised before it is added under its name, and
			// terminerInitialisation runs last, once the control is registered.
			super.setNom("WIN_Feuille");
			super.setTailleInitiale(320, 470);
			super.setTitre("Feuille");
			activerEcoute();
			mWD_SHEET_Ajout.initialiserObjet();
			super.ajouter("SHEET_Ajout", mWD_SHEET_Ajout);
			super.terminerInitialisation();
		}

		@Override
		public WDProjet getProjet() {
			return GWDPLiquorControl.getInstance();
		}

		@Override
		public IWDEnsembleElement getEnsemble() {
			return GWDPLiquorControl.getInstance();
		}

		@Override
		public String getNomGabarit() {
			return "";
		}

		@Override
		public String getNomPalette() {
			return "";
		}

		@Override
		public void activerEcoute() {
		}

		@Override
		public int getModeActionBar() {
			return 1;
		}

		@Override
		public int getModeBarreSysteme() {
			return 1;
		}

		@Override
		public int getModeContexteHF() {
			return 1;
		}

		@Override
		public boolean isAvecAscenseurAuto() {
			return false;
		}

		@Override
		public boolean isAvecBarreDeTitre() {
			return true;
		}

		@Override
		public boolean isGabaritSombre() {
			return false;
		}

		@Override
		public boolean isIgnoreModeNuit() {
			return false;
		}

		@Override
		public boolean isMasquageAutomatiqueActionBar() {
			return false;
		}

		@Override
		public boolean isMaximisee() {
			return true;
		}

		@Override
		public boolean isUniteAffichageLogique() {
			return mUniteLogique;
		}

		public static class WDActiviteFenetre extends WDActivite {
			@Override
			protected WDFenetre getFenetre() {
				return FENETRE;
			}
		}

		public class GWDSHEET_Ajout extends WDBottomSheet {
			@Override
			public void initialiserObjet() {
				// The superclass setup runs first; the heights set here are the ones run later
				// reads back, and terminerInitialisation comes after the internal window is
				// assigned.
				super.initialiserObjet();
				super.setFenetre(getWDFenetreThis());
				super.setNom("SHEET_Ajout");
				super.setParamBottomSheet(false, true, false);
				super.setHauteurAffichage(56, 0, 50, 1, 90, 1);
				super.setFenetreInterne("IW_AddExtraElem_WD", null);
				super.terminerInitialisation();
			}
		}
	}
}
