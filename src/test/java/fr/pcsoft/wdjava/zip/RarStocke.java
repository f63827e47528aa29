/*
 * Builds the archive as a sequence of blocks. It starts with the fixed marker bytes, then a main
 * header, then one file header per map entry followed at once by that file's raw bytes, and it
 * ends with an end block. The map's iteration order decides the order of the files in the archive.
 */
package fr.pcsoft.wdjava.zip;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.CRC32;

/**
 * Writes a small RAR 4 archive whose files are stored without compression: nothing served here writes RAR, so the tests
 * and the example make their own.
 */
public final class RarStocke
{
	public static void ecrire(File f, Map<String, byte[]> fichiers) throws IOException
	{
		try( OutputStream out = new FileOutputStream(f) )
		{
			out.write(new byte[] { 'R', 'a', 'r', '!', 0x1a, 0x07, 0x00 });
			bloc(out, 0x73, 0, new byte[6]);
			for( Map.Entry<String, byte[]> e : fichiers.entrySet() )
			{
				// Names are stored with backslash separators and encoded in ASCII.
				byte[] nom = e.getKey().replace('/', '\\').getBytes(StandardCharsets.US_ASCII), d = e.getValue();
				CRC32 crc = new CRC32();
				crc.update(d);
				// The 25 fixed bytes are two 4-byte sizes, 1, 4 for the CRC, 4, 1, 1, 2 for the
				// name length and 4 more. Both sizes equal d.length because the data is stored as
				// is.
				ByteBuffer b = ByteBuffer.allocate(25 + nom.length).order(ByteOrder.LITTLE_ENDIAN);
				b.putInt(d.length).putInt(d.length).put((byte)3).putInt((int)crc.getValue()).putInt(0x5a210000).put((byte)20).put((byte)0x30)
						.putShort((short)nom.length).putInt(0x20).put(nom);
				bloc(out, 0x74, 0x8000, b.array());
				out.write(d);
			}
			bloc(out, 0x7b, 0x4000, new byte[0]);
		}
	}

	private static void bloc(OutputStream out, int type, int flags, byte[] corps) throws IOException
	{
		ByteBuffer b = ByteBuffer.allocate(5 + corps.length).order(ByteOrder.LITTLE_ENDIAN);
		// The size field counts the 2 CRC bytes written ahead of this buffer. For example, the
		// empty end block declares 7. Only the low 16 bits of the CRC32 over type, flags, size and
		// body are written, low byte first.
		b.put((byte)type).putShort((short)flags).putShort((short)( 7 + corps.length )).put(corps);
		CRC32 crc = new CRC32();
		crc.update(b.array());
		out.write((int)crc.getValue() & 0xff);
		out.write((int)crc.getValue() >> 8 & 0xff);
		out.write(b.array());
	}
}
