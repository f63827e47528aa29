package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Base of the numeric values; checkType with WDNumeric or NumericType tells a number from any other value.
 */
public abstract class WDNumeric extends WDObjet implements NumericType {

	@Override
	public boolean getBoolean() {
		return getDouble() != 0;
	}
}
