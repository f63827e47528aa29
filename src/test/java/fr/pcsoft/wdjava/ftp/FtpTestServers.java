/*
 * Starts loopback servers that all accept the same USER and PASSWORD: a MockFtpServer with fixed
 * content in Unix or Windows style, an Apache FtpServer over TLS, and an Apache sshd SFTP server.
 * The fake server uses the port it is given, while the other two bind port 0; ftps reports the
 * bound port through its array argument and sftp returns the server, from which the caller reads
 * it. Each method starts its server before returning it, and the caller stops it.
 */
package fr.pcsoft.wdjava.ftp;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.Listener;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.ssl.SslConfigurationFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.AbstractFakeFileSystem;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;
import org.mockftpserver.fake.filesystem.UnixDirectoryListingFormatter;
import org.mockftpserver.fake.filesystem.WindowsFakeFileSystem;

import java.io.File;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Servers on loopback for the FTP tests and example, each with the user bob / secret.
 */
public final class FtpTestServers {
	public static final String USER = "bob", PASSWORD = "secret";

	/**
	 * MockFtpServer with a Unix or a Windows file system. The home folder holds a.txt ("hello",
	 * 2021-03-04 05:06), the read-only ro.txt and the folder docs. Its proxy accounts: px / pp and
	 * bob@ftp.invalid:21 / secret.
	 */
	public static FakeFtpServer fake(boolean unix,int port) {
		// Windows-style paths use a drive letter and backslashes, Unix-style ones a leading slash.
		String home = unix?"/home":"c:\\home", sep = unix?"/":"\\";
		AbstractFakeFileSystem fs = unix?new UnixFakeFileSystem():new WindowsFakeFileSystem();
		if(unix) {
			// An English locale makes listing lines carry English month names, the form the Unix
			// parser reads.
			UnixDirectoryListingFormatter f = new UnixDirectoryListingFormatter();
			f.setLocale(Locale.ENGLISH);
			fs.setDirectoryListingFormatter(f);
		}
		fs.add(new DirectoryEntry(home+sep+"docs"));
		FileEntry a = new FileEntry(home+sep+"a.txt","hello");
		// GregorianCalendar months start at 0, so 2 is the third month.
		a.setLastModified(new GregorianCalendar(2021,2,4,5,6).getTime());
		fs.add(a);
		FileEntry ro = new FileEntry(home+sep+"ro.txt","read me");
		// Owner, group and others get read permission only, so the file lists as read-only.
		ro.setPermissionsFromString("r--r--r--");
		fs.add(ro);
		FakeFtpServer s = new FakeFtpServer();
		s.setServerControlPort(port);
		s.setFileSystem(fs);
		// Every account shares the same home folder, so each login sees the same files.
		for(String[] u : new String[][] {{USER,PASSWORD},{"px","pp"},{USER+"@ftp.invalid:21",PASSWORD}}) {
			s.addUserAccount(new UserAccount(u[0],u[1],home));
		}
		s.start();
		return s;
	}

	/** Apache FtpServer over root, with explicit (AUTH TLS) or implicit TLS; the key store is made with keytool. */
	public static FtpServer ftps(File root,boolean implicit,int[] port) throws Exception {
		// The key store sits beside root and is reused when present, so keytool runs only once per
		// root name.
		File ks = new File(root.getParentFile(),root.getName()+".p12");
		if(!ks.exists()) {
			String keytool = System.getProperty("java.home")+"/bin/keytool";
			// keytool comes from the running JDK; waitFor makes sure the key store is written
			// before it is loaded below, and its output is thrown away.
			new ProcessBuilder(keytool,"-genkeypair","-alias","ftp","-keyalg","EC","-dname","CN=localhost","-validity","30",
					"-storetype","PKCS12","-keystore",ks.getPath(),"-storepass",PASSWORD,"-keypass",PASSWORD).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
		}
		SslConfigurationFactory ssl = new SslConfigurationFactory();
		ssl.setKeystoreFile(ks);
		ssl.setKeystorePassword(PASSWORD);
		ListenerFactory lf = new ListenerFactory();
		lf.setServerAddress("127.0.0.1");
		lf.setPort(0);
		lf.setSslConfiguration(ssl.createSslConfiguration());
		// true means TLS from the first byte; false means the client upgrades with AUTH TLS.
		lf.setImplicitSsl(implicit);
		// The listener is created here and kept so its bound port can be read once the server has
		// started.
		Listener listener = lf.createListener();
		FtpServerFactory sf = new FtpServerFactory();
		sf.addListener("default",listener);
		UserManager um = new PropertiesUserManagerFactory().createUserManager();
		BaseUser u = new BaseUser();
		u.setName(USER);
		u.setPassword(PASSWORD);
		u.setHomeDirectory(root.getPath());
		// Write permission lets the user upload, rename and delete under root.
		u.setAuthorities(List.of(new WritePermission()));
		um.save(u);
		sf.setUserManager(um);
		FtpServer server = sf.createServer();
		server.start();
		// The method returns the server, so the bound port goes back through the array's first
		// slot.
		port[0] = listener.getPort();
		return server;
	}

	/** Apache sshd serving SFTP over root. */
	public static SshServer sftp(File root) throws Exception {
		SshServer s = SshServer.setUpDefaultServer();
		s.setHost("127.0.0.1");
		s.setPort(0);
		// The host key is written beside root on first use and reused afterwards, so clients see
		// the same key each run.
		s.setKeyPairProvider(new SimpleGeneratorHostKeyProvider(new File(root.getParentFile(),"hostkey").toPath()));
		// Only the one user and password pair is accepted.
		s.setPasswordAuthenticator((user,pwd,session) -> USER.equals(user) && PASSWORD.equals(pwd));
		s.setSubsystemFactories(List.of(new SftpSubsystemFactory()));
		// Each session's file system is rooted at root, so paths cannot reach above it.
		s.setFileSystemFactory(new VirtualFileSystemFactory(root.toPath()));
		s.start();
		return s;
	}
}
