/*
 * Drives a WDBottomSheet under Robolectric, reopened from BottomSheetExample before each test, and
 * checks how its properties map onto Material's BottomSheetBehavior. Heights given in pixels,
 * fractions or automatic values place the sheet's view in each state, and the state can move
 * through setSheetState or through the behavior itself. Hiding calls the hide procedure with the
 * internal window, a modal sheet moves into a dialog, and rounded corners change the background.
 * Each state or height change is followed by attendre before positions are read. The procedure set
 * in ouvrir records every hide in masquages, so the tests count hides by its size.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import static example.BottomSheetExample.attendre;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import example.BottomSheetExample;
import example.BottomSheetExample.GWDFWIN_Feuille;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDProcedure;
import fr.pcsoft.wdjava.core.types.WDReel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom sheet's jobs, on a window whose sheet shows the project's internal window IW_AddExtraElem_WD (the example's
 * window: collapsed 56 px, half 50 %, expanded 90 %, hideable, not modal, square corners).
 */
@RunWith(RobolectricTestRunner.class)
public class WDBottomSheetTest {

	/**
	 * The sheet under test, taken from the example window reopened before each test.
	 */
	private WDBottomSheet feuille;
	/**
	 * The argument of each hide procedure call, in order; its size is the number of hides so far.
	 */
	private final List<WDObjet> masquages = new ArrayList<>();

	@Before
	public void ouvrir() {
		feuille = BottomSheetExample.ouvrir().mWD_SHEET_Ajout;
		// PROP_SURINVISIBILITE takes the procedure called when the sheet hides; its first argument
		// is recorded.
		feuille.setProp(EWDPropriete.PROP_SURINVISIBILITE, new WDProcedure(WDCallback.create(p -> {
			masquages.add(p[0]);
			return null;
		}, -1, true)));
	}

	@After
	public void fermer() {
		// Logical units are switched off again after each test, because
		// pixelHeightsFollowTheDisplayUnit turns them on for the shared window description and the
		// other tests expect pixels.
		GWDFWIN_Feuille.FENETRE.mUniteLogique = false;
	}

	private View vue() {
		return feuille.getCompPrincipal();
	}

	private int hauteur() {
		// The height of the sheet view's parent, the space in which every position is measured.
		return ((View) vue().getParent()).getHeight();
	}

	private void etat(int etat) {
		feuille.setSheetState(etat);
		attendre();
	}

	private double prop(EWDPropriete propriete) {
		return feuille.getProp(propriete).getDouble();
	}

	private void prop(EWDPropriete propriete, double valeur) {
		feuille.setProp(propriete, new WDReel(valeur));
		attendre();
	}

	@Test
	public void heightsInPixelsAndFractionsPlaceTheSheetInEachState() {
		// The starting values are a 56-pixel collapsed height and fractions of 0.5 and 0.9.
		assertEquals(56, prop(EWDPropriete.PROP_HAUTEURREDUITE), 0);
		assertEquals(0.5, prop(EWDPropriete.PROP_HAUTEURINTERMEDIAIRE), 0);
		assertEquals(0.9, prop(EWDPropriete.PROP_HAUTEURETENDUE), 0);
		int h = hauteur();
		// Before any state is set, the view's top sits at the parent's height, so the sheet starts
		// out of sight.
		assertEquals(h, vue().getTop());
		etat(WDBottomSheet.STATE_COLLAPSED);
		assertEquals(h - 56, vue().getTop());
		assertEquals(56, vue().getHeight());
		etat(WDBottomSheet.STATE_HALF_EXPANDED);
		// For example, with h = 800 the half state puts the top at 400, and the expanded state at
		// 800 - 720 = 80 with a height of 720.
		assertEquals(h / 2, vue().getTop());
		etat(WDBottomSheet.STATE_EXPANDED);
		assertEquals(h - Math.round(h * 0.9), vue().getTop());
		assertEquals(Math.round(h * 0.9), vue().getHeight());
		// The internal window's content sits inside the sheet view, where it is found by its tag.
		assertTrue(vue().findViewWithTag("NativeCircular") instanceof ProgressBar);
	}

	@Test
	public void statesMoveBySetSheetStateAndByTheHeightProperties() {
		// The value 1 gives the collapsed state while a collapsed height is set, and asking for it
		// again keeps it there.
		etat(1);
		assertEquals(WDBottomSheet.STATE_COLLAPSED, feuille.getSheetState());
		assertEquals(BottomSheetBehavior.STATE_COLLAPSED, feuille.getBehavior().getState());
		etat(1);
		assertEquals(WDBottomSheet.STATE_COLLAPSED, feuille.getSheetState());
		etat(WDBottomSheet.STATE_HALF_EXPANDED);
		assertEquals(BottomSheetBehavior.STATE_HALF_EXPANDED, feuille.getBehavior().getState());
		// A half fraction of 0.3 leaves the top at 70 % of the parent height, for example 560 of
		// 800.
		prop(EWDPropriete.PROP_HAUTEURINTERMEDIAIRE, 0.3);
		assertEquals(Math.round(hauteur() * 0.7), vue().getTop());
		// With the automatic value -2, the expanded state puts the top at half the parent height
		// for this content.
		prop(EWDPropriete.PROP_HAUTEURETENDUE, -2);
		etat(WDBottomSheet.STATE_EXPANDED);
		assertEquals(hauteur() / 2, vue().getTop());
		// A state set directly on the behavior is read back through getSheetState.
		feuille.getBehavior().setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
		assertEquals(WDBottomSheet.STATE_HALF_EXPANDED, feuille.getSheetState());
		// 0 disables collapsed: 1 then shows half, and collapsed is refused
		prop(EWDPropriete.PROP_HAUTEURREDUITE, 0);
		// The sheet is hidden first, so the next request starts from the hidden state.
		etat(WDBottomSheet.STATE_HIDDEN);
		etat(1);
		assertEquals(WDBottomSheet.STATE_HALF_EXPANDED, feuille.getSheetState());
		etat(WDBottomSheet.STATE_COLLAPSED);
		assertEquals(WDBottomSheet.STATE_HALF_EXPANDED, feuille.getSheetState());
		// 5 is not a valid state and throws IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> feuille.setSheetState(5));
	}

	@Test
	public void itHidesWhenItMayAndCallsTheProcedureWithTheInternalWindow() {
		etat(WDBottomSheet.STATE_EXPANDED);
		// A hide made on the behavior moves the top to the parent's height and calls the procedure
		// once, with the internal window registered as IW_AddExtraElem_WD.
		feuille.getBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);
		assertEquals(WDBottomSheet.STATE_HIDDEN, feuille.getSheetState());
		assertEquals(hauteur(), vue().getTop());
		assertEquals(1, masquages.size());
		assertSame(WDContexte.getFenetreInterne("IW_AddExtraElem_WD"), masquages.get(0));

		// With PROP_MASQUABLE false the behavior is no longer hideable, so a hide requested on the
		// behavior leaves the sheet expanded.
		feuille.setProp(EWDPropriete.PROP_MASQUABLE, new WDBooleen(false));
		etat(WDBottomSheet.STATE_EXPANDED);
		assertFalse(feuille.getBehavior().isHideable());
		feuille.getBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);
		assertEquals(WDBottomSheet.STATE_EXPANDED, feuille.getSheetState());
		// collapsed disabled and no hiding: a collapse goes on to the next state
		prop(EWDPropriete.PROP_HAUTEURREDUITE, 0);
		feuille.getBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
		// This collapse calls no procedure, so masquages stays at 1. STATE_HIDDEN through
		// setSheetState still hides the sheet and makes the second call, even with PROP_MASQUABLE
		// false.
		assertEquals(WDBottomSheet.STATE_HALF_EXPANDED, feuille.getSheetState());
		assertEquals(1, masquages.size());
		etat(WDBottomSheet.STATE_HIDDEN);
		assertEquals(hauteur(), vue().getTop());
		assertEquals(2, masquages.size());
	}

	@Test
	public void modalShowsInADialogAndNotModalInTheWindow() {
		CoordinatorLayout fenetre = (CoordinatorLayout) vue().getParent();
		// A modal sheet shows in the latest dialog, whose decor view becomes the view's root. The
		// half position is then measured inside the dialog's container.
		feuille.setProp(EWDPropriete.PROP_MODALE, new WDBooleen(true));
		assertTrue(feuille.getProp(EWDPropriete.PROP_MODALE).getBoolean());
		etat(WDBottomSheet.STATE_HALF_EXPANDED);
		Dialog dialogue = ShadowDialog.getLatestDialog();
		assertTrue(dialogue.isShowing());
		assertSame(dialogue.getWindow().getDecorView(), vue().getRootView());
		View conteneur = (View) vue().getParent();
		assertEquals(((View) conteneur.getParent()).getHeight() / 2, conteneur.getTop());
		// Hiding closes the dialog and counts one hide. Turning modal off puts the view back in
		// the original CoordinatorLayout without reopening the dialog.
		etat(WDBottomSheet.STATE_HIDDEN);
		assertFalse(dialogue.isShowing());
		assertEquals(1, masquages.size());
		feuille.setProp(EWDPropriete.PROP_MODALE, new WDBooleen(false));
		assertSame(fenetre, vue().getParent());
		etat(WDBottomSheet.STATE_HALF_EXPANDED);
		assertEquals(fenetre.getHeight() / 2, vue().getTop());
		assertFalse(dialogue.isShowing());
	}

	@Test
	public void roundedCornersRoundTheTopOnly() throws ReflectiveOperationException {
		// Rounding uses a ShapeDrawable whose RoundRectShape outer radii, read by reflection, are
		// 16 dp at the two top corners and 0 at the bottom. The paint is fully transparent, and
		// clipping to the outline does the rounding.
		feuille.setProp(EWDPropriete.PROP_COINARRONDI, new WDBooleen(true));
		ShapeDrawable fond = (ShapeDrawable) vue().getBackground();
		java.lang.reflect.Field rayons = RoundRectShape.class.getDeclaredField("mOuterRadii");
		rayons.setAccessible(true);
		float r = 16 * vue().getResources().getDisplayMetrics().density;
		assertEquals(java.util.Arrays.toString(new float[] {r, r, r, r, 0, 0, 0, 0}),
				java.util.Arrays.toString((float[]) rayons.get(fond.getShape())));
		assertEquals(0, fond.getPaint().getAlpha());
		assertTrue(vue().getClipToOutline());
		feuille.setProp(EWDPropriete.PROP_MODALE, new WDBooleen(true));
		etat(WDBottomSheet.STATE_EXPANDED);
		// When modal, the view's parent has no background. Turning rounding off removes the view's
		// background and its clipping.
		assertNull(((View) vue().getParent()).getBackground());
		feuille.setProp(EWDPropriete.PROP_COINARRONDI, new WDBooleen(false));
		assertNull(vue().getBackground());
		assertFalse(vue().getClipToOutline());
	}

	/** Heights: -1/-2 automatic, 0 none, up to 1 a fraction (whole percent), above it pixels; unknown negatives disable. */
	@Test
	public void heightPropertiesParseAndReadBack() {
		// Each pair gives a value and its read-back. 0.555 becomes 0.55 (whole percent), 250.7
		// rounds to 251 pixels, 1 stays a fraction, 3 is pixels and the unknown -3 becomes 0.
		double[][] cas = {{-1, -1}, {-2, -2}, {0.555, 0.55}, {1, 1}, {250.7, 251}, {3, 3}, {0, 0}, {-3, 0}};
		for (double[] c : cas) {
			prop(EWDPropriete.PROP_HAUTEURETENDUE, c[0]);
			assertEquals(String.valueOf(c[0]), c[1], prop(EWDPropriete.PROP_HAUTEURETENDUE), 0);
		}
		etat(WDBottomSheet.STATE_EXPANDED);
		// The last value leaves the expanded height at 0, so asking for expanded leaves the sheet
		// hidden. The half height can still be read by element name as 0.5.
		assertEquals(WDBottomSheet.STATE_HIDDEN, feuille.getSheetState());
		assertEquals(0.5, feuille.getElement("HauteurIntermediaire", false).getDouble(), 0);
	}

	/** In a window in logical units, pixel heights are given and read in dp; the description's are dp too. */
	@Test
	@Config(qualifiers = "xhdpi")
	public void pixelHeightsFollowTheDisplayUnit() {
		// xhdpi has a density of 2, so the description's 56 dp reads as 112 pixels while logical
		// units are off.
		assertEquals(112, prop(EWDPropriete.PROP_HAUTEURREDUITE), 0);
		GWDFWIN_Feuille.FENETRE.mUniteLogique = true;
		// The window is reopened so the sheet reads its description again with logical units on.
		// 100 dp is set and read back as 100, while the collapsed view is 200 pixels high.
		feuille = BottomSheetExample.ouvrir().mWD_SHEET_Ajout;
		assertEquals(56, prop(EWDPropriete.PROP_HAUTEURREDUITE), 0);
		prop(EWDPropriete.PROP_HAUTEURREDUITE, 100);
		assertEquals(100, prop(EWDPropriete.PROP_HAUTEURREDUITE), 0);
		etat(WDBottomSheet.STATE_COLLAPSED);
		assertEquals(200, vue().getHeight());
	}

	@Test
	public void internalWindowIsLoadedByNameAndReleaseFreesIt() {
		etat(WDBottomSheet.STATE_COLLAPSED);
		// The name matches without regard to case and is stored in the project's spelling;
		// replacing the window while collapsed counts as one hide.
		feuille.setProp(EWDPropriete.PROP_FENETREINTERNE, new WDChaine("iw_addextraelem_wd"));
		assertEquals(1, masquages.size());
		assertEquals("IW_AddExtraElem_WD", feuille.getProp(EWDPropriete.PROP_FENETREINTERNE).getString());
		// With the window reloaded, state 1 collapses again at 56 pixels.
		etat(1);
		assertEquals(hauteur() - 56, vue().getTop());
		// An unknown name leaves an error that names it, hides the sheet again, empties the
		// property and frees the previous internal window.
		feuille.setProp(EWDPropriete.PROP_FENETREINTERNE, new WDChaine("IW_Nada"));
		assertTrue(WDErreurManager.getDerniereErreur(), WDErreurManager.getDerniereErreur().contains("IW_Nada"));
		assertEquals(2, masquages.size());
		assertEquals("", feuille.getProp(EWDPropriete.PROP_FENETREINTERNE).getString());
		assertNull(WDContexte.getFenetreInterne("IW_AddExtraElem_WD"));

		feuille.setProp(EWDPropriete.PROP_FENETREINTERNE, new WDChaine("IW_AddExtraElem_WD"));
		feuille.setProp(EWDPropriete.PROP_MASQUABLE, new WDBooleen(false));
		feuille.setProp(EWDPropriete.PROP_MODALE, new WDBooleen(true));
		feuille.setSheetState(WDBottomSheet.STATE_EXPANDED);
		Dialog dialogue = ShadowDialog.getLatestDialog();
		// release closes the dialog, frees the internal window and calls the hide procedure a
		// third time, even though PROP_MASQUABLE is false.
		feuille.release();
		attendre();
		assertTrue(feuille.isReleased());
		assertFalse(dialogue.isShowing());
		assertNull(WDContexte.getFenetreInterne("IW_AddExtraElem_WD"));
		assertEquals(3, masquages.size());
	}
}
