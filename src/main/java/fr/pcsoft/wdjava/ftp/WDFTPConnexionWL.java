package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * An FTP connection held by the native library, known by its JNI identifier. Only generated code
 * declaring an FTP connection variable makes one; every call with it goes to the native layer.
 */
public class WDFTPConnexionWL extends WDObjet {
}
