package fr.pcsoft.wdjava.core.types.collection.tableau;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.ArrayList;
import java.util.List;

/**
 * An array whose elements the factory makes. An element added with mode 0 is a new element given
 * the value added; with mode 1 the object added is itself the element.
 */
public class WDTableauSimple extends WDObjet {

	/** Makes a new element of an array. */
	public interface IElementFactory {
		WDObjet creerElement();
	}

	private final IElementFactory fabrique;
	private final List<WDObjet> elements = new ArrayList<>();

	/** An array of nbDimensions dimensions of the given sizes, each element made by the factory. */
	public WDTableauSimple(int nbDimensions, int[] dimensions, int options, IElementFactory fabrique) {
		this.fabrique = fabrique;
		int n = 1;
		for (int i = 0; i < nbDimensions; i++) n *= dimensions[i];
		for (int i = 0; i < n; i++) elements.add(fabrique.creerElement());
	}

	public WDTableauSimple(int nbDimensions, int[] dimensions, int options, IElementFactory fabrique, boolean objets) {
		this(nbDimensions, dimensions, options, fabrique);
	}

	public int addElement(WDObjet element, int mode) {
		WDObjet e = element;
		if (mode == 0) {
			e = fabrique.creerElement();
			e.setValeur(element);
		}
		elements.add(e);
		return elements.size();
	}

	public int getNbElementTotal() {
		return elements.size();
	}

	/** Element n, counted from 1. */
	public WDObjet get(int n) {
		return elements.get(n - 1);
	}
}
