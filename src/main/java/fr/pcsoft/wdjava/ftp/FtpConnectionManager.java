/*
 * Routes each FTP operation either to the JNI layer, keyed by a connection's identifier, or to an
 * FtpSession held in a static slot list. connect picks a secure or plain session from the host
 * prefix, opens it, and stores it through addConnection. Callers pass the returned index back to
 * every later call. disconnect closes the session and frees its slot for reuse. Listing and size
 * calls record their session as lastConnection, so the parameterless getters reflect only the most
 * recent such call. Slot lookups and changes are synchronized on the class.
 */
package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDCallbackProcedure;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppListener;
import fr.pcsoft.wdjava.core.application.AppManager;
import fr.pcsoft.wdjava.core.exception.WDException;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.utils.StringHelper;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;
import logging.ErrorLogger;

import java.util.ArrayList;

/**
 * Static registry of sessions opened by connect, addressed by their index in connections.
 * Each WDObjet argument either checks as a WDFTPConnexionWL, and the call then goes to the native
 * layer with its JNI identifier, or it is read as an int index into this list.
 */
public class FtpConnectionManager {
	
	public final static String	FTP_PREFIX		= "ftp://";
	public final static String	FTPS_PREFIX		= "ftps://";
	public final static String	FTPES_PREFIX	= "ftpes://";
	public final static String	SFTP_PREFIX		= "sftp://";
	
	/**
	 * Created by the first addConnection. A null element marks a freed slot whose index can be
	 * handed out again, so the indexes of other open sessions never shift.
	 */
	private static ArrayList<FtpSession>	connections	= null;
	/**
	 * Set by getSize and listFiles. The getters that take no connection read this session and return
	 * fixed defaults while it is null. disconnect clears it when it closes that same session.
	 */
	private static FtpSession				lastConnection;
	/** Set by setProxy, read by the next FTP and FTPS connections; null: no proxy. */
	static String							proxyHost;
	/**
	 * Port, login and password are stored next to proxyHost by setProxy; a null login becomes
	 * empty.
	 */
	static int								proxyPort;
	static String							proxyLogin		= "";
	static String							proxyPassword	= "";

	static {
		// Ferme toutes les connexions sur notification de l'application
		AppManager.getInstance().addListener(new AppListener() {
			@Override
			public void onTerminate() {
				closeAll();
			}
		});
	}
	
	/**
	 * Closes each non-null session, logging and swallowing any failure so one bad close does not
	 * stop the rest; slots are left filled.
	 */
	private static void closeAll() {
		if(connections!=null) {
			for(FtpSession session:connections) {
				if(session!=null) {
					try {
						session.close();
					} catch(Exception e) {
						ErrorLogger.log("Echec de la deconnexion FTP",e);
					}
				}
			}
		}
	}
	
	/**
	 * Only native connections can be queried here; no session index is accepted.
	 */
	public static final boolean isConnected(WDFTPConnexionWL connexion) throws WDException {
		return WDJNIHelper.callBoolean(10,4,connexion.getIdentifiantJNI());
	}
	
	/**
	 * Native connections return the JNI result. A session index returns true once the call
	 * returns, because failures surface as exceptions, including FtpConnectionException from
	 * getConnection for a bad index. The methods below follow the same pattern.
	 */
	public static final boolean changeDirectory(WDObjet connexion,String rep) throws WDException {
		WDFTPConnexionWL		c;
		if((c=connexion.checkType(WDFTPConnexionWL.class))!=null) {
			return WDJNIHelper.callBoolean(10,10,c.getIdentifiantJNI(),rep);
		} else {
			getConnection(connexion.getInt()).changeDirectory(rep);
			return true;
		}
	}

	public static final boolean deleteFile(WDObjet connexion,String fichier) throws WDException {
		WDFTPConnexionWL		c;
		if((c=connexion.checkType(WDFTPConnexionWL.class))!=null) {
			return WDJNIHelper.callBoolean(10,12,c.getIdentifiantJNI(),fichier);
		} else {
			getConnection(connexion.getInt()).deleteFile(fichier);
			return true;
		}
	}
	
	public static final boolean deleteDirectory(WDObjet connexion,String dir) throws WDException {
		WDFTPConnexionWL		c;
		if((c=connexion.checkType(WDFTPConnexionWL.class))!=null) {
			return WDJNIHelper.callBoolean(10,11,c.getIdentifiantJNI(),dir);
		} else {
			getConnection(connexion.getInt()).removeDirectory(dir);
			return true;
		}
	}
	
	/**
	 * A session is registered only after its connect call returns, so a failing connect throws and
	 * takes no slot. A secure prefix first initialises the JNI layer and passes mode, timeout and
	 * certificate to SecureFtpSession. A plain session receives only whether sMode is positive,
	 * plus the timeout.
	 */
	public static int connect(String	sHost,
									 String 	user,
									 String 	pwd,
									 int 		sPort,
									 int 		sMode,
									 int 		sTimeout,
									 String 	certifPath,
									 String 	certifPwd) throws WDException {
		FtpSession		session;
		// The prefix tests run on the normalized host, while the raw sHost is what the session
		// connects to.
		String			ftpType			= StringHelper.normalize(sHost);
		boolean			useSSL			= ftpType.startsWith(FTPES_PREFIX);
		boolean			useTLS			= ftpType.startsWith(FTPS_PREFIX);
		boolean			useSSH			= ftpType.startsWith(SFTP_PREFIX);
		if(useSSL || useTLS || useSSH) {
			WDJNIHelper.init(true);
			session = new SecureFtpSession();
			if(sPort==-1) {
				sPort = useTLS?990:(useSSH?22:21);
			}
			((SecureFtpSession)session).connect(sHost,user,pwd,sPort,sMode,sTimeout,certifPath,certifPwd);
		} else {
			session = new PlainFtpSession(sMode>0,sTimeout);
			if(sPort==-1) {
				sPort = 21;
			}
			((PlainFtpSession)session).connect(sHost,user,pwd,sPort);
		}
		return addConnection(session);
	}
	
	/**
	 * Unlike most session branches, this one returns the session's own boolean result.
	 */
	public static final boolean fileExists(WDObjet connexion,String src) throws WDException {
		WDFTPConnexionWL		c;
		if((c=connexion.checkType(WDFTPConnexionWL.class))!=null) {
			return WDJNIHelper.callBoolean(10,414,c.getIdentifiantJNI(),src);
		} else {
			return getConnection(connexion.getInt()).fileExists(src);
		}
	}
	
	public static final String getCurrentDateTime(int bWDTimeFormat) throws WDException {
		// Copied to a local so that the null test and the call see the same session even if
		// disconnect clears the field in between.
		FtpSession session = lastConnection;
		// Without a recorded session, each getter returns a fixed literal: this one, "16010101"
		// for the date, "000000" for the time, 0 for the size, and empty strings otherwise.
		return session!=null?session.getFileDate(bWDTimeFormat,true):"0000000000000000";
	}

	public static final long getCurrentSize() throws WDException {
		FtpSession session = lastConnection;
		return session!=null?session.getTransferredBytes():0;
	}
	
	public static final String getCurrentDate(int bWDTimeFormat) throws WDException {
		FtpSession session = lastConnection;
		return session!=null?session.getFileDate(bWDTimeFormat,false):"16010101";
	}
	
	public static final String getCurrentTime(int bFilenameOnly) throws WDException {
		FtpSession session = lastConnection;
		return session!=null?session.getFileTime(bFilenameOnly):"000000";
	}
	
	public static final String getCurrentDirectory() throws WDException {
		FtpSession session = lastConnection;
		return session!=null?session.getCurrentDirectory():"";
	}
	
	public static final String getCurrentName() throws WDException {
		FtpSession session = lastConnection;
		return session!=null?session.getCurrentName():"";
	}
	
	public static final String getCurrentAttribute() throws WDException {
		FtpSession session = lastConnection;
		return session!=null?session.getCurrentAttribute():"";
	}
	
	/**
	 * Native connections read function 10 with no path. changeDirectory calls the same code with
	 * one. A session reports its own working directory, whereas the parameterless overload reads
	 * the last recorded session.
	 */
	public static final String getCurrentDirectory(WDObjet connexion) throws WDException {
		if(connexion.checkType(WDFTPConnexionWL.class)!=null) {
			return WDJNIHelper.getString(10,10,connexion.getIdentifiantJNI());
		} else {
			return getConnection(connexion.getInt()).getWorkingDirectory();
		}
	}
	
	/**
	 * Sessions answer through getFileInfo. getFileDateTime and getFileDate instead call
	 * getFileProperty, passing true and false respectively as the last argument.
	 */
	public static final String getFileTime(WDObjet connexion,String rep,int bFilenameOnly) throws WDException {
		WDFTPConnexionWL		c;
		if((c=connexion.checkType(WDFTPConnexionWL.class))!=null) {
			return WDJNIHelper.callString(10,7,c.getIdentifiantJNI(),rep,bFilenameOnly);
		} else {
			return getConnection(connexion.getInt()).getFileInfo(rep,bFilenameOnly);
		}
	}
	
	public static final long getSize(WDObjet connexion,String filename) throws WDException {
		WDFTPConnexionWL	c;
		if((c=connexion.checkType(WDFTPConnexionWL.class))!=null) {
			// A null filename on a native connection calls the getter form without a path
			// argument.
			if(filename==null) {
				return WDJNIHelper.getLong(10,13,c.getIdentifiantJNI());
			} else {
				return WDJNIHelper.callLong(10,13,c.getIdentifiantJNI(),filename);
			}
		} else {
			FtpSession		session								= getConnection(connexion.getInt());
			// The session becomes lastConnection before its size is read, so the assignment stands
			// even if getFileSize throws.
			return (lastConnection=session).getFileSize(filename);
		}
	}

	/**
	 * getTime, getDateTime and getDate reuse the codes of their per-file counterparts without a
	 * path, and work on native connections only.
	 */
	public static final String getTime(WDFTPConnexionWL connexion,int bFilenameOnly) throws WDException {
		return WDJNIHelper.callString(10,7,connexion.getIdentifiantJNI(),bFilenameOnly);
	}
	
	public static final String getLastError() throws WDException {
		FtpSession session = lastConnection;
		return session!=null?session.getLastError():"";
	}
	
	@SuppressWarnings("deprecation")
	public static final boolean retrieve(WDObjet connexion,String src,String dest,WDCallbackProcedure userCallback,int bInViewer) throws WDException {
		WDFTPConnexionWL	c;
		if((c=connexion.checkType(WDFTPConnexionWL.class))!=null) {
			if(userCallback==null) {
				return WDJNIHelper.callBoolean(10,2,connexion.getIdentifiantJNI(),src,dest);
			} else {
				return WDJNIHelper.callBoolean(10,2,connexion.getIdentifiantJNI(),src,dest,WDCallback.create(userCallback, -1,true),bInViewer);
			}
		} else {
			FtpSession		session								= getConnection(connexion.getInt());
			session.downloadFile(src,dest,userCallback,bInViewer);
			return true;
		}
	}
	
	public static final boolean directoryExists(WDFTPConnexionWL connexion,String dir) throws WDException {
		return WDJNIHelper.callBoolean(10,487,connexion.getIdentifiantJNI(),dir);
	}
	
	public static final String getFileDateTime(WDObjet connexion,String rep,int bFilenameOnly) throws WDException {
		WDFTPConnexionWL	c;
		if((c=connexion.checkType(WDFTPConnexionWL.class))!=null) {
			return WDJNIHelper.callString(10,413,c.getIdentifiantJNI(),rep,bFilenameOnly);
		} else {
			return getConnection(connexion.getInt()).getFileProperty(rep,bFilenameOnly,true);
		}
	}
	
	public static final String getDateTime(WDFTPConnexionWL connexion,int bFilenameOnly) throws WDException {
		return WDJNIHelper.callString(10,413,connexion.getIdentifiantJNI(),bFilenameOnly);
	}
	
	@SuppressWarnings("deprecation")
	public static final boolean retrieveFile(WDObjet connexion,String src,String dest,WDCallbackProcedure userCallback,int bInViewer) throws WDException {
		if(userCallback==null) {
			return WDJNIHelper.callBoolean(10,467,connexion.getIdentifiantJNI(),src,dest);
		} else {
			return WDJNIHelper.callBoolean(10,467,connexion.getIdentifiantJNI(),src,dest,WDCallback.create(userCallback, -1,true),bInViewer);
		}
	}
	
	public static final String getServerInfo(WDFTPConnexionWL connexion) throws WDException {
		return WDJNIHelper.getString(10,60,connexion.getIdentifiantJNI());
	}
	
	/**
	 * Returns a session only when the list exists, the index is in range, the slot is non-null,
	 * and the session reports open. Any other case, such as -1, an index past the end or a freed
	 * slot, throws with the missing-connection message.
	 */
	private static final synchronized FtpSession getConnection(int id) throws FtpConnectionException {
		FtpSession		connection;
		if(connections!=null && id>=0 && id<connections.size() && (connection=connections.get(id))!=null && connection.isOpen()) {
			return connection;
		}
		throw new FtpConnectionException(Messages.getMessage("#FTP_CONNEXION_INEXISTANTE",new String[0]));
	}
	
	/**
	 * The order matters. Close first. Then drop lastConnection if it is this session, so the
	 * parameterless getters fall back to their defaults. Last, free the slot so its index can be
	 * given out again, even when the close fails.
	 */
	public static final boolean disconnect(WDObjet connexion) throws WDException {
		WDFTPConnexionWL	c;
		if((c=connexion.checkType(WDFTPConnexionWL.class))!=null) {
			return WDJNIHelper.callBoolean(10, 6, c.getIdentifiantJNI());
		} else {
			int id=connexion.getInt();
			// An invalid or already freed index throws here, before anything is closed or
			// released.
			FtpSession session=getConnection(id);
			try {
				session.close();
			} finally {
				if(session==lastConnection) {
					lastConnection=null;
				}
				releaseConnection(id);
			}
			return true;
		}
	}
	
	
	public static final boolean createDirectory(WDObjet connexion,String path) throws WDException {
		WDFTPConnexionWL	c;
		if((c=connexion.checkType(WDFTPConnexionWL.class))!=null) {
			return WDJNIHelper.callBoolean(10,9,c.getIdentifiantJNI(),path);
		} else {
			FtpSession		session								= getConnection(connexion.getInt());
			session.setDirectory(path);
			return true;
		}
	}
	
	
	public static final boolean renameFile(WDObjet connexion,String sOldName,String sNewName) throws WDException {
		WDFTPConnexionWL	c;
		if((c=connexion.checkType(WDFTPConnexionWL.class))!=null) {
			return WDJNIHelper.callBoolean(10,8,c.getIdentifiantJNI(),sOldName,sNewName);
		} else {
			FtpSession		session								= getConnection(connexion.getInt());
			session.renameFile(sOldName,sNewName);
			return true;
		}
	}
	
	public static final String getFileDate(WDObjet connexion,String filename,int bFullInformation) throws WDException {
		WDFTPConnexionWL	c;
		if((c=connexion.checkType(WDFTPConnexionWL.class))!=null) {
			return WDJNIHelper.callString(10,5,c.getIdentifiantJNI(),filename,bFullInformation);
		} else {
			return getConnection(connexion.getInt()).getFileProperty(filename,bFullInformation,false);
		}
	}
	
	public static final String getDate(WDFTPConnexionWL connexion,int bFullInformation) throws WDException {
		return WDJNIHelper.callString(10,5,connexion.getIdentifiantJNI(),bFullInformation);
	}
	
	/**
	 * Index-only overload with no native branch, so a bad index throws from getConnection.
	 */
	public static final String getFileAttribute(int idSession,String dir) throws WDException {
		FtpSession		session								= getConnection(idSession);
		return session.getFileAttributes(dir);
	}
	
	/**
	 * FTP_ATTRIBUT and FTP_NOM of a native connection (function codes 14 and 15: the code names
	 * none for them).
	 */
	public static final String getFileAttribute(WDFTPConnexionWL connexion,String file) throws WDException {
		return WDJNIHelper.callString(10,14,connexion.getIdentifiantJNI(),file);
	}
	
	public static final String getAttribute(WDFTPConnexionWL connexion) throws WDException {
		return WDJNIHelper.getString(10,14,connexion.getIdentifiantJNI());
	}
	
	public static final String getName(WDFTPConnexionWL connexion) throws WDException {
		return WDJNIHelper.getString(10,15,connexion.getIdentifiantJNI());
	}
	
	/**
	 * Sends a raw command and puts the server's reply in sortie. True unless the reply is an
	 * error (4xx or 5xx).
	 */
	public static final boolean executeCommand(WDObjet connexion,String cmd,WDObjet sortie) throws WDException {
		WDFTPConnexionWL		c;
		String reply = (c=connexion.checkType(WDFTPConnexionWL.class))!=null?getServerReply(c,cmd):getConnection(connexion.getInt()).executeCommand(cmd);
		sortie.setValeur(reply);
		// (?s) lets the dot match newlines, so multi-line replies are tested on their first
		// character. For example, "550 No such file" gives false, "226 Done" gives true, and an
		// empty reply gives true.
		return !reply.matches("(?s)[45].*");
	}
	
	/** The code gives the callback, the delay and the data no use: the command goes as above. */
	public static final boolean executeCommand(WDObjet connexion,String cmd,WDObjet sortie,WDObjet callback,int delay,byte[] data) throws WDException {
		return executeCommand(connexion,cmd,sortie);
	}
	
	/**
	 * The next FTP and FTPS connections go through this FTP proxy, logging in as user@host:port
	 * (after login/pwd on the proxy when a login is given); an empty name stops using one. The code
	 * defines no proxy type codes: every type is such a proxy.
	 */
	public static final void setProxy(int type,String name,int port,String login,String pwd) {
		proxyHost = name==null||name.isEmpty()?null:name;
		proxyPort = port;
		proxyLogin = login==null?"":login;
		// Unlike the login, a null password is stored as is.
		proxyPassword = pwd;
	}
	
	/**
	 * Sends cmd through queryString. The overload below reads through getString and takes no
	 * command.
	 */
	public static String getServerReply(WDFTPConnexionWL connexion,String cmd) throws WDJNIException {
		return WDJNIHelper.queryString(10, 3, connexion.getIdentifiantJNI(), cmd);
	}

	public static final String getServerReply(WDFTPConnexionWL connexion) throws WDJNIException {
		return WDJNIHelper.getString(10, 3, connexion.getIdentifiantJNI());
	}
	
	/**
	 * Both native branches wrap the callback with WDCallback.create, and objRap is passed only
	 * when non-null. For a session, lastConnection is set once getConnection succeeds and before
	 * the listing runs.
	 */
	public static final int listFiles(WDObjet connexion,String dir,WDCallbackProcedure callback, int bMinimalList,WDObjet objRap) throws WDException {
		WDFTPConnexionWL		c;
		if((c=connexion.checkType(WDFTPConnexionWL.class))!=null) {
			if(objRap==null) {
				return WDJNIHelper.callInt(10,0,c.getIdentifiantJNI(),dir,WDCallback.create(callback,-1,true),bMinimalList);
			} else {
				return WDJNIHelper.callInt(10,0,c.getIdentifiantJNI(),dir,WDCallback.create(callback,-1,true),bMinimalList,objRap);
			}
		} else {
			return (lastConnection=getConnection(connexion.getInt())).listFiles(dir,callback,bMinimalList,objRap);
		}
	}
	
	
	/**
	 * writeFile and writeFileData use the same native function code; they differ only in the
	 * arguments passed.
	 */
	public static final boolean writeFile(WDObjet connexion,String file,WDObjet segment,WDObjet append,int offset, byte[] data) throws WDException {
		WDFTPConnexionWL		c;
		if((c=connexion.checkType(WDFTPConnexionWL.class))!=null) {
			return WDJNIHelper.callBoolean(10,127,c.getIdentifiantJNI(),file,segment,append,offset,data);
		} else {
			FtpSession session=getConnection(connexion.getInt());
			session.writeFile(file,segment,append,offset, data);			
			return true;
		}
	}	
	
	public static final boolean writeFileData(WDObjet connexion,String file,WDObjet data) throws WDException {
		WDFTPConnexionWL		c;
		if((c=connexion.checkType(WDFTPConnexionWL.class))!=null) {
			return WDJNIHelper.callBoolean(10,127,c.getIdentifiantJNI(),file,data);
		} else {
			FtpSession session=getConnection(connexion.getInt());
			session.writeFileData(file,data);			
			return true;
		}
	}
	
	@SuppressWarnings("deprecation")	
	public static final boolean send(WDObjet connexion,String sourceFile,String remoteName,WDCallbackProcedure callback, int bInViewer) throws WDException {
		WDFTPConnexionWL		c;
		if((c=connexion.checkType(WDFTPConnexionWL.class))!=null) {
			if(callback==null) return WDJNIHelper.callBoolean(10, 1,c.getIdentifiantJNI(),sourceFile,remoteName);
			else return WDJNIHelper.callBoolean(10, 1,c.getIdentifiantJNI(),sourceFile,remoteName,WDCallback.create(callback, -1,true),bInViewer);
		} else {
			FtpSession		session								= getConnection(connexion.getInt());
			session.appendFile(sourceFile,remoteName,callback,bInViewer);
			return true;
		}
	}
	
	/**
	 * Forwards the API mode, names, method id and log text to the JNI layer; no connection is
	 * involved.
	 */
	public static void sendCommand(int modeAPI,String nomAPI, int idMethode, String nomMethode, String log) throws WDJNIException {
		WDJNIHelper.callVoid(10, 388,modeAPI,nomAPI,idMethode,nomMethode,log);
	}

	/**
	 * Reuses the lowest null slot, otherwise appends. For example, [s0, null, s2] gives the new
	 * session index 1, and [s0, s1] gives it 2. The first call only creates the list and appends,
	 * returning 0.
	 */
	private synchronized static final int addConnection(FtpSession newConnection) {
		if(connections==null) {
			connections = new ArrayList<FtpSession>();
		} else {
			int pos=0;
			for(FtpSession connexion:connections) {
				if(connexion==null) {
					connections.set(pos, newConnection);
					return pos;
				}
				pos++;
			}
		}
		connections.add(newConnection);
		return connections.size()-1;
	}
	
	/**
	 * Out-of-range indexes and already freed slots are ignored, so releasing the same id twice
	 * does nothing. Otherwise the session is released and its slot nulled for addConnection to
	 * reuse.
	 */
	private final static synchronized void releaseConnection(int id) {
		if(connections!=null && id>=0 && id<connections.size()) {
			FtpSession session = connections.get(id);
			if(session!=null) {
				session.release();
				connections.set(id, null);
			}
		}
	}
	
}
