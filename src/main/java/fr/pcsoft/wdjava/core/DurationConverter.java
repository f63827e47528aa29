package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.types.DurationUnit;
import fr.pcsoft.wdjava.core.types.TimeUnitType;

/**
 * Reads a duration given as a number of the given unit (20 with SECOND is 20 seconds) and gives it in milliseconds.
 */
public final class DurationConverter {

	public static int toDuration(WDObjet duree, DurationUnit unite) {
		return (int) Math.round(duree.getDouble() * unite.millisecondes);
	}

	public static int convert(WDObjet duree, TimeUnitType unite) {
		return toDuration(duree, DurationUnit.valueOf(unite.name()));
	}
}
