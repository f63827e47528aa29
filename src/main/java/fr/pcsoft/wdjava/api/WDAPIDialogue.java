package fr.pcsoft.wdjava.api;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.activite.ActivityProvider;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Modal dialogs: the code that opens one waits for the user's answer. Meanwhile this thread's looper goes on handling
 * its messages (the taps that bring the answer among them), one at a time, until the dialog is answered.
 */
public final class WDAPIDialogue {

	/** Asks a yes/no question: 1 for yes, 0 for no. */
	public static WDObjet ouiNon(String message) {
		return new WDEntier4(boite(message, "Sí", "No"));
	}

	/** Shows a message until the user acknowledges it. */
	public static void info(String message) {
		boite(message, "OK", null);
	}

	private static int boite(String message, String oui, String non) {
		int[] reponse = {-1};
		AlertDialog.Builder boite = new AlertDialog.Builder(ActivityProvider.getCurrentActivity()).setMessage(message)
				.setCancelable(false).setPositiveButton(oui, (d, bouton) -> reponse[0] = 1);
		if (non != null) {
			boite.setNegativeButton(non, (d, bouton) -> reponse[0] = 0);
		}
		AlertDialog dialogue = boite.show();
		try {
			Method suivant = MessageQueue.class.getDeclaredMethod("next");
			suivant.setAccessible(true);
			MessageQueue file = Looper.myQueue();
			while (reponse[0] < 0) {
				Message m = (Message) suivant.invoke(file);
				if (m == null) {
					break;
				}
				m.getTarget().dispatchMessage(m);
			}
		} catch (NoSuchMethodException | IllegalAccessException e) {
			throw new IllegalStateException(e);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e);
		} finally {
			dialogue.dismiss();
		}
		return reponse[0];
	}
}
