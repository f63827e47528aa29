/*
 * Wraps one Android Bitmap and transforms it: it decodes from a file or stream, flips, crops,
 * scales, reads pixels and compresses to PNG or JPEG. Decoding asks for a mutable bitmap by
 * default. flip, and crop with pRemplacer, change the held bitmap, while copy, scale and other
 * crops return new painters with their own pixels. release recycles the bitmap and sets it to
 * null. New bitmaps take the held bitmap's config through config().
 */
package fr.pcsoft.wdjava.ui.dessin.peintre;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import fr.pcsoft.wdjava.ui.WDUIException;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Peintre sur un Bitmap Android. Chaque copie a ses propres pixels. Les pixels sont déplacés par tableaux
 * (getPixels/setPixels), ce que chaque moteur graphique fait de même.
 */
public class BitmapPainter implements Painter {
	private Bitmap bitmap;

	public BitmapPainter(Bitmap pBitmap) {
		bitmap = pBitmap;
	}

	/** Image d'un fichier (modifiable sauf options contraires), ou null si le fichier ne se lit pas ou n'est pas une image. */
	public static Painter fromFile(String pChemin, BitmapFactory.Options pOptions) {
		try (InputStream in = new FileInputStream(pChemin)) {
			// Without options the bitmap is decoded mutable; decodeStream gives null when the data
			// is not an image.
			final Bitmap bitmap = BitmapFactory.decodeStream(in, null, pOptions != null ? pOptions : modifiable());
			return bitmap != null ? new BitmapPainter(bitmap) : null;
		} catch (IOException e) {
			return null;
		}
	}

	/** Image (modifiable) lue dans un flux, mise à pLargeur x pHauteur si les deux sont positifs ; null si ce n'est pas une image. */
	public static Painter fromStream(InputStream pFlux, int pLargeur, int pHauteur) {
		// The stream is not closed here; it stays the caller's.
		final Bitmap bitmap = BitmapFactory.decodeStream(pFlux, null, modifiable());
		if (bitmap == null) {
			return null;
		}
		final BitmapPainter peintre = new BitmapPainter(bitmap);
		return pLargeur > 0 && pHauteur > 0 ? peintre.scale(pLargeur, pHauteur) : peintre;
	}

	@Override
	public void release() {
		// A second release does nothing.
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
	}

	@Override
	public void flip(boolean pHorizontal, boolean pVertical) {
		final int l = bitmap.getWidth(), h = bitmap.getHeight();
		final int[] source = pixels(0, 0, l, h), cible = new int[l * h];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < l; x++) {
				// Each target pixel reads its mirror: with width 3 and pHorizontal, target x 0
				// takes source x 2; with both flags false the image is unchanged.
				cible[y * l + x] = source[(pVertical ? h - 1 - y : y) * l + (pHorizontal ? l - 1 - x : x)];
			}
		}
		// setPixels needs a mutable bitmap, so an immutable one is replaced by a new one of the
		// same size.
		if (!bitmap.isMutable()) {
			bitmap = Bitmap.createBitmap(l, h, config());
		}
		bitmap.setPixels(cible, 0, l, 0, 0, l, h);
	}

	@Override
	public Painter copy() {
		return new BitmapPainter(bitmap.copy(config(), true));
	}

	@Override
	public Painter crop(int pX, int pY, int pLargeur, int pHauteur, boolean pRemplacer) {
		// The rectangle is clipped to the image: pX -5 with width 20 on a 10-wide image gives x 0
		// and l 10.
		final int x = Math.max(pX, 0), y = Math.max(pY, 0);
		final int l = Math.min(pX + pLargeur, bitmap.getWidth()) - x, h = Math.min(pY + pHauteur, bitmap.getHeight()) - y;
		if (l <= 0 || h <= 0) {
			return null;
		}
		final Bitmap partie = Bitmap.createBitmap(l, h, config());
		partie.setPixels(pixels(x, y, l, h), 0, l, 0, 0, l, h);
		if (pRemplacer) {
			bitmap = partie;
			return this;
		}
		return new BitmapPainter(partie);
	}

	@Override
	public Object getImage() {
		return bitmap;
	}

	@Override
	public int getPixelColor(int pX, int pY) {
		return bitmap.getPixel(pX, pY);
	}

	/** Copie à la taille donnée (null si elle est vide). */
	@Override
	public Painter scale(int pLargeur, int pHauteur) {
		if (pLargeur <= 0 || pHauteur <= 0) {
			return null;
		}
		// The same size still goes through copy, so the result never shares pixels with this
		// painter.
		if (pLargeur == bitmap.getWidth() && pHauteur == bitmap.getHeight()) {
			return copy();
		}
		final Bitmap copie = Bitmap.createScaledBitmap(bitmap, pLargeur, pHauteur, true);
		// A scaled bitmap that is not mutable is copied into one that is.
		return new BitmapPainter(copie.isMutable() ? copie : copie.copy(config(), true));
	}

	@Override
	public boolean saveToFile(String pChemin, int pQualite, int pOptions, String pFormat) throws WDUIException {
		try (OutputStream out = new FileOutputStream(pChemin)) {
			return saveToStream(out, pFormat, pQualite);
		} catch (IOException e) {
			throw new WDUIException("Impossible d'écrire le fichier " + pChemin, e);
		}
	}

	@Override
	public boolean saveToStream(OutputStream pFlux, String pFormat, int pQualite) {
		// Format names are compared ignoring case; any other name leaves format null and the save
		// returns false.
		final Bitmap.CompressFormat format = "png".equalsIgnoreCase(pFormat) ? Bitmap.CompressFormat.PNG
				: "jpg".equalsIgnoreCase(pFormat) || "jpeg".equalsIgnoreCase(pFormat) ? Bitmap.CompressFormat.JPEG : null;
		try {
			final boolean ok = format != null && bitmap.compress(format, pQualite, pFlux);
			pFlux.flush();
			return ok;
		} catch (IOException e) {
			return false;
		}
	}

	private static BitmapFactory.Options modifiable() {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inMutable = true;
		return options;
	}

	private int[] pixels(int pX, int pY, int pLargeur, int pHauteur) {
		final int[] pixels = new int[pLargeur * pHauteur];
		bitmap.getPixels(pixels, 0, pLargeur, pX, pY, pLargeur, pHauteur);
		return pixels;
	}

	private Bitmap.Config config() {
		// A missing config or HARDWARE falls back to ARGB_8888, because new mutable bitmaps and
		// copies cannot use HARDWARE.
		return bitmap.getConfig() != null && bitmap.getConfig() != Bitmap.Config.HARDWARE ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
	}
}
