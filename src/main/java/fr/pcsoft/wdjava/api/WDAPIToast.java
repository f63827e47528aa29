package fr.pcsoft.wdjava.api;

import android.widget.Toast;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.activite.ActivityProvider;

/**
 * Short messages that show for a moment over the current window.
 */
public final class WDAPIToast {

	/** Shows the message, briefly when duree is 0, longer otherwise. */
	public static void toastAffiche(String message, int duree) {
		Toast.makeText(ActivityProvider.getCurrentActivity(), message, duree == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
	}

	public static void toastAffiche(WDObjet message) {
		toastAffiche(message.getString(), 0);
	}
}
