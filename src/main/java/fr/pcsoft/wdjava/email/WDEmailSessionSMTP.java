package fr.pcsoft.wdjava.email;

/** An SMTP session, opened by EmailManager.openSession; the sender signs in when there is a password. */
public class WDEmailSessionSMTP extends WDEmailSession {

	public WDEmailSessionSMTP(String serveur, String expediteur, String motDePasse, int port, boolean ssl) {
		super("smtp", serveur, expediteur, motDePasse, port, ssl);
	}
}
