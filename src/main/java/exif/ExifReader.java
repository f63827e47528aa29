package exif;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Lecture des données EXIF au début d'un flux d'image.
 */
public final class ExifReader {
	/** Octets lus au plus : l'appelant revient au début du flux par une marque de 65535 octets. */
	private static final int LIMITE = 65535;

	/**
	 * Les données EXIF d'une image JPEG (segment APP1 « Exif » avant les données de l'image).
	 * @return null si l'image n'a pas de données EXIF.
	 */
	public static ExifInterface readExif(InputStream pFlux) throws IOException {
		final byte[] debut = pFlux.readNBytes(LIMITE);
		if (debut.length < 4 || (debut[0] & 0xFF) != 0xFF || (debut[1] & 0xFF) != 0xD8) {
			return null;
		}
		for (int i = 2; i + 10 <= debut.length && (debut[i] & 0xFF) == 0xFF && (debut[i + 1] & 0xFF) != 0xDA;
				i += 2 + (((debut[i + 2] & 0xFF) << 8) | (debut[i + 3] & 0xFF))) {
			if ((debut[i + 1] & 0xFF) == 0xE1 && new String(debut, i + 4, 6, StandardCharsets.ISO_8859_1).equals("Exif\0\0")) {
				return new ExifInterface(new ByteArrayInputStream(debut));
			}
		}
		return null;
	}

	private ExifReader() {
	}
}
