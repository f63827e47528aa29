package fr.pcsoft.wdjava.ui.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.ui.dessin.WDImageValue;

/**
 * Conversion d'une valeur WLangage en image Android.
 */
public final class ImageConverter {
	/** Options de décodage de l'image. */
	public static class ImageOptions extends BitmapFactory.Options {
	}

	/**
	 * L'image d'une valeur : le contenu d'une image ou d'un buffer, sinon le fichier que la valeur nomme.
	 * @return null si la valeur ne donne pas d'image.
	 */
	public static Bitmap toBitmap(WDObjet pValeur, ImageOptions pOptions) {
		if (pValeur == null) {
			return null;
		}
		final WDObjet valeur = pValeur.getValeur();
		final WDImageValue image = valeur.checkType(WDImageValue.class);
		final byte[] donnees = image != null ? image.getDonneeBinaire() : valeur instanceof WDBuffer ? valeur.getDonneeBinaire() : null;
		return donnees != null ? BitmapFactory.decodeByteArray(donnees, 0, donnees.length, pOptions)
				: BitmapFactory.decodeFile(valeur.getString(), pOptions);
	}

	private ImageConverter() {
	}
}
