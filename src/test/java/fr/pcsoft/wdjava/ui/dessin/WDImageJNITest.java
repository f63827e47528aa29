/*
 * Checks WDImageJNI, whose getImage returns an Android Bitmap, under Robolectric. It covers
 * loading from a file or from a native stream handle while keeping the EXIF orientation for
 * getExifInfo. It also covers copying, flipping, cropping and scaling, drawing onto a bitmap
 * through WDPeintreJNI and BitmapPainter, and saving to files and streams. Pictures come from
 * Images, and taille reports the bitmap's size as "WxH". Failures surface as WDJNIException with
 * fixed messages.
 */
package fr.pcsoft.wdjava.ui.dessin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.jni.NativeDrawing;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.ui.dessin.peintre.BitmapPainter;
import fr.pcsoft.wdjava.ui.dessin.peintre.WDPeintreJNI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class WDImageJNITest {
	private static String taille(WDImageJNI i) {
		final Bitmap b = (Bitmap) i.getImage();
		return b.getWidth() + "x" + b.getHeight();
	}

	@Test
	public void loadsFromFileAndStreamWithTheExifOrientation() throws Exception {
		final File png = new File(Files.createTempDirectory("dessin").toFile(), "a.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			Images.bitmap(4, 3).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		final WDImageJNI image = new WDImageJNI();
		// The PNG has no EXIF, and its left half is red, so the origin pixel is red.
		image.loadFromFile(png.getPath());
		assertEquals("4x3", taille(image));
		assertEquals(Color.RED, image.getOriginPixelColor());

		image.loadFromStream(Images.flux(Images.jpeg(4, 2, 6)));
		// getExifInfo(274) reads the EXIF orientation tag, here 6, while the bitmap keeps its
		// stored 4x2 size.
		assertEquals("4x2", taille(image));
		assertEquals(6, image.getExifInfo(274).getInt());
		// After dispose, a stream without EXIF reads 0, and loading a file after an oriented
		// stream resets the value to 0.
		image.dispose();
		image.loadFromStream(Images.flux(Images.jpeg(4, 2, 0)));
		assertEquals(0, image.getExifInfo(274).getInt());
		image.loadFromStream(Images.flux(Images.jpeg(4, 2, 3)));
		image.loadFromFile(png.getPath());
		assertEquals(0, image.getExifInfo(274).getInt());

		// More than the 64 KiB the EXIF reader may look at before the stream goes back to its start.
		final int[] bruit = new Random(1).ints(300 * 300).toArray();
		final ByteArrayOutputStream grand = new ByteArrayOutputStream();
		Bitmap.createBitmap(bruit, 300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, grand);
		assertTrue(grand.size() > 65535);
		image.loadFromStream(Images.flux(grand.toByteArray()));
		assertEquals("300x300", taille(image));

		assertEquals("Impossible de charger l'image.", assertThrows(WDJNIException.class, () -> image.loadFromFile(png.getPath() + ".absent")).getMessage());
		// The failed load leaves the image empty, so getImage throws as well.
		assertEquals("Image vide.", assertThrows(WDJNIException.class, image::getImage).getMessage());
	}

	@Test
	public void transformsDrawsAndSaves() throws Exception {
		final WDImageJNI image = new WDImageJNI(Images.bitmap(4, 3));
		// getCopy gives a separate image: flipping it sideways puts blue at its origin while the
		// source keeps red. A second flip both ways brings red back to the left and moves row 0 to
		// row 2, so (0, 2) is red.
		final WDImageJNI copie = image.getCopy(null, 0, 0);
		copie.flip(true, false);
		assertEquals(Color.BLUE, copie.getOriginPixelColor());
		assertEquals(Color.RED, image.getOriginPixelColor());
		copie.flip(true, true);
		assertEquals(Color.RED, ((Bitmap) copie.getImage()).getPixel(0, 2));

		// The frame from (1,1) to (4,3) excludes its right and bottom edges, giving 3x2. Column 1
		// of the crop is source column 2, which is blue because red covers only columns 0 and 1.
		final WDImageJNI rognee = image.getCroppedCopy(Images.cadre(1, 1, 4, 3));
		assertEquals("3x2", taille(rognee));
		assertEquals(Color.BLUE, ((Bitmap) rognee.getImage()).getPixel(1, 0));
		assertEquals("8x6", taille(image.getScaledCopy(null, 8, 6, null)));

		// The frame is normalised: given right to left, it is the same frame. What falls outside the target is cut.
		final Bitmap fond = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		fond.eraseColor(Color.WHITE);
		// The frame (12,2)-(4,8) becomes x 4 to 12, y 2 to 8, which scales the 4x3 image by 2. The
		// 10x10 target cuts off columns 10 and 11. (3,3) is outside the frame and stays white,
		// (4,2) is the image's top-left and red, and (9,7) is blue.
		image.draw(new WDPeintreJNI(new BitmapPainter(fond)), Images.cadre(12, 2, 4, 8), null);
		assertEquals(Color.WHITE, fond.getPixel(3, 3));
		assertEquals(Color.RED, fond.getPixel(4, 2));
		assertEquals(Color.BLUE, fond.getPixel(9, 7));
		// A half-transparent image covers the target by half.
		new WDImageJNI(Bitmap.createBitmap(new int[] {0x80FF0000}, 1, 1, Bitmap.Config.ARGB_8888))
				.draw(new WDPeintreJNI(new BitmapPainter(fond)), Images.cadre(0, 0, 1, 1), null);
		// Red at alpha 0x80 over white blends each channel about halfway: red stays 0xFF, green
		// and blue become 0x7F.
		assertEquals(0xFFFF7F7F, fond.getPixel(0, 0));

		final File dossier = Files.createTempDirectory("dessin").toFile();
		// Formats 1 and 3 save and reload at 4x3; format 2 throws the unsupported-format message,
		// and a missing folder throws too.
		for (int format : new int[] {1, 3}) {
			final String chemin = new File(dossier, "b" + format).getPath();
			image.saveToFile(chemin, format);
			final WDImageJNI relue = new WDImageJNI();
			relue.loadFromFile(chemin);
			assertEquals("4x3", taille(relue));
		}
		assertEquals("Format de sauvegarde d'image non supporté.", assertThrows(WDJNIException.class, () -> image.saveToFile(dossier + "/c", 2)).getMessage());
		assertThrows(Exception.class, () -> image.saveToFile(dossier + "/absent/c.png", 1));
		final ByteArrayOutputStream flux = new ByteArrayOutputStream();
		// Saving through a native stream handle on a ByteArrayOutputStream gives bytes that an
		// image built from a WDBuffer reads back at 4x3.
		image.saveToStream(NativeDrawing.ouvrirFlux(flux), 1, 0);
		assertEquals("4x3", taille(new WDImageJNI(new WDBuffer(flux.toByteArray()))));
	}
}
