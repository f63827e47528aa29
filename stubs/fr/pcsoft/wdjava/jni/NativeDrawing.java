package fr.pcsoft.wdjava.jni;

import android.graphics.Bitmap;

import exif.ExifTag;
import fr.pcsoft.wdjava.core.poo.WDObjetPoo;
import fr.pcsoft.wdjava.core.utils.FileUtils;
import fr.pcsoft.wdjava.ui.dessin.WDImageJNI;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the native library's objects and streams (the library cannot be had), done in Java. The framework objects
 * by handle (module WDObjetPoo.MODULE_OBJET, where their properties are read too): the Image class keeps its pixels in a
 * WDImageJNI on an Android Bitmap, the Java peer the native engine works through. The open streams by handle (module
 * FileUtils.MODULE_FLUX): the native side opens the streams it hands to Java, which ouvrirFlux/fermerFlux do here.
 */
public final class NativeDrawing {
	/** Class id of the WLangage Image class (WDImageDinoJNI). */
	private static final int CLASSE_IMAGE = 2024;

	private static final AtomicLong DERNIER_HANDLE = new AtomicLong();
	private static final Map<Long, Object> HANDLES = new ConcurrentHashMap<>();

	/** An Image object: its peer holds the pixels; the size asked for while it is still empty; the fill colour and scale. */
	private static final class Image {
		final WDImageJNI peer = new WDImageJNI();
		int largeur, hauteur, remplissage;
		double echelle = 1;
	}

	/** Gives an open stream (InputStream or OutputStream) the handle Java code reads or writes it by. */
	public static long ouvrirFlux(Closeable pFlux) {
		return nouveauHandle(pFlux);
	}

	public static void fermerFlux(long pHandle) throws IOException {
		((Closeable) HANDLES.remove(pHandle)).close();
	}

	private static long nouveauHandle(Object pObjet) {
		final long handle = DERNIER_HANDLE.incrementAndGet();
		HANDLES.put(handle, pObjet);
		return handle;
	}

	static Object executer(NativeLibrary.Acces pAcces, int pModule, int pFonction, Object[] pArgs) {
		if (pModule == FileUtils.MODULE_FLUX) {
			return appelerFlux(pFonction, pArgs);
		}
		if (pAcces == NativeLibrary.Acces.PROPRIETE) {
			return getProp(image((Long) pArgs[0]), pFonction);
		}
		switch (pFonction) {
			case WDObjetPoo.FN_CREER:
				// Only the Image class has a native object; any other class keeps its data in Java (handle 0).
				return (Integer) pArgs[0] == CLASSE_IMAGE ? nouveauHandle(new Image()) : 0L;
			case WDObjetPoo.FN_LIBERER:
				final Image liberee = image((Long) pArgs[0]);
				HANDLES.remove((Long) pArgs[0]);
				liberee.peer.dispose();
				return null;
			case WDObjetPoo.FN_SET_INT:
			case WDObjetPoo.FN_SET_DOUBLE:
			case WDObjetPoo.FN_SET_BYTES:
				setProp(image((Long) pArgs[0]), (Integer) pArgs[1], pArgs[2]);
				return null;
			default:
				throw new WDJNIException("function " + pModule + "/" + pFonction + " not available");
		}
	}

	private static Object appelerFlux(int pFonction, Object[] pArgs) {
		final Object flux = HANDLES.get((Long) pArgs[0]);
		final byte[] buffer = (byte[]) pArgs[1];
		try {
			if (pFonction == FileUtils.FN_LIRE && flux instanceof InputStream) {
				return ((InputStream) flux).read(buffer, (Integer) pArgs[2], (Integer) pArgs[3]);
			}
			if (pFonction == FileUtils.FN_ECRIRE && flux instanceof OutputStream) {
				((OutputStream) flux).write(buffer, (Integer) pArgs[2], (Integer) pArgs[3]);
				return null;
			}
		} catch (IOException e) {
			throw new WDJNIException(e.getMessage());
		}
		throw new WDJNIException("stream " + pArgs[0] + " cannot do function " + pFonction);
	}

	/** Property by index: 0 valid, 1 height, 2 width, 3 bits per pixel, 4 with alpha, 5 content (a PNG file's), 6 fill colour, 7 scale. */
	private static Object getProp(Image pImage, int pIndice) {
		final Bitmap bitmap = bitmap(pImage);
		switch (pIndice) {
			case 0:
				return bitmap != null;
			case 1:
				return bitmap != null ? bitmap.getHeight() : pImage.hauteur;
			case 2:
				return bitmap != null ? bitmap.getWidth() : pImage.largeur;
			case 3:
				return bitmap != null ? bitmap.getRowBytes() * 8 / bitmap.getWidth() : 0;
			case 4:
				return bitmap != null && bitmap.hasAlpha();
			case 5:
				final ByteArrayOutputStream png = new ByteArrayOutputStream();
				if (bitmap != null) {
					final long flux = ouvrirFlux(png);
					try {
						pImage.peer.saveToStream(flux, 1, 100);
					} finally {
						HANDLES.remove(flux);
					}
				}
				return png.toByteArray();
			case 6:
				return pImage.remplissage;
			case 7:
				return pImage.echelle;
			default:
				throw proprieteInconnue(pIndice);
		}
	}

	private static void setProp(Image pImage, int pIndice, Object pValeur) {
		switch (pIndice) {
			case 1:
				redimensionner(pImage, pImage.largeur, (Integer) pValeur);
				break;
			case 2:
				redimensionner(pImage, (Integer) pValeur, pImage.hauteur);
				break;
			case 5:
				charger(pImage, (byte[]) pValeur);
				break;
			case 6:
				pImage.remplissage = (Integer) pValeur;
				break;
			case 7:
				pImage.echelle = (Double) pValeur;
				break;
			default:
				throw proprieteInconnue(pIndice);
		}
	}

	/** A new size keeps the pixels at the top left; what it adds is transparent. The image exists once both sides are set. */
	private static void redimensionner(Image pImage, int pLargeur, int pHauteur) {
		final Bitmap ancien = bitmap(pImage);
		pImage.largeur = pLargeur;
		pImage.hauteur = pHauteur;
		if (pLargeur <= 0 || pHauteur <= 0) {
			return;
		}
		final int l = ancien != null ? Math.min(pLargeur, ancien.getWidth()) : 0, h = ancien != null ? Math.min(pHauteur, ancien.getHeight()) : 0;
		final int[] pixels = new int[l * h];
		if (ancien != null) {
			ancien.getPixels(pixels, 0, l, 0, 0, l, h);
		}
		final Bitmap nouveau = (Bitmap) pImage.peer.createBitmap(pLargeur, pHauteur);
		if (l > 0 && h > 0) {
			nouveau.setPixels(pixels, 0, l, 0, 0, l, h);
		}
	}

	/** Loads an image file's content, then turns it upright as its EXIF orientation (1 to 8) says. */
	private static void charger(Image pImage, byte[] pDonnees) {
		pImage.largeur = 0;
		pImage.hauteur = 0;
		final long flux = ouvrirFlux(new ByteArrayInputStream(pDonnees));
		try {
			pImage.peer.loadFromStream(flux);
		} finally {
			HANDLES.remove(flux);
		}
		final int orientation = pImage.peer.getExifInfo(ExifTag.ORIENTATION.getId()).getInt();
		if (orientation >= 5 && orientation <= 8) {
			final Bitmap source = bitmap(pImage);
			final int l = source.getWidth(), h = source.getHeight();
			final int[] pixels = new int[l * h], transposes = new int[l * h];
			source.getPixels(pixels, 0, l, 0, 0, l, h);
			for (int y = 0; y < h; y++) {
				for (int x = 0; x < l; x++) {
					transposes[x * h + y] = pixels[y * l + x];
				}
			}
			((Bitmap) pImage.peer.createBitmap(h, l)).setPixels(transposes, 0, h, 0, 0, h, l);
		}
		if (orientation >= 2 && orientation <= 8) {
			pImage.peer.flip(orientation % 4 == 2 || orientation % 4 == 3, orientation % 4 == 3 || orientation % 4 == 0);
		}
		final Bitmap bitmap = bitmap(pImage);
		pImage.largeur = bitmap.getWidth();
		pImage.hauteur = bitmap.getHeight();
	}

	private static Image image(long pHandle) {
		final Object image = HANDLES.get(pHandle);
		if (!(image instanceof Image)) {
			throw new WDJNIException("no native image " + pHandle);
		}
		return (Image) image;
	}

	private static Bitmap bitmap(Image pImage) {
		try {
			return (Bitmap) pImage.peer.getImage();
		} catch (WDJNIException e) {
			return null;
		}
	}

	private static WDJNIException proprieteInconnue(int pIndice) {
		return new WDJNIException("no native image property " + pIndice);
	}

	private NativeDrawing() {
	}
}
