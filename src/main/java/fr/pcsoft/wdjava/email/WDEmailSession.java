package fr.pcsoft.wdjava.email;

import fr.pcsoft.wdjava.core.WDObjet;

import jakarta.mail.Folder;
import jakarta.mail.MessagingException;
import jakarta.mail.Session;
import jakarta.mail.Store;
import jakarta.mail.Transport;

import java.util.Properties;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A session on a mail server: where it is and, once open, its connection (a store with its current
 * folder and current message for POP3 and IMAP, a transport for SMTP).
 */
public abstract class WDEmailSession extends WDObjet {

	private static final AtomicLong PROCHAIN = new AtomicLong();

	final long id = PROCHAIN.incrementAndGet();
	final String protocole, serveur, utilisateur, motDePasse;
	final int port;
	final boolean ssl;
	/** The name (user or sender) a session opened from strings answers to; null for a session object. */
	String cle;
	Session session;
	Store store;
	Folder dossier;
	int courant;
	Transport transport;

	WDEmailSession(String protocole, String serveur, String utilisateur, String motDePasse, int port, boolean ssl) {
		this.protocole = protocole;
		this.serveur = serveur;
		this.utilisateur = utilisateur == null ? "" : utilisateur;
		this.motDePasse = motDePasse == null ? "" : motDePasse;
		this.port = port;
		this.ssl = ssl;
	}

	@Override
	public long getIdentifiantJNI() {
		return id;
	}

	boolean envoi() {
		return protocole.equals("smtp");
	}

	boolean ouverte() {
		return store != null || transport != null;
	}

	void ouvrir(int delaiMs) throws MessagingException {
		String p = ssl ? protocole + "s" : protocole;
		Properties props = new Properties();
		props.setProperty("mail." + p + ".connectiontimeout", String.valueOf(delaiMs));
		props.setProperty("mail." + p + ".timeout", String.valueOf(delaiMs));
		props.setProperty("mail." + p + ".auth", String.valueOf(!motDePasse.isEmpty()));
		session = Session.getInstance(props);
		if (envoi()) {
			transport = session.getTransport(p);
			connecter();
		} else {
			store = session.getStore(p);
			store.connect(serveur, port, utilisateur, motDePasse);
			dossier = store.getFolder("INBOX");
			dossier.open(Folder.READ_WRITE);
			courant = 0;
		}
	}

	/** Angus Mail logs in whenever the password is not null: an empty one hands on null, so no login. */
	void connecter() throws MessagingException {
		if (!transport.isConnected()) transport.connect(serveur, port, utilisateur, motDePasse.isEmpty() ? null : motDePasse);
	}

	/** Closes the connection; messages marked deleted go with it. */
	void fermer() throws MessagingException {
		Folder d = dossier;
		Store s = store;
		Transport t = transport;
		dossier = null;
		store = null;
		transport = null;
		try {
			if (d != null && d.isOpen()) d.close(true);
		} finally {
			try {
				if (s != null) s.close();
			} finally {
				if (t != null) t.close();
			}
		}
	}
}
