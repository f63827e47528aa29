package fr.pcsoft.wdjava.core.utils;

import java.text.Normalizer;
import java.util.Locale;

public final class StringHelper {

	/** The text in lower case without accents, the form in which names are compared. */
	public static String normalize(String texte) {
		return texte == null ? null : Normalizer.normalize(texte, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
	}
}
