package fr.pcsoft.wdjava.ui.utils;

/**
 * Objets graphiques échangés avec le code de dessin.
 */
public final class WDGraphicObjects {
	/** Un point, tel que le code natif le lit. */
	public interface PointData {
		int getX();

		int getY();
	}

	/** Dimensions en pixels. */
	public static final class Size {
		public final int width;
		public final int height;

		public Size(int pWidth, int pHeight) {
			width = pWidth;
			height = pHeight;
		}
	}

	private WDGraphicObjects() {
	}
}
