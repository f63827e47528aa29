/*
 * Drives the app as a user would through Device.jouer, which replays a script of actions (tap,
 * hold, back, restart and yes, no or ok answers) and returns everything the device printed. The
 * output is split into screens: index 0 is the launch and index k is the screen after the k-th
 * scripted action. Tests check text in those screens or read the configandroid record that the
 * first launch writes through WDAPIHF. One test instead loads an internal window into a bare
 * Robolectric activity and inspects its views.
 */
package com.alretra.liquorcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.alretra.liquorcontrol.wdgen.GWDFIIW_AddExtraElem_WD;
import com.alretra.liquorcontrol.wdgen.GWDPLiquorControl;

import example.Device;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start and windows, tried as a user through the console device: the launcher starts the app as Android would.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * This line is what the configuration form prints for its server field, so its presence in a
	 * screen is how these tests tell that the form is shown.
	 */
	private static final String FORMULAIRE = "EDT_Servidor: servidor [servidor.example:4900]";

	/**
	 * Fails on the first expected fragment the screen lacks and uses the whole screen as the
	 * failure message; the order of the fragments is not checked.
	 */
	private static void voit(String ecran, String... attendus) {
		for (String attendu : attendus) {
			assertTrue(ecran, ecran.contains(attendu));
		}
	}

	/** The screens the device printed after each action: the first is the one at launch. */
	private static String[] ecrans(String sortie) {
		// Each action's echo starts on a new "> " prompt line, so splitting there gives ecrans[k]
		// as the screen after action k.
		return sortie.split("\n> ");
	}

	@Test
	public void firstStartShowsSplashThenPlaneZeroAndWritesDefaults() {
		// An empty script only launches the app, so the launch screen is all there is to check.
		String[] ecrans = ecrans(Device.jouer(""));
		assertTrue(ecrans[0].startsWith("=== LiquorControl ===\n  \"LiquorControl\"\n=== Configure su acceso a la base de datos"));
		voit(ecrans[0], "BTN_Salir: (Salir)\n  IMG_SinNombre1: image liquorcontrol_8\n  BTN_Salir1: (Volver->)");
		assertFalse(ecrans[0].contains("CELL_configura"));
		// The first launch must leave exactly one configandroid record, holding the default
		// server, the default key and warehouse 0.
		WDObjet config = WDAPIHF.getFichierSansCasseNiAccent("configandroid");
		assertEquals(1, WDAPIHF.hNbEnr(config).getInt());
		WDAPIHF.hLitPremier(config);
		assertEquals("servidor.example:4900", config.getRubriqueSansCasseNiAccent("servidor").getString());
		assertEquals("CLAVE_AQUI", config.getRubriqueSansCasseNiAccent("clave").getString());
		assertEquals(0, config.getRubriqueSansCasseNiAccent("almacenentrada").getInt());
	}

	@Test
	public void tapsOnTheLogoCountThenShowTheFormAndAHoldShowsItAtOnce() {
		String[] ecrans = ecrans(Device.jouer("tap IMG_SinNombre1\ntap IMG_SinNombre1\ntap IMG_SinNombre1\ntap IMG_SinNombre1\n"));
		// Taps 1 to 3 only show a counter toast with the form still hidden; the form appears on
		// the fourth tap, so ecrans[i] is the screen after tap i.
		for (int i = 1; i <= 3; i++) {
			voit(ecrans[i], "toast: \"" + i + "\"");
			assertFalse(ecrans[i].contains("CELL_configura"));
		}
		voit(ecrans[4], "toast: \"4\"", FORMULAIRE, "EDT_Clave: clave [**********]", "BTN_TEST_Y_CONTINUAR: (TEST Y CONTINUAR)");
		// A hold on the logo opens the form at once, with no counting, so the very first action's
		// screen already shows it.
		assertTrue(ecrans(Device.jouer("hold IMG_SinNombre1\n"))[1].contains(FORMULAIRE));
	}

	@Test
	public void restartFindsTheRecordAndShowsTheFormWhenNoWarehouseIsChosen() {
		// restart relaunches over the record the first launch wrote; with no warehouse chosen, the
		// relaunch shows the form and toasts the stored server.
		String[] ecrans = ecrans(Device.jouer("restart\n"));
		assertFalse(ecrans[0].contains(FORMULAIRE));
		voit(ecrans[1], FORMULAIRE, "toast: \"servidor.example:4900\"");
	}

	/** An open window that is opened again comes back on top: one activity each, so the last back ends the app. */
	@Test
	public void volverOpensMainWhoseButtonsOpenTheWindowsAndBackClosesThem() {
		// Path: open main, visit the stock and entries windows and go back from each, bring the
		// launch window on top with BTN_configuracion, raise main again with Volver, then back
		// twice. Each window is one activity, so the last back leaves no window and ends the app.
		String[] ecrans = ecrans(Device.jouer("tap BTN_Salir1\ntap BTN_existencias\nback\ntap BTN_entradas\nback\n"
				+ "tap BTN_configuracion\ntap BTN_Salir1\nback\nback\n"));
		assertTrue(ecrans[1].startsWith("tap BTN_Salir1\n=== main_a   [<- back] ===\n  COMBO_salida: Salida <>\n  BTN_existencias: (Existencias)"));
		voit(ecrans[2], "=== existencias_a   [<- back] ===\n  COMBO_almacen: Almacén <>", "[ ] Hay<0 (negativas)");
		voit(ecrans[3], "=== main_a ");
		// The entries window prints only its title line, so the whole screen can be compared
		// exactly.
		assertEquals("tap BTN_entradas\n=== entradas_a   [<- back] ===", ecrans[4]);
		voit(ecrans[5], "=== main_a ");
		voit(ecrans[6], "=== Configure su acceso a la base de datos");
		voit(ecrans[7], "=== main_a ");
		voit(ecrans[8], "=== Configure su acceso a la base de datos");
		assertEquals("back\n(the app ended)\n", ecrans[9]);
	}

	@Test
	public void eitherSalirEndsTheApp() {
		// BTN_Salir on the launch screen ends the app, so the second scripted tap is never played
		// and the output ends on the first.
		assertTrue(Device.jouer("tap BTN_Salir\ntap BTN_Salir1\n").endsWith("> tap BTN_Salir\n(the app ended)\n"));
		// The form's own Salir button, addressed by its cell-qualified name, also ends the app.
		String sortie = Device.jouer("hold IMG_SinNombre1\ntap CELL_configura.BTN_Salir\n");
		assertTrue(sortie.endsWith("> tap CELL_configura.BTN_Salir\n(the app ended)\n"));
	}

	/** Warehouses chosen and the server down: the start asks; No ends the app before WIN_main_a opens, Yes retries. */
	@Test
	public void serverDownAsksAndNoEndsTheAppWhileYesRetriesThenGoesOn() {
		// Launch once so the record exists, then point it at an unreachable local port and set
		// both warehouses, so the next start takes the path that connects to the server.
		Device.jouer("");
		WDObjet config = WDAPIHF.getFichierSansCasseNiAccent("configandroid");
		WDAPIHF.hLitPremier(config);
		config.getRubriqueSansCasseNiAccent("servidor").setValeur("localhost:1");
		config.getRubriqueSansCasseNiAccent("almacenentrada").setValeur(1);
		config.getRubriqueSansCasseNiAccent("almacensalida").setValeur(2);
		WDAPIHF.hModifie(config);
		// The retry dialog is already on the launch screen, and answering no ends the app before
		// any window opens.
		String[] ecrans = ecrans(Device.jouer("no\n"));
		voit(ecrans[0], "dialog: \"Verifique su servidor no esta apagado y pulse SI cuando haya solucionado el problema.\"  [yes/ok: Sí]  [no: No]");
		assertEquals("no\n(the app ended)\n", ecrans[1]);
		// yes retries and fails again, which shows an OK-only error; after ok the app still goes
		// on and opens main.
		ecrans = ecrans(Device.jouer("yes\nok\n"));
		voit(ecrans[1], "dialog: \"No pude conectar con localhost:1 Informe a 000 00 00 00 Servidor inaccesible.\"  [yes/ok: OK]");
		assertTrue(ecrans[2].startsWith("ok\n=== main_a "));
	}

	@Test
	public void internalWindowShowsItsInfiniteGauge() {
		Device.jouer("");
		// A bare Robolectric activity hosts the internal window, outside the app's own windows.
		Activity hote = Robolectric.buildActivity(Activity.class).setup().get();
		GWDFIIW_AddExtraElem_WD fenetre = GWDPLiquorControl.getInstance().getIW_AddExtraElem_WD();
		// charger builds the window's view inside the host, and the gauge is then found by its
		// tag.
		FrameLayout vue = (FrameLayout) fenetre.charger(hote);
		View jauge = vue.findViewWithTag("NativeCircular");
		assertTrue(jauge instanceof ProgressBar && ((ProgressBar) jauge).isIndeterminate());
		assertEquals(321, jauge.getLayoutParams().width);
		// Loading registers the window in the context under its name, and the project getter hands
		// back that same instance.
		assertEquals(fenetre, WDContexte.getFenetreInterne("IW_AddExtraElem_WD"));
		assertEquals(fenetre, GWDPLiquorControl.getInstance().getIW_AddExtraElem_WD());
	}
}
