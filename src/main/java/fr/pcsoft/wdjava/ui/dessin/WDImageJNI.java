package fr.pcsoft.wdjava.ui.dessin;

import android.graphics.Bitmap;

import androidx.exifinterface.media.ExifInterface;

import exif.ExifReader;
import exif.ExifTag;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.utils.FileUtils;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.ui.WDUIException;
import fr.pcsoft.wdjava.ui.dessin.peintre.BitmapPainter;
import fr.pcsoft.wdjava.ui.dessin.peintre.Painter;
import fr.pcsoft.wdjava.ui.dessin.peintre.WDPeintreJNI;
import fr.pcsoft.wdjava.ui.image.ImageConverter;
import fr.pcsoft.wdjava.ui.utils.ImageUtils;
import logging.ErrorLogger;

import java.io.BufferedInputStream;
import java.io.IOException;

/**
 * Manipulation d'une image depuis le code natif (JNI).
 */
public final class WDImageJNI {

	/**
	 * Native property indexes 0 to 6, numbered the same as WDImageDinoJNI.getPropIndex.
	 */
	private static final int PROP_VALIDE = 0;

	private static final int PROP_HAUTEUR = 1;

	private static final int PROP_LARGEUR = 2;

	private static final int PROP_BITPARPIXEL = 3;

	private static final int PROP_AVECALPHA = 4;

	private static final int PROP_IMAGE = 5;

	private static final int PROP_COULEURREMPLISSAGE = 6;

	/**
	 * A null painter means an empty image. Every operation other than loading, creation and
	 * dispose checks it through ensureLoaded.
	 */
	private Painter peintre = null;
	/**
	 * EXIF orientation, set only by loadFromStream; 0 for any other image and for one without EXIF.
	 */
	private int orientation=0;

	/**
	 * Vérifie que l'image contient quelque chose.
	 *
	 * @throws WDJNIException Lorsque l'image est vide.
	 */
	private void ensureLoaded() throws WDJNIException {
		if (peintre == null) {
			throw new WDJNIException("Image vide.");
		}
	}

	/**
	 * Releases any previous painter before replacing it. ARGB_8888 uses 4 bytes per pixel, so
	 * 100x50 takes 20000 bytes. The bitmap is returned as Object for the native caller.
	 */
	public Object createBitmap(final int pLargeur, final int pHauteur) {
		if (peintre != null) {
			peintre.release();
		}
		orientation=0;
		final Bitmap btm = Bitmap.createBitmap(pLargeur, pHauteur, Bitmap.Config.ARGB_8888);
		peintre = new BitmapPainter(btm);
		return btm;
	}

	/**
	 * Suppression du peintre associé à l'image (sans libération réelle de la référence!).
	 */
	public final void dispose() {
		// release() is not called here, so the painter stays usable by anyone else holding it.
		peintre = null;
	}

	/**
	 * Dessine l'image avec le peintre donné.
	 *
	 * @param pPeintre           Peintre dans lequel on souhaite afficher l'image.
	 * @param pCadreAssociation  Cadre de destination de l'image.
	 * @param pCadreRedimension  Non utilisé.
	 * @throws WDJNIException
	 */
	public final void draw(final WDPeintreJNI pPeintre, final byte[] pCadreAssociation, final byte[] pCadreRedimension) throws WDJNIException
	{
		ensureLoaded();
		final ImageUtils.ImageRect cadreAssociation = new ImageUtils.ImageRect(pCadreAssociation,true );
		pPeintre.dessinerImageAvecRedimensionnement( peintre,
				cadreAssociation.getX(),
				cadreAssociation.getY(),
				cadreAssociation.getWidth(),
				cadreAssociation.getHeight());
	}

	/**
	 * Inverse l'image horizontalement et/ou verticalement.
	 *
	 * @param pInverserX  Indique si l'image doit être inversée horizontalement.
	 * @param pInverserY  Indique si l'image doit être inversée verticalement.
	 * @throws WDJNIException
	 */
	public final void flip(final boolean pInverserX, final boolean pInverserY) throws WDJNIException {
		ensureLoaded();
		peintre.flip(pInverserX, pInverserY);
	}

	/**
	 * Retourne une copie de l'image.
	 *
	 * @throws WDJNIException
	 */
	public final WDImageJNI getCopy(final WDPeintreJNI pPeintre, final int pInverserX, final int pInverserY) throws WDJNIException {
		ensureLoaded();
		// The copy gets its own painter, so releasing it does not affect this image.
		return new WDImageJNI(this.peintre.copy());
	}

	/**
	 * Retourne une copie rognée de l'image (on ne garde qu'une partie de l'image).
	 *
	 * @param pCadreAssociation Cadre de la partie à conserver.
	 * @return WDImageJNI Copie de l'image.
	 * @throws WDJNIException
	 */
	public final WDImageJNI getCroppedCopy(final byte[] pCadreAssociation) throws WDJNIException {
		ensureLoaded();
		final ImageUtils.ImageRect cadreAssociation = new ImageUtils.ImageRect(pCadreAssociation,false);
		return new WDImageJNI(peintre.crop(cadreAssociation.getX(), cadreAssociation.getY(), cadreAssociation.getWidth(), cadreAssociation.getHeight(), false));
	}

	public WDObjet getExifInfo(int pIdInfo)
	{
		// Only the orientation tag is answered; any other id gives null.
		if (pIdInfo== ExifTag.ORIENTATION.getId())
		{
			return new WDEntier4(orientation);
		}
		return null;
	}

	/** Retourne l'image. */
	public Object getImage() throws WDJNIException {
		ensureLoaded();
		return peintre.getImage();
	}

	/**
	 * Récupération de couleur du pixel haut/gauche de l'image.
	 * @return RGB
	 */
	public final int getOriginPixelColor() throws WDJNIException {
		ensureLoaded();
		// Reads the pixel at (0,0), the top-left corner.
		return peintre.getPixelColor(0,0);
	}

	/**
	 * Retourne une copie redimensionnée de l'image.
	 *
	 * @param pLargeur    Largeur de la copie.
	 * @param pHauteur    Hauteur de la copie.
	 */
	public final WDImageJNI getScaledCopy(final WDPeintreJNI pPeintre, final int pLargeur, final int pHauteur, final byte[] pForAero) throws WDJNIException {
		ensureLoaded();
		return new WDImageJNI(peintre.scale(pLargeur, pHauteur));
	}

	/**
	 * Chargement d'image depuis un fichier.
	 *
	 * @param pPath Chemin du fichier image à charger.
	 * @throws WDJNIException
	 */
	public final void loadFromFile(final String pPath) throws WDJNIException {
		// If loading fails, the old painter is already released, so the image is left empty and
		// the exception is thrown.
		if (peintre != null) {
			peintre.release();
			peintre = null;
		}
		orientation=0;

		peintre = BitmapPainter.fromFile(pPath, null);
		if (peintre == null) {
			throw new WDJNIException("Impossible de charger l'image.");
		}
	}

	/**
	 * Chargement d'image depuis un stream existant et ouvert.
	 *
	 * @param pStream Flux de lecture du fichier
	 * @throws WDJNIException
	 */
	public void loadFromStream(final long pStream) throws WDJNIException {
		if (peintre != null)
		{
			peintre.release();
			peintre = null;
		}
		orientation=0;

		BufferedInputStream in = null;
		try
		{
			in = new BufferedInputStream(new FileUtils.InputStreamAdapter(pStream));
			// Lecture des données EXIF puis retour au début du flux pour décoder l'image
			in.mark(65535);
			final ExifInterface exif = ExifReader.readExif(in);
			if (exif != null)
			{
				// A missing orientation tag yields ORIENTATION_NORMAL.
				orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			}
			in.reset();
			peintre = BitmapPainter.fromStream(in, -1, -1);
		}
		catch(final IOException e)
		{
			// The error is only logged here; the null check below turns it into a WDJNIException.
			ErrorLogger.log( e );
		}
		finally
		{
			FileUtils.closeQuietly(in);
		}
		if (peintre == null)
		{
			throw new WDJNIException("Impossible de charger l'image.");
		}
	}

	/**
	 * Sauvegarde de l'image dans un fichier.
	 *
	 * @param pPath Chemin du fichier.
	 * @param pCompression Format de sauvegarde.
	 * @throws WDJNIException Se produit si la sauvegarde de l'image est impossible.
	 * @throws WDUIException
	 */
	public final void saveToFile(final String pPath, final int pCompression) throws WDJNIException, WDUIException {
		ensureLoaded();
		final String format = formatExtension(pCompression);
		// Only JPEG (compression 3) is given quality 80; PNG gets 0.
		if (!peintre.saveToFile(pPath, pCompression == 3 ? 80 : 0, 0, format)) {
			throw new WDJNIException("Impossible de sauver l'image.");
		}
	}

	/**
	 * Sauvegarde de l'image dans un flux.
	 *
	 * @param pCompression Format de sauvegarde.
	 * @throws WDJNIException Se produit si la sauvegarde de l'image est impossible.
	 */
	public final void saveToStream(final long pStream, final int pCompression, final int pQualite) throws WDJNIException {
		ensureLoaded();
		final String format = formatExtension(pCompression);

		final FileUtils.OutputStreamAdapter stream = new FileUtils.OutputStreamAdapter(pStream);
		// Unlike saveToFile, the caller's quality is passed on unchanged.
		if (!peintre.saveToStream(stream, format, pQualite)) {
			throw new WDJNIException("Impossible de sauver l'image.");
		}
	}

	/**
	 * Retourne le nom de l'extension correspondant au format de fichier pour la sauvegarde.
	 *
	 * @param pCompression Constante WD de sauvegarde.
	 * @return Nom de l'extension.
	 * @throws WDJNIException Lorsque le format est inconnu.
	 */
	private String formatExtension(final int pCompression) throws WDJNIException {
		String format;
		// 3 gives "jpg" and 1 gives "png". Any other value throws before anything is written.
		switch (pCompression) {
			case 3:
				format = "jpg";
			break;
			case 1:
				format = "png";
			break;
			default: {
			    throw new WDJNIException("Format de sauvegarde d'image non supporté.");
			}
		}
		return format;
	}

	/**
	 * Constructeur de la classe de manipulation d'image par JNI.
	 * @param pPeintre Peintre contenant l'image.
	 */
	public WDImageJNI(final Painter pPeintre) {
		peintre = pPeintre;
	}
	public WDImageJNI() {}

	public WDImageJNI(WDObjet img)
	{
		this(img, null);
	}

	public WDImageJNI(WDObjet img, ImageConverter.ImageOptions pOptions)
	{
		// If conversion yields null, the image stays empty and later operations throw "Image
		// vide.".
		final Bitmap bitmap = ImageConverter.toBitmap(img, pOptions);
		if (bitmap!=null)
		{
			peintre=new BitmapPainter(bitmap);
		}
	}

	public WDImageJNI(Bitmap pImage)
	{
		peintre = new BitmapPainter(pImage);
	}
}
