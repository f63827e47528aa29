package fr.pcsoft.wdjava.email;

import fr.pcsoft.wdjava.core.GaugeCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppManager;
import fr.pcsoft.wdjava.core.exception.WDErreurRuntime;
import fr.pcsoft.wdjava.core.exception.WDErreurSysteme;
import fr.pcsoft.wdjava.core.types.WDEntier8;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import jakarta.mail.Flags;
import jakarta.mail.Folder;
import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.AuthenticationFailedException;
import jakarta.mail.SendFailedException;
import jakarta.mail.Session;
import jakarta.mail.UIDFolder;
import jakarta.mail.internet.AddressException;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.search.AndTerm;
import jakarta.mail.search.FlagTerm;
import jakarta.mail.search.FromStringTerm;
import jakarta.mail.search.SearchTerm;
import jakarta.mail.search.SubjectTerm;
import org.eclipse.angus.mail.pop3.POP3Folder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/**
 * The e-mail functions over Angus Mail. Sessions opened from strings answer to their user (or
 * sender) name or server; session objects answer as themselves. A null e-mail means the default
 * e-mail. A failure throws a WDErreurRuntime whose code getErrorMessage turns into text.
 */
public class EmailManager {

	static final int ERR_CONNEXION = 1, ERR_AUTHENTIFICATION = 2, ERR_SESSION = 3, ERR_MESSAGE = 4, ERR_ENVOI = 5, ERR_COMMANDE = 6, ERR_FICHIER = 7, ERR_PARAMETRE = 8;
	private static final String[] ERREURS = {"", "Connexion au serveur de messagerie impossible.", "Utilisateur ou mot de passe refusé par le serveur.",
			"Session de messagerie inconnue ou fermée.", "Message introuvable.", "Envoi du message impossible.", "Commande refusée par le serveur.",
			"Fichier inaccessible.", "Paramètre invalide."};
	/** Message states by code: n sets ETATS[n-1], -n clears it. */
	private static final Flags.Flag[] ETATS = {Flags.Flag.SEEN, Flags.Flag.ANSWERED, Flags.Flag.FLAGGED, Flags.Flag.DELETED, Flags.Flag.DRAFT};
	private static final String[] NOMS_ETATS = {"\\Seen", "\\Answered", "\\Flagged", "\\Deleted", "\\Draft"};
	private static final String TOUS = "TOUS";
	/** A local image of an HTML text: the src of an img tag with no scheme. */
	private static final Pattern IMAGE = Pattern.compile("(<img\\b[^>]*?\\bsrc\\s*=\\s*[\"'])([^\"':]+)(?=[\"'])", Pattern.CASE_INSENSITIVE);

	private static final List<WDEmailSession> sessions = new CopyOnWriteArrayList<>();
	private static final WDEmail email = new WDEmail();
	private static WDEmailSession derniereSMTP;
	/** Connection and read timeout, in milliseconds. */
	private static int timeout = 30000;
	private static GaugeCallback jauge;
	private static int intervalle;

	private interface Action<T> {
		T faire() throws MessagingException, IOException;
	}

	private static <T> T agir(Action<T> a) {
		try {
			return a.faire();
		} catch (MessagingException | IOException | IllegalStateException e) {
			throw erreur(e);
		}
	}

	static WDErreurRuntime erreur(int code, String detail) {
		return new WDErreurRuntime(ERREURS[code], detail == null ? null : detail.trim(), code, null);
	}

	static WDErreurRuntime erreur(Exception e) {
		int code = e instanceof AuthenticationFailedException ? ERR_AUTHENTIFICATION : e instanceof SendFailedException ? ERR_ENVOI : e instanceof AddressException ? ERR_PARAMETRE
				: e instanceof MessagingException && e.getCause() instanceof IOException ? ERR_CONNEXION : e instanceof IOException ? ERR_FICHIER : ERR_COMMANDE;
		return erreur(code, e.getMessage());
	}

	/** The default e-mail, filled and read when a function is given none. */
	public static WDEmail getDefaultEmail() {
		return email;
	}

	private static WDEmail cible(WDEmail e) {
		return e != null ? e : email;
	}

	private static WDEmail email(WDObjet o) {
		WDEmail e = o == null ? null : o.checkType(WDEmail.class);
		if (e == null) throw erreur(ERR_PARAMETRE, o == null ? null : o.getNomType());
		return e;
	}

	// ---- sessions

	private static List<WDEmailSession> trouver(WDObjet cle) {
		WDEmailSession s = cle == null ? null : cle.checkType(WDEmailSession.class);
		String n = s == null && cle != null ? cle.getString() : null;
		return sessions.stream().filter(x -> x == s || n != null && x.cle != null && (n.equalsIgnoreCase(x.cle) || n.equalsIgnoreCase(x.serveur))).toList();
	}

	static WDEmailSession session(WDObjet cle, boolean envoi) {
		return trouver(cle).stream().filter(x -> x.envoi() == envoi).findFirst().orElseThrow(() -> erreur(ERR_SESSION, null));
	}

	static WDEmailSession session(long id) {
		return sessions.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> erreur(ERR_SESSION, null));
	}

	/** The session given, else the one the e-mail was read from. */
	private static WDEmailSession session(WDEmailSession s, WDEmail e) {
		WDEmailSession x = s != null ? s : e != null ? e.session : null;
		if (x == null || !sessions.contains(x)) throw erreur(ERR_SESSION, null);
		return x;
	}

	public static boolean openPop3Session(String serveur, String utilisateur, String motDePasse, int port, int parametres) {
		return ouvrir(new WDEmailSessionPOP3(serveur, utilisateur, motDePasse, port), utilisateur);
	}

	public static boolean openImapSession(String serveur, String utilisateur, String motDePasse, int port, int parametres) {
		return ouvrir(new WDEmailSessionIMAP(serveur, utilisateur, motDePasse, port), utilisateur);
	}

	public static boolean openSmtpSession(String serveur, String expediteur, String motDePasse, int port, boolean ssl, int parametres) {
		return ouvrir(new WDEmailSessionSMTP(serveur, expediteur, motDePasse, port, ssl), expediteur);
	}

	/** A POP3 session and an SMTP one under the same user; neither stays open if the other fails. */
	public static boolean openPop3SmtpSession(String serveurSMTP, String serveurPOP3, String utilisateur, String motDePasse, int portPOP3, int portSMTP) {
		WDEmailSession pop3 = new WDEmailSessionPOP3(serveurPOP3, utilisateur, motDePasse, portPOP3);
		ouvrir(pop3, utilisateur);
		try {
			return ouvrir(new WDEmailSessionSMTP(serveurSMTP, utilisateur, motDePasse, portSMTP, false), utilisateur);
		} catch (WDErreurRuntime e) {
			fermer(pop3);
			throw e;
		}
	}

	public static boolean openSession(WDObjet objet) {
		WDEmailSession s = objet == null ? null : objet.checkType(WDEmailSession.class);
		if (s == null) throw erreur(ERR_PARAMETRE, objet == null ? null : objet.getNomType());
		return ouvrir(s, null);
	}

	/** Opens s; it replaces the session of the same kind opened before under the same name. */
	private static boolean ouvrir(WDEmailSession s, String cle) {
		for (WDEmailSession x : sessions) {
			if (x == s || cle != null && cle.equalsIgnoreCase(x.cle) && x.envoi() == s.envoi()) fermer(x);
		}
		s.cle = cle;
		agir(() -> {
			try {
				s.ouvrir(timeout);
			} catch (MessagingException e) {
				s.fermer();
				throw e;
			}
			return null;
		});
		sessions.add(s);
		if (s.envoi()) derniereSMTP = s;
		return true;
	}

	private static void fermer(WDEmailSession s) {
		sessions.remove(s);
		if (derniereSMTP == s) derniereSMTP = null;
		agir(() -> {
			s.fermer();
			return null;
		});
	}

	/** Closes the session, or every session opened under that name. */
	public static void closeSession(WDObjet session) {
		List<WDEmailSession> l = trouver(session);
		if (l.isEmpty()) throw erreur(ERR_SESSION, null);
		l.forEach(EmailManager::fermer);
	}

	// ---- sending

	public static boolean send(String destinataire, String message) {
		WDEmailSession s = derniereSMTP;
		if (s == null) throw erreur(ERR_SESSION, null);
		return agir(() -> {
			MimeMessage m = new MessageJauge(s.session);
			if (!s.utilisateur.isEmpty()) m.setFrom(new InternetAddress(s.utilisateur));
			m.setRecipients(Message.RecipientType.TO, InternetAddress.parse(destinataire.replace(';', ',')));
			m.setText(message, "UTF-8");
			return envoyer(s, m);
		});
	}

	public static boolean sendMessage(WDObjet serveurSMTP, WDEmail e, int parametres) {
		WDEmailSession s = session(serveurSMTP, true);
		return agir(() -> {
			MimeMessage m = new MessageJauge(s.session);
			cible(e).versMime(m, s.utilisateur);
			return envoyer(s, m);
		});
	}

	private static boolean envoyer(WDEmailSession s, MimeMessage m) throws MessagingException {
		derniereSMTP = s;
		m.saveChanges();
		s.connecter();
		s.transport.sendMessage(m, m.getAllRecipients());
		return true;
	}

	public static void setGauge(GaugeCallback procedure, int interval) {
		jauge = procedure;
		intervalle = Math.max(1, interval);
	}

	/** A message that calls the gauge procedure every intervalle bytes, and once at the end, as it goes out. */
	private static class MessageJauge extends MimeMessage {
		MessageJauge(Session s) {
			super(s);
		}

		@Override
		public void writeTo(OutputStream os, String[] ignorer) throws IOException, MessagingException {
			GaugeCallback j = jauge;
			if (j == null) {
				super.writeTo(os, ignorer);
				return;
			}
			Compteur taille = new Compteur(OutputStream.nullOutputStream(), null, 0);
			super.writeTo(taille, ignorer);
			Compteur c = new Compteur(os, j, taille.n);
			super.writeTo(c, ignorer);
			j.call(new WDEntier8(c.n), new WDEntier8(c.total));
		}
	}

	private static class Compteur extends FilterOutputStream {
		final GaugeCallback jauge;
		final long total;
		long n;

		Compteur(OutputStream os, GaugeCallback jauge, long total) {
			super(os);
			this.jauge = jauge;
			this.total = total;
		}

		@Override
		public void write(byte[] b, int off, int len) throws IOException {
			out.write(b, off, len);
			long avant = n;
			n += len;
			if (jauge != null && n / intervalle > avant / intervalle && n < total) jauge.call(new WDEntier8(n), new WDEntier8(total));
		}

		@Override
		public void write(int b) throws IOException {
			write(new byte[] {(byte) b}, 0, 1);
		}
	}

	// ---- reading

	public static int getMessageCount(WDObjet serveur) {
		WDEmailSession s = session(serveur, false);
		return agir(() -> s.dossier.getMessageCount());
	}

	public static boolean read(WDObjet serveur, WDEmail e, String sujet, int mode) {
		return lire(serveur, e, sujet, mode, false);
	}

	public static boolean readHeader(WDObjet serveur, WDEmail e, String sujet, int mode) {
		return lire(serveur, e, sujet, mode, true);
	}

	/** Reads the first message, in the mode's order, whose subject holds sujet (any subject for TOUS); false when none is left. */
	private static boolean lire(WDObjet serveur, WDEmail e, String sujet, int mode, boolean entete) {
		WDEmailSession s = session(serveur, false);
		return agir(() -> {
			for (int n : ordre(s, mode)) {
				Message m = s.dossier.getMessage(n);
				if (sujet == null || TOUS.equals(sujet) || m.getSubject() != null && m.getSubject().toLowerCase().contains(sujet.toLowerCase())) {
					remplir(s, m, cible(e), entete);
					return true;
				}
			}
			return false;
		});
	}

	/** Message numbers in the order a mode walks them: 1 first to last, 2 after the current one, 3 before it going back, 4 last to first. */
	private static int[] ordre(WDEmailSession s, int mode) throws MessagingException {
		int n = s.dossier.getMessageCount(), c = s.courant;
		return switch (mode) {
			case 1 -> IntStream.rangeClosed(1, n).toArray();
			case 2 -> IntStream.rangeClosed(c + 1, n).toArray();
			case 3 -> IntStream.range(1, c).map(i -> c - i).toArray();
			case 4 -> IntStream.range(0, n).map(i -> n - i).toArray();
			default -> throw erreur(ERR_PARAMETRE, String.valueOf(mode));
		};
	}

	public static boolean readMessage(WDObjet serveur, WDEmail e, int numero) {
		return lireNumero(serveur, e, numero, false);
	}

	public static boolean readMessageHeader(WDObjet serveur, WDEmail e, int numero) {
		return lireNumero(serveur, e, numero, true);
	}

	private static boolean lireNumero(WDObjet serveur, WDEmail e, int numero, boolean entete) {
		WDEmailSession s = session(serveur, false);
		return agir(() -> {
			remplir(s, message(s, numero), cible(e), entete);
			return true;
		});
	}

	/** Fills e from m, which becomes the session's current message. */
	private static void remplir(WDEmailSession s, Message m, WDEmail e, boolean entete) throws MessagingException, IOException {
		e.depuisMime((MimeMessage) m, entete);
		e.origine(s, s.dossier.getFullName(), m.getMessageNumber(), s.dossier instanceof UIDFolder u ? u.getUID(m) : 0);
		s.courant = m.getMessageNumber();
	}

	private static Message message(WDEmailSession s, int numero) throws MessagingException {
		if (numero < 1 || numero > s.dossier.getMessageCount()) throw erreur(ERR_MESSAGE, String.valueOf(numero));
		return s.dossier.getMessage(numero);
	}

	/** The message e was read from, in the current folder of its session s. */
	private static Message localiser(WDEmailSession s, WDEmail e) throws MessagingException {
		Message m = e.session != s || !s.dossier.getFullName().equals(e.dossier) ? null
				: e.uid > 0 && s.dossier instanceof UIDFolder u ? u.getMessageByUID(e.uid) : message(s, e.numero);
		if (m == null) throw erreur(ERR_MESSAGE, e.get("Sujet"));
		return m;
	}

	/** Size in bytes of message numero, or of the current message for -1. */
	public static int getMessageSize(WDObjet serveur, int numero) {
		WDEmailSession s = session(serveur, false);
		return agir(() -> {
			Message m = message(s, numero == -1 ? s.courant : numero);
			return s.dossier instanceof POP3Folder p ? p.getSizes()[m.getMessageNumber() - 1] : m.getSize();
		});
	}

	/** Marks the e-mail's message (the current one for null) deleted; it goes when the session or folder closes. */
	public static boolean deleteMessage(WDObjet serveur, WDObjet e) {
		WDEmailSession s = session(serveur, false);
		return agir(() -> {
			(e == null ? message(s, s.courant) : localiser(s, email(e))).setFlag(Flags.Flag.DELETED, true);
			return true;
		});
	}

	/** Every message of the current folder, in the order of a read mode, each as a fetched e-mail's identifier. */
	public static long[] fetchAll(WDObjet source, int mode) {
		WDEmailSession s = session(source, false);
		return agir(() -> {
			int courant = s.courant;
			int[] ordre = ordre(s, mode);
			long[] r = new long[ordre.length];
			for (int i = 0; i < ordre.length; i++) {
				WDEmail e = new WDEmail();
				remplir(s, s.dossier.getMessage(ordre[i]), e, false);
				r[i] = WDEmail.enregistrer(e);
			}
			s.courant = courant;
			return r;
		});
	}

	/** Reads the first message matching the subject, the sender and a state (0 for any; see changeState), TOUS matching anything. */
	public static boolean findFirst(WDObjet source, WDEmail e, int etat, String sujet, String nom) {
		WDEmailSession s = session(source, false);
		return agir(() -> {
			List<SearchTerm> t = new ArrayList<>();
			if (sujet != null && !TOUS.equals(sujet)) t.add(new SubjectTerm(sujet));
			if (nom != null && !TOUS.equals(nom)) t.add(new FromStringTerm(nom));
			if (etat != 0) t.add(new FlagTerm(new Flags(etat(etat)), etat > 0));
			Message[] r = t.isEmpty() ? s.dossier.getMessages() : s.dossier.search(new AndTerm(t.toArray(new SearchTerm[0])));
			if (r.length == 0) return false;
			remplir(s, r[0], cible(e), false);
			return true;
		});
	}

	// ---- IMAP folders and states

	public static String listFolders(WDObjet session, int parametres) {
		WDEmailSession s = session(session, false);
		return agir(() -> {
			Folder racine = s.store.getDefaultFolder();
			return Arrays.stream(parametres == 1 ? racine.listSubscribed("*") : racine.list("*")).map(Folder::getFullName).collect(Collectors.joining("\r\n"));
		});
	}

	public static boolean addFolder(WDObjet session, String dossier) {
		WDEmailSession s = session(session, false);
		return agir(() -> {
			if (!s.store.getFolder(dossier).create(Folder.HOLDS_MESSAGES)) throw erreur(ERR_COMMANDE, dossier);
			return true;
		});
	}

	public static boolean deleteFolder(WDObjet session, String dossier) {
		WDEmailSession s = session(session, false);
		return agir(() -> {
			if (!s.store.getFolder(dossier).delete(true)) throw erreur(ERR_COMMANDE, dossier);
			return true;
		});
	}

	public static boolean changeFolder(WDObjet session, String dossier) {
		WDEmailSession s = session(session, false);
		return agir(() -> {
			Folder f = s.store.getFolder(dossier);
			f.open(Folder.READ_WRITE);
			s.dossier.close(false);
			s.dossier = f;
			s.courant = 0;
			return true;
		});
	}

	public static String getCurrentFolder(WDObjet session) {
		return session(session, false).dossier.getFullName();
	}

	public static boolean copy(WDEmailSessionIMAP session, WDEmail email, String dossier) {
		WDEmail e = cible(email);
		WDEmailSession s = session(session, e);
		return agir(() -> {
			s.dossier.copyMessages(new Message[] {localiser(s, e)}, s.store.getFolder(dossier));
			return true;
		});
	}

	/** Sets state n of the e-mail's message (1 seen, 2 answered, 3 flagged, 4 deleted, 5 draft), or clears it for -n. */
	public static boolean changeState(WDEmailSessionIMAP session, WDEmail email, int etat) {
		WDEmail e = cible(email);
		WDEmailSession s = session(session, e);
		return agir(() -> {
			localiser(s, e).setFlag(etat(etat), etat > 0);
			return true;
		});
	}

	private static Flags.Flag etat(int code) {
		if (code == 0 || Math.abs(code) > ETATS.length) throw erreur(ERR_PARAMETRE, String.valueOf(code));
		return ETATS[Math.abs(code) - 1];
	}

	public static String[] getFlags(WDEmailSessionIMAP session, WDEmail email) {
		WDEmail e = cible(email);
		WDEmailSession s = session(session, e);
		return agir(() -> {
			Flags f = localiser(s, e).getFlags();
			List<String> r = new ArrayList<>();
			for (int i = 0; i < ETATS.length; i++) if (f.contains(ETATS[i])) r.add(NOMS_ETATS[i]);
			r.addAll(List.of(f.getUserFlags()));
			return r.toArray(new String[0]);
		});
	}

	/** Removes the messages marked deleted from the current folder. */
	public static boolean destroy(WDEmailSessionIMAP session) {
		WDEmailSession s = session(session, null);
		return agir(() -> {
			s.dossier.expunge();
			s.courant = 0;
			return true;
		});
	}

	// ---- the e-mail itself

	public static boolean buildSource(WDEmail email, int parametres) {
		WDEmail e = cible(email);
		return agir(() -> {
			MimeMessage m = new MimeMessage(Session.getInstance(new Properties()));
			e.versMime(m, "");
			ByteArrayOutputStream o = new ByteArrayOutputStream();
			m.writeTo(o);
			e.set("Source", o.toString(StandardCharsets.UTF_8));
			return true;
		});
	}

	public static boolean importSource(WDEmail email) {
		WDEmail e = cible(email);
		String source = e.get("Source");
		if (source.isBlank()) throw erreur(ERR_PARAMETRE, "Source");
		return agir(() -> {
			e.depuisMime(new MimeMessage(Session.getInstance(new Properties()), new ByteArrayInputStream(source.getBytes(StandardCharsets.UTF_8))), false);
			e.set("Source", source);
			return true;
		});
	}

	public static void reset(WDEmail email) {
		cible(email).raz();
	}

	/** Attaches the file; returns the number of attachments. */
	public static int loadAttachment(WDEmail email, String fichier) {
		WDEmail e = cible(email);
		return agir(() -> {
			Path p = Path.of(fichier);
			e.attaches.add(new WDEmail.Attache(p.getFileName().toString(), type(p), Files.readAllBytes(p), null));
			return e.attaches.size();
		});
	}

	private static String type(Path p) {
		String t = URLConnection.guessContentTypeFromName(p.getFileName().toString());
		return t != null ? t : "application/octet-stream";
	}

	/** Writes the e-mail's attachments into the folder fichier names, each under its name, or else its first attachment into the file. */
	public static boolean saveAttachment(WDObjet email, String fichier) {
		WDEmail e = email(email);
		if (e.attaches.isEmpty()) throw erreur(ERR_FICHIER, "aucune pièce jointe");
		return agir(() -> {
			Path p = Path.of(fichier);
			if (Files.isDirectory(p)) {
				for (WDEmail.Attache a : e.attaches) Files.write(p.resolve(Path.of(a.nom()).getFileName()), a.contenu());
			} else {
				Files.write(p, e.attaches.get(0).contenu());
			}
			return true;
		});
	}

	/**
	 * Makes html the e-mail's HTML, with its plain text as the text part. Each local image (found
	 * from the folder of fichier) goes with it as an inline attachment its tag names by cid.
	 */
	public static void importHtml(WDEmail email, String html, String fichier, int mode) {
		WDEmail e = cible(email);
		agir(() -> {
			Path f = Path.of(fichier == null ? "" : fichier).toAbsolutePath();
			Path base = Files.isDirectory(f) ? f : f.getParent();
			Matcher m = IMAGE.matcher(html == null ? "" : html);
			StringBuilder r = new StringBuilder();
			while (m.find()) {
				Path image = base.resolve(m.group(2));
				String src = m.group(2);
				if (Files.isRegularFile(image)) {
					src = "image" + (e.attaches.size() + 1) + "." + System.nanoTime() + "@wdjava";
					e.attaches.add(new WDEmail.Attache(image.getFileName().toString(), type(image), Files.readAllBytes(image), src));
					src = "cid:" + src;
				}
				m.appendReplacement(r, Matcher.quoteReplacement(m.group(1) + src));
			}
			m.appendTail(r);
			e.set("HTML", r.toString());
			e.set("Message", texte(r.toString()));
			return null;
		});
	}

	private static String texte(String html) {
		return html.replaceAll("(?is)<(script|style)\\b.*?</\\1>", "").replaceAll("(?i)<br\\s*/?>|</(p|div|h\\d|li|tr)>", "\n").replaceAll("<[^>]*>", "")
				.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&")
				.replaceAll("[ \\t\\r]+", " ").replaceAll(" ?\\n ?", "\n").replaceAll("\\n{3,}", "\n\n").trim();
	}

	/** 0 when the address is valid, 1 when its syntax is wrong, 2 when (flag 1) its domain is unknown. */
	public static int checkAddress(String adresse, int flags) {
		if (adresse == null) return 1;
		try {
			InternetAddress a = new InternetAddress(adresse, true);
			a.validate();
			String s = a.getAddress();
			int at = s.lastIndexOf('@');
			if (!s.equals(adresse.trim()) || at < 1 || at == s.length() - 1) return 1;
			if ((flags & 1) != 0) InetAddress.getAllByName(s.substring(at + 1));
			return 0;
		} catch (AddressException e) {
			return 1;
		} catch (UnknownHostException e) {
			return 2;
		}
	}

	// ---- settings and the device

	public static String getErrorMessage(int code) {
		return code >= 0 && code < ERREURS.length ? ERREURS[code] : "";
	}

	public static void setTimeout(int millisecondes) {
		timeout = millisecondes;
	}

	/** The timeout in seconds, the unit it is set in. */
	public static int getTimeout() {
		return timeout / 1000;
	}

	/** Opens the device's mail app. */
	public static void launchApp(String[] args) throws WDErreurSysteme {
		demarrer(Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL));
	}

	/** Opens a new message in the device's mail app; null parts are left out. */
	public static void openMailApp(String destinataire, String sujet, String corps) throws WDErreurSysteme {
		Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		if (destinataire != null) i.putExtra(Intent.EXTRA_EMAIL, new String[] {destinataire});
		if (sujet != null) i.putExtra(Intent.EXTRA_SUBJECT, sujet);
		if (corps != null) i.putExtra(Intent.EXTRA_TEXT, corps);
		demarrer(i);
	}

	private static void demarrer(Intent i) throws WDErreurSysteme {
		try {
			AppManager.getInstance().getContext().startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		} catch (ActivityNotFoundException e) {
			throw new WDErreurSysteme("Aucune application de messagerie sur l'appareil.", e.getMessage(), 0, null);
		}
	}
}
