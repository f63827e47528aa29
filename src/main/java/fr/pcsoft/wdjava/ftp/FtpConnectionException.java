package fr.pcsoft.wdjava.ftp;

/**
 * A connection that could not be opened, or an index that names no open session. FTP_CONNECTE then
 * returns -1, since 0 is a valid connection index.
 */
public class FtpConnectionException extends FtpException {

	public FtpConnectionException(String message) {
		super(message);
	}

	@Override
	public int getReturnValue_int() {
		return -1;
	}
}
