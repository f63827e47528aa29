package androidx.exifinterface.media;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for androidx.exifinterface.media.ExifInterface (androidx's ExifInterface is not served by Maven Central): the
 * members the project calls. It reads the entries of the first image directory (IFD0) of a JPEG's APP1 "Exif" segment.
 */
public class ExifInterface {
	public static final String TAG_ORIENTATION = "Orientation";
	public static final int ORIENTATION_NORMAL = 1;

	private static final Map<String, Integer> NUMEROS = Map.of(TAG_ORIENTATION, 0x0112);
	private final Map<Integer, Integer> valeurs = new HashMap<>();

	public ExifInterface(InputStream pFlux) throws IOException {
		final byte[] d = pFlux.readAllBytes();
		if (d.length < 4 || (d[0] & 0xFF) != 0xFF || (d[1] & 0xFF) != 0xD8) {
			return;
		}
		for (int i = 2; i + 10 <= d.length && (d[i] & 0xFF) == 0xFF && (d[i + 1] & 0xFF) != 0xDA; ) {
			final int longueur = ((d[i + 2] & 0xFF) << 8) | (d[i + 3] & 0xFF);
			if ((d[i + 1] & 0xFF) == 0xE1 && new String(d, i + 4, 6, StandardCharsets.ISO_8859_1).equals("Exif\0\0")) {
				lireIfd0(ByteBuffer.wrap(d, i + 10, Math.min(longueur - 8, d.length - i - 10)).slice());
				return;
			}
			i += 2 + longueur;
		}
	}

	/** TIFF header (byte order, 42, offset of IFD0) then IFD0: a count, then 12-byte entries (tag, type, count, value). */
	private void lireIfd0(ByteBuffer pTiff) {
		try {
			pTiff.order(pTiff.get(0) == 'I' ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
			final int ifd = pTiff.getInt(4), n = pTiff.getShort(ifd) & 0xFFFF;
			for (int k = 0; k < n; k++) {
				final int entree = ifd + 2 + 12 * k, type = pTiff.getShort(entree + 2);
				if (type == 3 || type == 4) {
					valeurs.put(pTiff.getShort(entree) & 0xFFFF, type == 3 ? pTiff.getShort(entree + 8) & 0xFFFF : pTiff.getInt(entree + 8));
				}
			}
		} catch (IndexOutOfBoundsException e) {
			// A truncated directory keeps the entries read before the cut.
		}
	}

	/** The tag's value, or pDefaut when the image does not have it. */
	public int getAttributeInt(String pTag, int pDefaut) {
		final Integer valeur = NUMEROS.containsKey(pTag) ? valeurs.get(NUMEROS.get(pTag)) : null;
		return valeur != null ? valeur : pDefaut;
	}
}
