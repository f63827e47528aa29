/*
 * Keeps an e-mail's fields as strings under normalized names, with its attachments, and converts
 * it to and from a jakarta.mail MIME message. versMime nests the parts (related inside alternative
 * inside mixed) and hands the result to the message. depuisMime first resets everything through
 * raz, then copies the headers and, unless only headers are wanted, walks the body recursively
 * with lire. A fetched e-mail is parked in a static map under a counter id by enregistrer, and new
 * WDEmail(id) takes it out once, copying its fields, attachments and server origin.
 */
package fr.pcsoft.wdjava.email;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.core.utils.StringHelper;

import jakarta.activation.DataHandler;
import jakarta.mail.BodyPart;
import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.Multipart;
import jakarta.mail.Part;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import jakarta.mail.internet.MimePart;
import jakarta.mail.internet.MimeUtility;
import jakarta.mail.util.ByteArrayDataSource;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

/**
 * An e-mail. Its parts are members read and set by name (Expediteur, Destinataire, Cc, Cci, Sujet,
 * Message, HTML, Source, Date, MessageID; Attache gives the attachments' names, one a line);
 * addresses are separated by commas or semicolons. It turns into a MIME message and back. An
 * e-mail read from a server remembers its session, folder, number and UID there.
 */
public class WDEmail extends WDObjet {

	/**
	 * The constructor makes one field per name here, so get and set must be given one of these
	 * names; any other name finds no map entry.
	 */
	private static final String[] RUBRIQUES = {"Expediteur", "Destinataire", "Cc", "Cci", "Sujet", "Message", "HTML", "Source", "Date", "MessageID"};
	/** E-mails fetched by EmailManager.fetchAll, waiting for new WDEmail(id) to take them. */
	private static final Map<Long, WDEmail> ATTENTE = new ConcurrentHashMap<>();
	/**
	 * incrementAndGet makes the first id 1.
	 */
	private static final AtomicLong PROCHAIN = new AtomicLong();

	record Attache(String nom, String type, byte[] contenu, String cid) {}

	/**
	 * Keys are normalized names, kept in RUBRIQUES order.
	 */
	private final Map<String, WDChaine> rubriques = new LinkedHashMap<>();
	final List<Attache> attaches = new ArrayList<>();
	WDEmailSession session;
	String dossier;
	int numero;
	long uid;

	public WDEmail() {
		for (String r : RUBRIQUES) rubriques.put(StringHelper.normalize(r), new WDChaine(""));
	}

	/** The e-mail fetched under this identifier, or an empty one. */
	public WDEmail(long id) {
		this();
		// remove makes each id usable once: a second new WDEmail(id) with the same id gets an
		// empty e-mail.
		WDEmail e = ATTENTE.remove(id);
		if (e != null) {
			// Values are copied into this e-mail's own WDChaine objects rather than sharing the
			// parked e-mail's instances.
			rubriques.forEach((k, v) -> v.setValeur(e.rubriques.get(k).getString()));
			attaches.addAll(e.attaches);
			origine(e.session, e.dossier, e.numero, e.uid);
		}
	}

	static long enregistrer(WDEmail e) {
		long id = PROCHAIN.incrementAndGet();
		ATTENTE.put(id, e);
		return id;
	}

	@Override
	public WDObjet getRubriqueSansCasseNiAccent(String nom) {
		String n = StringHelper.normalize(nom);
		// Built anew on each read: for attachments a.pdf and b.png it gives "a.pdf\r\nb.png";
		// setting this value does not change the attachments.
		if (n.equals("attache")) return new WDChaine(attaches.stream().map(Attache::nom).collect(Collectors.joining("\r\n")));
		WDChaine r = rubriques.get(n);
		return r != null ? r : super.getRubriqueSansCasseNiAccent(nom);
	}

	String get(String rubrique) {
		return rubriques.get(StringHelper.normalize(rubrique)).getString();
	}

	void set(String rubrique, String valeur) {
		// Null is stored as an empty string, so get never returns null.
		rubriques.get(StringHelper.normalize(rubrique)).setValeur(valeur == null ? "" : valeur);
	}

	void raz() {
		rubriques.values().forEach(r -> r.setValeur(""));
		attaches.clear();
		// Clearing the origin detaches a reused e-mail from the server message it came from.
		origine(null, null, 0, 0);
	}

	void origine(WDEmailSession session, String dossier, int numero, long uid) {
		this.session = session;
		this.dossier = dossier;
		this.numero = numero;
		this.uid = uid;
	}

	/** Fills m from this e-mail: text, or text and HTML as alternatives (inline images related to the HTML), attachments mixed in. */
	void versMime(MimeMessage m, String expediteurParDefaut) throws MessagingException {
		// The default sender is used only when Expediteur is empty; if both are empty, no From
		// header is set.
		String exp = get("Expediteur").isEmpty() ? expediteurParDefaut : get("Expediteur");
		if (!exp.isEmpty()) m.setFrom(new InternetAddress(exp));
		m.setRecipients(Message.RecipientType.TO, adresses(get("Destinataire")));
		m.setRecipients(Message.RecipientType.CC, adresses(get("Cc")));
		m.setRecipients(Message.RecipientType.BCC, adresses(get("Cci")));
		m.setSubject(get("Sujet"), "UTF-8");
		MimeBodyPart corps = new MimeBodyPart();
		corps.setText(get("Message"), "UTF-8");
		List<BodyPart> inline = new ArrayList<>(), jointes = new ArrayList<>();
		// Parts with a content ID go to the inline list for the HTML's related part; the rest
		// become mixed-in attachments.
		for (Attache a : attaches) (a.cid() != null ? inline : jointes).add(partie(a));
		if (!get("HTML").isEmpty()) {
			MimeBodyPart html = new MimeBodyPart();
			html.setText(get("HTML"), "UTF-8", "html");
			if (!inline.isEmpty()) html = multi("related", html, inline);
			corps = multi("alternative", corps, List.of(html));
		}
		// With HTML, inline images and files, the result is mixed(alternative(text, related(html,
		// images)), files).
		if (!jointes.isEmpty()) corps = multi("mixed", corps, jointes);
		m.setDataHandler(corps.getDataHandler());
	}

	private static InternetAddress[] adresses(String liste) throws MessagingException {
		// A blank list gives null, which removes the header; "a@x;b@y" becomes "a@x,b@y" and
		// parses as two addresses.
		return liste.isBlank() ? null : InternetAddress.parse(liste.replace(';', ','));
	}

	private static MimeBodyPart partie(Attache a) throws MessagingException {
		MimeBodyPart p = new MimeBodyPart();
		p.setDataHandler(new DataHandler(new ByteArrayDataSource(a.contenu(), a.type())));
		p.setFileName(a.nom());
		p.setDisposition(a.cid() != null ? Part.INLINE : Part.ATTACHMENT);
		// Content-ID values carry angle brackets; lire strips them again when reading.
		if (a.cid() != null) p.setContentID("<" + a.cid() + ">");
		return p;
	}

	private static MimeBodyPart multi(String sousType, BodyPart premiere, List<BodyPart> autres) throws MessagingException {
		MimeMultipart mp = new MimeMultipart(sousType);
		mp.addBodyPart(premiere);
		for (BodyPart p : autres) mp.addBodyPart(p);
		MimeBodyPart r = new MimeBodyPart();
		r.setContent(mp);
		return r;
	}

	/** Replaces this e-mail's parts by those of m (only its headers when enteteSeul). */
	void depuisMime(MimePart m, boolean enteteSeul) throws MessagingException, IOException {
		raz();
		set("Expediteur", texte(m.getHeader("From", ", ")));
		set("Destinataire", texte(m.getHeader("To", ", ")));
		set("Cc", texte(m.getHeader("Cc", ", ")));
		set("Cci", texte(m.getHeader("Bcc", ", ")));
		set("Sujet", texte(m.getHeader("Subject", null)));
		set("Date", m.getHeader("Date", null));
		set("MessageID", m.getHeader("Message-ID", null));
		if (!enteteSeul) lire(m);
	}

	private static String texte(String entete) throws MessagingException {
		try {
			// unfold joins folded header lines before encoded words are decoded; an unknown
			// charset keeps the raw header.
			return entete == null ? "" : MimeUtility.decodeText(MimeUtility.unfold(entete));
		} catch (UnsupportedEncodingException e) {
			return entete;
		}
	}

	private void lire(Part p) throws MessagingException, IOException {
		// The content ID without its angle brackets, or null when the part has none.
		String cid = p instanceof MimePart mp && mp.getContentID() != null ? mp.getContentID().replaceAll("^<|>$", "") : null;
		if (p.isMimeType("multipart/*")) {
			Multipart mp = (Multipart) p.getContent();
			for (int i = 0; i < mp.getCount(); i++) lire(mp.getBodyPart(i));
		} else if (Part.ATTACHMENT.equalsIgnoreCase(p.getDisposition()) || p.getFileName() != null || cid != null && !p.isMimeType("text/*")) {
			// The name falls back to the content ID; the type drops its parameters, so "image/png;
			// name=x.png" gives "image/png".
			attaches.add(new Attache(p.getFileName() != null ? p.getFileName() : cid, p.getContentType().replaceAll(";.*", "").trim(), p.getInputStream().readAllBytes(), cid));
		} else if (p.isMimeType("text/html") && get("HTML").isEmpty()) {
			set("HTML", (String) p.getContent());
		} else if (p.isMimeType("text/plain") && get("Message").isEmpty()) {
			set("Message", (String) p.getContent());
		}
	}

	/** Makes an empty e-mail for each new element of an array of e-mails. */
	public static class ElementFactory implements WDTableauSimple.IElementFactory {
		@Override
		public WDObjet creerElement() {
			// Each element is a fresh e-mail with every field empty and no attachments.
			return new WDEmail();
		}
	}
}
