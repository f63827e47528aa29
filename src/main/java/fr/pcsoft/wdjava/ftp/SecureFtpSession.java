/*
 * Opens either an FTPS connection through the inherited FTP code or an SFTP session and channel
 * through jsch, choosing by the host's prefix in connect. The fields ssh and sftp stay null on the
 * FTPS path. Every override except release tests sftp for null to choose between the superclass
 * and the channel. SFTP calls go through the sftp helper, which runs a lambda on the channel and
 * turns an SftpException into the exception fail builds. connect comes before any operation; close
 * disconnects, and release then clears both fields.
 */
package fr.pcsoft.wdjava.ftp;

import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpATTRS;
import com.jcraft.jsch.SftpException;
import com.jcraft.jsch.SftpProgressMonitor;
import fr.pcsoft.wdjava.core.exception.WDException;
import org.apache.commons.net.ftp.FTPSClient;
import org.apache.commons.net.util.KeyManagerUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * FTPS (ftps:// implicit TLS, ftpes:// explicit AUTH TLS) over commons-net, as PlainFtpSession does
 * FTP, or SFTP (sftp://) over jsch. The certificate pair is a client key store (FTPS) or a private
 * key file and its passphrase (SFTP). The server's certificate is checked as commons-net does by
 * default (its dates), and an SSH host key is taken as it comes: the runtime keeps no known hosts.
 */
public class SecureFtpSession extends PlainFtpSession {
	private Session		ssh;
	private ChannelSftp	sftp;

	public SecureFtpSession() {
		super(true,0);
	}

	public void connect(String host,String user,String pwd,int port,int mode,int timeout,String certifPath,String certifPwd) throws WDException {
		// Any positive mode sets passive; 0 or a negative mode clears it.
		passive = mode>0;
		this.timeout = timeout;
		// A null or empty path means no client key, and certifPwd is then unused.
		boolean withKey = certifPath!=null && !certifPath.isEmpty();
		try {
			// The prefix test ignores case, so an upper-case scheme still picks SFTP; any host
			// without the SFTP prefix takes the FTPS branch.
			if(!host.regionMatches(true,0,FtpConnectionManager.SFTP_PREFIX,0,FtpConnectionManager.SFTP_PREFIX.length())) {
				// The commons-net flag asks for implicit TLS only for the FTPS prefix; every other
				// host gets explicit AUTH TLS.
				FTPSClient c = new FTPSClient(host.regionMatches(true,0,FtpConnectionManager.FTPS_PREFIX,0,FtpConnectionManager.FTPS_PREFIX.length()));
				if(withKey) {
					c.setKeyManager(KeyManagerUtils.createClientKeyManager(new File(certifPath),certifPwd));
				}
				// Returning here leaves sftp null, which sends every later operation to the
				// superclass.
				open(c,host,user,pwd,port);
				return;
			}
			JSch jsch = new JSch();
			if(withKey) {
				jsch.addIdentity(certifPath,certifPwd);
			}
			ssh = jsch.getSession(user,hostOf(host),port);
			ssh.setPassword(pwd);
			ssh.setConfig("StrictHostKeyChecking","no");
			// Both the session and the channel connect get the same timeout, in milliseconds for
			// jsch.
			ssh.connect(timeout);
			sftp = (ChannelSftp)ssh.openChannel("sftp");
			sftp.connect(timeout);
		} catch(JSchException|IOException|GeneralSecurityException e) {
			if(ssh!=null) {
				ssh.disconnect();
			}
			// The message joins host, port and cause, e.g. host h and port 22 give "h:22: "
			// followed by the exception text.
			throw new FtpConnectionException(lastError = hostOf(host)+":"+port+": "+e.getMessage());
		}
	}

	private interface Op<T> {
		T run(ChannelSftp c) throws SftpException;
	}

	private <T> T sftp(Op<T> op) throws WDException {
		try {
			return op.run(sftp);
		} catch(SftpException e) {
			throw fail(e.getMessage());
		}
	}

	@Override
	public boolean isOpen() {
		// Once SFTP is set up, the channel's own state answers, even after close until release.
		return sftp==null?super.isOpen():sftp.isConnected();
	}

	@Override
	public void close() throws WDException {
		if(sftp==null) {
			super.close();
		} else {
			sftp.disconnect();
			ssh.disconnect();
		}
	}

	@Override
	public void release() {
		// With both fields cleared, the object takes the FTPS path again.
		super.release();
		sftp = null;
		ssh = null;
	}

	@Override
	public void changeDirectory(String dir) throws WDException {
		if(sftp==null) super.changeDirectory(dir); else sftp(c -> { c.cd(dir); return null; });
	}

	@Override
	public String getWorkingDirectory() throws WDException {
		return sftp==null?super.getWorkingDirectory():sftp(ChannelSftp::pwd);
	}

	@Override
	public void setDirectory(String dir) throws WDException {
		// Over SFTP this creates the directory with mkdir.
		if(sftp==null) super.setDirectory(dir); else sftp(c -> { c.mkdir(dir); return null; });
	}

	@Override
	public void removeDirectory(String dir) throws WDException {
		if(sftp==null) super.removeDirectory(dir); else sftp(c -> { c.rmdir(dir); return null; });
	}

	@Override
	public void deleteFile(String file) throws WDException {
		if(sftp==null) super.deleteFile(file); else sftp(c -> { c.rm(file); return null; });
	}

	@Override
	public void renameFile(String from,String to) throws WDException {
		if(sftp==null) super.renameFile(from,to); else sftp(c -> { c.rename(from,to); return null; });
	}

	@Override
	public String executeCommand(String cmd) throws WDException {
		if(sftp==null) {
			return super.executeCommand(cmd);
		}
		throw fail("SFTP has no raw commands: "+cmd);
	}

	/** SFTP gives each entry's attributes: no LIST line to parse. */
	@Override
	protected List<FtpFileEntry> list(String dir) throws WDException {
		if(sftp==null) {
			return super.list(dir);
		}
		List<FtpFileEntry> entries = new ArrayList<>();
		// A null dir lists the current directory.
		for(ChannelSftp.LsEntry l : sftp(c -> c.ls(dir==null?".":dir))) {
			SftpATTRS a = l.getAttrs();
			if(!l.getFilename().equals(".") && !l.getFilename().equals("..")) {
				FtpFileEntry e = new FtpFileEntry(null);
				e.setName(l.getFilename());
				e.setDirectory(a.isDir());
				e.setSize(String.valueOf(a.getSize()));
				// jsch gives seconds; multiplying by 1000L works in long, since 1,700,000,000 ×
				// 1000 would overflow an int.
				e.setDate(new Date(a.getMTime()*1000L));
				// Octal 0200 is the owner's write bit: 0644 keeps it and is writable, 0444 clears
				// it and is read-only.
				e.setReadOnly((a.getPermissions() & 0200)==0);
				entries.add(e);
			}
		}
		return entries;
	}

	private static SftpProgressMonitor monitor(Progress progress) {
		return new SftpProgressMonitor() {
			public void init(int op,String src,String dest,long max) {
			}

			// Returning true tells jsch to go on with the transfer after each chunk is counted.
			public boolean count(long bytes) {
				progress.add(bytes);
				return true;
			}

			public void end() {
			}
		};
	}

	@Override
	protected void get(String remote,OutputStream out,Progress progress) throws WDException {
		if(sftp==null) super.get(remote,out,progress); else sftp(c -> { c.get(remote,out,monitor(progress)); return null; });
	}

	/** Over SFTP, any offset writes at the end of the file, as a resumed upload does. */
	@Override
	protected void put(InputStream in,String remote,long offset,Progress progress) throws WDException {
		// Only whether offset is zero matters: 0 replaces the file, any other value appends the
		// whole stream.
		if(sftp==null) super.put(in,remote,offset,progress); else sftp(c -> { c.put(in,remote,monitor(progress),offset!=0?ChannelSftp.APPEND:ChannelSftp.OVERWRITE); return null; });
	}
}
