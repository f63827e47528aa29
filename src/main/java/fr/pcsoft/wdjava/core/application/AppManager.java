package fr.pcsoft.wdjava.core.application;

import android.content.Context;
import logging.ErrorLogger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The running application: the Android Context the launcher hands over (the data layer and the services take their
 * folders from it), and the listeners told when the application ends.
 */
public final class AppManager {

	private static final AppManager INSTANCE = new AppManager();

	private final List<AppListener> listeners = new CopyOnWriteArrayList<>();
	private volatile Context context;

	public static AppManager getInstance() {
		return INSTANCE;
	}

	public void addListener(AppListener listener) {
		listeners.add(listener);
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Ends the application: every listener's onTerminate runs, and one that fails is logged without stopping the others.
	 * The listeners stay registered for an application launched again in the same process.
	 */
	public void terminate() {
		for (AppListener listener : listeners) {
			try {
				listener.onTerminate();
			} catch (RuntimeException e) {
				ErrorLogger.log(e);
			}
		}
	}
}
