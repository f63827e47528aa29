package fr.pcsoft.wdjava.core.parcours;

/** A FOR EACH loop: testParcours moves to the next element and tells whether there is one; finParcours ends it. */
public interface IWDParcours {

	boolean testParcours();

	void finParcours();
}
