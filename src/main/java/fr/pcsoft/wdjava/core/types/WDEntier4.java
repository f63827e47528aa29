/*
 * A 32-bit integer value; its long, double and string readings widen or print the stored int, and
 * setValeur reads the source through getInt.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDEntier4 extends WDNumeric {

	private int valeur;

	/**
	 * Starts at 0, the int default.
	 */
	public WDEntier4() {
	}

	public WDEntier4(int valeur) {
		this.valeur = valeur;
	}

	@Override
	public int getInt() {
		return valeur;
	}

	@Override
	public long getLong() {
		return valeur;
	}

	@Override
	public double getDouble() {
		return valeur;
	}

	@Override
	public String getString() {
		return Integer.toString(valeur);
	}

	@Override
	public void setValeur(WDObjet v) {
		valeur = v.getInt();
	}

	@Override
	public String getNomType() {
		return "Entier 4 octets";
	}
}
