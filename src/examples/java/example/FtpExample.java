package example;

import fr.pcsoft.wdjava.api.WDAPIFtp;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDCallbackProcedure;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ftp.FtpTestServers;
import org.apache.ftpserver.FtpServer;
import org.apache.sshd.server.SshServer;
import org.mockftpserver.fake.FakeFtpServer;

import java.io.File;
import java.nio.file.Files;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Runs each FTP job of WDAPIFtp against servers it starts on 127.0.0.1 (MockFtpServer with a Unix and
 * a Windows listing, Apache FtpServer for FTPS, Apache sshd for SFTP), user bob / secret, and prints
 * what comes back. Errors are printed as the runtime reports them (its log is kept quiet here).
 */
public class FtpExample {
	static final String U = FtpTestServers.USER, P = FtpTestServers.PASSWORD;

	static void show(String call,Object result) {
		// The call text is left-aligned in 58 columns so the arrows line up; longer labels push
		// their arrow further right.
		System.out.printf("  %-58s -> %s%n",call,result);
	}

	static void showError(String call,Object result) {
		show(call,result+"   error: "+WDErreurManager.getDerniereErreur());
	}

	static WDCallback procedure(WDCallbackProcedure p) {
		// Wraps a lambda as a runtime callback, with the same extra arguments for every procedure
		// in this class.
		return WDCallback.create(p,-1,true);
	}

	/** Lists the working folder, printing what FTP_NOM() & co. give for each entry in the procedure. */
	static void list(WDObjet c) {
		// The value returned by ftpListeFichier is printed below as the number of entries.
		WDObjet n = WDAPIFtp.ftpListeFichier(c,"",procedure(p -> {
			System.out.printf("      %-8s attribute=%-2s date=%s time=%s date-time=%s size=%s%n",WDAPIFtp.ftpNom(),WDAPIFtp.ftpAttribut(),
					WDAPIFtp.ftpDate(),WDAPIFtp.ftpHeure(),WDAPIFtp.ftpDateHeure(),WDAPIFtp.ftpTaille());
			return null;
		}));
		show("FTP_LISTE_FICHIER(c, \"\", procedure)",n+" entries");
	}

	/** Connect, list, send, get, delete, disconnect: the jobs every protocol does. */
	static void basicJobs(String host,int port,File dir) throws Exception {
		WDObjet c = WDAPIFtp.ftpConnecte(host,U,P,port);
		show("FTP_CONNECTE(\""+host+"\", bob, secret, "+port+")",c);
		File local = new File(dir,"stock.csv");
		Files.writeString(local.toPath(),"article;almacen;stock\nron;1;12\n");
		// The progress procedure prints its first two parameters as bytes done and bytes in total.
		WDCallback progress = procedure(p -> {
			System.out.println("      progress "+p[0]+" / "+p[1]+" bytes");
			return null;
		});
		show("FTP_ENVOIE(c, \""+local.getName()+"\", \"stock.csv\", progress)",WDAPIFtp.ftpEnvoie(c,local.getPath(),"stock.csv",progress,0));
		list(c);
		File back = new File(dir,"stock-back.csv");
		show("FTP_RECUPERE(c, \"stock.csv\", \""+back.getName()+"\", progress)",WDAPIFtp.ftpRecupere(c,"stock.csv",back.getPath(),progress,0));
		// Reads back the downloaded copy and compares its text with the file that was sent.
		show("  same content as sent",Files.readString(back.toPath()).equals(Files.readString(local.toPath())));
		show("FTP_SUPPRIME_FICHIER(c, \"stock.csv\")",WDAPIFtp.ftpSupprimeFichier(c,"stock.csv"));
		show("FTP_DECONNECTE(c)",WDAPIFtp.ftpDeconnecte(c));
		// Once disconnected, a connect with a wrong password shows the login failure and its
		// error.
		showError("FTP_CONNECTE(\""+host+"\", bob, wrong, "+port+")",WDAPIFtp.ftpConnecte(host,U,"wrong",port));
	}

	public static void main(String[] args) throws Exception {
		Logger.getLogger("fr.pcsoft.wdjava").setLevel(Level.OFF);
		File dir = Files.createTempDirectory("ftp-example").toFile();
		// Port 0 lets each fake server take a free port, which is read back with
		// getServerControlPort. Going by the printed headings, true gives the Unix listing and
		// false the Windows one.
		FakeFtpServer unix = FtpTestServers.fake(true,0), windows = FtpTestServers.fake(false,0);
		int port = unix.getServerControlPort();

		System.out.println("Plain FTP, Unix listing (MockFtpServer on 127.0.0.1:"+port+")");
		// Going by the label, 1 selects passive mode and the string "10" is a 10-second timeout.
		WDObjet c = WDAPIFtp.ftpConnecte("127.0.0.1",U,P,port,1,new WDChaine("10"),"","");
		show("FTP_CONNECTE(\"127.0.0.1\", bob, secret, "+port+", passive, 10 s)",c);
		list(c);
		basicFileJobs(c,dir);
		show("FTP_DECONNECTE(c)",WDAPIFtp.ftpDeconnecte(c));
		// A second disconnect on the same handle shows the error for a handle that is already
		// closed.
		showError("FTP_DECONNECTE(c) again",WDAPIFtp.ftpDeconnecte(c));
		WDObjet active = WDAPIFtp.ftpConnecte("127.0.0.1",U,P,port,0,5);
		show("FTP_CONNECTE(\"127.0.0.1\", bob, secret, "+port+", active, 5 s)",active);
		// A null procedure means the listing is only counted, with nothing printed for each entry.
		show("FTP_LISTE_FICHIER(c, \"\") in active mode",WDAPIFtp.ftpListeFichier(active,"",null)+" entries");
		show("FTP_DECONNECTE(c)",WDAPIFtp.ftpDeconnecte(active));
		showError("FTP_CONNECTE(\"127.0.0.1\", bob, wrong, "+port+")",WDAPIFtp.ftpConnecte("127.0.0.1",U,"wrong",port));
		// A server on the standard port 21 is tried so that a URL with no port can be shown. When
		// that port can't be taken, the RuntimeException is caught and a note is printed instead.
		try {
			FakeFtpServer on21 = FtpTestServers.fake(true,21);
			WDObjet d = WDAPIFtp.ftpConnecte("ftp://127.0.0.1",U,P);
			show("FTP_CONNECTE(\"ftp://127.0.0.1\", bob, secret) on port 21",d);
			show("FTP_DECONNECTE(c)",WDAPIFtp.ftpDeconnecte(d));
			on21.stop();
		} catch(RuntimeException e) {
			System.out.println("  (port 21 is taken here: connection without a port not shown)");
		}

		System.out.println("\nProxy: the same server plays an FTP proxy that knows px / pp and bob@ftp.invalid:21");
		WDAPIFtp.ftpProxy(1,"127.0.0.1",port,"px","pp");
		// ftp.invalid uses the reserved .invalid domain, so this connect can only succeed through
		// the proxy set just above, which runs on the Unix fake server.
		WDObjet viaProxy = WDAPIFtp.ftpConnecte("ftp.invalid",U,P);
		show("FTP_PROXY(1, \"127.0.0.1\", "+port+", px, pp); FTP_CONNECTE(\"ftp.invalid\")",viaProxy);
		show("FTP_DECONNECTE(c)",WDAPIFtp.ftpDeconnecte(viaProxy));
		// Turns the proxy off before the Unix server stops, so the later connects go straight to
		// their servers.
		WDAPIFtp.ftpProxy(0);
		unix.stop();

		System.out.println("\nPlain FTP, Windows listing (MockFtpServer on 127.0.0.1:"+windows.getServerControlPort()+")");
		c = WDAPIFtp.ftpConnecte("127.0.0.1",U,P,windows.getServerControlPort());
		show("FTP_CONNECTE(\"127.0.0.1\", bob, secret, "+windows.getServerControlPort()+")",c);
		list(c);
		show("FTP_DECONNECTE(c)",WDAPIFtp.ftpDeconnecte(c));
		windows.stop();

		File ftpsRoot = new File(dir,"ftps");
		ftpsRoot.mkdir();
		// A one-element array receives the port that the FTPS server picks.
		int[] ftpsPort = new int[1];
		FtpServer ftps = FtpTestServers.ftps(ftpsRoot,false,ftpsPort);
		System.out.println("\nFTPS, explicit TLS (Apache FtpServer on 127.0.0.1:"+ftpsPort[0]+")");
		basicJobs("ftpes://127.0.0.1",ftpsPort[0],dir);
		ftps.stop();

		File sftpRoot = new File(dir,"sftp");
		sftpRoot.mkdir();
		SshServer sftp = FtpTestServers.sftp(sftpRoot);
		System.out.println("\nSFTP (Apache sshd on 127.0.0.1:"+sftp.getPort()+")");
		basicJobs("sftp://127.0.0.1",sftp.getPort(),dir);
		sftp.stop();
		// Ends the JVM with status 0 even if threads started by the servers are still running.
		System.exit(0);
	}

	/** Files and folders over plain FTP. */
	static void basicFileJobs(WDObjet c,File dir) throws Exception {
		File local = new File(dir,"report.txt");
		Files.writeString(local.toPath(),"stock report\n");
		WDCallback progress = procedure(p -> {
			System.out.println("      progress "+p[0]+" / "+p[1]+" bytes");
			return null;
		});
		show("FTP_ENVOIE(c, \"report.txt\", \"report.txt\", progress)",WDAPIFtp.ftpEnvoie(c,local.getPath(),"report.txt",progress,0));
		show("FTP_FICHIER_EXISTE(c, \"report.txt\")",WDAPIFtp.ftpFichierExiste(c,"report.txt"));
		show("FTP_FICHIER_EXISTE(c, \"missing.txt\")",WDAPIFtp.ftpFichierExiste(c,"missing.txt"));
		show("FTP_TAILLE(c, \"report.txt\")",WDAPIFtp.ftpTaille(c,"report.txt"));
		// a.txt, ro.txt and docs are not created in this class, so their date and attributes come
		// from what the server already holds.
		show("FTP_DATE(c, \"a.txt\", 0)",WDAPIFtp.ftpDate(c,"a.txt",0));
		show("FTP_DATE_HEURE(c, \"report.txt\", 0)",WDAPIFtp.ftpDateHeure(c,"report.txt",0));
		show("FTP_HEURE(c, \"report.txt\", 0)",WDAPIFtp.ftpHeure(c,"report.txt",0));
		show("FTP_ATTRIBUT(c, \"ro.txt\") / (c, \"docs\")",WDAPIFtp.ftpAttribut(c,"ro.txt")+" / "+WDAPIFtp.ftpAttribut(c,"docs"));
		File back = new File(dir,"report-back.txt");
		show("FTP_RECUPERE(c, \"report.txt\", \"report-back.txt\", progress)",WDAPIFtp.ftpRecupere(c,"report.txt",back.getPath(),progress,0));
		show("  report-back.txt holds",Files.readString(back.toPath()).trim());
		// missing.txt was never uploaded, so the download fails and its error is shown.
		showError("FTP_RECUPERE(c, \"missing.txt\", ...)",WDAPIFtp.ftpRecupere(c,"missing.txt",back.getPath()));
		show("FTP_RENOMME_FICHIER(c, \"report.txt\", \"old.txt\")",WDAPIFtp.ftpRenommeFichier(c,"report.txt","old.txt"));
		show("FTP_SUPPRIME_FICHIER(c, \"old.txt\")",WDAPIFtp.ftpSupprimeFichier(c,"old.txt"));
		// old.txt was deleted on the line before, so the second delete shows the error.
		showError("FTP_SUPPRIME_FICHIER(c, \"old.txt\") again",WDAPIFtp.ftpSupprimeFichier(c,"old.txt"));
		show("FTP_REP_CREE(c, \"backup\")",WDAPIFtp.ftpRepCree(c,"backup"));
		show("FTP_REP_EN_COURS(c, \"backup\")",WDAPIFtp.ftpRepEnCours(c,"backup"));
		show("FTP_REP_EN_COURS(c)",WDAPIFtp.ftpRepEnCours(c));
		// Moves back to the parent folder so that backup is no longer the current folder when it
		// is removed.
		show("FTP_REP_EN_COURS(c, \"..\")",WDAPIFtp.ftpRepEnCours(c,".."));
		show("FTP_REP_SUPPRIME(c, \"backup\")",WDAPIFtp.ftpRepSupprime(c,"backup"));
		// ftpCommande fills reply with the server's answer, which is printed next to the call's
		// result; SYST is a standard command and HELLO is not one.
		WDChaine reply = new WDChaine();
		show("FTP_COMMANDE(c, \"SYST\", reply)",WDAPIFtp.ftpCommande(c,"SYST",reply)+"   reply: "+reply);
		show("FTP_COMMANDE(c, \"HELLO\", reply)",WDAPIFtp.ftpCommande(c,"HELLO",reply)+"   reply: "+reply);
	}
}
