package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The application's activities that are not destroyed, the one shown last on top: dialogs, toasts and windows opened
 * from code go on top of it.
 */
public final class ActivityProvider {

	private static final List<Activity> ACTIVITES = new ArrayList<>();
	private static Application sApplication;

	private static final Application.ActivityLifecycleCallbacks SUIVI = new Application.ActivityLifecycleCallbacks() {
		@Override
		public void onActivityCreated(Activity activite, Bundle etat) {
			ACTIVITES.remove(activite);
			ACTIVITES.add(activite);
		}

		@Override
		public void onActivityResumed(Activity activite) {
			onActivityCreated(activite, null);
		}

		@Override
		public void onActivityDestroyed(Activity activite) {
			ACTIVITES.remove(activite);
		}

		@Override
		public void onActivityStarted(Activity activite) {
		}

		@Override
		public void onActivityPaused(Activity activite) {
		}

		@Override
		public void onActivityStopped(Activity activite) {
		}

		@Override
		public void onActivitySaveInstanceState(Activity activite, Bundle etat) {
		}
	};

	/** Follows the activities of the launcher's application, the launcher (already created) first. */
	public static void installer(Activity lanceur) {
		Application application = lanceur.getApplication();
		if (application != sApplication) {
			if (sApplication != null) {
				sApplication.unregisterActivityLifecycleCallbacks(SUIVI);
			}
			ACTIVITES.clear();
			application.registerActivityLifecycleCallbacks(SUIVI);
			sApplication = application;
		}
		SUIVI.onActivityCreated(lanceur, null);
	}

	public static Activity getCurrentActivity() {
		return ACTIVITES.isEmpty() ? null : ACTIVITES.get(ACTIVITES.size() - 1);
	}

	public static void finirActivites() {
		for (Activity activite : new ArrayList<>(ACTIVITES)) {
			activite.finish();
		}
	}
}
