package fr.pcsoft.wdjava.core.types;

/**
 * A numeric value (see WDNumeric).
 */
public interface NumericType {

	int getInt();
}
