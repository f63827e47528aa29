package fr.pcsoft.wdjava.jni;

import fr.pcsoft.wdjava.email.EmailNatif;

/**
 * Stands in for the runtime's native library, which cannot be had: it does in Java the native functions the code calls,
 * by module and function code. Each module's functions live in a class of their own, which the switch below calls;
 * a function no one has written throws WDJNIException.
 */
public final class NativeLibrary {

	/** How WDJNIHelper reaches a function: a call, a read or a query on one object, a property of a native object. */
	public enum Acces { APPEL, LECTURE, REQUETE, PROPRIETE }

	static Object executer(Acces acces, int module, int fonction, Object... arguments) {
		switch (module) {
			// case <module>: return <Module>Natif.executer(acces, fonction, arguments);
			case 10: return EmailNatif.executer(acces, fonction, arguments);
			case fr.pcsoft.wdjava.core.poo.WDObjetPoo.MODULE_OBJET:
			case fr.pcsoft.wdjava.core.utils.FileUtils.MODULE_FLUX:
				return NativeDrawing.executer(acces, module, fonction, arguments);
			default:
				throw new WDJNIException("function " + module + "/" + fonction + " not available");
		}
	}
}
