/*
 * Exercises the runtime's e-mail API against a GreenMail server it starts on loopback, then the
 * mail-app launchers under Robolectric. run creates one mailbox user and calls the steps in a
 * fixed order. smtp sends the messages that pop3 reads and imap searches, flags, copies and
 * deletes, so reordering the steps changes what every later step prints. The steps share the
 * session name SESSION, the error marker vue and one temporary folder, and every result goes
 * through montrer. The server is stopped in a finally block, whatever a step throws.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.icegreen.greenmail.util.ServerSetupTest;
import fr.pcsoft.wdjava.api.WDAPIEmail;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.email.WDEmail;
import fr.pcsoft.wdjava.email.WDEmailSessionIMAP;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Level;
import java.util.logging.Logger;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The e-mail functions against a GreenMail server it starts on loopback, then the device's mail
 * app under Robolectric. Each step prints the call, what it gave back and, when it failed, the
 * error the runtime reported.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailExample {

	/**
	 * BAR serves as the mailbox address, the login name and, through SESSION, the name that the
	 * POP3 and SMTP calls pass once a session has been opened with it.
	 */
	static final String BAR = "bar@localhost", HOTE = "127.0.0.1";
	static final WDChaine SESSION = new WDChaine(BAR);
	/** The last error shown: a new report is a new string. */
	static String vue;
	/** The runtime's error log, silenced: each step prints the error it reported. */
	static final Logger JOURNAL = Logger.getLogger("fr.pcsoft.wdjava");

	public static void main(String[] args) {
		// Runs this class through JUnit so it also works as a plain program; the exit status is 0
		// only when every test passed, otherwise 1.
		System.exit(JUnitCore.runClasses(EmailExample.class).wasSuccessful() ? 0 : 1);
	}

	static void montrer(String appel, Object resultat) {
		// WDObjet results print through getString and anything else through String.valueOf, so a
		// null result prints as "null".
		String r = resultat instanceof WDObjet o ? o.getString() : String.valueOf(resultat);
		// CRLF is replaced before bare LF, so a Windows line break becomes a single " | " instead
		// of leaving a carriage return in front of " / ". For example, "a\r\nb\nc" prints as "a |
		// b / c".
		System.out.println("  " + appel + " -> " + r.replace("\r\n", " | ").replace("\n", " / "));
		String erreur = WDErreurManager.getDerniereErreur();
		// The test compares references, not text. vue starts as null, so the first error prints.
		// An error reported again as a new string object prints again, while the same object left
		// over from an earlier call stays quiet.
		if (erreur != vue) System.out.println("      error: " + erreur.replace("\n", " / "));
		vue = erreur;
	}

	/**
	 * Reads one member of an e-mail object, chosen by the member's name, as text.
	 */
	static String m(WDObjet email, String membre) {
		return email.getRubriqueSansCasseNiAccent(membre).getString();
	}

	/**
	 * Builds a new e-mail with only the recipient, subject and body text set; callers add Cc, HTML
	 * or attachments afterwards.
	 */
	static WDEmail email(String a, String sujet, String texte) {
		WDEmail e = new WDEmail();
		e.getRubriqueSansCasseNiAccent("Destinataire").setValeur(a);
		e.getRubriqueSansCasseNiAccent("Sujet").setValeur(sujet);
		e.getRubriqueSansCasseNiAccent("Message").setValeur(texte);
		return e;
	}

	@Test
	public void run() throws Exception {
		// Turned off before any API call so the runtime's own log lines don't mix with the printed
		// results. The logger is kept in a static field because java.util.logging holds loggers
		// only weakly, and an unreferenced logger could be collected and lose this level.
		JOURNAL.setLevel(Level.OFF);
		// dynamicPort moves the SMTP, POP3 and IMAP setups from their fixed test ports onto free
		// ones, which are read back just below, so a busy port on the machine doesn't stop the
		// run.
		GreenMail serveur = new GreenMail(ServerSetup.dynamicPort(ServerSetupTest.SMTP_POP3_IMAP));
		serveur.start();
		// The login and the address are both BAR, with password "secreto". The opens in the steps
		// use these credentials, apart from the wrong-password attempt in smtp.
		serveur.setUser(BAR, BAR, "secreto");
		int smtp = serveur.getSmtp().getPort(), pop3 = serveur.getPop3().getPort(), imap = serveur.getImap().getPort();
		System.out.println("GreenMail on " + HOTE + ": SMTP " + smtp + ", POP3 " + pop3 + ", IMAP " + imap + "; user " + BAR);
		// This folder receives the HTML import, the CSV attachment and the logo files written in
		// emailObjet.
		Path dossier = Files.createTempDirectory("email");
		try {
			smtp(smtp, pop3, dossier);
			pop3(pop3);
			imap(imap);
			emailObjet(dossier);
			divers();
			appli();
		} finally {
			serveur.stop();
		}
	}

	void smtp(int smtp, int pop3, Path dossier) throws Exception {
		System.out.println("\n== SMTP");
		// A wrong password goes first, so the failed open and its error print before the real
		// session opens on the next line.
		montrer("emailOuvreSessionSMTP(host, bar@localhost, wrong password, " + smtp + ", no SSL)", WDAPIEmail.emailOuvreSessionSMTP(HOTE, BAR, "faux", smtp, false, 0));
		montrer("emailOuvreSessionSMTP(host, bar@localhost, secreto, " + smtp + ", no SSL)", WDAPIEmail.emailOuvreSessionSMTP(HOTE, BAR, "secreto", smtp, false, 0));
		WDEmail e = email(BAR, "Stock bajo", "");
		e.getRubriqueSansCasseNiAccent("Cc").setValeur("gerente@localhost");
		WDAPIEmail.emailImporteHTML(e, "<h1>Stock bajo</h1><p>Quedan <b>2</b> botellas de ron.</p>", dossier.toString(), 0);
		Path csv = dossier.resolve("stock.csv");
		// A two-line, semicolon-separated CSV is written to disk so there is a real file to
		// attach.
		Files.writeString(csv, "articulo;stock\nron;2\n");
		montrer("emailChargeFichierAttache(email, stock.csv)", WDAPIEmail.emailChargeFichierAttache(e, csv.toString()));
		StringBuilder jauge = new StringBuilder();
		// The gauge procedure is registered before the send so it is in place for that send. Each
		// call appends " first/second" from its first two parameters, which the printed line
		// labels as bytes sent and total.
		WDAPIEmail.emailJauge(p -> {
			jauge.append(' ').append(p[0].getLong()).append('/').append(p[1].getLong());
			return null;
		}, 500);
		montrer("emailEnvoieMessage(session, email with Cc, HTML + text part, attachment)", WDAPIEmail.emailEnvoieMessage(SESSION, e));
		System.out.println("      gauge procedure called with bytes sent/total:" + jauge);
		WDAPIEmail.emailJauge(null);
		// This short form takes only an address and a text and is sent while the SMTP session is
		// still open. The close that follows makes the next emailEnvoie run with no session.
		montrer("emailEnvoie(bar@localhost, \"Pedido enviado\")", WDAPIEmail.emailEnvoie(BAR, "Pedido enviado"));
		WDAPIEmail.emailFermeSession(SESSION);
		montrer("emailFermeSession(bar@localhost), then emailEnvoie", WDAPIEmail.emailEnvoie("gerente@localhost", "otra vez"));
		// Going by the label, the hosts are given as SMTP then POP3, but the ports as POP3 then
		// SMTP.
		montrer("emailOuvreSession(smtp host, pop3 host, bar@localhost, secreto, " + pop3 + ", " + smtp + ")", WDAPIEmail.emailOuvreSession(HOTE, HOTE, BAR, "secreto", pop3, smtp));
		montrer("emailEnvoieMessage(bar@localhost, email) on the POP3+SMTP session", WDAPIEmail.emailEnvoieMessage(SESSION, email(BAR, "Inventario semanal", "Todo en orden.")));
		// The session is closed so that pop3 can open its own session under the same name.
		WDAPIEmail.emailFermeSession(SESSION);
	}

	void pop3(int pop3) {
		System.out.println("\n== POP3");
		montrer("emailOuvreSessionPOP3(host, bar@localhost, secreto, " + pop3 + ")", WDAPIEmail.emailOuvreSessionPOP3(HOTE, BAR, "secreto", pop3));
		montrer("emailNbMessage", WDAPIEmail.emailNbMessage(SESSION));
		// One e-mail object is reused for every read, so each m call after a read shows the
		// members that read left in it.
		WDEmail e = new WDEmail();
		montrer("emailLitPremier", WDAPIEmail.emailLitPremier(SESSION, e) + " subject: \"" + m(e, "Sujet") + "\"" + ", from: " + m(e, "Expediteur") + ", attachments: " + m(e, "Attache"));
		montrer("emailLitSuivant", WDAPIEmail.emailLitSuivant(SESSION, e) + " subject: \"" + m(e, "Sujet") + "\"" + ", text: " + m(e, "Message").trim());
		montrer("emailLitSuivant", WDAPIEmail.emailLitSuivant(SESSION, e) + " subject: \"" + m(e, "Sujet") + "\"");
		// A further forward read after the last message shows what the API returns at the end of
		// the mailbox.
		montrer("emailLitSuivant (none left)", WDAPIEmail.emailLitSuivant(SESSION, e));
		montrer("emailLitPrecedent", WDAPIEmail.emailLitPrecedent(SESSION, e) + " subject: \"" + m(e, "Sujet") + "\"");
		montrer("emailLitDernier(session, email, \"stock\")", WDAPIEmail.emailLitDernier(SESSION, e, "stock") + " subject: \"" + m(e, "Sujet") + "\"");
		// The Message member is printed as well, to show what a header-only read leaves there.
		montrer("emailLitEntetePremier", WDAPIEmail.emailLitEntetePremier(SESSION, e) + " subject: \"" + m(e, "Sujet") + "\"" + ", text read: \"" + m(e, "Message") + "\"");
		montrer("emailLitEnteteSuivant(session, email, \"inventario\")", WDAPIEmail.emailLitEnteteSuivant(SESSION, e, "inventario") + " subject: \"" + m(e, "Sujet") + "\"");
		montrer("emailLitEntetePrecedent", WDAPIEmail.emailLitEntetePrecedent(SESSION, e) + " subject: \"" + m(e, "Sujet") + "\"");
		montrer("emailLitEnteteDernier", WDAPIEmail.emailLitEnteteDernier(SESSION, e) + " subject: \"" + m(e, "Sujet") + "\"");
		montrer("emailLitEnteteMessage(session, email, 1)", WDAPIEmail.emailLitEnteteMessage(SESSION, e, 1) + " subject: \"" + m(e, "Sujet") + "\"");
		montrer("emailLitMessage(session, email, 3)", WDAPIEmail.emailLitMessage(SESSION, e, 3) + " subject: \"" + m(e, "Sujet") + "\"");
		// Position 9 lies beyond the messages smtp can deliver (it makes four send calls), so this
		// read takes the error path.
		montrer("emailLitMessage(session, email, 9)", WDAPIEmail.emailLitMessage(SESSION, e, 9));
		montrer("emailTailleMessage(session, 1)", WDAPIEmail.emailTailleMessage(SESSION, 1));
		montrer("emailTailleMessage(session) (current message)", WDAPIEmail.emailTailleMessage(SESSION));
		// Going by its label, the deletion only takes effect at close, so the session is closed
		// and reopened before the messages are counted again.
		montrer("emailSupprimeMessage(session) (current message, gone at close)", WDAPIEmail.emailSupprimeMessage(SESSION));
		WDAPIEmail.emailFermeSession(SESSION);
		WDAPIEmail.emailOuvreSessionPOP3(HOTE, BAR, "secreto", pop3);
		montrer("emailNbMessage after closing and opening again", WDAPIEmail.emailNbMessage(SESSION));
		// The result is used as a WDTableauSimple, whose indices run from 1 to getNbElementTotal
		// inclusive; that is why the loop starts at 1 and uses <=.
		WDTableauSimple tout = (WDTableauSimple) WDAPIEmail.emailRecupereTout(SESSION);
		StringBuilder sujets = new StringBuilder();
		for (int i = 1; i <= tout.getNbElementTotal(); i++) sujets.append(i > 1 ? ", " : "").append(m(tout.get(i), "Sujet"));
		montrer("emailRecupereTout (last first)", tout.getNbElementTotal() + " e-mails: " + sujets);
		WDAPIEmail.emailFermeSession(SESSION);
		// The session was closed just above, so this call shows the error that a closed session
		// gives.
		montrer("emailNbMessage on the closed session", WDAPIEmail.emailNbMessage(SESSION));
	}

	void imap(int imap) {
		System.out.println("\n== IMAP");
		// IMAP uses a session object rather than a name string, and s is passed to every call in
		// this step.
		WDEmailSessionIMAP s = new WDEmailSessionIMAP(HOTE, BAR, "secreto", imap);
		montrer("emailOuvreSession(emailSessionIMAP " + HOTE + ":" + imap + ")", WDAPIEmail.emailOuvreSession(s));
		montrer("emailListeDossier", WDAPIEmail.emailListeDossier(s));
		montrer("emailAjouteDossier(Pedidos)", WDAPIEmail.emailAjouteDossier(s, "Pedidos"));
		// Creating the same folder a second time shows the duplicate-folder error.
		montrer("emailAjouteDossier(Pedidos) again", WDAPIEmail.emailAjouteDossier(s, "Pedidos"));
		montrer("emailAbonneAuDossier(Pedidos)", WDAPIEmail.emailAbonneAuDossier(s, "Pedidos"));
		// Going by the label, the argument 1 lists only subscribed folders. It is run before and
		// after unsubscribing, so Pedidos can be seen to appear and then go.
		montrer("emailListeDossier(session, 1) (subscribed)", WDAPIEmail.emailListeDossier(s, 1));
		montrer("emailDesabonneDuDossier(Pedidos)", WDAPIEmail.emailDesabonneDuDossier(s, "Pedidos"));
		montrer("emailListeDossier(session, 1) (subscribed)", WDAPIEmail.emailListeDossier(s, 1));
		// The raw reply bytes are turned into text with the platform's default charset by new
		// String(byte[]).
		montrer("emailExecuteCommande(\"LIST \\\"\\\" \\\"*\\\"\")", new String(WDAPIEmail.emailExecuteCommande(s, "LIST \"\" \"*\"").getDonneeBinaire()));
		montrer("emailExecuteCommande(\"FOO\")", new String(WDAPIEmail.emailExecuteCommande(s, "FOO").getDonneeBinaire()));
		WDEmail e = new WDEmail();
		// Loads the first message matching "Stock" into e; the flag, copy and delete calls below
		// all act on that message.
		montrer("emailCherchePremier(session, email, 0, \"Stock\")", WDAPIEmail.emailCherchePremier(s, e, 0, "Stock") + " subject: \"" + m(e, "Sujet") + "\"");
		montrer("emailRecupereIndicateur", join(WDAPIEmail.emailRecupereIndicateur(s, e)));
		montrer("emailChangeEtat(session, email, 3) (flagged)", WDAPIEmail.emailChangeEtat(s, e, 3));
		montrer("emailChangeEtat(email, -1) (not seen)", WDAPIEmail.emailChangeEtat(e, -1));
		montrer("emailRecupereIndicateur", join(WDAPIEmail.emailRecupereIndicateur(s, e)));
		montrer("emailCherchePremier(session, email, 3, \"TOUS\", \"nadie\")", WDAPIEmail.emailCherchePremier(s, e, 3, "TOUS", "nadie"));
		montrer("emailCopie(email, Pedidos)", WDAPIEmail.emailCopie(e, "Pedidos"));
		montrer("emailChangeDossier(Pedidos)", WDAPIEmail.emailChangeDossier(s, "Pedidos"));
		montrer("emailDossierCourant", WDAPIEmail.emailDossierCourant(s));
		montrer("emailNbMessage", WDAPIEmail.emailNbMessage(s));
		montrer("emailChangeDossier(Nada)", WDAPIEmail.emailChangeDossier(s, "Nada"));
		// Returns to INBOX before Pedidos is deleted, so the folder being removed is not the
		// selected one.
		WDAPIEmail.emailChangeDossier(s, "INBOX");
		montrer("emailSupprimeDossier(Pedidos)", WDAPIEmail.emailSupprimeDossier(s, "Pedidos"));
		montrer("emailListeDossier", WDAPIEmail.emailListeDossier(s));
		// Both results are joined into one printed string; the count on the next line shows their
		// combined effect.
		montrer("emailChangeEtat(email, 4) (deleted), then emailDetruit(session)", WDAPIEmail.emailChangeEtat(e, 4).getString() + " " + WDAPIEmail.emailDetruit(s).getString());
		montrer("emailNbMessage", WDAPIEmail.emailNbMessage(s));
		WDAPIEmail.emailFermeSession(s);
		// The session was closed on the previous line, so this call prints the closed-session
		// error.
		montrer("emailAbonneAuDossier on the closed session", WDAPIEmail.emailAbonneAuDossier(s, "INBOX"));
	}

	static String join(WDObjet tableau) {
		WDTableauSimple t = (WDTableauSimple) tableau;
		StringBuilder r = new StringBuilder("[");
		// Elements are joined with single spaces, using 1-based indices. A two-element array
		// holding "a" and "b" gives "[a b]", and an empty array gives "[]".
		for (int i = 1; i <= t.getNbElementTotal(); i++) r.append(i > 1 ? " " : "").append(t.get(i).getString());
		return r.append(']').toString();
	}

	void emailObjet(Path dossier) throws Exception {
		System.out.println("\n== The e-mail itself");
		// Writes a small file named logo.png, which the HTML below refers to.
		Files.write(dossier.resolve("logo.png"), new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
		WDEmail e = email("ana@localhost; luis@localhost", "Carta", "");
		// carta.html is placed in the same folder as logo.png, where the relative src attribute
		// leads.
		WDAPIEmail.emailImporteHTML(e, "<h1>Carta &amp; precios</h1><img src=\"logo.png\"><p>Ron: 5 EUR</p>", dossier.resolve("carta.html").toString(), 0);
		montrer("emailImporteHTML(email, html with <img src=\"logo.png\">, carta.html)", "text part: " + m(e, "Message") + "; html: " + m(e, "HTML") + "; attachments: " + m(e, "Attache"));
		// The file nada.txt is never created, so this call shows the error for a missing
		// attachment.
		montrer("emailChargeFichierAttache(email, nada.txt)", WDAPIEmail.emailChargeFichierAttache(e, dossier.resolve("nada.txt").toString()));
		montrer("emailConstruitSource(email)", WDAPIEmail.emailConstruitSource(e));
		// The source text is kept before emailRAZ so that it can be fed back in after the reset.
		String source = m(e, "Source");
		// "Content-Type: " is 14 characters long, so substring(14) keeps only the type. A line
		// reading "Content-Type: multipart/x" prints as "multipart/x".
		System.out.println("      source: " + source.length() + " characters, " + source.lines().filter(l -> l.startsWith("Content-Type: multipart")).map(l -> l.substring(14)).toList());
		WDAPIEmail.emailRAZ(e);
		montrer("emailRAZ(email)", "subject \"" + m(e, "Sujet") + "\", attachments \"" + m(e, "Attache") + "\"");
		montrer("emailImporteSource(email) with no source", WDAPIEmail.emailImporteSource(e));
		// The saved source is put back into the emptied e-mail so emailImporteSource has something
		// to parse.
		e.getRubriqueSansCasseNiAccent("Source").setValeur(source);
		montrer("emailImporteSource(email)", WDAPIEmail.emailImporteSource(e) + " subject: \"" + m(e, "Sujet") + "\"" + ", to: " + m(e, "Destinataire") + ", attachments: " + m(e, "Attache"));
		// Writes the attachment's bytes to logo-copia.png, which the next line compares byte for
		// byte with the file written earlier.
		montrer("emailSauveFichierAttache(email, logo-copia.png)", WDAPIEmail.emailSauveFichierAttache(e, dossier.resolve("logo-copia.png").toString()));
		System.out.println("      same bytes: " + java.util.Arrays.equals(Files.readAllBytes(dossier.resolve("logo.png")), Files.readAllBytes(dossier.resolve("logo-copia.png"))));
		// A plain string is passed where an e-mail is expected, to show the error this gives.
		montrer("emailSauveFichierAttache(\"texto\", ...)", WDAPIEmail.emailSauveFichierAttache(new WDChaine("texto"), dossier.toString()));
	}

	void divers() {
		System.out.println("\n== Addresses, timeout, error texts");
		montrer("emailVerifieAdresse(ana.perez@bar.example)", WDAPIEmail.emailVerifieAdresse("ana.perez@bar.example"));
		montrer("emailVerifieAdresse(ana@@bar)", WDAPIEmail.emailVerifieAdresse("ana@@bar"));
		montrer("emailLitTimeOut", WDAPIEmail.emailLitTimeOut());
		// Sets the timeout to 10, and the next line reads it back.
		WDAPIEmail.emailChangeTimeOut(new WDEntier4(10));
		montrer("emailChangeTimeOut(10), emailLitTimeOut", WDAPIEmail.emailLitTimeOut());
		montrer("emailMsgErreur(2)", WDAPIEmail.emailMsgErreur(2));
	}

	void appli() {
		System.out.println("\n== The device's mail app (Android intents)");
		Application app = RuntimeEnvironment.getApplication();
		// Gives the runtime the Robolectric Application as its context, so the launch calls have
		// something to start activities from.
		AppManager.getInstance().setContext(app);
		WDAPIEmail.emailLanceAppli();
		// getNextStartedActivity returns and removes the oldest recorded intent, so each check
		// sees only the intent from the call just before it.
		montrer("emailLanceAppli", shadowOf(app).getNextStartedActivity());
		WDAPIEmail.emailOuvreMessagerie("bar@localhost", "Pedido", "3 cajas de ron");
		Intent i = shadowOf(app).getNextStartedActivity();
		montrer("emailOuvreMessagerie(bar@localhost, Pedido, 3 cajas de ron)", i + " to " + String.join(",", i.getStringArrayExtra(Intent.EXTRA_EMAIL))
				+ ", subject " + i.getStringExtra(Intent.EXTRA_SUBJECT) + ", text " + i.getStringExtra(Intent.EXTRA_TEXT));
		// With checkActivities(true), Robolectric resolves each started intent and throws
		// ActivityNotFoundException when no activity handles it. No mail app is registered, so the
		// next launch takes that path.
		shadowOf(app).checkActivities(true);
		WDAPIEmail.emailOuvreMessagerie();
		montrer("emailOuvreMessagerie() with no mail app installed", shadowOf(app).getNextStartedActivity());
	}
}
