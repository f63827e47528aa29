/*
 * Checks WDImageDinoJNI through its properties under Robolectric. props reads validity, width,
 * height, bits per pixel and fill color as one space-separated line. Images built by Images.jpeg
 * are loaded by setting PROP_IMAGE, and wrapping the object in WDImageJNI gives an Android Bitmap
 * whose size and pixels can be checked. The tests also cover EXIF orientation and the error texts
 * for read-only properties, unavailable properties and reads after release.
 */
package fr.pcsoft.wdjava.ui.dessin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDReel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WDImageDinoJNITest {
	private static String props(WDImageDinoJNI i) {
		final StringBuilder s = new StringBuilder();
		for (EWDPropriete p : new EWDPropriete[] {EWDPropriete.PROP_VALIDE, EWDPropriete.PROP_LARGEUR, EWDPropriete.PROP_HAUTEUR,
				EWDPropriete.PROP_BITPARPIXEL, EWDPropriete.PROP_COULEURREMPLISSAGE}) {
			s.append(i.getProp(p).getInt()).append(' ');
		}
		return s.toString().trim();
	}

	@Test
	public void propertiesAreReadAndWritten() {
		// The tests get instances in three ways: the Allocator, CREATOR and the constructor. A
		// fresh image is invalid and reads all zeros; setting a width and a height makes it valid
		// at 32 bits per pixel.
		final WDImageDinoJNI image = (WDImageDinoJNI) new WDImageDinoJNI.Allocator().creerInstance();
		assertEquals("0 0 0 0 0", props(image));
		image.setProp(EWDPropriete.PROP_LARGEUR, new WDEntier4(20));
		image.setProp(EWDPropriete.PROP_HAUTEUR, new WDEntier4(10));
		image.setProp(EWDPropriete.PROP_COULEURREMPLISSAGE, new WDEntier4(0xFF));
		assertEquals("1 20 10 32 255", props(image));
		image.setProp(EWDPropriete.PROP_ECHELLEDESSIN, new WDReel(1.5));
		assertEquals(1.5, image.getProp(EWDPropriete.PROP_ECHELLEDESSIN).getDouble(), 0);

		// The content is an image file's; the Java peer sees the same image.
		image.setProp(EWDPropriete.PROP_IMAGE, new WDBuffer(Images.jpeg(4, 2, 0)));
		// Loading a 4x2 JPEG replaces the size but keeps the fill color of 255.
		assertEquals("1 4 2 32 255", props(image));
		final WDImage valeur = image.checkType(WDImage.class);
		// checkType gives a WDImage whose binary content has the same length.
		assertEquals(image.getProp(EWDPropriete.PROP_IMAGE).getDonneeBinaire().length, valeur.getDonneeBinaire().length);
		final Bitmap vue = (Bitmap) new WDImageJNI(image).getImage();
		assertEquals(4, vue.getWidth());

		// A new size keeps the pixels at the top left.
		image.setProp(EWDPropriete.PROP_LARGEUR, new WDEntier4(6));
		final Bitmap agrandie = (Bitmap) new WDImageJNI(image).getImage();
		assertEquals(6, agrandie.getWidth());
		// Widening from 4 to 6 keeps the red left half at column 0 and leaves the new column 5
		// transparent (alpha 0).
		assertTrue(Color.red(agrandie.getPixel(0, 0)) > 200 && Color.alpha(agrandie.getPixel(5, 0)) == 0);
	}

	@Test
	public void theExifOrientationIsApplied() {
		final WDImageDinoJNI image = WDImageDinoJNI.CREATOR.create();
		for (int orientation = 1; orientation <= 8; orientation++) {
			image.setProp(EWDPropriete.PROP_IMAGE, new WDBuffer(Images.jpeg(4, 2, orientation)));
			final Bitmap b = (Bitmap) new WDImageJNI(image).getImage();
			// Red is the left half of the stored image; where it goes once the image is upright:
			final int x = orientation == 2 || orientation == 3 ? 3 : 0;
			final int y = orientation == 7 || orientation == 8 ? 3 : 0;
			assertEquals(orientation + " " + b.getWidth() + "x" + b.getHeight(), orientation >= 5 ? 2 : 4, b.getWidth());
			assertTrue("orientation " + orientation, Color.red(b.getPixel(x, y)) > 200 && Color.blue(b.getPixel(x, y)) < 60);
		}
	}

	@Test
	public void readOnlyPropertiesAndReleasedImagesAreRefusedWithTheError() {
		final WDImageDinoJNI image = new WDImageDinoJNI();
		image.setProp(EWDPropriete.PROP_IMAGE, new WDBuffer(Images.jpeg(4, 2, 0)));
		for (EWDPropriete p : new EWDPropriete[] {EWDPropriete.PROP_VALIDE, EWDPropriete.PROP_BITPARPIXEL, EWDPropriete.PROP_AVECALPHA}) {
			// Each write to VALIDE, BITPARPIXEL and AVECALPHA is refused with the read-only
			// message and changes nothing.
			image.setProp(p, new WDEntier4(0));
			assertEquals("La propriété " + p.getNom() + " est en lecture seule.", WDErreurManager.getDerniereErreur());
		}
		// The fill color reads 0 here because this test never sets it.
		assertEquals("1 4 2 32 0", props(image));
		// PIXEL has no value on this object: the read gives null and the not-available message.
		assertNull(image.getProp(EWDPropriete.PROP_PIXEL));
		assertEquals("La propriété PIXEL n'est pas disponible pour cet objet.", WDErreurManager.getDerniereErreur());
		image.release();
		// After release, a read gives null and an error starting with "no native image".
		assertNull(image.getProp(EWDPropriete.PROP_LARGEUR));
		assertTrue(WDErreurManager.getDerniereErreur().startsWith("no native image"));
	}
}
