package fr.pcsoft.wdjava.core;

/**
 * A procedure that can be called back with parameters; a Java lambda is one.
 */
@FunctionalInterface
public interface WDCallbackProcedure {

	WDObjet call(WDObjet... parametres);
}
