package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

import java.nio.charset.StandardCharsets;

/**
 * A string. Read as a number it is the number it spells (0 when it spells none); read as a boolean it is false when
 * empty or spelling 0.
 */
public class WDChaine extends WDObjet {

	private String valeur;

	public WDChaine() {
		this("");
	}

	public WDChaine(String valeur) {
		this.valeur = valeur != null ? valeur : "";
	}

	@Override
	public String getString() {
		return valeur;
	}

	@Override
	public double getDouble() {
		try {
			return Double.parseDouble(valeur.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	@Override
	public long getLong() {
		try {
			return Long.parseLong(valeur.trim());
		} catch (NumberFormatException e) {
			return (long) getDouble();
		}
	}

	@Override
	public boolean getBoolean() {
		String t = valeur.trim();
		return !t.isEmpty() && (getDouble() != 0 || !t.matches("[-+]?[0-9]*\\.?[0-9]+"));
	}

	@Override
	public byte[] getDonneeBinaire() {
		return valeur.getBytes(StandardCharsets.UTF_8);
	}

	@Override
	public void setValeur(WDObjet v) {
		valeur = v.getString();
	}

	@Override
	public String getNomType() {
		return "Chaîne";
	}

	/** Makes the empty strings of an array of strings. */
	public static WDTableauSimple.IElementFactory getElementFactory() {
		return WDChaine::new;
	}
}
