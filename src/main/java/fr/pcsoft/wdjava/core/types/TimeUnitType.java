package fr.pcsoft.wdjava.core.types;

/**
 * The unit of a bare number given as a duration (see DurationUnit).
 */
public enum TimeUnitType {
	SECOND
}
