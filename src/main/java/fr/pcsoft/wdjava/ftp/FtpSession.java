package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.WDCallbackProcedure;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.exception.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier8;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * One open session of FtpConnectionManager. Subclasses send the protocol's commands; this class keeps
 * the current entry (the one being listed, or the file last sized), which the getters without
 * connection read, and gives dates in the WLanguage forms YYYYMMDD, HHMMSS and YYYYMMDDHHMMSSCC.
 * The format numbers the API passes are not defined by its code: every one gives these forms, and
 * the only date FTP and SFTP servers give is the modification date.
 */
public abstract class FtpSession {
	private FtpFileEntry	current;
	private long			currentSize;
	private String			currentDirectory	= "";
	protected String		lastError			= "";

	public abstract boolean isOpen();
	public abstract void close() throws WDException;
	public abstract void changeDirectory(String dir) throws WDException;
	public abstract String getWorkingDirectory() throws WDException;
	/** Creates the folder. */
	public abstract void setDirectory(String dir) throws WDException;
	public abstract void removeDirectory(String dir) throws WDException;
	public abstract void deleteFile(String file) throws WDException;
	public abstract void renameFile(String from,String to) throws WDException;
	/** Sends a raw command; returns the server's reply. */
	public abstract String executeCommand(String cmd) throws WDException;
	/** Entries of dir (null: the working folder), "." and ".." left out. */
	protected abstract List<FtpFileEntry> list(String dir) throws WDException;
	protected abstract void get(String remote,OutputStream out,Progress progress) throws WDException;
	/** offset: -1 appends, 0 replaces the file, more starts writing at that byte. */
	protected abstract void put(InputStream in,String remote,long offset,Progress progress) throws WDException;

	public void release() {
		current = null;
	}

	protected FtpException fail(String message) {
		return new FtpException(lastError = message);
	}

	/** The entry of path, read from its folder's listing; null when it is not there. */
	private FtpFileEntry stat(String path) throws WDException {
		int slash = path.lastIndexOf('/');
		String name = path.substring(slash+1);
		try {
			for(FtpFileEntry e : list(slash<0?null:(slash==0?"/":path.substring(0,slash)))) {
				if(e.getName().equals(name)) {
					return e;
				}
			}
		} catch(FtpException e) {
			// A folder that cannot be listed holds no such file.
		}
		return null;
	}

	private FtpFileEntry entry(String path) throws WDException {
		FtpFileEntry e = stat(path);
		if(e==null) {
			throw fail(path+": no such file");
		}
		return e;
	}

	private void setCurrent(FtpFileEntry e) {
		current = e;
		currentSize = e.getSize();
	}

	public boolean fileExists(String path) throws WDException {
		return stat(path)!=null;
	}

	/** The file becomes the current entry. */
	public long getFileSize(String path) throws WDException {
		setCurrent(entry(path));
		return currentSize;
	}

	public String getFileProperty(String path,int format,boolean withTime) throws WDException {
		return date(entry(path).getDate(),withTime);
	}

	public String getFileInfo(String path,int format) throws WDException {
		return time(entry(path).getDate());
	}

	public String getFileAttributes(String path) throws WDException {
		return entry(path).getAttributes();
	}

	public String getFileDate(int format,boolean withTime) {
		return date(current!=null?current.getDate():null,withTime);
	}

	public String getFileTime(int format) {
		return time(current!=null?current.getDate():null);
	}

	public String getCurrentName() {
		return current!=null?current.getName():"";
	}

	public String getCurrentAttribute() {
		return current!=null?current.getAttributes():"";
	}

	/** Size of the current entry, or bytes moved so far by the transfer under way or last made. */
	public long getTransferredBytes() {
		return currentSize;
	}

	/** Folder of the last listing. */
	public String getCurrentDirectory() {
		return currentDirectory;
	}

	public String getLastError() {
		return lastError;
	}

	private static String date(Date d,boolean withTime) {
		if(d==null) {
			return withTime?"0000000000000000":"16010101";
		}
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		return withTime?String.format("%1$tY%1$tm%1$td%1$tH%1$tM%1$tS%2$02d",c,c.get(Calendar.MILLISECOND)/10):String.format("%1$tY%1$tm%1$td",c);
	}

	private static String time(Date d) {
		return d==null?"000000":String.format("%1$tH%1$tM%1$tS",d);
	}

	/**
	 * Each entry in turn becomes the current entry and the procedure is called with its name (and
	 * lastResult when given); a procedure answering false stops the listing. Returns the number of
	 * entries gone through.
	 */
	public int listFiles(String dir,WDCallbackProcedure callback,int callbackNumber,WDObjet lastResult) throws WDException {
		List<FtpFileEntry> entries = list(dir==null||dir.isEmpty()?null:dir);
		currentDirectory = dir;
		int n = 0;
		for(FtpFileEntry e : entries) {
			setCurrent(e);
			n++;
			WDObjet name = new WDChaine(e.getName());
			if(callback!=null && !call(callback,lastResult!=null?new WDObjet[]{name,lastResult}:new WDObjet[]{name})) {
				break;
			}
		}
		return n;
	}

	public void downloadFile(String src,String dest,WDCallbackProcedure callback,int callbackNumber) throws WDException {
		Progress p = new Progress(callback,entry(src).getSize());
		try(OutputStream out = new FileOutputStream(dest)) {
			get(src,out,p);
		} catch(IOException e) {
			throw fail(dest+": "+e.getMessage());
		}
	}

	/** Sends the local file src as remote (STOR). */
	public void appendFile(String src,String remote,WDCallbackProcedure callback,int callbackNumber) throws WDException {
		File f = new File(src);
		try(InputStream in = new FileInputStream(f)) {
			put(in,remote,0,new Progress(callback,f.length()));
		} catch(IOException e) {
			throw fail(src+": "+e.getMessage());
		}
	}

	/** Writes data (or segment's bytes) at offset, or at the end when append is true. */
	public void writeFile(String file,WDObjet segment,WDObjet append,int offset,byte[] data) throws WDException {
		byte[] bytes = data!=null?data:segment.getDonneeBinaire();
		put(new ByteArrayInputStream(bytes),file,append!=null && append.getBoolean()?-1:offset,new Progress(null,bytes.length));
	}

	public void writeFileData(String file,WDObjet data) throws WDException {
		byte[] bytes = data.getDonneeBinaire();
		put(new ByteArrayInputStream(bytes),file,0,new Progress(null,bytes.length));
	}

	/** False when the procedure answers false. */
	private static boolean call(WDCallbackProcedure callback,WDObjet... args) {
		WDObjet r = callback.call(args);
		return r==null || r.checkType(WDBooleen.class)==null || r.getBoolean();
	}

	/** Counts the bytes of a transfer and calls the progress procedure with (bytes so far, total). */
	protected class Progress {
		private final WDCallbackProcedure	callback;
		private final long					total;

		Progress(WDCallbackProcedure callback,long total) {
			this.callback = callback;
			this.total = total;
			currentSize = 0;
		}

		protected void add(long bytes) {
			currentSize += bytes;
			if(callback!=null) {
				call(callback,new WDEntier8(currentSize),new WDEntier8(total));
			}
		}
	}
}
