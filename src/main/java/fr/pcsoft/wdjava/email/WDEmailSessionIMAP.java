package fr.pcsoft.wdjava.email;

/** A IMAP session, opened by EmailManager.openSession. */
public class WDEmailSessionIMAP extends WDEmailSession {

	public WDEmailSessionIMAP(String serveur, String utilisateur, String motDePasse, int port) {
		super("imap", serveur, utilisateur, motDePasse, port, false);
	}
}
