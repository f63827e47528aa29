package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.ui.champs.table.WDTableFichierAccesDirect;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple;

/**
 * Functions on tables.
 */
public final class WDAPITable {

	/** Reads the table's rows again from the file or query it browses. */
	public static void tableAffiche(WDTableFichierAccesDirect table) {
		table.afficher();
	}

	/** Shows only the rows whose value in the column compares to valeur as the code says (=, >, <). */
	public static void tableActiveFiltre(WDColonneTexteSimple colonne, int code, String valeur) {
		colonne.getTable().activerFiltre(colonne, code, valeur);
	}

	public static void tableDesactiveFiltre(WDColonneTexteSimple colonne) {
		colonne.getTable().desactiverFiltre(colonne);
	}
}
