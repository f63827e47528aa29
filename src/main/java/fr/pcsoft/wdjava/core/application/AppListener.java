package fr.pcsoft.wdjava.core.application;

/**
 * Told when the application ends.
 */
public interface AppListener {

	void onTerminate();
}
