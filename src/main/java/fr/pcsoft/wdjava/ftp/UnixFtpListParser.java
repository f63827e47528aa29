package fr.pcsoft.wdjava.ftp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Parses one line of a Unix-style listing. Returns null when the line has fewer than 8
 * whitespace-separated fields or when the date cannot be parsed.
 */
public class UnixFtpListParser implements FtpListParser {
	private static final char[] FILE_TYPE_CHARS = { '-' , 'p' };

	private static final int MIN_FIELD_COUNT = 8;
	private static final String LINK_ARROW = "->";

	private static final char DIR_TYPE_CHAR = 'd';
	
	private static final char LINK_TYPE_CHAR = 'l';
	
	private Calendar calendar = Calendar.getInstance();
	
	private SimpleDateFormat dateFormat = null;
	
	public UnixFtpListParser() {
		dateFormat = new SimpleDateFormat("MMM-dd-yyyy HH:mm",Locale.US);
	}
	
	@Override
	public void release() {
		dateFormat = null;
	}

	// Verifie si la 1ere lettre de la ligne correspond a un type de fichier sous unix
	public static boolean isUnixEntry(final String line) {
	    // line must not be empty, since charAt(0) throws on an empty string.
	    final char c = line.charAt(0);
	    if(c == DIR_TYPE_CHAR || c == LINK_TYPE_CHAR) {
	        return true;
	    }
	    for (int i = 0; i < FILE_TYPE_CHARS.length; ++i) {
	        if(c == FILE_TYPE_CHARS[i]) {
	            return true;
	        }
	    }
	    return false;
	}
	
	@Override
	public FtpFileEntry parseEntry(final String baseFolder, final String line) {
		final FtpFileEntry		file;
		final String[]			parts;
		final char 				c;
		boolean 				readOnly;
		int 					ownerIndex;
		boolean 				isLink;
		Date 					date;
		String					size;
		String					next;
		int						dateIndex;
		String					yearOrTime;
		StringBuffer 			dateStr;
		String 					filename;
		
		file = new FtpFileEntry(baseFolder);
	    
		parts = line.split("\\s+");
	    
	    if(parts.length < MIN_FIELD_COUNT) {
	        return null;
	    }

	    // Bit de directory
	    c = parts[0].charAt(0);
	    file.setDirectory(c==DIR_TYPE_CHAR);
	    
	    // Bit de lien symbolique
	    isLink = (c == LINK_TYPE_CHAR);
	    
	    // Lecture seule
	    readOnly = parts[0].length() > 3 && parts[0].charAt(2) != 'w' && parts[0].charAt(1) == 'r';
	    
	    if(readOnly) {
	    	file.setReadOnly(true);
	    }

	    // Position du champ proprietaire (apres le nombre de liens s'il existe)
	    ownerIndex = Character.isDigit(parts[1].charAt(0))?2:1;

	    // Taille fichier
	    dateIndex = ownerIndex+2;
	    size = parts[ownerIndex+1];
	    next = parts[dateIndex];

	    // Verifie s'il y a un champ suppl.
	    if(Character.isDigit(next.charAt(0)) || !Character.isDigit(size.charAt(0))) {
	        dateIndex = ownerIndex+3;
	        size = next;
	    }

	    file.setSize(size);

	    // Recuperation de la date
	    // Mois en fct. local
	    dateStr = new StringBuffer(parts[dateIndex]);
	    dateStr.append('-').append(parts[dateIndex + 1]).append('-');
	    yearOrTime = parts[dateIndex + 2];

	    try {
	        // Ajout de l'annee si besoin
	        if (yearOrTime.indexOf(':')<0) {
	            dateStr.append(yearOrTime);
	            dateStr.append(" 00:00");
	            file.setDate(dateFormat.parse(dateStr.toString()));
	        } else {
	            calendar.setTime(new Date());
	            dateStr.append(calendar.get(Calendar.YEAR));
	            dateStr.append(" ").append(yearOrTime);
	            date = dateFormat.parse(dateStr.toString());
	            // Une date dans le futur correspond a l'annee precedente
	            if(date.after(calendar.getTime())) {
	                calendar.setTime(date);
	                calendar.add(Calendar.YEAR, -1);
	                date = calendar.getTime();
	            }
	            file.setDate(date);
	        }
	    } catch (ParseException ex) {
	        return null;
	    }

	    // Recuperation du nom
	    if(baseFolder==null) {
		    filename = "";
		    // The name is every field from dateIndex+3 joined by single spaces, so runs of spaces
		    // inside a name collapse to one. The name is read only when baseFolder is null.
		    int start = dateIndex + 3;
		    int l = parts.length;
		    for (int i=start; i<l; i++) {
		    	if(i>start) {
		    		filename+=" ";
		    	}
		        filename += parts[i];
		    }
		
		    if (filename.length() > 0) {
		        if (isLink) {
		            // On ne conserve que le nom du lien
		            int end = filename.indexOf(LINK_ARROW);
		            if (end >= 0) {
		                // For a link, the "->" and the target after it are dropped.
		                filename = filename.substring(0, end).trim();
		            }
		        }
		        file.setName(filename);
		    }
	    }	
	    return file;
	}

	@Override
	public boolean isUnixStyle() {
		return true;
	}
}
