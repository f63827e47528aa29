package fr.pcsoft.wdjava.ftp;

/**
 * Reads one line of a LIST reply. A session picks the Unix parser for a listing when one of its lines
 * is a Unix entry (UnixFtpListParser.isUnixEntry), the DOS one otherwise.
 */
public interface FtpListParser {
	/**
	 * baseFolder is the known path of a file listed alone (the name is then taken from it), or null
	 * for a folder's listing (the name is read from the line). Null when the line is not an entry.
	 */
	FtpFileEntry parseEntry(String baseFolder,String line);
	void release();
	boolean isUnixStyle();
}
