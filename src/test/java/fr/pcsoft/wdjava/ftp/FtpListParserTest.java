/*
 * Checks the DOS and Unix LIST line parsers by turning each parsed entry into a
 * name|attributes|size|date string and comparing it; a null result means the parser rejected the
 * line, such as a "total" line.
 */
package fr.pcsoft.wdjava.ftp;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import static org.junit.Assert.*;

/** The rules of the DOS and Unix LIST parsers. */
public class FtpListParserTest {
	final FtpListParser dos = new DosFtpListParser(), unix = new UnixFtpListParser();

	/**
	 * Null entries give null, so rejected lines compare with assertNull; the date is shown to the
	 * minute in the default time zone, or as null when the parser kept none.
	 */
	static String describe(FtpFileEntry e) {
		return e==null?null:e.getName()+"|"+e.getAttributes()+"|"+e.getSize()+"|"+(e.getDate()==null?null:new SimpleDateFormat("yyyy-MM-dd HH:mm").format(e.getDate()));
	}

	@Test
	public void readsDosLines() {
		// 12-hour times are read as 24-hour: 10:30AM stays 10:30, 11:59PM gives 23:59 and 12:15AM
		// gives 00:15; a two-digit year 20 gives 2020.
		assertEquals("docs|D|0|2020-01-05 10:30",describe(dos.parseEntry(null,"01-05-20  10:30AM       <DIR>          docs")));
		// The DOS parser keeps runs of spaces inside the name, unlike the Unix case below, where
		// "my  file.txt" comes back with one space.
		assertEquals("my  file.txt||1024|2019-12-31 23:59",describe(dos.parseEntry(null,"12-31-2019  11:59PM  1024 my  file.txt")));
		assertEquals("a||10|2020-01-05 00:15",describe(dos.parseEntry(null,"01-05-20  12:15AM 10 a")));
		assertEquals("bad date kept, without date","b||3|null",describe(dos.parseEntry(null,"xx-yy-zz 10:30AM 3 b")));
		assertNull(dos.parseEntry(null,"total 12"));
		// A path passed in replaces the name found on the line: "ignored" gives way to x.txt.
		assertEquals("known path gives the name","x.txt||3|2020-01-05 10:30",describe(dos.parseEntry("/d/x.txt","01-05-20 10:30AM 3 ignored")));
	}

	@Test
	public void readsUnixLines() {
		assertEquals("my file.txt||1234|2021-03-04 00:00",describe(unix.parseEntry(null,"-rw-r--r--   1 owner group   1234 Mar 04  2021 my  file.txt")));
		// The Unix parser accepts lines missing either the group or the link count.
		assertEquals("no group","dir|D|4096|2021-03-04 00:00",describe(unix.parseEntry(null,"drwxr-xr-x 2 owner 4096 Mar 04 2021 dir")));
		assertEquals("no link count","ro|R|7|2021-03-04 00:00",describe(unix.parseEntry(null,"-r--r--r-- owner group 7 Mar 04 2021 ro")));
		// For a link, the "-> target" part is dropped from the name.
		assertEquals("link||3|2021-03-04 00:00",describe(unix.parseEntry(null,"lrwxrwxrwx 1 o g 3 Mar 04 2021 link -> target")));
		assertNull(unix.parseEntry(null,"-rw-r--r-- 1 o g 5 Foo 04 2021 x"));
		assertNull(unix.parseEntry(null,"total 12"));
		// A line counts as Unix when it starts like a permission string, not like a DOS date.
		assertTrue(UnixFtpListParser.isUnixEntry("drwx") && UnixFtpListParser.isUnixEntry("-rw") && !UnixFtpListParser.isUnixEntry("01-05-20"));
	}

	/** A time instead of a year means this year, or last year when that date is still to come. */
	@Test
	public void datesWithATimeTakeTheLatestPastYear() {
		// Two days back is already past, so it keeps the current year; two days ahead is still to
		// come, so the parser puts it in the year before.
		for(int days : new int[] {-2,2}) {
			Calendar d = Calendar.getInstance();
			d.add(Calendar.DAY_OF_MONTH,days);
			// Locale.US gives English month abbreviations, the form the Unix parser reads.
			String line = new SimpleDateFormat("'-rw-r--r-- 1 o g 5 'MMM dd HH:mm' x'",Locale.US).format(d.getTime());
			int year = d.get(Calendar.YEAR)-(days>0?1:0);
			Calendar got = new GregorianCalendar();
			got.setTime(unix.parseEntry(null,line).getDate());
			assertEquals(line,year,got.get(Calendar.YEAR));
			assertEquals(d.get(Calendar.MONTH),got.get(Calendar.MONTH));
		}
	}
}
