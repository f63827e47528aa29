/*
 * Checks that a polygon's point list can be filled point by point, replaced from a tuple or from
 * another polygon, and emptied on release while a copy keeps its points. It also checks that a
 * value that is not a point, or a property the polygon lacks, is refused with the error message
 * and leaves the points as they were.
 */
package fr.pcsoft.wdjava.ui.dessin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDTuple;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.poo.WDObjetPoo;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDPoint;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;
import fr.pcsoft.wdjava.ui.utils.WDGraphicObjects;

import org.junit.Test;

public class WDPolygoneTest {
	/**
	 * Formats the points as "x,y" pairs joined by single spaces; a polygon without points gives
	 * the empty string after the trim.
	 */
	private static String points(WDPolygone p) {
		final StringBuilder s = new StringBuilder();
		for (WDGraphicObjects.PointData d : p.getPoints()) {
			s.append(d.getX()).append(',').append(d.getY()).append(' ');
		}
		return s.toString().trim();
	}

	@Test
	public void pointsAreAddedReadReplacedAndReleased() {
		final WDPolygone p = (WDPolygone) new WDPolygone.Allocator().creerInstance();
		final WDObjetPoo.WDPooElement liste = (WDObjetPoo.WDPooElement) p.getProp(EWDPropriete.PROP_POINT);
		// The list read from the property is the very object the polygon answers when checked as a
		// collection, so adding to it changes the polygon.
		assertSame(liste, p.checkType(IWDCollection.class));
		liste.ajouterElement(new WDPoint(0, 0));
		liste.ajouterElement(new WDPoint(10, 0));
		liste.ajouterElement(new WDPoint(5, 8));
		assertEquals("0,0 10,0 5,8", points(p));

		p.setProp(EWDPropriete.PROP_POINT, new WDTuple(new WDObjet[] {new WDPoint(1, 2), new WDPoint(3, 4)}));
		assertEquals("1,2 3,4", points(p));
		final WDPolygone copie = WDPolygone.CREATOR.create();
		// Assigning a polygon takes its points. After p is released below, the copy still reads
		// "1,2 3,4", so the two do not share one list.
		copie.setProp(EWDPropriete.PROP_POINT, p);
		assertEquals("1,2 3,4", points(copie));

		p.release();
		assertEquals(0, p.getPoints().length);
		assertEquals("1,2 3,4", points(copie));
	}

	@Test
	public void whatIsNoPointOrNoPropertyIsRefusedWithTheError() {
		final WDPolygone p = new WDPolygone();
		p.setProp(EWDPropriete.PROP_POINT, new WDTuple(new WDObjet[] {new WDPoint(1, 2)}));
		final WDObjetPoo.WDPooElement liste = (WDObjetPoo.WDPooElement) p.getProp(EWDPropriete.PROP_POINT);
		// Three refused assignments: adding a whole number to the list, a tuple whose second
		// element is not a point, and a bare whole number.
		for (Runnable r : new Runnable[] {() -> liste.ajouterElement(new WDEntier4(3)),
				() -> p.setProp(EWDPropriete.PROP_POINT, new WDTuple(new WDObjet[] {new WDPoint(5, 5), new WDEntier4(3)})),
				() -> p.setProp(EWDPropriete.PROP_POINT, new WDEntier4(3))}) {
			WDErreurManager.signalerErreur();
			r.run();
			assertEquals("Impossible d'affecter une valeur à un objet de type PointList.", WDErreurManager.getDerniereErreur());
			// Even the tuple that starts with a valid point changes nothing, so an assignment
			// takes effect only when every element is a point.
			assertEquals("1,2", points(p));
		}
		// Reading a property the polygon lacks returns null and records the error.
		assertNull(p.getProp(EWDPropriete.PROP_PIXEL));
		assertEquals("La propriété PIXEL n'est pas disponible pour cet objet.", WDErreurManager.getDerniereErreur());
		p.setProp(EWDPropriete.PROP_HAUTEUR, new WDEntier4(3));
		assertEquals("La propriété HAUTEUR n'est pas disponible pour cet objet.", WDErreurManager.getDerniereErreur());
	}
}
