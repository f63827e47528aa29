package fr.pcsoft.wdjava.jni;

/**
 * The Java side of the runtime's native library: each function is reached by its module and function code, through
 * NativeLibrary. A function that fails or does not exist throws WDJNIException.
 */
public final class WDJNIHelper {

	/** Readies the native library; its stand-in is Java, so there is nothing to load, with or without SSL. */
	public static void init(boolean avecSSL) {
	}

	public static boolean callBoolean(int module, int fonction, Object... arguments) {
		return (Boolean) NativeLibrary.executer(NativeLibrary.Acces.APPEL, module, fonction, arguments);
	}

	public static String callString(int module, int fonction, Object... arguments) {
		return (String) NativeLibrary.executer(NativeLibrary.Acces.APPEL, module, fonction, arguments);
	}

	public static int callInt(int module, int fonction, Object... arguments) {
		return ((Number) NativeLibrary.executer(NativeLibrary.Acces.APPEL, module, fonction, arguments)).intValue();
	}

	public static long callLong(int module, int fonction, Object... arguments) {
		return ((Number) NativeLibrary.executer(NativeLibrary.Acces.APPEL, module, fonction, arguments)).longValue();
	}

	public static byte[] callBuffer(int module, int fonction, Object... arguments) {
		return (byte[]) NativeLibrary.executer(NativeLibrary.Acces.APPEL, module, fonction, arguments);
	}

	public static void callVoid(int module, int fonction, Object... arguments) {
		NativeLibrary.executer(NativeLibrary.Acces.APPEL, module, fonction, arguments);
	}

	public static String getString(int module, int fonction, Object objet) {
		return (String) NativeLibrary.executer(NativeLibrary.Acces.LECTURE, module, fonction, objet);
	}

	public static long getLong(int module, int fonction, Object objet) {
		return ((Number) NativeLibrary.executer(NativeLibrary.Acces.LECTURE, module, fonction, objet)).longValue();
	}

	public static String queryString(int module, int fonction, Object objet, String requete) {
		return (String) NativeLibrary.executer(NativeLibrary.Acces.REQUETE, module, fonction, objet, requete);
	}

	/** A property of the native object behind handle; it goes as module 0, the property index as function. */
	public static boolean getBooleanProp(long handle, int propriete) {
		return (Boolean) NativeLibrary.executer(NativeLibrary.Acces.PROPRIETE, 0, propriete, handle);
	}

	public static int getIntProp(long handle, int propriete) {
		return ((Number) NativeLibrary.executer(NativeLibrary.Acces.PROPRIETE, 0, propriete, handle)).intValue();
	}

	public static double getDoubleProp(long handle, int propriete) {
		return ((Number) NativeLibrary.executer(NativeLibrary.Acces.PROPRIETE, 0, propriete, handle)).doubleValue();
	}

	public static byte[] getByteArrayProp(long handle, int propriete) {
		return (byte[]) NativeLibrary.executer(NativeLibrary.Acces.PROPRIETE, 0, propriete, handle);
	}
}
