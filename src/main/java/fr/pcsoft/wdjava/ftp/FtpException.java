/*
 * Exception type for FTP failures; it passes only a message to WDException.
 */
package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.exception.WDException;

public class FtpException extends WDException {

	public FtpException(String message) {
		super(message);
	}

}
