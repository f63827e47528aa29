package fr.pcsoft.wdjava.core.types;

/**
 * A numeric value (see WDNumeric).
 */
public interface b_2 {

	int getInt();
}
