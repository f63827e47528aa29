package fr.pcsoft.wdjava.jni;

import android.graphics.Bitmap;

import exif.ExifTag;
import fr.pcsoft.wdjava.core.poo.WDObjetPoo;
import fr.pcsoft.wdjava.core.utils.FileUtils;
import fr.pcsoft.wdjava.ui.dessin.WDImageJNI;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the native library's objects and streams (the library cannot be had), done in Java: the framework objects
 * by handle (module WDObjetPoo.MODULE_OBJET; the Image class keeps its pixels in a WDImageJNI on an Android Bitmap, the
 * Java peer the native engine works through) and the open streams by handle (module FileUtils.MODULE_FLUX). The native
 * side opens the streams it hands to Java: ouvrirFlux/fermerFlux do that here.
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

	public static long ouvrirFlux(Object pFlux) {
		final long handle = DERNIER_HANDLE.incrementAndGet();
		HANDLES.put(handle, pFlux);
		return handle;
	}

	public static void fermerFlux(long pHandle) throws IOException {
		final Object flux = HANDLES.remove(pHandle);
		if (flux instanceof java.io.Closeable) {
			((java.io.Closeable) flux).close();
		}
	}

	static Object appeler(int pModule, int pFonction, Object[] pArgs) throws WDJNIException {
		if (pModule == FileUtils.MODULE_FLUX) {
			return appelerFlux(pFonction, pArgs);
		}
		switch (pFonction) {
			case WDObjetPoo.FN_CREER:
				// Only the Image class has a native object; any other class keeps its data in Java (handle 0).
				return (Integer) pArgs[0] == CLASSE_IMAGE ? ouvrirFlux(new Image()) : 0L;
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

	private static Object appelerFlux(int pFonction, Object[] pArgs) throws WDJNIException {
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

	static boolean getBooleanProp(long pHandle, int pIndice) throws WDJNIException {
		final Bitmap bitmap = bitmap(image(pHandle));
		switch (pIndice) {
			case 0:
				return bitmap != null;
			case 4:
				return bitmap != null && bitmap.hasAlpha();
			default:
				throw proprieteInconnue(pIndice);
		}
	}

	static int getIntProp(long pHandle, int pIndice) throws WDJNIException {
		final Image image = image(pHandle);
		final Bitmap bitmap = bitmap(image);
		switch (pIndice) {
			case 1:
				return bitmap != null ? bitmap.getHeight() : image.hauteur;
			case 2:
				return bitmap != null ? bitmap.getWidth() : image.largeur;
			case 3:
				return bitmap != null ? bitmap.getRowBytes() * 8 / bitmap.getWidth() : 0;
			case 6:
				return image.remplissage;
			case 7:
				return (int) image.echelle;
			default:
				throw proprieteInconnue(pIndice);
		}
	}

	/** The image as a PNG file's content; empty for an empty image. */
	static byte[] getByteArrayProp(long pHandle, int pIndice) throws WDJNIException {
		final Image image = image(pHandle);
		if (pIndice != 5) {
			throw proprieteInconnue(pIndice);
		}
		if (bitmap(image) == null) {
			return new byte[0];
		}
		final ByteArrayOutputStream png = new ByteArrayOutputStream();
		final long flux = ouvrirFlux(png);
		try {
			image.peer.saveToStream(flux, 1, 100);
		} finally {
			HANDLES.remove(flux);
		}
		return png.toByteArray();
	}

	private static void setProp(Image pImage, int pIndice, Object pValeur) throws WDJNIException {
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
	private static void charger(Image pImage, byte[] pDonnees) throws WDJNIException {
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

	private static Image image(long pHandle) throws WDJNIException {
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
