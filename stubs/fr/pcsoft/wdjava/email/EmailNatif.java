package fr.pcsoft.wdjava.email;

import fr.pcsoft.wdjava.jni.NativeLibrary;
import fr.pcsoft.wdjava.jni.WDJNIException;

import jakarta.mail.MessagingException;
import org.eclipse.angus.mail.iap.Response;
import org.eclipse.angus.mail.imap.IMAPFolder;
import org.eclipse.angus.mail.smtp.SMTPTransport;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * Stands in for the e-mail functions of the runtime's native library (module 10), done over Angus
 * Mail: 505 sends a raw command on an IMAP or SMTP session and gives back the server's reply, 506 and
 * 507 subscribe to and unsubscribe from an IMAP folder. The first argument is the session's JNI
 * identifier, the second the command or the folder.
 */
public final class EmailNatif {

	public static Object executer(NativeLibrary.Acces acces, int fonction, Object... arguments) {
		WDEmailSession s = EmailManager.session(((Number) arguments[0]).longValue());
		String texte = (String) arguments[1];
		try {
			switch (fonction) {
				case 505:
					return commande(s, texte);
				case 506:
				case 507:
					if (s.store == null) throw EmailManager.erreur(EmailManager.ERR_PARAMETRE, s.protocole);
					s.store.getFolder(texte).setSubscribed(fonction == 506);
					return true;
				default:
					throw new WDJNIException("function 10/" + fonction + " not available");
			}
		} catch (MessagingException e) {
			throw EmailManager.erreur(e);
		}
	}

	private static byte[] commande(WDEmailSession s, String commande) throws MessagingException {
		String reponse;
		if (s.transport instanceof SMTPTransport t) {
			s.connecter();
			t.simpleCommand(commande);
			reponse = t.getLastServerResponse();
		} else if (s.dossier instanceof IMAPFolder f) {
			Response[] r = (Response[]) f.doCommand(p -> p.command(commande, null));
			reponse = Arrays.stream(r).map(Response::toString).collect(Collectors.joining("\r\n"));
		} else {
			throw EmailManager.erreur(EmailManager.ERR_COMMANDE, s.protocole);
		}
		return reponse.getBytes(StandardCharsets.UTF_8);
	}
}
