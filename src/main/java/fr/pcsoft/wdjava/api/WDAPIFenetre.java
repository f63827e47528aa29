package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.content.Intent;

import fr.pcsoft.wdjava.ui.activite.ActivityProvider;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Functions on windows.
 */
public final class WDAPIFenetre {

	/** Opens the window over the current one; the calling code goes on while it opens. */
	public static void ouvreFille(WDFenetre fenetre) {
		Activity courante = ActivityProvider.getCurrentActivity();
		courante.startActivity(new Intent(courante, fenetre.getClasseActivite()));
	}
}
