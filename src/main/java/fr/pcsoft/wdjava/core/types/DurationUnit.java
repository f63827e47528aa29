package fr.pcsoft.wdjava.core.types;

/**
 * The unit of a bare number given as a duration, and its length in milliseconds.
 */
public enum DurationUnit {
	SECOND(1000);

	public final int millisecondes;

	DurationUnit(int millisecondes) {
		this.millisecondes = millisecondes;
	}
}
