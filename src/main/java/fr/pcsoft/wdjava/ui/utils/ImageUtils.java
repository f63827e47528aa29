package fr.pcsoft.wdjava.ui.utils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Outils sur les images.
 */
public final class ImageUtils {
	/**
	 * Cadre passé par le code natif : 16 octets, quatre entiers 32 bits little-endian (gauche, haut, droite, bas).
	 * Normalisé, un cadre donné à l'envers (droite avant gauche, bas avant haut) est remis à l'endroit ; sinon sa
	 * largeur ou sa hauteur reste négative.
	 */
	public static final class ImageRect {
		private final int x;
		private final int y;
		private final int width;
		private final int height;

		public ImageRect(byte[] pCadre, boolean pNormaliser) {
			final ByteBuffer cadre = ByteBuffer.wrap(pCadre).order(ByteOrder.LITTLE_ENDIAN);
			final int gauche = cadre.getInt(), haut = cadre.getInt(), droite = cadre.getInt(), bas = cadre.getInt();
			x = pNormaliser ? Math.min(gauche, droite) : gauche;
			y = pNormaliser ? Math.min(haut, bas) : haut;
			width = pNormaliser ? Math.abs(droite - gauche) : droite - gauche;
			height = pNormaliser ? Math.abs(bas - haut) : bas - haut;
		}

		public int getX() {
			return x;
		}

		public int getY() {
			return y;
		}

		public int getWidth() {
			return width;
		}

		public int getHeight() {
			return height;
		}
	}

	private ImageUtils() {
	}
}
