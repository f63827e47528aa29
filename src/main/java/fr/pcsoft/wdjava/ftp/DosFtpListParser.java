/*
 * Turns one DOS-style listing line (date, time, then "<DIR>" or a size, then the name) into an
 * FtpFileEntry, or returns null when the line has fewer than four whitespace-separated fields.
 */
package fr.pcsoft.wdjava.ftp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DosFtpListParser implements FtpListParser {
	
	private static final int MIN_FIELD_COUNT = 4;
	private static final String DIR_MARKER = "<DIR>";
	
	private SimpleDateFormat dateFormat = null;
	
	public DosFtpListParser() {
		dateFormat = new SimpleDateFormat("MM-dd-yy hh:mma",Locale.US);
	}

	@Override
	public void release() {
		dateFormat = null;
	}

	public FtpFileEntry parseEntry(String baseFolder,String line) {
	    FtpFileEntry 	file;
	    String[] 		parts;
	    String 			filename = null;
	    int 			end;
	    
	    file = new FtpFileEntry(baseFolder);
	    
	    parts = line.split("\\s+");
	    
	    if(parts.length < MIN_FIELD_COUNT) {
	    	return null;
	    }

	    // Recuperation de la date
	    try {
	        // An unparsable date leaves the entry's date unset instead of rejecting the line.
	        file.setDate(dateFormat.parse(parts[0] + " " + parts[1]));
	    } catch (ParseException ex1) {
	            // Ignore la mauvaise date
	    }

	    // Recuperation de la taille
	    if (parts[2].equalsIgnoreCase(DIR_MARKER)) {
	        file.setDirectory(true);
	    }
	    else {
	    	file.setSize(parts[2]);
	    }
	    
	    // Recuperation du nom
	    if(baseFolder==null) {
		    end = 0;
		    // Walks past the first three fields in the raw line so the name keeps its inner
		    // spacing: for "12-31-99 11:59PM 1024 My  File", end stops after "1024" and the
		    // trimmed rest is "My  File".
		    for (int i = 0; i < MIN_FIELD_COUNT - 1; ++i) {
			    end = line.indexOf(parts[i], end);
			    if(end<0) { 
			    	// A field that cannot be found leaves the name empty.
			    	filename="";
			    	break;
			    } else {
			    	filename = null;
			    }
			    end += parts[i].length();
			}
		
		    if(filename==null) {
		    	filename= line.substring(end).trim();
		    }
		    file.setName(filename);
	    }
	    
	    return file;
	}

	@Override
	public boolean isUnixStyle() {
		return false;
	}
}
