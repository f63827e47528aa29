package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * What a procedure that returns nothing gives back; it has no value. The name is that of the procedure.
 */
public class WDVoid extends WDObjet {

	public WDVoid(String nomProcedure) {
	}
}
