/*
 * Exercises each WDAPIFtp function over plain FTP against two MockFtpServer fakes, one giving a
 * Unix-style listing and one a Windows-style listing. Both fakes are built with port 0, and their
 * real control port is read back through getServerControlPort. Tests open their main connection
 * into the field c, so stop can close it before both servers stop. The folder content (a.txt,
 * ro.txt and docs under /home) comes from FtpTestServers.fake. The tests check listings, transfers
 * with progress, file and folder jobs, raw commands, a proxy and the error texts left in
 * WDErreurManager.
 */
package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.api.WDAPIFtp;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDCallbackProcedure;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.mockftpserver.fake.FakeFtpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

/** Every job of WDAPIFtp over plain FTP, against MockFtpServer with a Unix and a Windows listing. */
public class WDAPIFtpTest {
	/**
	 * JUnit builds a new instance for each test, so each test gets fresh fakes: a.txt renamed or
	 * deleted in one test is back in the next.
	 */
	FakeFtpServer unix = FtpTestServers.fake(true,0), windows = FtpTestServers.fake(false,0);
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * The connection under test, which stop closes after each test; other connections a test
	 * opens, it closes itself.
	 */
	WDObjet c;

	@After
	public void stop() {
		if(c!=null) {
			WDAPIFtp.ftpDeconnecte(c);
		}
		unix.stop();
		windows.stop();
	}

	static WDObjet connect(FakeFtpServer s) {
		return WDAPIFtp.ftpConnecte("127.0.0.1",FtpTestServers.USER,FtpTestServers.PASSWORD,s.getServerControlPort());
	}

	static WDCallback procedure(WDCallbackProcedure p) {
		// Wraps a lambda as the procedure given to listings and transfers, always with the same
		// extra arguments.
		return WDCallback.create(p,-1,true);
	}

	static String error() {
		return WDErreurManager.getDerniereErreur();
	}

	@Test
	public void connectsAndDisconnects() {
		// With the extra arguments 0 and 5 the listing works in active mode, as the assertion
		// message says; connect leaves them out and lists in passive mode.
		c = WDAPIFtp.ftpConnecte("127.0.0.1",FtpTestServers.USER,FtpTestServers.PASSWORD,unix.getServerControlPort(),0,5);
		assertTrue(c.getInt()>=0);
		assertEquals("active mode lists",3,WDAPIFtp.ftpListeFichier(c,"",null).getInt());
		assertTrue(WDAPIFtp.ftpDeconnecte(c).getBoolean());
		// Disconnecting the same number a second time fails and leaves an error that mentions FTP.
		assertFalse("already closed",WDAPIFtp.ftpDeconnecte(c).getBoolean());
		assertTrue(error(),error().contains("FTP"));
		c = connect(unix);
		assertEquals("passive mode lists",3,WDAPIFtp.ftpListeFichier(c,"",null).getInt());

		WDObjet bad = WDAPIFtp.ftpConnecte("127.0.0.1",FtpTestServers.USER,"wrong",unix.getServerControlPort());
		assertEquals(-1,bad.getInt());
		// A wrong password returns -1, and the server's 530 reply shows in the error text.
		assertTrue(error(),error().contains("530"));
	}

	@Test
	public void disconnectingAfterTheServerDroppedTheLinkFreesTheNumber() {
		c = connect(unix);
		// The first connection gets number 0. After the server goes away under it, ftpDeconnecte
		// must still free 0, so the next connection reuses it.
		assertEquals(0,c.getInt());
		unix.stop();
		WDAPIFtp.ftpDeconnecte(c);
		c = connect(windows);
		assertEquals(0,c.getInt());
	}

	@Test
	public void givesUpAfterTheCallersTimeout() throws Exception {
		// A loopback socket with a backlog of one takes the connection but never sends an FTP
		// greeting. Both overloads, with timeout arguments 1 and 1, must fail within ten seconds
		// in total (10_000_000_000 ns).
		try(ServerSocket silent = new ServerSocket(0,1,InetAddress.getLoopbackAddress())) {
			long start = System.nanoTime();
			assertEquals(-1,WDAPIFtp.ftpConnecte("127.0.0.1",FtpTestServers.USER,"",silent.getLocalPort(),1,1).getInt());
			assertEquals(-1,WDAPIFtp.ftpConnecte("127.0.0.1",FtpTestServers.USER,"",silent.getLocalPort(),1,1,"").getInt());
			assertTrue(System.nanoTime()-start<10_000_000_000L);
		}
	}

	@Test
	public void connectsOnTheDefaultPort() {
		FakeFtpServer s21 = FtpTestServers.fake(true,21);
		try {
			WDObjet d = WDAPIFtp.ftpConnecte("ftp://127.0.0.1/home",FtpTestServers.USER,FtpTestServers.PASSWORD);
			assertTrue(error(),d.getInt()>=0);
			assertTrue(WDAPIFtp.ftpDeconnecte(d).getBoolean());
		} finally {
			s21.stop();
		}
	}

	/** Each entry in the callback: name, attributes, date, date-time, time and size. */
	List<String> list(FakeFtpServer s) {
		// Connects through the field c so stop closes it; every fake listing here has exactly
		// three entries.
		c = connect(s);
		List<String> seen = new ArrayList<>();
		int n = WDAPIFtp.ftpListeFichier(c,"",procedure(p -> {
			// p[0] is the name handed to the procedure and is compared with ftpNom. The attribute
			// is empty for a plain file, R for read-only and D for a folder. The date has 8
			// digits, the date-time 16 and the time 6.
			seen.add(p[0].getString()+" "+WDAPIFtp.ftpNom()+" "+WDAPIFtp.ftpAttribut()+" "+WDAPIFtp.ftpDate()+" "+WDAPIFtp.ftpDateHeure()+" "+WDAPIFtp.ftpHeure()+" "+WDAPIFtp.ftpTaille());
			return null;
		})).getInt();
		assertEquals(3,n);
		return seen;
	}

	@Test
	public void listsAUnixFolder() {
		List<String> seen = list(unix);
		// The Unix entry for a.txt has a date but no time, so its time reads 000000. ro.txt's date
		// varies, so only its digit counts are checked.
		assertTrue(seen.toString(),seen.contains("a.txt a.txt  20210304 2021030400000000 000000 5"));
		assertTrue(seen.toString(),seen.stream().anyMatch(l -> l.matches("ro.txt ro.txt R \\d{8} \\d{16} \\d{6} 7")));
		assertTrue(seen.toString(),seen.stream().anyMatch(l -> l.startsWith("docs docs D ")));
	}

	@Test
	public void listsAWindowsFolderAndStopsWhenTheProcedureSaysSo() {
		List<String> seen = list(windows);
		// The Windows entry for a.txt carries 05:06, which shows in both the date-time and the
		// time.
		assertTrue(seen.toString(),seen.contains("a.txt a.txt  20210304 2021030405060000 050600 5"));
		assertTrue(seen.toString(),seen.stream().anyMatch(l -> l.startsWith("docs docs D ")));
		// A procedure that returns false stops the listing after the first entry, so the count is
		// 1.
		assertEquals(1,WDAPIFtp.ftpListeFichier(c,"",procedure(p -> new WDBooleen(false))).getInt());
	}

	@Test
	public void sendsGetsAndDescribesAFile() throws Exception {
		c = connect(windows);
		File local = tmp.newFile("local.txt");
		Files.writeString(local.toPath(),"twelve bytes");
		List<Long> progress = new ArrayList<>();
		WDCallback p = procedure(a -> {
			progress.add(a[0].getLong());
			// Each progress call gets the bytes done in a[0] and the total in a[1]. "twelve bytes"
			// is 12 bytes long, so the last call reports 12 of 12.
			assertEquals(12,a[1].getLong());
			return null;
		});
		assertTrue(WDAPIFtp.ftpEnvoie(c,local.getPath(),"up.txt",p,0).getBoolean());
		assertEquals(12L,(long)progress.get(progress.size()-1));
		assertTrue(WDAPIFtp.ftpFichierExiste(c,"up.txt").getBoolean());
		assertFalse(WDAPIFtp.ftpFichierExiste(c,"none.txt").getBoolean());
		assertEquals(12,WDAPIFtp.ftpTaille(c,"up.txt").getLong());
		// ftpTaille with a connection and a name also makes that file current for the no-argument
		// ftpTaille.
		assertEquals("sized file is current",12,WDAPIFtp.ftpTaille().getLong());
		File back = new File(tmp.getRoot(),"back.txt");
		progress.clear();
		assertTrue(WDAPIFtp.ftpRecupere(c,"up.txt",back.getPath(),p,0).getBoolean());
		assertEquals("twelve bytes",Files.readString(back.toPath()));
		assertEquals(12L,(long)progress.get(progress.size()-1));

		// The date and time of a.txt come from the Windows listing, with the same values as in the
		// listing test.
		assertEquals("20210304",WDAPIFtp.ftpDate(c,new WDChaine("a.txt")).getString());
		assertEquals("2021030405060000",WDAPIFtp.ftpDateHeure(c,"a.txt",0).getString());
		assertEquals("050600",WDAPIFtp.ftpHeure(c,"a.txt",0).getString());
		assertEquals("D",WDAPIFtp.ftpAttribut(c,"docs").getString());
		// The attribute of a missing file is the text ERR, not an empty string.
		assertEquals("ERR",WDAPIFtp.ftpAttribut(c,"none.txt").getString());
		assertFalse(WDAPIFtp.ftpRecupere(c,"none.txt",back.getPath()).getBoolean());
		// Sending a local file that does not exist fails.
		assertFalse(WDAPIFtp.ftpEnvoie(c,new File(tmp.getRoot(),"none").getPath(),"x.txt").getBoolean());
	}

	@Test
	public void managesFilesAndFolders() {
		c = connect(unix);
		// Rename, then delete, on the Unix fake; the second delete fails with the server's 550
		// reply.
		assertTrue(WDAPIFtp.ftpRenommeFichier(c,"a.txt","b.txt").getBoolean());
		assertTrue(WDAPIFtp.ftpSupprimeFichier(c,"b.txt").getBoolean());
		assertFalse(WDAPIFtp.ftpFichierExiste(c,"b.txt").getBoolean());
		assertFalse(WDAPIFtp.ftpSupprimeFichier(c,"b.txt").getBoolean());
		assertTrue(error(),error().contains("550"));
		// An absolute path works as well as a name relative to the current folder.
		assertEquals("R",WDAPIFtp.ftpAttribut(c,"/home/ro.txt").getString());

		assertTrue(WDAPIFtp.ftpRepCree(c,"new").getBoolean());
		assertTrue(WDAPIFtp.ftpRepEnCours(c,"new").getBoolean());
		// The current folder starts at /home, so after changing into new it reads /home/new. Going
		// back up with .. is needed before new can be removed, and removing it a second time
		// fails.
		assertEquals("/home/new",WDAPIFtp.ftpRepEnCours(c).getString());
		assertFalse(WDAPIFtp.ftpRepEnCours(c,"missing").getBoolean());
		assertTrue(WDAPIFtp.ftpRepEnCours(c,"..").getBoolean());
		assertTrue(WDAPIFtp.ftpRepSupprime(c,"new").getBoolean());
		assertFalse(WDAPIFtp.ftpRepSupprime(c,"new").getBoolean());
	}

	@Test
	public void sendsACommandAndGoesThroughAProxy() {
		c = connect(unix);
		WDChaine reply = new WDChaine();
		assertTrue(WDAPIFtp.ftpCommande(c,"SYST",reply).getBoolean());
		// The reply holds the server's full reply line; an unknown command fails and its reply
		// starts with 502.
		assertEquals("215 \"UNIX\"",reply.getString());
		assertFalse(WDAPIFtp.ftpCommande(c,"NOPE",reply).getBoolean());
		assertTrue(reply.getString().startsWith("502"));

		// The server plays the proxy: it knows px and bob@ftp.invalid:21, and ftp.invalid resolves nowhere.
		WDAPIFtp.ftpProxy(1,"127.0.0.1",unix.getServerControlPort(),"px","pp");
		try {
			WDObjet p = WDAPIFtp.ftpConnecte("ftp.invalid",FtpTestServers.USER,FtpTestServers.PASSWORD);
			assertTrue(error(),p.getInt()>=0);
			assertTrue(WDAPIFtp.ftpDeconnecte(p).getBoolean());
		} finally {
			WDAPIFtp.ftpProxy(0);
		}
	}

	@Test
	public void refusesAConnectionThatIsNotOpen() {
		WDEntier4 none = new WDEntier4(99);
		// 99 is not an open connection number: the listing counts 0, sending fails and the current
		// folder is empty, and each leaves an error.
		assertEquals(0,WDAPIFtp.ftpListeFichier(none,"",null).getInt());
		assertTrue(error(),error().contains("FTP"));
		assertFalse(WDAPIFtp.ftpEnvoie(none,"x","y").getBoolean());
		assertEquals("",WDAPIFtp.ftpRepEnCours(none).getString());
		// A number where only a connection object goes: the parameter error, and false.
		assertFalse(WDAPIFtp.ftpRecupereFichier(new WDEntier4(0),"x","y",null,0).getBoolean());
		assertTrue(error(),error().contains("FTP_RECUPERE_FICHIER : Erreur de passage du paramètre 1."));
	}
}
