package fr.pcsoft.wdjava.email;

/** A POP3 session, opened by EmailManager.openSession. */
public class WDEmailSessionPOP3 extends WDEmailSession {

	public WDEmailSessionPOP3(String serveur, String utilisateur, String motDePasse, int port) {
		super("pop3", serveur, utilisateur, motDePasse, port, false);
	}
}
