/*
 * Runs the HF data layer end to end against an H2 TCP server. setUp starts the server on a free
 * port in an empty temp directory, points the "hf.a4i" property at it, hands the Robolectric
 * context to AppManager, registers the analysis and fourteen query descriptions, then seeds the
 * server tables over plain JDBC. Tests reach files, items and queries only through WDAPIHF's
 * lookups, which ignore case and accents. tearDown ends the AppManager session before stopping the
 * server and clears the property so the next test starts from its own setup.
 */
package fr.pcsoft.wdjava.database.hf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alretra.liquorcontrol.wdgen.*;

import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.h2.tools.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.database.hf.analyse.WDAnalyse;
import hfserver.HFServer;

/** The HF layer as the app's windows call it, with the project's queries, against the database server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WDHFTest {
	/**
	 * Started anew for each test, so every test sees only the rows seeded in setUp.
	 */
	private Server server;
	/**
	 * JDBC URL built from the port the server actually bound; sql() connects through it.
	 */
	private String url;

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the server pick any free port, and the fresh temp directory means an empty
		// database each time.
		server = HFServer.start(0, Files.createTempDirectory("hfserver"));
		url = "jdbc:h2:tcp://localhost:" + server.getPort() + "/liquorcontrol_demo";
		// changeConnexionMovesServerFilesOnly overrides this with a port nobody listens on, to
		// show the server used comes from hChangeConnexion instead.
		System.setProperty("hf.a4i", "localhost:" + server.getPort());
		// HF calls below run with this context, so it is set before any of them.
		AppManager.getInstance().setContext(RuntimeEnvironment.getApplication());
		// what the project registers
		WDContexteHF.ajouterAnalyse(new WDAnalyse("liquorcontrol", ""));
		// Each query must be registered here before a test can find it by name through
		// getRequeteSansCasseNiAccent or getFichierSansCasseNiAccent.
		for (fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR q : List.of(new GWDRWIN_main_a_1SQuery(), new GWDRQRY_art_mov(),
				new GWDRQRY_art_almacen(), new GWDRQRY_mov_temp(), new GWDRQRY_existe_art_alma(), new GWDRQRY_art_almacen_a(),
				new GWDRQRY_INSERT_ARTICULOSALMACENES(), new GWDRQRY_almacenesdesalida(), new GWDRQRY_responsables_nivel(),
				new GWDRQRY_responsables(), new GWDRQRY_mesas_sin_numero(), new GWDRQRY_buscar_movimientos_fechas_articulos(),
				new GWDRQRY_buscar_movimientos_fechas2(), new GWDRQRY_buscar_movimientos_ID()))
			WDContexteHF.ajouterRequete(q);
		// Values are positional, so they follow each table's column order; the last value of
		// articulosalmacenes row 3 is the -3 that parameterSetThroughTheFileAccessorIsTheQuerys
		// reads back for store 1.
		sql("INSERT INTO almacen VALUES (1, 'SALIDAS barra', 1, 0), (2, 'salidas terraza', 1, 0), (3, 'Almacén central', 0, 1)",
				"INSERT INTO articulos VALUES (1, 'Ron', '111'), (2, 'Ginebra', '222')",
				"INSERT INTO articulosalmacenes VALUES (1, 3, 1, 10, 2, 8), (2, 3, 2, 5, 5, 0), (3, 1, 1, 0, 3, -3)",
				"INSERT INTO responsables VALUES (1, 'Ana', '1234', 0), (2, 'Luis', '5678', 1)",
				"INSERT INTO mesas VALUES (1, 7), (2, 3)", "INSERT INTO autorizados VALUES (1, 'Jefe')",
				"INSERT INTO movimientos VALUES (1, '2025-01-10 12:00:00', 2, 'n', 1, 1, 1, 3, 1, 1, 2), (2, '2025-02-01 09:00:00', 1, '', 0, 2, 0, 3, 2, 2, 0)",
				"INSERT INTO movtemp VALUES (1, '2025-01-10 00:00:00', 1, '', 0, 1, 0, 3, 1, 1, 0), (2, '2025-01-11 00:00:00', 1, '', 0, 1, 0, 1, 2, 2, 0)");
	}

	@After
	public void tearDown() {
		// localFilesKeepTheirRecordAcrossARestart calls this mid-test too, so the step must
		// tolerate running twice.
		AppManager.getInstance().terminate();
		server.stop();
		System.clearProperty("hf.a4i");
	}

	/**
	 * Opens a new JDBC connection per call with the credentials the server accepts and runs the
	 * statements in order; a failing statement throws and skips the rest.
	 */
	private void sql(String... lignes) throws Exception {
		java.util.Properties p = new java.util.Properties();
		p.setProperty("user", "usuario_demo");
		p.setProperty("password", "CLAVE_AQUI");
		// Try-with-resources closes the statement and connection even when a statement fails.
		try (Connection c = new org.h2.Driver().connect(url, p); Statement st = c.createStatement()) {
			for (String l : lignes)
				st.execute(l);
		}
	}

	/**
	 * Returns the item bound to the file's current record, so a read after hLitPremier or a query
	 * run sees that record's value.
	 */
	private static WDObjet rub(String fichier, String rubrique) {
		return WDAPIHF.getFichierSansCasseNiAccent(fichier).getRubriqueSansCasseNiAccent(rubrique);
	}

	/**
	 * Builds a client/server connection description; only server and password vary so tests can
	 * try a wrong port or a wrong password against the same database.
	 */
	private static WDHF_Connexion connexion(String serveur, String motDePasse) {
		WDHF_Connexion c = new WDHF_Connexion("mia4i");
		c.setProp(EWDPropriete.PROP_PROVIDER, "WinDevClientServeurHF");
		c.setProp(EWDPropriete.PROP_SERVEUR, new WDChaineU(serveur));
		c.setProp(EWDPropriete.PROP_BASEDEDONNEES, "liquorcontrol_demo");
		c.setProp(EWDPropriete.PROP_UTILISATEUR, "usuario_demo");
		c.setProp(EWDPropriete.PROP_MOTDEPASSE, motDePasse);
		return c;
	}

	@Test
	public void localFilesKeepTheirRecordAcrossARestart() {
		// Creating the three local files if missing must succeed before any read or write on them.
		for (String f : new String[] { "movtempdroid", "artidroid", "configandroid" })
			assertTrue(WDAPIHF.hCreationSiInexistant(WDAPIHF.getFichierSansCasseNiAccent(f)).opEgal(true, 0));
		assertTrue(WDAPIHF.hModifieStructure(WDAPIHF.getFichierSansCasseNiAccent("configandroid")).getBoolean());
		WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("configandroid"));
		// The empty file has no record, so after hLitPremier the count is 0 and the record number
		// is not positive.
		assertTrue(WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("configandroid")).opEgal(0, 0));
		assertTrue(WDAPIHF.hNumEnr(WDAPIHF.getFichierSansCasseNiAccent("configandroid")).opInfEgal(0));
		// hRaz clears the buffer, so items not set below keep their defaults, such as
		// almacensalida reading 0 after the restart.
		WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("configandroid"));
		rub("configandroid", "servidor").setValeur("servidor.example:4900");
		// Mixed case and an accent still reach the same item that is read as "usuario" further
		// down.
		rub("ConfigAndroid", "Usuário").setValeur("usuario_demo");
		WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("configandroid"));
		// The string "3" is stored into the item and later compares equal to the number 3.
		rub("configandroid", "almacenentrada").setValeur(new WDChaineU("3"));
		// hModifie rewrites the record just added, so the file still holds one record rather than
		// two.
		WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("configandroid"));

		// Ending the session stands in for an app restart; hOuvre then reads the file back from
		// disk.
		AppManager.getInstance().terminate();
		WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("configandroid"));
		WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("configandroid"));
		assertTrue(WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("configandroid")).opEgal(1, 0));
		assertTrue(WDAPIHF.hNumEnr(WDAPIHF.getFichierSansCasseNiAccent("configandroid")).opEgal(1, 0));
		assertEquals("servidor.example:4900", rub("configandroid", "servidor").getString());
		assertEquals("usuario_demo", rub("configandroid", "usuario").getString());
		assertTrue(rub("configandroid", "almacenentrada").opEgal(3, 0));
		assertTrue(rub("configandroid", "almacensalida").opEgal(0, 0));
	}

	@Test
	public void connectionOpensOnlyWithTheRightCredentials() throws Exception {
		// Right server and password open the connection and return true.
		assertTrue(WDAPIHF.hOuvreConnexion(connexion("localhost:" + server.getPort(), "CLAVE_AQUI")).getBoolean());
		assertTrue(WDAPIHF.hOuvreConnexion(new WDChaineU("a4i")).getBoolean());
		// Same server with the wrong password returns false rather than throwing.
		assertTrue(WDAPIHF.hOuvreConnexion(connexion("localhost:" + server.getPort(), "otra")).opEgal(false, 0));
		int libre;
		// Binding then closing a socket yields a port that nothing listens on, so the connection
		// attempt there must fail.
		try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
			libre = s.getLocalPort();
		}
		assertTrue(WDAPIHF.hOuvreConnexion(connexion("localhost:" + libre, "CLAVE_AQUI")).opEgal(false, 0));
	}

	@Test
	public void pourToutWalksAlmacen() {
		List<String> vus = new ArrayList<>();
		// Walks almacen in file order with no key given; the walk yields rows 1, 2, 3 as seeded.
		IWDParcours p = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("almacen"), null, true);
		try {
			while (p.testParcours())
				vus.add(rub("almacen", "almacen").getString() + "=" + rub("almacen", "idalmacen").getString());
		} finally {
			// finParcours in finally ends the walk even if reading an item throws.
			p.finParcours();
		}
		assertEquals(List.of("SALIDAS barra=1", "salidas terraza=2", "Almacén central=3"), vus);
	}

	@Test
	public void changeConnexionMovesServerFilesOnly() {
		// With this address unreachable, server files can only return rows after hChangeConnexion
		// has moved them.
		System.setProperty("hf.a4i", "localhost:1");
		WDAPIHF.hCreationSiInexistant(WDAPIHF.getFichierSansCasseNiAccent("configandroid"));
		// "*" applies the new connection to every file, yet the local configandroid still reads
		// zero records, so local files stay local.
		WDAPIHF.hChangeConnexion(new WDChaineU("*"), connexion("localhost:" + server.getPort(), "CLAVE_AQUI"));
		assertTrue(WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("almacen")).opEgal(3, 0));
		assertTrue(WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("configandroid")).opEgal(0, 0));
		// Queries follow the moved connection too: both seeded responsables come back.
		WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_responsables"));
		assertTrue(WDAPIHF.hNbEnr(WDAPIHF.getRequeteSansCasseNiAccent("qry_responsables")).opEgal(2, 0));
	}

	/**
	 * Each registered query with its parameters: rows returned, then one item of the first row. The two LIKE 'SALIDAS%'
	 * queries also find 'salidas terraza': LIKE ignores case.
	 */
	@Test
	public void everyQueryRunsOnTheServer() {
		// Each row holds the query name, its parameters as name=value joined by ";", the expected
		// row count, an item of the first row and that item's expected text; a null item skips the
		// value check. Order matters: the INSERT adds row 4 for store 2, which the next case then
		// finds.
		String[][] cas = {
				{ "WIN_main_a_1$Query", "", "2", "almacen_al", "SALIDAS barra" },
				{ "QRY_art_mov", "ParamIDarticulos=1", "1", "idmovimientos", "1" },
				{ "QRY_art_almacen", "ParamIDarticulos=1", "1", "idalmacen", "3" },
				{ "QRY_mov_temp", "ParamIdOrigen=3", "1", "fecha", "20250110000000000" },
				{ "QRY_existe_art_alma", "ParamIDarticulos=2;ParamIDalmacen=3", "1", "idarticulosalmacenes", "2" },
				{ "QRY_art_almacen_a", "ParamIDalmacen=3", "2", "existenciasa", "8" },
				{ "QRY_INSERT_ARTICULOSALMACENES", "ParamIDarticulosalmacenes=4;ParamIDalmacen=2;ParamIDarticulos=2;Paramentradasa=1;Paramsalidasa=0;Paramexistenciasa=1", "0", null, null },
				{ "QRY_art_almacen_a", "ParamIDalmacen=2", "1", "idarticulosalmacenes", "4" },
				{ "QRY_almacenesdesalida", "", "2", "salidas", "1" },
				{ "QRY_responsables_nivel", "Paramsolosalidas=1", "1", "nombre", "Luis" },
				{ "QRY_responsables", "", "2", "nombre", "Ana" },
				{ "QRY_mesas_sin_numero", "", "2", "numero", "3" },
				{ "QRY_buscar_movimientos_fechas_articulos", "Paramfechahora1=20250101;Paramfechahora2=20250131235959", "1", "cantidad", "2" },
				{ "QRY_buscar_movimientos_fechas2", "Paramfechahora1=20250101000000000;Paramfechahora2=20251231000000000", "2", "entregado_a", "Luis" },
				{ "QRY_buscar_movimientos_ID", "ParamIDmovimientos=2", "1", "almacend", "salidas terraza" } };
		for (String[] c : cas) {
			WDFichierHF q = WDAPIHF.getFichierSansCasseNiAccent(c[0]);
			// An empty parameter string splits into one empty piece, which the isEmpty check
			// skips.
			for (String p : c[1].split(";"))
				if (!p.isEmpty())
					q.getRubriqueSansCasseNiAccent(p.split("=")[0]).setValeur(p.split("=")[1]);
			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent(c[0]));
			// The query name is the assertion message, so a failure names the case that broke.
			assertEquals(c[0], Long.parseLong(c[2]), WDAPIHF.hNbEnr(q).getLong());
			if (c[3] != null)
				assertEquals(c[0], c[4], q.getRubriqueSansCasseNiAccent(c[3]).getString());
		}
	}

	@Test
	public void parameterSetThroughTheFileAccessorIsTheQuerys() {
		// The file accessor and the query accessor hand back the same object, so a parameter set
		// through either is seen by the run.
		assertSame(WDAPIHF.getFichierSansCasseNiAccent("qry_art_almacen_a"), WDAPIHF.getRequeteSansCasseNiAccent("QRY_art_almacen_a"));
		// A value holder whose getValeur yields 1, as a window control would, shows the parameter
		// takes the held value rather than the holder.
		WDObjet combo = new WDObjet() {
			@Override
			public WDObjet getValeur() {
				return new WDEntier4(1);
			}
		};
		WDAPIHF.getFichierSansCasseNiAccent("qry_art_almacen_a").getRubriqueSansCasseNiAccent("paramidalmacen").setValeur(combo);
		WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_art_almacen_a"));
		WDFichierHF q = WDAPIHF.getRequeteSansCasseNiAccent("qry_art_almacen_a");
		// Store 1 has one stock row in the seed, with existenciasa -3.
		assertEquals(1, q.getEnregistrements().size());
		assertEquals(-3, ((Number) q.getEnregistrements().get(0).get("existenciasa")).intValue());
		q.getRubriqueSansCasseNiAccent("ParamIDalmacen").setValeur(2);
		// Store 2 has no stock row in this fresh database, so the rerun returns no rows while the
		// parameter keeps "2".
		WDAPIHF.hExecuteRequete(q);
		assertTrue(WDAPIHF.hNbEnr(q).opEgal(0, 0));
		assertEquals("2", q.getRubriqueSansCasseNiAccent("paramidalmacen").getString());
		// chercher finds the articulos row by its key value 1 and returns its columns by name.
		assertEquals("Ron", WDAPIHF.getFichierSansCasseNiAccent("articulos").chercher("IDarticulos", 1L).get("nombre"));
	}

	@Test
	public void unknownNameIsAnError() {
		try {
			// A name that is neither a file nor a query must throw WDException, and the message
			// must carry the name.
			WDAPIHF.getFichierSansCasseNiAccent("almacenes");
			fail();
		} catch (WDException e) {
			assertTrue(e.getMessage().contains("almacenes"));
		}
	}
}
