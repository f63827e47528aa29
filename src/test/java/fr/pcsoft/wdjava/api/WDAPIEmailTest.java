/*
 * Exercises the WDAPIEmail functions against a GreenMail server on dynamic SMTP, POP3 and IMAP
 * ports, started fresh for each test with one user. Sessions opened by user name are addressed
 * through the SESSION string, and arreter closes that session before stopping the server so
 * nothing carries into the next test. Messages are WDEmail objects whose members are read and set
 * by name. Mail to be read is delivered first through GreenMail's own SMTP helper. Failures are
 * checked through WDErreurManager's last error and the texts from emailMsgErreur.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.*;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.icegreen.greenmail.util.ServerSetupTest;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.email.EmailManager;
import fr.pcsoft.wdjava.email.WDEmail;
import fr.pcsoft.wdjava.email.WDEmailSessionIMAP;
import jakarta.mail.Multipart;
import jakarta.mail.internet.MimeMessage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The e-mail functions against GreenMail on loopback. */
public class WDAPIEmailTest {

	/**
	 * The user logs in with their address as user name, and sessions are named by that user name,
	 * so SESSION reaches every session this user opens.
	 */
	static final String BOB = "bob@localhost", HOTE = "127.0.0.1";
	static final WDChaine SESSION = new WDChaine(BOB);

	@Rule public TemporaryFolder dossier = new TemporaryFolder();
	GreenMail serveur;
	int smtp, pop3, imap;

	@Before
	public void demarrer() {
		// dynamicPort keeps the standard test setup but takes free ports, which are read back once
		// the server has started.
		serveur = new GreenMail(ServerSetup.dynamicPort(ServerSetupTest.SMTP_POP3_IMAP));
		serveur.start();
		serveur.setUser(BOB, BOB, "pw");
		smtp = serveur.getSmtp().getPort();
		pop3 = serveur.getPop3().getPort();
		imap = serveur.getImap().getPort();
	}

	@After
	public void arreter() {
		WDAPIEmail.emailFermeSession(SESSION);
		serveur.stop();
	}

	/**
	 * Reads one member of an email, or of any object, by name as a string, ignoring case and
	 * accents.
	 */
	static String m(WDObjet email, String membre) {
		return email.getRubriqueSansCasseNiAccent(membre).getString();
	}

	static WDEmail email(String a, String sujet, String texte) {
		WDEmail e = new WDEmail();
		e.getRubriqueSansCasseNiAccent("Destinataire").setValeur(a);
		e.getRubriqueSansCasseNiAccent("Sujet").setValeur(sujet);
		e.getRubriqueSansCasseNiAccent("Message").setValeur(texte);
		return e;
	}

	/**
	 * Each subject s is delivered to the test user as a plain message with body "corps " + s, in
	 * argument order; the reading tests rely on that order.
	 */
	void livrer(String... sujets) {
		for (String s : sujets) GreenMailUtil.sendTextEmail(BOB, "alice@localhost", s, "corps " + s, serveur.getSmtp().getServerSetup());
	}

	@Test
	public void smtpSendsRichAndPlainMessagesAndCallsTheGauge() throws Exception {
		List<Long> jauge = new ArrayList<>();
		// The gauge callback stores its first argument on every call, so the test can check later
		// that progress was reported and grew.
		WDAPIEmail.emailJauge(p -> { jauge.add(p[0].getLong()); return null; }, 100);
		// An SMTP-only session for the user; the later sends reach it through SESSION.
		assertTrue(WDAPIEmail.emailOuvreSessionSMTP(HOTE, BOB, "pw", smtp, false, 0).getBoolean());
		WDEmail e = email(BOB, "Stock", "Texte seul");
		e.getRubriqueSansCasseNiAccent("Cc").setValeur("carol@localhost");
		// Importing HTML sets both an HTML body and a plain-text version of it, which produces the
		// multipart/alternative part checked below.
		WDAPIEmail.emailImporteHTML(e, "<p>Stock <b>bas</b></p>", dossier.getRoot().getPath(), 0);
		Path f = dossier.newFile("inventaire.csv").toPath();
		Files.writeString(f, "ginebra;3");
		// Attaching returns the email's attachment count, here 1.
		assertEquals(1, WDAPIEmail.emailChargeFichierAttache(e, f.toString()).getInt());
		assertTrue(WDAPIEmail.emailEnvoieMessage(SESSION, e).getBoolean());
		WDAPIEmail.emailJauge(null);
		// emailEnvoie takes only a recipient and a text and sends through the open session, so
		// once the session is closed it returns false.
		assertTrue(WDAPIEmail.emailEnvoie("carol@localhost", "Bonjour").getBoolean());
		WDAPIEmail.emailFermeSession(SESSION);
		assertFalse(WDAPIEmail.emailEnvoie("carol@localhost", "encore").getBoolean());

		// Three deliveries: the rich message once for the To recipient and once for the Cc, plus
		// the plain message.
		assertEquals(3, serveur.getReceivedMessages().length);
		MimeMessage riche = null, simple = null;
		// Only the emailEnvoie message has no subject, which is how the two kinds are told apart.
		for (MimeMessage x : serveur.getReceivedMessages()) if (x.getSubject() == null) simple = x; else riche = x;
		// Rich layout: multipart/mixed whose first part is the alternative (plain text, then HTML)
		// and whose second part is the attachment.
		Multipart mixte = (Multipart) riche.getContent();
		assertTrue(mixte.getContentType().startsWith("multipart/mixed"));
		Multipart alt = (Multipart) mixte.getBodyPart(0).getContent();
		assertEquals("Stock bas", alt.getBodyPart(0).getContent());
		assertTrue(alt.getBodyPart(1).isMimeType("text/html"));
		assertEquals("inventaire.csv", mixte.getBodyPart(1).getFileName());
		assertEquals("carol@localhost", riche.getHeader("Cc", null));
		assertEquals("Bonjour", GreenMailUtil.getBody(simple).trim());
		// More than two calls, with the last value above the first, show that progress was
		// reported during the send.
		assertTrue(jauge.size() > 2);
		assertTrue(jauge.get(jauge.size() - 1) > jauge.get(0));
	}

	@Test
	public void smtpWithoutAPasswordSendsWithoutLoggingIn() throws Exception {
		// An empty password opens the session without logging in; if it fails, the last error
		// becomes the assertion message.
		assertTrue(WDErreurManager.getDerniereErreur(), WDAPIEmail.emailOuvreSessionSMTP(HOTE, "ana@localhost", "", smtp, false, 0).getBoolean());
		assertTrue(WDAPIEmail.emailEnvoie("luis@localhost", "hola").getBoolean());
		// This session is named by its own user, so it is closed by that name rather than SESSION.
		WDAPIEmail.emailFermeSession(new WDChaine("ana@localhost"));
		MimeMessage m = serveur.getReceivedMessagesForDomain("luis@localhost")[0];
		assertEquals("ana@localhost", m.getHeader("From", null));
		assertEquals("hola", GreenMailUtil.getBody(m).trim());
	}

	@Test
	public void aWrongPasswordOrAnUnknownSessionFailsWithTheApiError() {
		// With a bad password, open returns false and the last error contains the text for code 2.
		assertFalse(WDAPIEmail.emailOuvreSessionSMTP(HOTE, BOB, "faux", smtp, false, 0).getBoolean());
		assertTrue(WDErreurManager.getDerniereErreur().contains(WDAPIEmail.emailMsgErreur(2).getString()));
		assertFalse(WDAPIEmail.emailOuvreSessionPOP3(HOTE, BOB, "faux", pop3).getBoolean());
		assertFalse(WDAPIEmail.emailOuvreSession(HOTE, HOTE, BOB, "faux", pop3, smtp).getBoolean());
		// No session exists under SESSION, so counting fails and the last error contains the text
		// for code 3.
		assertFalse(WDAPIEmail.emailNbMessage(SESSION).getBoolean());
		assertTrue(WDErreurManager.getDerniereErreur().contains(WDAPIEmail.emailMsgErreur(3).getString()));
	}

	@Test
	public void theCombinedSessionSendsAndReads() throws Exception {
		// Delivered before the session opens, so the POP3 side of the combined session finds it.
		livrer("Pedido");
		assertTrue(WDAPIEmail.emailOuvreSession(HOTE, HOTE, BOB, "pw", pop3, smtp).getBoolean());
		assertTrue(WDAPIEmail.emailEnvoieMessage(SESSION, email("carol@localhost", "Respuesta", "2 cajas")).getBoolean());
		assertEquals(BOB, serveur.getReceivedMessagesForDomain("carol@localhost")[0].getHeader("From", null));
		assertTrue(WDAPIEmail.emailLitPremier(SESSION).getBoolean());
		// Without an email argument, the read fills EmailManager's default email.
		assertEquals("Pedido", m(EmailManager.getDefaultEmail(), "Sujet"));
	}

	@Test
	public void pop3ReadsEachWayWithAndWithoutASubjectFilter() {
		livrer("Ron", "Vodka", "Ron viejo");
		assertTrue(WDAPIEmail.emailOuvreSessionPOP3(HOTE, BOB, "pw", pop3).getBoolean());
		assertEquals(3, WDAPIEmail.emailNbMessage(SESSION).getInt());
		WDEmail e = new WDEmail();
		StringBuilder lus = new StringBuilder();
		// Reads first, then next until one returns false, which gives the messages in delivery
		// order.
		for (WDObjet ok = WDAPIEmail.emailLitPremier(SESSION, e); ok.getBoolean(); ok = WDAPIEmail.emailLitSuivant(SESSION, e)) lus.append(m(e, "Sujet")).append('|');
		assertEquals("Ron|Vodka|Ron viejo|", lus.toString());
		assertTrue(WDAPIEmail.emailLitPrecedent(SESSION, e).getBoolean());
		assertEquals("Vodka", m(e, "Sujet"));
		// The subject filter ignores case, so "ron" matches both Ron messages. Going back from the
		// last match skips Vodka and reaches Ron, and no match lies before it.
		assertTrue(WDAPIEmail.emailLitDernier(SESSION, e, "ron").getBoolean());
		assertEquals("Ron viejo", m(e, "Sujet"));
		assertTrue(WDAPIEmail.emailLitPrecedent(SESSION, e, "ron").getBoolean());
		assertEquals("corps Ron", m(e, "Message").trim());
		assertFalse(WDAPIEmail.emailLitPrecedent(SESSION, e, "ron").getBoolean());

		// Header reads fill Sujet and leave Message empty.
		assertTrue(WDAPIEmail.emailLitEnteteDernier(SESSION, e).getBoolean());
		assertEquals("Ron viejo", m(e, "Sujet"));
		assertEquals("", m(e, "Message"));
		// The filtered header read lands on message 2; next and previous then move without a
		// filter and come back to Vodka.
		assertTrue(WDAPIEmail.emailLitEntetePremier(SESSION, e, "vodka").getBoolean());
		assertTrue(WDAPIEmail.emailLitEnteteSuivant(SESSION, e).getBoolean());
		assertTrue(WDAPIEmail.emailLitEntetePrecedent(SESSION, e).getBoolean());
		assertEquals("Vodka", m(e, "Sujet"));
		// Numbered reads are 1-based, so reading message 4 of 3 fails.
		assertTrue(WDAPIEmail.emailLitEnteteMessage(SESSION, e, 1).getBoolean());
		assertEquals("Ron", m(e, "Sujet"));
		assertTrue(WDAPIEmail.emailLitMessage(SESSION, e, 3).getBoolean());
		assertEquals("corps Ron viejo", m(e, "Message").trim());
		assertFalse(WDAPIEmail.emailLitMessage(SESSION, e, 4).getBoolean());
		// A number where an email is expected is reported as a fault in parameter 2.
		assertFalse(WDAPIEmail.emailLitPremier(SESSION, new WDEntier4(1), "x").getBoolean());
		assertTrue(WDErreurManager.getDerniereErreur().contains("paramètre 2"));
	}

	@Test
	public void pop3GivesSizesDeletesAndFetchesAll() {
		livrer("Ron", "Vodka", "Gin");
		WDAPIEmail.emailOuvreSessionPOP3(HOTE, BOB, "pw", pop3);
		// Size by number first; after message 2 is read, the size without a number refers to that
		// current message.
		int taille = WDAPIEmail.emailTailleMessage(SESSION, 2).getInt();
		assertTrue(taille > 0);
		WDAPIEmail.emailLitMessage(SESSION, 2);
		assertEquals(taille, WDAPIEmail.emailTailleMessage(SESSION).getInt());
		// Deleting without a number removes the current message, message 2. As usual for POP3, the
		// deletion takes effect when the session closes, hence the close and reopen.
		assertTrue(WDAPIEmail.emailSupprimeMessage(SESSION).getBoolean());
		WDAPIEmail.emailFermeSession(SESSION);
		WDAPIEmail.emailOuvreSessionPOP3(HOTE, BOB, "pw", pop3);
		assertEquals(2, WDAPIEmail.emailNbMessage(SESSION).getInt());
		// Fetches every message into a 1-based array; after the deletion, element 1 holds Gin and
		// element 2 holds Ron.
		WDTableauSimple tout = (WDTableauSimple) WDAPIEmail.emailRecupereTout(SESSION);
		assertEquals(2, tout.getNbElementTotal());
		assertEquals("Gin", m(tout.get(1), "Sujet"));
		assertEquals("corps Ron", m(tout.get(2), "Message").trim());
		assertEquals(2, ((WDTableauSimple) WDAPIEmail.emailRecupereTout(SESSION, 1)).getNbElementTotal());
	}

	@Test
	public void imapManagesFoldersSubscriptionsAndRawCommands() {
		// IMAP sessions are objects passed to each call, not names.
		WDEmailSessionIMAP s = new WDEmailSessionIMAP(HOTE, BOB, "pw", imap);
		assertTrue(WDAPIEmail.emailOuvreSession(s).getBoolean());
		assertEquals("INBOX", WDAPIEmail.emailDossierCourant(s).getString());
		assertTrue(WDAPIEmail.emailAjouteDossier(s, "Bodega").getBoolean());
		// Creating a folder that already exists fails.
		assertFalse(WDAPIEmail.emailAjouteDossier(s, "Bodega").getBoolean());
		assertTrue(WDAPIEmail.emailListeDossier(s).getString().contains("Bodega"));
		assertTrue(WDAPIEmail.emailAbonneAuDossier(s, "Bodega").getBoolean());
		// Option 1 lists only subscribed folders, so after unsubscribing it returns empty.
		assertEquals("Bodega", WDAPIEmail.emailListeDossier(s, 1).getString());
		assertTrue(WDAPIEmail.emailDesabonneDuDossier(s, "Bodega").getBoolean());
		assertEquals("", WDAPIEmail.emailListeDossier(s, 1).getString());
		// A raw command returns the server's reply as bytes, including its OK status.
		String reponse = new String(WDAPIEmail.emailExecuteCommande(s, "LIST \"\" \"*\"").getDonneeBinaire());
		assertTrue(reponse, reponse.contains("\"Bodega\"") && reponse.contains("OK"));
		assertTrue(WDAPIEmail.emailChangeDossier(s, "Bodega").getBoolean());
		assertEquals("Bodega", WDAPIEmail.emailDossierCourant(s).getString());
		assertFalse(WDAPIEmail.emailChangeDossier(s, "Nada").getBoolean());
		// Leaves Bodega before deleting it.
		WDAPIEmail.emailChangeDossier(s, "INBOX");
		assertTrue(WDAPIEmail.emailSupprimeDossier(s, "Bodega").getBoolean());
		assertFalse(WDAPIEmail.emailListeDossier(s).getString().contains("Bodega"));
		WDAPIEmail.emailFermeSession(s);
		// After close, folder calls on the same session object fail.
		assertFalse(WDAPIEmail.emailAbonneAuDossier(s, "INBOX").getBoolean());
	}

	@Test
	public void imapCopiesFlagsFindsAndDestroysMessages() {
		livrer("Ron", "Vodka");
		WDEmailSessionIMAP s = new WDEmailSessionIMAP(HOTE, BOB, "pw", imap);
		WDAPIEmail.emailOuvreSession(s);
		WDEmail e = new WDEmail();
		// A search by subject fills e with the match; the second search names a sender no message
		// came from and finds nothing.
		assertTrue(WDAPIEmail.emailCherchePremier(s, e, 0, "Vodka").getBoolean());
		assertEquals("Vodka", m(e, "Sujet"));
		assertFalse(WDAPIEmail.emailCherchePremier(s, e, 0, "TOUS", "nadie@localhost").getBoolean());
		// Changing state with the email alone also succeeds once e has been read. States 1 and 3
		// give Seen and Flagged, and -1 then leaves only Flagged.
		assertTrue(WDAPIEmail.emailChangeEtat(s, e, 1).getBoolean());
		assertTrue(WDAPIEmail.emailChangeEtat(e, 3).getBoolean());
		assertEquals("\\Seen,\\Flagged", join(WDAPIEmail.emailRecupereIndicateur(s, e)));
		assertTrue(WDAPIEmail.emailChangeEtat(e, -1).getBoolean());
		assertEquals("\\Flagged", join(WDAPIEmail.emailRecupereIndicateur(s, e)));
		assertTrue(WDAPIEmail.emailCherchePremier(s, e, -3, "TOUS").getBoolean());
		assertEquals("Ron", m(e, "Sujet"));
		WDAPIEmail.emailAjouteDossier(s, "Archivo");
		assertTrue(WDAPIEmail.emailCopie(e, "Archivo").getBoolean());
		// After state 4, emailDetruit removes Ron and leaves one message; e no longer resolves, so
		// a later state change fails.
		assertTrue(WDAPIEmail.emailChangeEtat(e, 4).getBoolean());
		assertTrue(WDAPIEmail.emailDetruit(s).getBoolean());
		assertEquals(1, WDAPIEmail.emailNbMessage(s).getInt());
		assertFalse(WDAPIEmail.emailChangeEtat(e, 1).getBoolean());
		WDAPIEmail.emailChangeDossier(s, "Archivo");
		assertTrue(WDAPIEmail.emailLitPremier(s, e).getBoolean());
		assertEquals("Ron", m(e, "Sujet"));
		// A fresh email that was never read has no flags and gives an empty array.
		assertEquals(0, ((WDTableauSimple) WDAPIEmail.emailRecupereIndicateur(s, new WDEmail())).getNbElementTotal());
		WDAPIEmail.emailFermeSession(s);
	}

	/**
	 * Joins the elements of a 1-based array with commas.
	 */
	static String join(WDObjet tableau) {
		WDTableauSimple t = (WDTableauSimple) tableau;
		StringBuilder r = new StringBuilder();
		for (int i = 1; i <= t.getNbElementTotal(); i++) r.append(i > 1 ? "," : "").append(t.get(i).getString());
		return r.toString();
	}

	@Test
	public void sourceAttachmentsHtmlAndResetWorkOnTheEmail() throws Exception {
		Path img = dossier.newFile("logo.png").toPath();
		// The four bytes are only there to be embedded and later compared after the round trip.
		Files.write(img, new byte[] {(byte) 0x89, 'P', 'N', 'G'});
		WDEmail e = email("ana@localhost; luis@localhost", "Inventario", "");
		// The relative image is resolved against the folder of the given page path and becomes an
		// inline cid part; the HTML is also turned into text with entities decoded.
		WDAPIEmail.emailImporteHTML(e, "<h1>Hola &amp; adiós</h1><img src=\"logo.png\"><br>fin", dossier.getRoot().getPath() + "/page.html", 0);
		// The heading and the <br> break the text, giving two newlines between the heading and
		// "fin".
		assertEquals("Hola & adiós\n\nfin", m(e, "Message"));
		assertTrue(m(e, "HTML").matches(".*<img src=\"cid:[^\"]+\">.*"));
		Path csv = dossier.newFile("stock.csv").toPath();
		Files.writeString(csv, "ron;12\n");
		// Returns the new attachment count: the embedded image already counts as one, so the CSV
		// makes 2, and a missing file returns 0.
		assertEquals(2, WDAPIEmail.emailChargeFichierAttache(e, csv.toString()).getInt());
		assertEquals(0, WDAPIEmail.emailChargeFichierAttache(e, csv + ".nada").getInt());
		// Building the source serializes the whole email; the inline image puts a
		// multipart/related part in it.
		assertTrue(WDAPIEmail.emailConstruitSource(e).getBoolean());
		String source = m(e, "Source");
		assertTrue(source.contains("multipart/related") && source.contains("Subject: Inventario"));

		// emailRAZ empties the members; the saved source is then put back and parsed to refill
		// them.
		WDAPIEmail.emailRAZ(e);
		assertEquals("", m(e, "Sujet") + m(e, "Attache") + m(e, "Source"));
		e.getRubriqueSansCasseNiAccent("Source").setValeur(source);
		assertTrue(WDAPIEmail.emailImporteSource(e).getBoolean());
		assertEquals("Inventario", m(e, "Sujet"));
		// Parsed recipients come back separated by commas.
		assertEquals("ana@localhost, luis@localhost", m(e, "Destinataire"));
		// Attachment names are joined with CRLF, and the embedded image is included.
		assertEquals("logo.png\r\nstock.csv", m(e, "Attache"));
		assertTrue(m(e, "HTML").contains("<h1>"));
		Path sortie = dossier.newFolder("sortie").toPath();
		// With a folder as destination each attachment is saved under its own name; with a file
		// path, the logo's bytes are written to that file.
		assertTrue(WDAPIEmail.emailSauveFichierAttache(e, sortie.toString()).getBoolean());
		assertEquals("ron;12\n", Files.readString(sortie.resolve("stock.csv")));
		assertTrue(WDAPIEmail.emailSauveFichierAttache(e, sortie.resolve("logo2.png").toString()).getBoolean());
		assertArrayEquals(Files.readAllBytes(img), Files.readAllBytes(sortie.resolve("logo2.png")));
		// A plain string is not an email, so saving fails.
		assertFalse(WDAPIEmail.emailSauveFichierAttache(new WDChaine("x"), sortie.toString()).getBoolean());
	}

	@Test
	public void addressesTimeoutAndErrorTexts() {
		// 0 means valid and 1 invalid; a display-name form and empty text are both invalid.
		assertEquals(0, WDAPIEmail.emailVerifieAdresse("ana.perez@bar.example").getInt());
		for (String mauvaise : new String[] {"bad@@x", "ana", "ana@", "Ana <ana@bar.example>", ""}) assertEquals(mauvaise, 1, WDAPIEmail.emailVerifieAdresse(mauvaise).getInt());
		assertEquals(0, WDAPIEmail.emailVerifieAdresse("ana@localhost", 1).getInt());
		// The timeout is global, so the previous value is restored for the other tests.
		int avant = WDAPIEmail.emailLitTimeOut().getInt();
		WDAPIEmail.emailChangeTimeOut(new WDEntier4(12));
		assertEquals(12, WDAPIEmail.emailLitTimeOut().getInt());
		WDAPIEmail.emailChangeTimeOut(new WDEntier4(avant));
		// Code 0 has no message text, and code 1 has one.
		assertEquals("", WDAPIEmail.emailMsgErreur(0).getString());
		assertFalse(WDAPIEmail.emailMsgErreur(1).getString().isEmpty());
	}
}
