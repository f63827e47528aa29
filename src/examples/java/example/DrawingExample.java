/*
 * Exercises the drawing classes on images made in memory and in a temporary folder. It covers a
 * polygon's points, then WDImageJNI loading from file and stream, copying, flipping, cropping,
 * scaling, drawing and saving. It ends with a WDImageDinoJNI object's properties. Errors from
 * property writes and point additions are read back from WDErreurManager.getDerniereErreur, while
 * saving in format 2 is caught as an exception. The helpers at the end print each result by
 * reading pixels from the Bitmap an image returns.
 */
package example;

import android.graphics.Bitmap;
import android.graphics.Color;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDTuple;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.poo.WDObjetPoo;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDPoint;
import fr.pcsoft.wdjava.jni.NativeDrawing;
import fr.pcsoft.wdjava.ui.dessin.Images;
import fr.pcsoft.wdjava.ui.dessin.WDImageDinoJNI;
import fr.pcsoft.wdjava.ui.dessin.WDImageJNI;
import fr.pcsoft.wdjava.ui.dessin.WDPolygone;
import fr.pcsoft.wdjava.ui.dessin.peintre.BitmapPainter;
import fr.pcsoft.wdjava.ui.dessin.peintre.WDPeintreJNI;
import fr.pcsoft.wdjava.ui.utils.WDGraphicObjects;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The drawing part on images it makes, under Robolectric: a polygon, images loaded, transformed, drawn and saved (the Java
 * peer the native image engine calls), and the Image object with its properties.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawingExample {
	public static void main(String[] args) {
		// Exit status is 0 only when no test failed; failures are not printed here.
		final int echecs = JUnitCore.runClasses(DrawingExample.class).getFailureCount();
		System.exit(echecs == 0 ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		// Errors are shown here from WDErreurManager; the runtime's log would repeat them.
		Logger.getLogger("fr.pcsoft.wdjava").setLevel(Level.OFF);
		final File dossier = Files.createTempDirectory("dessin").toFile();

		System.out.println("== Polygon ==");
		final WDPolygone polygone = new WDPolygone();
		// Points are added through the element list PROP_POINT returns, and that same list object
		// is used again further down, after the whole set is replaced.
		final WDObjetPoo.WDPooElement points = (WDObjetPoo.WDPooElement) polygone.getProp(EWDPropriete.PROP_POINT);
		points.ajouterElement(new WDPoint(0, 0));
		points.ajouterElement(new WDPoint(10, 0));
		points.ajouterElement(new WDPoint(5, 8));
		System.out.println("built point by point: " + texte(polygone.getPoints()));
		polygone.setProp(EWDPropriete.PROP_POINT, new WDTuple(new WDObjet[] {new WDPoint(1, 1), new WDPoint(4, 1), new WDPoint(4, 4), new WDPoint(1, 4)}));
		System.out.println("replaced as a whole: " + texte(polygone.getPoints()));
		// A WDEntier4 is not a point; the line reads the last recorded error and the point count
		// instead of catching an exception.
		points.ajouterElement(new WDEntier4(3));
		System.out.println("a number added as a point: " + WDErreurManager.getDerniereErreur() + " -> still " + polygone.getPoints().length + " points");
		polygone.release();
		System.out.println("released: " + polygone.getPoints().length + " points");
		polygone.getProp(EWDPropriete.PROP_PIXEL);
		System.out.println("its property PIXEL: " + WDErreurManager.getDerniereErreur());

		System.out.println("== Image (WDImageJNI) ==");
		final File png = new File(dossier, "image.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			// A 4x3 bitmap with pixel (0,0) pure green, written as PNG, which is lossless, so the
			// exact colour can be found again.
			final Bitmap bitmap = Images.bitmap(4, 3);
			bitmap.setPixel(0, 0, Color.GREEN);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		final WDImageJNI image = new WDImageJNI();
		image.loadFromFile(png.getPath());
		System.out.println("loaded from file " + png.getName() + " (left half red, right half blue, a green corner): " + taille(image)
				+ ", pixel (0,0) " + couleur(image.getOriginPixelColor()));
		for (int orientation : new int[] {6, 0}) {
			// Images.flux returns a handle to a native stream, closed once the image is loaded
			// from it; 274 is the EXIF Orientation tag number, read back to show what the loader
			// kept.
			final long flux = Images.flux(Images.jpeg(4, 2, orientation));
			final WDImageJNI jpeg = new WDImageJNI();
			jpeg.loadFromStream(flux);
			NativeDrawing.fermerFlux(flux);
			System.out.println("loaded from a stream, JPEG " + (orientation == 0 ? "without EXIF" : "with EXIF orientation " + orientation) + ": "
					+ taille(jpeg) + ", EXIF orientation read " + jpeg.getExifInfo(274).getInt());
		}
		// The original is checked after the copy is flipped, so the output shows whether the two
		// share pixels.
		final WDImageJNI copie = image.getCopy(null, 0, 0);
		copie.flip(true, false);
		System.out.println("copy flipped horizontally: green corner at " + vert(copie) + ", pixel (0,0) " + couleur(copie.getOriginPixelColor())
				+ "; the original's green corner still at " + vert(image));
		copie.flip(false, true);
		System.out.println("then vertically: green corner at " + vert(copie));
		final WDImageJNI rognee = image.getCroppedCopy(Images.cadre(1, 1, 4, 3));
		System.out.println("cropped to (1,1)-(4,3): " + taille(rognee) + ", pixel (0,0) " + couleur(rognee.getOriginPixelColor()));
		System.out.println("scaled to 8x6: " + taille(image.getScaledCopy(null, 8, 6, null)));
		final WDImageJNI fond = new WDImageJNI();
		final Bitmap fondBitmap = (Bitmap) fond.createBitmap(10, 10);
		// Draws through a WDPeintreJNI wrapping a BitmapPainter on the blank bitmap; the three
		// pixels printed sit just outside and at the corners of the target frame.
		image.draw(new WDPeintreJNI(new BitmapPainter(fondBitmap)), Images.cadre(2, 2, 10, 8), null);
		System.out.println("drawn into a blank 10x10 at (2,2)-(10,8): pixel (1,1) " + couleur(fondBitmap.getPixel(1, 1)) + ", (2,2) "
				+ couleur(fondBitmap.getPixel(2, 2)) + ", (9,7) " + couleur(fondBitmap.getPixel(9, 7)));
		// Formats 1 and 3 are saved under a png and a jpg name and loaded back to compare sizes;
		// format 2 is tried in its own catch, which prints the RuntimeException's message.
		for (int format : new int[] {1, 3}) {
			final File fichier = new File(dossier, "saved." + (format == 1 ? "png" : "jpg"));
			image.saveToFile(fichier.getPath(), format);
			final WDImageJNI relue = new WDImageJNI();
			relue.loadFromFile(fichier.getPath());
			System.out.println("saved as " + fichier.getName() + " (" + fichier.length() + " bytes) and loaded back: " + taille(relue));
		}
		try {
			image.saveToFile(new File(dossier, "saved.gif").getPath(), 2);
		} catch (RuntimeException e) {
			System.out.println("saved in format 2: " + e.getMessage());
		}

		System.out.println("== Image object (WDImageDinoJNI) ==");
		final WDImageDinoJNI objet = new WDImageDinoJNI();
		System.out.println("made: " + proprietes(objet));
		objet.setProp(EWDPropriete.PROP_LARGEUR, new WDEntier4(20));
		objet.setProp(EWDPropriete.PROP_HAUTEUR, new WDEntier4(10));
		objet.setProp(EWDPropriete.PROP_COULEURREMPLISSAGE, new WDEntier4(0x0000FF));
		System.out.println("width 20, height 10, fill colour 0x0000FF written: " + proprietes(objet));
		objet.setProp(EWDPropriete.PROP_IMAGE, new WDBuffer(Images.jpeg(4, 2, 6)));
		System.out.println("image set to a 4x2 JPEG with EXIF orientation 6 (turned upright): " + proprietes(objet));
		// Each property is written with 0 and the error recorded by that write is printed.
		for (EWDPropriete p : new EWDPropriete[] {EWDPropriete.PROP_VALIDE, EWDPropriete.PROP_BITPARPIXEL, EWDPropriete.PROP_AVECALPHA}) {
			objet.setProp(p, new WDEntier4(0));
			System.out.println(p.getNom() + " written: " + WDErreurManager.getDerniereErreur());
		}
		final WDImageJNI vue = new WDImageJNI(objet);
		System.out.println("its content as an image: " + taille(vue));
		// Released after the WDImageJNI view was built from it, so the last read shows what a
		// released object returns and records.
		objet.release();
		System.out.println("released, then HAUTEUR read: " + objet.getProp(EWDPropriete.PROP_HAUTEUR) + " (" + WDErreurManager.getDerniereErreur() + ")");
	}

	/**
	 * Prints the points as (x,y) pairs separated by spaces; with no points the result is empty.
	 */
	private static String texte(WDGraphicObjects.PointData[] points) {
		final StringBuilder s = new StringBuilder();
		for (WDGraphicObjects.PointData p : points) {
			s.append('(').append(p.getX()).append(',').append(p.getY()).append(") ");
		}
		return s.toString().trim();
	}

	private static String taille(WDImageJNI image) throws Exception {
		final Bitmap b = (Bitmap) image.getImage();
		return b.getWidth() + "x" + b.getHeight();
	}

	/**
	 * Scans row by row, top to bottom, returning the first pixel exactly equal to Color.GREEN, or
	 * nowhere; a pixel shifted by scaling or lossy saving would not match.
	 */
	private static String vert(WDImageJNI image) throws Exception {
		final Bitmap b = (Bitmap) image.getImage();
		for (int y = 0; y < b.getHeight(); y++) {
			for (int x = 0; x < b.getWidth(); x++) {
				if (b.getPixel(x, y) == Color.GREEN) {
					return "(" + x + "," + y + ")";
				}
			}
		}
		return "nowhere";
	}

	/**
	 * Eight hex digits, alpha first: Color.GREEN prints as #FF00FF00.
	 */
	private static String couleur(int argb) {
		return String.format("#%08X", argb);
	}

	/**
	 * Reads each listed property as a string, then the IMAGE property's binary data length in
	 * bytes.
	 */
	private static String proprietes(WDImageDinoJNI image) {
		final StringBuilder s = new StringBuilder();
		for (EWDPropriete p : new EWDPropriete[] {EWDPropriete.PROP_VALIDE, EWDPropriete.PROP_LARGEUR, EWDPropriete.PROP_HAUTEUR,
				EWDPropriete.PROP_BITPARPIXEL, EWDPropriete.PROP_AVECALPHA, EWDPropriete.PROP_COULEURREMPLISSAGE, EWDPropriete.PROP_ECHELLEDESSIN}) {
			s.append(p.getNom()).append('=').append(image.getProp(p).getString()).append(' ');
		}
		return s.append("IMAGE=").append(image.getProp(EWDPropriete.PROP_IMAGE).getDonneeBinaire().length).append(" bytes").toString();
	}
}
