package fr.pcsoft.wdjava.core.types;

/**
 * A Unicode string: Java strings are Unicode already, so it is a WDChaine.
 */
public class WDChaineU extends WDChaine {

	public WDChaineU(String valeur) {
		super(valeur);
	}
}
