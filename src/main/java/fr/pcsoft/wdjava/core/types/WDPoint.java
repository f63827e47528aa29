package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.utils.WDGraphicObjects;

/**
 * Type Point : une abscisse et une ordonnée en pixels.
 */
public class WDPoint extends WDObjet implements WDGraphicObjects.PointData {
	private final int x;
	private final int y;

	public WDPoint(int pX, int pY) {
		x = pX;
		y = pY;
	}

	@Override
	public int getX() {
		return x;
	}

	@Override
	public int getY() {
		return y;
	}
}
