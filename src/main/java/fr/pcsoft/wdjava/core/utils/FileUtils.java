package fr.pcsoft.wdjava.core.utils;

import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Fichiers et flux.
 */
public final class FileUtils {
	/** Module des flux dans la bibliothèque native, et ses fonctions. */
	public static final int MODULE_FLUX = 20;
	public static final int FN_LIRE = 0;
	public static final int FN_ECRIRE = 1;

	/**
	 * Lecture d'un flux natif ouvert, désigné par son handle. Le flux appartient au code natif : close() ne le ferme pas.
	 */
	public static class InputStreamAdapter extends InputStream {
		private final long handle;

		public InputStreamAdapter(long pHandle) {
			handle = pHandle;
		}

		@Override
		public int read() throws IOException {
			final byte[] octet = new byte[1];
			return read(octet, 0, 1) == 1 ? octet[0] & 0xFF : -1;
		}

		/** Lit au plus pLongueur octets ; -1 à la fin du flux. */
		@Override
		public int read(byte[] pBuffer, int pDebut, int pLongueur) throws IOException {
			if (pLongueur == 0) {
				return 0;
			}
			try {
				return WDJNIHelper.callInt(MODULE_FLUX, FN_LIRE, handle, pBuffer, pDebut, pLongueur);
			} catch (WDJNIException e) {
				throw new IOException(e.getMessage(), e);
			}
		}
	}

	/**
	 * Écriture dans un flux natif ouvert, désigné par son handle. Le flux appartient au code natif : close() ne le ferme pas.
	 */
	public static class OutputStreamAdapter extends OutputStream {
		private final long handle;

		public OutputStreamAdapter(long pHandle) {
			handle = pHandle;
		}

		@Override
		public void write(int pOctet) throws IOException {
			write(new byte[] {(byte) pOctet}, 0, 1);
		}

		@Override
		public void write(byte[] pBuffer, int pDebut, int pLongueur) throws IOException {
			try {
				WDJNIHelper.callVoid(MODULE_FLUX, FN_ECRIRE, handle, pBuffer, pDebut, pLongueur);
			} catch (WDJNIException e) {
				throw new IOException(e.getMessage(), e);
			}
		}
	}

	public static void closeQuietly(Closeable pCloseable) {
		if (pCloseable != null) {
			try {
				pCloseable.close();
			} catch (IOException e) {
				// Rien à faire : la fermeture est une fin de traitement.
			}
		}
	}

	private FileUtils() {
	}
}
