/*
 * A double value, assigned through getDouble of the source.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.math.BigDecimal;

public class WDReel extends WDNumeric {

	private double valeur;

	public WDReel(double valeur) {
		this.valeur = valeur;
	}

	@Override
	public long getLong() {
		// The cast truncates toward zero: 2.9 gives 2 and -2.9 gives -2.
		return (long) valeur;
	}

	@Override
	public double getDouble() {
		return valeur;
	}

	/** Without exponent or trailing zeros: 2.50 gives "2.5", 3.0 gives "3". */
	@Override
	public String getString() {
		// NaN and the infinities have no BigDecimal form, so they print through Double.toString.
		return Double.isFinite(valeur) ? BigDecimal.valueOf(valeur).stripTrailingZeros().toPlainString() : Double.toString(valeur);
	}

	@Override
	public void setValeur(WDObjet v) {
		valeur = v.getDouble();
	}

	@Override
	public String getNomType() {
		return "Réel";
	}
}
