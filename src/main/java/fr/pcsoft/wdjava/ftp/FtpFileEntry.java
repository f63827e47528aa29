package fr.pcsoft.wdjava.ftp;

import java.util.Date;

/**
 * One entry of a remote listing, as a list parser or an SFTP listing fills it.
 */
public class FtpFileEntry {
	private String	name		= "";
	private Date	date;
	private long	size;
	private boolean	directory;
	private boolean	readOnly;

	/**
	 * baseFolder: the known path of a file listed alone, whose last part is the name; null when the
	 * parser reads the name from the line.
	 */
	public FtpFileEntry(String baseFolder) {
		if(baseFolder!=null) {
			name = baseFolder.substring(baseFolder.lastIndexOf('/')+1);
		}
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public void setDirectory(boolean directory) {
		this.directory = directory;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	/**
	 * DOS folders give no size and Unix devices give "1,": what is not a number counts as 0.
	 */
	public void setSize(String size) {
		try {
			this.size = Long.parseLong(size);
		} catch(NumberFormatException e) {
			this.size = 0;
		}
	}

	public String getName() {
		return name;
	}

	/** Null when the line's date could not be read. */
	public Date getDate() {
		return date;
	}

	public long getSize() {
		return size;
	}

	/** DOS attribute letters: D for a folder, R for read-only. */
	public String getAttributes() {
		return (directory?"D":"")+(readOnly?"R":"");
	}
}
