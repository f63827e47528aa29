/*
 * Holds one mutable boolean that the number and text getters derive from; setValeur takes any
 * value through its getBoolean.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A boolean; as a number it is 1 or 0.
 */
public class WDBooleen extends WDObjet {

	private boolean valeur;

	public WDBooleen(boolean valeur) {
		this.valeur = valeur;
	}

	@Override
	public boolean getBoolean() {
		return valeur;
	}

	@Override
	public long getLong() {
		return valeur ? 1 : 0;
	}

	@Override
	public double getDouble() {
		return getLong();
	}

	@Override
	public String getString() {
		// Gives "1" or "0", matching getLong, not "true" or "false".
		return valeur ? "1" : "0";
	}

	@Override
	public void setValeur(WDObjet v) {
		valeur = v.getBoolean();
	}

	@Override
	public String getNomType() {
		return "Booléen";
	}
}
