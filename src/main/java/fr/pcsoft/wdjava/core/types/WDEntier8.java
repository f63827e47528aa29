/*
 * A 64-bit integer value, read and assigned through getLong.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDEntier8 extends WDNumeric {

	private long valeur;

	public WDEntier8(long valeur) {
		this.valeur = valeur;
	}

	@Override
	public long getLong() {
		return valeur;
	}

	@Override
	public double getDouble() {
		// A double holds integers exactly only up to 2^53, so larger values may round here.
		return valeur;
	}

	@Override
	public String getString() {
		return Long.toString(valeur);
	}

	@Override
	public void setValeur(WDObjet v) {
		valeur = v.getLong();
	}

	@Override
	public String getNomType() {
		return "Entier 8 octets";
	}
}
