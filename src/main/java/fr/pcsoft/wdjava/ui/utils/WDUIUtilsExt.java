package fr.pcsoft.wdjava.ui.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import fr.pcsoft.wdjava.ui.activite.ActivityProvider;

/**
 * View helpers of the runtime.
 */
public final class WDUIUtilsExt {

	/** The nearest parent of the view that is of this type, or null. */
	public static <T> T findParentOfType(View pVue, Class<T> pType) {
		for (ViewParent parent = pVue != null ? pVue.getParent() : null; parent != null; parent = parent.getParent()) {
			if (pType.isInstance(parent)) {
				return pType.cast(parent);
			}
		}
		return null;
	}

	/** Something now shows over the current window (a bottom sheet): typing in the window ends, its keyboard closes. */
	public static void notifyOverlayShown() {
		Activity activite = ActivityProvider.getCurrentActivity();
		View saisie = activite != null ? activite.getCurrentFocus() : null;
		if (saisie != null) {
			activite.getSystemService(InputMethodManager.class).hideSoftInputFromWindow(saisie.getWindowToken(), 0);
			saisie.clearFocus();
		}
	}

	private WDUIUtilsExt() {
	}
}
