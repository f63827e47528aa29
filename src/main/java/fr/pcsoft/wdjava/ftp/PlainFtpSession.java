/*
 * Runs an FTP session over a commons-net FTPClient. open connects directly or through the proxy
 * held in FtpConnectionManager's static fields, logs in, and sets binary type and, if asked,
 * passive mode. Each command maps to a client call, and a false result becomes an FtpException
 * through ok and reply, which also stores the reply text in lastError. list fetches raw LIST lines
 * through RawLine, then parses them all with the Unix or the DOS parser. Transfers attach a copy
 * listener that feeds Progress and is removed in a finally block; release drops the client, after
 * which isOpen is false.
 */
package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.exception.WDException;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPFileEntryParserImpl;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.commons.net.ftp.FTPSClient;
import org.apache.commons.net.io.CopyStreamAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * FTP session over commons-net; SecureFtpSession uses it for FTPS with an FTPSClient. LIST replies are
 * read by the project's own parsers.
 */
public class PlainFtpSession extends FtpSession {
	protected FTPClient		client;
	protected boolean		passive;
	protected int			timeout;
	/**
	 * Both parsers live as long as the session and are released with it in release.
	 */
	private FtpListParser	unixParser	= new UnixFtpListParser();
	private FtpListParser	dosParser	= new DosFtpListParser();

	/** passive: passive mode (else active); timeout in milliseconds, 0 for none. */
	public PlainFtpSession(boolean passive,int timeout) {
		this.passive = passive;
		// The same timeout is used for connecting, for the control socket and for data transfers.
		this.timeout = timeout;
	}

	public void connect(String host,String user,String pwd,int port) throws WDException {
		open(new FTPClient(),host,user,pwd,port);
	}

	/** The host without its scheme (ftp://, ftps://, ...) nor path. */
	protected static String hostOf(String url) {
		String host = url.replaceFirst("(?i)^[a-z]+://","");
		int slash = host.indexOf('/');
		return slash<0?host:host.substring(0,slash);
	}

	/**
	 * Connects and logs in (an empty login is anonymous), in binary type. With a proxy set by
	 * FTP_PROXY, connects to it and logs in as user@host:port (after the proxy's own login if any).
	 */
	protected void open(FTPClient c,String url,String user,String pwd,int port) throws WDException {
		String host = hostOf(url);
		String login = user==null||user.isEmpty()?"anonymous":user;
		// The client is stored before connecting so that reply() can read its reply string on
		// failure.
		client = c;
		c.setConnectTimeout(timeout);
		c.setDefaultTimeout(timeout);
		c.setDataTimeout(Duration.ofMillis(timeout));
		try {
			if(FtpConnectionManager.proxyHost!=null) {
				c.connect(FtpConnectionManager.proxyHost,FtpConnectionManager.proxyPort);
				// The proxy's own login is sent only when one is configured.
				if(!FtpConnectionManager.proxyLogin.isEmpty() && !c.login(FtpConnectionManager.proxyLogin,FtpConnectionManager.proxyPassword)) {
					throw reply();
				}
				// User "bob" for host "srv" on port 21 logs in to the proxy as "bob@srv:21".
				login += "@"+host+":"+port;
			} else {
				c.connect(host,port);
			}
			// The connection greeting must be a positive reply before the login is tried.
			if(!FTPReply.isPositiveCompletion(c.getReplyCode()) || !c.login(login,pwd)) {
				throw reply();
			}
			// PBSZ 0 and PROT P protect the data connections of an FTPS session, not just the
			// control channel.
			if(c instanceof FTPSClient) {
				((FTPSClient)c).execPBSZ(0);
				((FTPSClient)c).execPROT("P");
			}
			// Binary type transfers files byte for byte, with no line-ending conversion.
			ok(c.setFileType(FTP.BINARY_FILE_TYPE));
			if(passive) {
				c.enterLocalPassiveMode();
			}
		} catch(IOException|WDException e) {
			// Any failure, including a refused reply, disconnects the client and is rethrown as
			// FtpConnectionException prefixed with host:port.
			try {
				c.disconnect();
			} catch(IOException e2) {
				// Already failing
			}
			throw new FtpConnectionException(lastError = host+":"+port+": "+(e.getMessage()!=null?e.getMessage():e.toString()));
		}
	}

	private FtpException reply() {
		return fail(client.getReplyString().trim());
	}

	private void ok(boolean done) throws WDException {
		if(!done) {
			throw reply();
		}
	}

	private FtpException error(IOException e) {
		return fail(e.getMessage()!=null?e.getMessage():e.toString());
	}

	@Override
	public boolean isOpen() {
		return client!=null && client.isConnected();
	}

	@Override
	public void close() throws WDException {
		try {
			// logout sends QUIT; disconnect then closes the socket whatever happened.
			client.logout();
		} catch(IOException e) {
			// A link the server dropped takes no QUIT: the socket is closed all the same
		}
		try {
			client.disconnect();
		} catch(IOException e) {
			throw error(e);
		}
	}

	@Override
	public void release() {
		super.release();
		unixParser.release();
		dosParser.release();
		client = null;
	}

	@Override
	public void changeDirectory(String dir) throws WDException {
		try {
			ok(client.changeWorkingDirectory(dir));
		} catch(IOException e) {
			throw error(e);
		}
	}

	@Override
	public String getWorkingDirectory() throws WDException {
		try {
			String dir = client.printWorkingDirectory();
			// A null result means the server's PWD reply could not be read as a folder.
			ok(dir!=null);
			return dir;
		} catch(IOException e) {
			throw error(e);
		}
	}

	@Override
	public void setDirectory(String dir) throws WDException {
		try {
			ok(client.makeDirectory(dir));
		} catch(IOException e) {
			throw error(e);
		}
	}

	@Override
	public void removeDirectory(String dir) throws WDException {
		try {
			ok(client.removeDirectory(dir));
		} catch(IOException e) {
			throw error(e);
		}
	}

	@Override
	public void deleteFile(String file) throws WDException {
		try {
			ok(client.deleteFile(file));
		} catch(IOException e) {
			throw error(e);
		}
	}

	@Override
	public void renameFile(String from,String to) throws WDException {
		try {
			ok(client.rename(from,to));
		} catch(IOException e) {
			throw error(e);
		}
	}

	@Override
	public String executeCommand(String cmd) throws WDException {
		try {
			// The reply text is returned whatever its code, so a refused command raises no
			// exception here.
			client.sendCommand(cmd);
			return client.getReplyString().trim();
		} catch(IOException e) {
			throw error(e);
		}
	}

	/** Keeps each LIST line as it comes, for the project's parsers. */
	public static class RawLine extends FTPFileEntryParserImpl {
		/**
		 * commons-net creates this parser from its class name, which is why it is a public static
		 * class.
		 */
		@Override
		public FTPFile parseFTPEntry(String line) {
			FTPFile f = new FTPFile();
			f.setRawListing(line);
			return f;
		}
	}

	@Override
	protected List<FtpFileEntry> list(String dir) throws WDException {
		List<String> lines = new ArrayList<>();
		try {
			for(FTPFile f : client.initiateListParsing(RawLine.class.getName(),dir).getFiles()) {
				if(!f.getRawListing().isEmpty()) {
					lines.add(f.getRawListing());
				}
			}
		} catch(IOException e) {
			throw error(e);
		}
		// After the data transfer, the server's final LIST reply must also be positive.
		ok(FTPReply.isPositiveCompletion(client.getReplyCode()));
		// One parser is chosen for the whole listing: a single Unix-style line selects the Unix
		// parser for every line.
		FtpListParser parser = lines.stream().anyMatch(UnixFtpListParser::isUnixEntry)?unixParser:dosParser;
		List<FtpFileEntry> entries = new ArrayList<>();
		for(String line : lines) {
			FtpFileEntry e = parser.parseEntry(null,line);
			if(e!=null && !e.getName().equals(".") && !e.getName().equals("..")) {
				entries.add(e);
			}
		}
		return entries;
	}

	@Override
	protected void get(String remote,OutputStream out,Progress progress) throws WDException {
		client.setCopyStreamListener(listener(progress));
		try {
			ok(client.retrieveFile(remote,out));
		} catch(IOException e) {
			throw error(e);
		} finally {
			// Removing the listener keeps later transfers from reporting to an old Progress.
			client.setCopyStreamListener(null);
		}
	}

	@Override
	protected void put(InputStream in,String remote,long offset,Progress progress) throws WDException {
		client.setCopyStreamListener(listener(progress));
		try {
			// A negative offset appends (APPE); otherwise REST sets the offset before STOR, and 0
			// writes the file from the start.
			if(offset<0) {
				ok(client.appendFile(remote,in));
			} else {
				client.setRestartOffset(offset);
				ok(client.storeFile(remote,in));
			}
		} catch(IOException e) {
			throw error(e);
		} finally {
			client.setCopyStreamListener(null);
		}
	}

	private static CopyStreamAdapter listener(Progress progress) {
		return new CopyStreamAdapter() {
			@Override
			public void bytesTransferred(long total,int bytes,long size) {
				// Each chunk's byte count is added to Progress, which keeps the running total
				// itself.
				progress.add(bytes);
			}
		};
	}
}
