/*
 * Runs the configuration and stock screens through Device.jouer against a database served by
 * HFServer over H2, started fresh for each test. Setup seeds three warehouses, three articles and
 * four stock rows, then publishes the server address in the hf.a4i system property before any
 * script runs. Teardown terminates the app before it stops the server. Tests either script the
 * configuration form from a hold on the logo, or edit the configandroid record directly and then
 * open the stock window.
 */
package com.alretra.liquorcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import example.Device;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppManager;
import hfserver.HFServer;

import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Properties;

import org.h2.tools.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The jobs of the controls bound to data, tried through the console device against the database server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StockTest {

	private Server serveur;
	private String adresse;

	@Before
	public void demarrer() throws Exception {
		// Port 0 lets the system pick a free port, which is read back with getPort; each test also
		// gets a new temporary data folder.
		serveur = HFServer.start(0, Files.createTempDirectory("hfserver"));
		adresse = "localhost:" + serveur.getPort();
		// Set before any script runs and cleared in arreter, so the value never outlives the test.
		System.setProperty("hf.a4i", adresse);
		Properties acces = new Properties();
		acces.setProperty("user", "usuario_demo");
		acces.setProperty("password", "CLAVE_AQUI");
		// Seeds through plain JDBC with the same user and key that the app's default configuration
		// holds.
		try (Connection c = new org.h2.Driver().connect("jdbc:h2:tcp://" + adresse + "/liquorcontrol_demo", acces);
				Statement st = c.createStatement()) {
			st.execute("INSERT INTO almacen VALUES (1, 'SALIDAS barra', 1, 0), (2, 'salidas terraza', 1, 0), (3, 'Central', 0, 1)");
			st.execute("INSERT INTO articulos VALUES (1, 'Ron', '111'), (2, 'Ginebra', '222'), (3, 'Vodka', '333')");
			// Rows are (id, warehouse, article, in, out, have). For warehouse 3 that gives Ron
			// 10-2=8, Ginebra 5-5=0 and Vodka 1-4=-3, the three rows the filter test expects; row
			// 4 belongs to warehouse 1.
			st.execute("INSERT INTO articulosalmacenes VALUES (1, 3, 1, 10, 2, 8), (2, 3, 2, 5, 5, 0), (3, 3, 3, 1, 4, -3), (4, 1, 1, 0, 3, -3)");
		}
	}

	@After
	public void arreter() {
		// The app is terminated before the server stops, the reverse of the start order.
		AppManager.getInstance().terminate();
		serveur.stop();
		System.clearProperty("hf.a4i");
	}

	private static String[] ecrans(String actions) {
		return Device.jouer(actions).split("\n> ");
	}

	private static void voit(String ecran, String... attendus) {
		for (String attendu : attendus) {
			assertTrue(ecran, ecran.contains(attendu));
		}
	}

	/**
	 * Returns the configandroid file positioned on its first record, the single record the app
	 * writes.
	 */
	private static WDObjet configuration() {
		WDObjet config = WDAPIHF.getFichierSansCasseNiAccent("configandroid");
		WDAPIHF.hLitPremier(config);
		return config;
	}

	@Test
	public void testSavesTheSettingsFillsTheCombosThenTheWarehousesAndRestartOpensMain() {
		// Script: open the form, type the server, test and answer yes to save, ok the notice, pick
		// the entry and exit warehouses, test and save again, then restart. ecrans[k] is the
		// screen after the k-th of these steps.
		String[] ecrans = ecrans("hold IMG_SinNombre1\ntype EDT_Servidor " + adresse + "\ntap BTN_TEST_Y_CONTINUAR\nyes\nok\n"
				+ "pick COMBO_entrada 4\npick COMBO_salida 2\ntap BTN_TEST_Y_CONTINUAR\nyes\nrestart\n");
		voit(ecrans[3], "dialog: \"Conexión exitosa. ¿ Guardamos estos datos como parámetros de trabajo ?\"");
		voit(ecrans[4], "COMBO_entrada: Entrada <>  1:\"\"  2:\"SALIDAS barra\"  3:\"salidas terraza\"  4:\"Central\"",
				"COMBO_salida: Salida <>  1:\"\"  2:\"SALIDAS barra\"", "dialog: \"Ahora puede configurar sus almacenes de entrada y salida.\"");
		// Combos show the chosen label. Item 1 is the empty entry, so entry item 4 is Central (id
		// 3) and exit item 2 is SALIDAS barra (id 1), which are the ids the record stores.
		voit(ecrans[7], "COMBO_entrada: Entrada <Central>", "COMBO_salida: Salida <SALIDAS barra>");
		// With both warehouses set, the restart goes straight to main, whose exit combo lists
		// exactly the two warehouses with ids 1 and 2.
		voit(ecrans[10], "=== main_a ", "COMBO_salida: Salida <>  1:\"SALIDAS barra\"  2:\"salidas terraza\"\n");
		WDObjet config = configuration();
		assertEquals(adresse, config.getRubriqueSansCasseNiAccent("servidor").getString());
		assertEquals(3, config.getRubriqueSansCasseNiAccent("almacenentrada").getInt());
		assertEquals(1, config.getRubriqueSansCasseNiAccent("almacensalida").getInt());
	}

	@Test
	public void aWrongPasswordSaysReviseAndSavesNothing() {
		// With a wrong key the test fails; the single ok closes the warning and no second dialog
		// follows.
		String[] ecrans = ecrans("hold IMG_SinNombre1\ntype EDT_Servidor " + adresse + "\ntype EDT_Clave mala\ntap BTN_TEST_Y_CONTINUAR\nok\n");
		voit(ecrans[4], "dialog: \"Revise los parámetros de configuración no olvide poner el puerto");
		assertFalse(ecrans[5].contains("dialog"));
		// The server field still holds the default, so a failed test saves nothing.
		assertEquals("servidor.example:4900", configuration().getRubriqueSansCasseNiAccent("servidor").getString());
	}

	@Test
	public void stockOfAWarehouseByArticleAndItsFilters() {
		// Launch once to create the record, then set it directly rather than scripting the form.
		Device.jouer("");
		WDObjet config = configuration();
		config.getRubriqueSansCasseNiAccent("servidor").setValeur(adresse);
		config.getRubriqueSansCasseNiAccent("almacenentrada").setValeur(3);
		config.getRubriqueSansCasseNiAccent("almacensalida").setValeur(1);
		WDAPIHF.hModifie(config);
		// pick 3 selects Central. Each CBOX tap switches the table to that filter, and the second
		// tap on CBOX_menor0 clears it again.
		String[] ecrans = ecrans("tap BTN_existencias\npick COMBO_almacen 3\ntap BTN_OK\ntap CBOX_0\ntap CBOX_mayor0\ntap CBOX_menor0\ntap CBOX_menor0\n");
		String cabecera = "| Artículo | En | Sal | Hay |\n", ron = "| Ron | 10 | 2 | 8 |", ginebra = "| Ginebra | 5 | 5 | 0 |",
				vodka = "| Vodka | 1 | 4 | -3 |";
		// Before OK is tapped the table has only its header line.
		voit(ecrans[1], "COMBO_almacen: Almacén <SALIDAS barra>  1:\"SALIDAS barra\"  2:\"salidas terraza\"  3:\"Central\"", cabecera + "  BTN_OK");
		voit(ecrans[3], cabecera + "    " + ron + "\n    " + ginebra + "\n    " + vodka + "\n");
		// Hay=0 leaves Ginebra alone; checking another box unchecks the previous one, as the next
		// two screens show.
		voit(ecrans[4], cabecera + "    " + ginebra + "\n  BTN_OK", "[x] Hay=0");
		voit(ecrans[5], cabecera + "    " + ron + "\n  BTN_OK", "[ ] Hay=0", "[x] Hay>0");
		voit(ecrans[6], cabecera + "    " + vodka + "\n  BTN_OK", "[ ] Hay>0", "[x] Hay<0 (negativas)");
		voit(ecrans[7], cabecera + "    " + ron + "\n    " + ginebra + "\n    " + vodka + "\n", "[ ] Hay<0 (negativas)");
	}
}
