/*
 * Runs one shared round of FTP jobs against local secure servers built by FtpTestServers: an FTPS
 * server started once per TLS mode, then an SFTP server. basicJobs takes only the URL and port, so
 * the same assertions cover each protocol and the URL scheme picks the transport. The SFTP test
 * also checks that a wrong password and a raw command are both refused. Each server is stopped in
 * a finally block, so a failed assertion does not leave it listening for the next test.
 */
package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.api.WDAPIFtp;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDCallbackProcedure;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import org.apache.ftpserver.FtpServer;
import org.apache.sshd.server.SshServer;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

/** The basic jobs over FTPS (Apache FtpServer, explicit and implicit TLS) and SFTP (Apache sshd). */
public class SecureFtpTest {
	/**
	 * A class rule gives one temporary folder for the whole class, shared by both tests and by the
	 * static basicJobs; newFile and newFolder hand out fresh names, so the rounds never collide.
	 */
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	/** Connects to url, then sends, lists, gets and deletes a file and disconnects. */
	static void basicJobs(String url,int port) throws Exception {
		WDObjet c = WDAPIFtp.ftpConnecte(url,FtpTestServers.USER,FtpTestServers.PASSWORD,port);
		// The last error text is the assertion message, so a failed connection shows its cause. A
		// usable connection number is zero or more, and -1 is a failure, as the sftp test shows.
		assertTrue(WDErreurManager.getDerniereErreur(),c.getInt()>=0);
		File local = tmp.newFile();
		Files.writeString(local.toPath(),"secure");
		assertTrue(WDAPIFtp.ftpEnvoie(c,local.getPath(),"s.txt").getBoolean());
		List<String> seen = new ArrayList<>();
		WDAPIFtp.ftpListeFichier(c,"",WDCallback.create((WDCallbackProcedure)p -> {
			// The procedure runs once per entry, and the no-argument accessors return the current
			// entry during that call. "secure" is 6 bytes, hence size 6; a plain file's attribute
			// is empty, which leaves the trailing space.
			seen.add(WDAPIFtp.ftpNom()+" "+WDAPIFtp.ftpTaille()+" "+WDAPIFtp.ftpAttribut());
			return null;
		},-1,true));
		assertEquals(List.of("s.txt 6 "),seen);
		File back = new File(local.getPath()+".back");
		assertTrue(WDAPIFtp.ftpRecupere(c,"s.txt",back.getPath()).getBoolean());
		assertEquals("secure",Files.readString(back.toPath()));
		assertTrue(WDAPIFtp.ftpSupprimeFichier(c,"s.txt").getBoolean());
		// Once deleted, the file must no longer be seen on the server.
		assertFalse(WDAPIFtp.ftpFichierExiste(c,"s.txt").getBoolean());
		assertTrue(WDAPIFtp.ftpDeconnecte(c).getBoolean());
	}

	@Test
	public void ftpsExplicitAndImplicit() throws Exception {
		File root = tmp.newFolder();
		for(boolean implicit : new boolean[] {false,true}) {
			// FtpTestServers.ftps fills this one-element array with the port it chose.
			int[] port = new int[1];
			FtpServer server = FtpTestServers.ftps(root,implicit,port);
			try {
				// The FTPS scheme (upper case here) selects implicit TLS and ftpes selects
				// explicit TLS, both against the same root folder.
				basicJobs(implicit?"FTPS://127.0.0.1":"ftpes://127.0.0.1",port[0]);
			} finally {
				server.stop();
			}
		}
	}

	@Test
	public void sftp() throws Exception {
		SshServer server = FtpTestServers.sftp(tmp.newFolder());
		try {
			basicJobs("sftp://127.0.0.1",server.getPort());
			WDObjet c = WDAPIFtp.ftpConnecte("sftp://127.0.0.1",FtpTestServers.USER,"wrong",server.getPort());
			assertEquals(-1,c.getInt());
			assertTrue(WDErreurManager.getDerniereErreur().contains("Auth fail"));
			c = WDAPIFtp.ftpConnecte("sftp://127.0.0.1",FtpTestServers.USER,FtpTestServers.PASSWORD,server.getPort());
			// SFTP carries no raw FTP commands, so ftpCommande returns false on an SFTP
			// connection.
			assertFalse("no raw command over SFTP",WDAPIFtp.ftpCommande(c,"SYST",new WDChaine()).getBoolean());
			WDAPIFtp.ftpDeconnecte(c);
		} finally {
			server.stop();
		}
	}
}
