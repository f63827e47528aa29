/*
 * Loads messages.properties once, at class initialization, into one shared table that every
 * accessor reads through formatMessage. The five get methods are plain aliases of formatMessage.
 */
package fr.pcsoft.wdjava.core.ressources.messages;

import logging.ErrorLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The runtime's texts by key, from messages.properties beside this class. A key may carry a leading '#'; %1, %2... in a
 * text take the arguments in order. An unknown key gives the key itself.
 */
public final class Messages {

	private static final Properties TEXTES = charger();

	public static String formatMessage(String cle, String... arguments) {
		String nom = cle.startsWith("#") ? cle.substring(1) : cle;
		// The '#' is stripped before lookup, so an unknown "#ABC" gives back "ABC".
		String texte = TEXTES.getProperty(nom, nom);
		// Replaces from the highest index down so that %1 cannot eat the start of %10: with eleven
		// arguments, %11 and %10 go before %1.
		for (int i = arguments.length; i > 0; i--) {
			// String.valueOf turns a null argument into "null".
			texte = texte.replace("%" + i, String.valueOf(arguments[i - 1]));
		}
		return texte;
	}

	public static String getText(String cle, String... arguments) {
		return formatMessage(cle, arguments);
	}

	public static String getString(String cle, String... arguments) {
		return formatMessage(cle, arguments);
	}

	public static String getMessage(String cle, String... arguments) {
		return formatMessage(cle, arguments);
	}

	public static String getFormattedText(String cle, String... arguments) {
		return formatMessage(cle, arguments);
	}

	public static String getMessageText(String cle, String... arguments) {
		return formatMessage(cle, arguments);
	}

	private static Properties charger() {
		Properties textes = new Properties();
		try (InputStream in = Messages.class.getResourceAsStream("messages.properties")) {
			textes.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} catch (IOException | RuntimeException e) {
			ErrorLogger.log(e);
		}
		return textes;
	}
}
