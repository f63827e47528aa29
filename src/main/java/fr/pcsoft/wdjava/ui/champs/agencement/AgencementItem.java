package fr.pcsoft.wdjava.ui.champs.agencement;

/**
 * A layout of a window: the height the window has in it.
 */
public class AgencementItem {
	private final int mHauteur;

	public AgencementItem(int hauteur) {
		mHauteur = hauteur;
	}

	public int getHeight() {
		return mHauteur;
	}
}
