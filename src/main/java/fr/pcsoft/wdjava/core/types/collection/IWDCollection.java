package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Collection d'éléments indicés à partir de 0.
 */
public interface IWDCollection {
	long getNbElementTotal();

	WDObjet getElementByIndice(int pIndice);
}
