/*
 * Holds a fixed sequence of values and exposes it directly and through the collection interface.
 * The collection's count and indexed access both read the same array.
 */
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.types.collection.IWDCollection;

/**
 * Suite de valeurs (paramètres, valeurs multiples). Sans tableau, le tuple est vide.
 */
public class WDTuple extends WDObjet implements IWDCollection {
	private final WDObjet[] elements;

	public WDTuple(WDObjet[] pElements) {
		// A null array becomes an empty one, so the count is 0.
		elements = pElements != null ? pElements : new WDObjet[0];
	}

	public int getElementCount() {
		return elements.length;
	}

	public WDObjet getElementAt(int pIndice) {
		return elements[pIndice];
	}

	@Override
	public long getNbElementTotal() {
		return getElementCount();
	}

	@Override
	public WDObjet getElementByIndice(int pIndice) {
		return getElementAt(pIndice);
	}
}
