/*
 * Exposes the FTP functions as static methods that the runtime calls with its own value types.
 * Each method that does work enters a named context with ContextManager.enter, delegates to
 * FtpConnectionManager, wraps the Java result in a WDBooleen, WDChaine, WDEntier4 or WDEntier8,
 * and calls exit in finally so the context closes on success and on error alike. A
 * WDReturnException, whether thrown by the manager or by the parameter conversion, goes to
 * WDErreurManager.handleException, and the method then returns a failure value: false, 0, "ERR",
 * or the value the exception carries. Shorter overloads fill in defaults and forward to fuller
 * forms. Several overloads check at run time whether the first argument is a connection object,
 * and whether the second is a number or a file name.
 */
package fr.pcsoft.wdjava.api;

import annotation.Compatibility;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.DurationConverter;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exception.WDReturnException;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.TimeUnitType;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDNumeric;
import fr.pcsoft.wdjava.ftp.FtpConnectionManager;
import fr.pcsoft.wdjava.ftp.WDFTPConnexionWL;

/**
 * API traîtant des fonctions FTP (FTP_ ...)
 */
public class WDAPIFtp {
	/**
	 * Convertit le paramètre en connexion FTP ; signale une erreur de passage de paramètre si la conversion est impossible.
	 */
	private static WDFTPConnexionWL toFtpConnexion( WDObjet source) {
		// checkType yields the object as a connection, or null when it is not one; a null source
		// also leads to null, so both cases fail the same way below.
		WDFTPConnexionWL conn = source != null ? source.checkType( WDFTPConnexionWL.class) : null;
		// The exception is thrown inside each caller's try block, so a bad argument becomes a
		// handled error and a failure return rather than an exception that escapes the API.
		if( conn == null) {
			// The message always names parameter 1, since every caller passes the connection as
			// its first argument. The caller's catch reports it and returns its failure value.
			throw new WDReturnException( String.join( "\n", new String[]{
					Messages.formatMessage("ERREUR_PASSAGE_PARAM",String.valueOf(1)),
					Messages.formatMessage("CONVERSION_IMPOSSIBLE",source != null?source.getNomType():"",Messages.getText("FTP_CONNEXION",new String[0]))
			}));
		}
		return conn;
	}
	
	/**
	 * #FTP_ATTRIBUT : retourne l'attribut du fichier courant.
	 */
	public static WDObjet ftpAttribut( ) {
		// Takes no connection: the attribute comes from whatever current file FtpConnectionManager
		// tracks, so it depends on earlier calls that set that state.
		WDContexte ctx=ContextManager.enter( "#FTP_ATTRIBUT" );
		try {
			return new WDChaine(FtpConnectionManager.getCurrentAttribute());
		} catch (WDReturnException e) {
			WDErreurManager.handleException(e);
			// On failure the string stored in the exception is returned rather than a fixed empty
			// value.
			return new WDChaine(e.getReturnValue_String());
		} finally{
			ctx.exit();
		}
	}
	
	/**
	 * #FTP_COMMANDE : exécute une commande sur le serveur de la connexion.
	 */
	public static WDObjet ftpCommande( WDObjet pNumConnexion, String pNomCommande, WDObjet pSortie, WDObjet pCallback, int pDelais, WDObjet pInfo) {
		WDContexte ctx=ContextManager.enter( "#FTP_COMMANDE" );
		try {
			  // The optional binary info is passed as raw bytes, or as null when absent; the
			  // five-argument overload supplies that null.
			  return new WDBooleen(FtpConnectionManager.executeCommand(pNumConnexion,pNomCommande,pSortie,pCallback,pDelais,pInfo != null ? pInfo.getDonneeBinaire():null));
		} catch (WDReturnException e) {
			WDErreurManager.handleException(e);
			return new WDBooleen(false);
		} finally{
			ctx.exit();
		}
	}
	
	
	/**
	 * #FTP_CONNECTE : établit une connexion à un site ftp et retourne l'identifiant de connexion.
	 * Le délai est exprimé en secondes.
	 */
	public static WDObjet ftpConnecte( String pIP,String pLogin,String  pMotDePasse,int pPort,int pModeCompatibilite,WDObjet pDelais,String pProxyChaine,String pProxyLogin) {
		WDContexte ctx=ContextManager.enter( "#FTP_CONNECTE" );
		try {
			  // The delay object is converted as a number of seconds, so WDEntier4(20) from the
			  // short overloads means twenty seconds; the manager returns the new connection's
			  // identifier as an int.
			  return new WDEntier4(FtpConnectionManager.connect( pIP,pLogin,pMotDePasse,pPort,pModeCompatibilite,DurationConverter.convert(pDelais, TimeUnitType.SECOND),pProxyChaine,pProxyLogin));
		} catch (WDReturnException e) {
			WDErreurManager.handleException(e);
			// The failure identifier comes from the exception rather than being a fixed value.
			return new WDEntier4( e.getReturnValue_int());
		} finally{
			ctx.exit();
		}
	}
	
	/**
	 * FTP_PROXY : spécifie la configuration pour l'utilisation d'un serveur proxy.
	 */
	@Compatibility( Compatibility.Type.COM )
	public static void ftpProxy(int pTypeProxy,String pNomProxy,int pPort,String pLogin,String pMotDePasse) {
		// No value is returned, so the only visible effect of a failure is what handleException
		// reports.
		WDContexte ctx=ContextManager.enter( "FTP_PROXY" );
		try {
			  FtpConnectionManager.setProxy(pTypeProxy,pNomProxy,pPort,pLogin,pMotDePasse);
		} catch (WDReturnException e) {
			WDErreurManager.handleException(e);
		} finally{
			ctx.exit();
		}
	}
	
	/**
	 * #FTP_DATE : retourne la date du fichier.
	 */
	public static WDObjet ftpDate(WDObjet pNumConnexion) {
		  // A connection object is sent to the two-argument form with 0 as the numeric second
		  // argument, which then takes its getDate(connection, 0) branch. Any other value is read
		  // as an int and given to getCurrentDate.
		  if( pNumConnexion.checkType( WDFTPConnexionWL.class) != null) {
			  return ftpDate( pNumConnexion, new WDEntier4(0));
		  }
		  
		WDContexte ctx=ContextManager.enter( "#FTP_DATE" );
		try {
			return new WDChaine(FtpConnectionManager.getCurrentDate(pNumConnexion.getInt()));
		} catch (WDReturnException e) {
			WDErreurManager.handleException(e);
			return new WDChaine(e.getReturnValue_String());
		} finally{
			ctx.exit();
		}
	}
	
	/**
	 * #FTP_DATE_HEURE : retourne la date et l'heure du fichier.
	 */
	public static WDObjet ftpDateHeure(WDObjet pNumConnexion) {
		  // Same dispatch as ftpDate: a connection object goes to the two-argument form with 0,
		  // and anything else is read as an int for getCurrentDateTime.
		  if( pNumConnexion.checkType( WDFTPConnexionWL.class) != null) {
			  return ftpDateHeure( pNumConnexion, new WDEntier4(0));
		  }
  
		WDContexte ctx=ContextManager.enter( "#FTP_DATE_HEURE" );
		try {
			return new WDChaine(FtpConnectionManager.getCurrentDateTime(pNumConnexion.getInt()));
		} catch (WDReturnException e) {
			WDErreurManager.handleException(e);
			return new WDChaine(e.getReturnValue_String());
		} finally{
			ctx.exit();
		}
	}
	
	//#FTP_DECONNECTE
	public static WDObjet ftpDeconnecte(WDObjet pNumConnexion) {
		WDContexte ctx=ContextManager.enter( "#FTP_DECONNECTE" );
		try {
			// The connection argument is passed through unconverted, so the manager decides which
			// connection forms it accepts.
			return new WDBooleen(FtpConnectionManager.disconnect(pNumConnexion));
		} catch (WDReturnException e) {
			WDErreurManager.handleException(e);
			return new WDBooleen(false);
		} finally{
			ctx.exit();
		}
	}
	
	/**
	 * Full form of the upload; the shorter overloads end here, supplying either a callback with
	 * number 0 or a null callback with a number.
	 */
	public static WDObjet ftpEnvoie(WDObjet pNumConnexion,String pCheminFichier,String pNomFichier,WDCallback pCallback,int pNumeroCallback) {
		WDContexte ctx=ContextManager.enter( "#FTP_ENVOIE" );
		try {
			  return new WDBooleen(FtpConnectionManager.send(pNumConnexion, pCheminFichier, pNomFichier, pCallback, pNumeroCallback));
		} catch (WDReturnException e) {
			WDErreurManager.handleException(e);
			return new WDBooleen(false);
		} finally{
			ctx.exit();
		}
	}

	public static WDObjet ftpFichierExiste(WDObjet pNumConnexion,String pNomFichier) {
		WDContexte ctx=ContextManager.enter( "#FTP_FICHIER_EXISTE" );
		try {
			// On failure the boolean stored in the exception is returned, not a fixed false.
			return new WDBooleen(FtpConnectionManager.fileExists(pNumConnexion,pNomFichier));
		} catch (WDReturnException e) {
			WDErreurManager.handleException(e);
			return new WDBooleen(e.getReturnValue_boolean());
		} finally{
			ctx.exit();
		}
	}

	/**
	 * Same dispatch as ftpDate: a connection object goes to the two-argument form with 0, and
	 * anything else is read as an int for getCurrentTime.
	 */
	public static WDObjet ftpHeure(WDObjet pNumConnexion) {
		  if( pNumConnexion.checkType( WDFTPConnexionWL.class) != null) {
			  return ftpHeure( pNumConnexion, new WDEntier4(0));
		  }
		WDContexte ctx=ContextManager.enter( "#FTP_HEURE" );
		try {
			return new WDChaine(FtpConnectionManager.getCurrentTime(pNumConnexion.getInt()));
		} catch (WDReturnException e) {
			WDErreurManager.handleException(e);
			return new WDChaine(e.getReturnValue_String());
		} finally{
			ctx.exit();
		}
	}

	public static WDObjet ftpListeFichier(WDObjet pNumConnexion,String pChemin,WDCallback pCallback,int pNumeroCallback,WDObjet pDernierResultat) {
		WDContexte ctx=ContextManager.enter( "#FTP_LISTE_FICHIER" );
		try {
			// The manager's int result is returned as is; on error the method returns 0, not a
			// value from the exception.
			return new WDEntier4(FtpConnectionManager.listFiles(pNumConnexion, pChemin, pCallback, pNumeroCallback, pDernierResultat));
		} catch (WDReturnException e) {
			WDErreurManager.handleException(e);
			return new WDEntier4(0);
		} finally{
			ctx.exit();
		}
	}

	
	/**
	 * Like the no-argument ftpAttribut, reads the name of the file currently tracked by
	 * FtpConnectionManager.
	 */
	public static WDObjet ftpNom() {
		WDContexte ctx=ContextManager.enter( "#FTP_NOM" );
		try {
			return new WDChaine(FtpConnectionManager.getCurrentName());
		} catch (WDReturnException e) {
			WDErreurManager.handleException(e);
			return new WDChaine(e.getReturnValue_String());
		} finally{
			ctx.exit();
		}
	}
	
	/**
	 * Full form of the download; the shorter overloads forward here with a callback and number 0,
	 * or with a null callback and a number.
	 */
	public static WDObjet ftpRecupere(WDObjet pNumConnexion,String pDepuis,String pVers,WDCallback pCallback,int pNumeroCallback) {
    	WDContexte ctx=ContextManager.enter( "#FTP_RECUPERE" );
    	try {
  	      return new WDBooleen(FtpConnectionManager.retrieve(pNumConnexion, pDepuis, pVers, pCallback, pNumeroCallback));
		} catch (WDReturnException e) {
			  WDErreurManager.handleException(e);
			  return new WDBooleen(false);
		} finally{
			ctx.exit();
		}
    }

	
	public static WDObjet ftpRecupereFichier(WDObjet pNumConnexion,String pDepuis,String pVers,WDCallback pCallback,int pNumeroCallback) {
    	WDContexte ctx=ContextManager.enter( "FTP_RECUPERE_FICHIER" );
    	try {
  	      // Unlike ftpRecupere, this form requires an actual connection object; a plain number
  	      // fails in toFtpConnexion and yields false.
  	      return new WDBooleen(FtpConnectionManager.retrieveFile(toFtpConnexion(pNumConnexion), pDepuis, pVers, pCallback, pNumeroCallback));
		} catch (WDReturnException e) {
			  WDErreurManager.handleException(e);
			  return new WDBooleen(false);
		} finally{
			ctx.exit();
		}
    }

	public static WDBooleen ftpRenommeFichier(WDObjet pNumConnexion,String pDepuis,String pVers) {
	    	WDContexte ctx=ContextManager.enter( "#FTP_RENOMME_FICHIER" );
	    	try {
	  	      return new WDBooleen(FtpConnectionManager.renameFile(pNumConnexion,pDepuis,pVers));
			} catch (WDReturnException e) {
				  WDErreurManager.handleException(e);
				  return new WDBooleen(false);
			} finally{
				ctx.exit();
			}
	    }

	/**
	 * The manager's boolean is wrapped; any handled error returns false.
	 */
	public static WDObjet ftpRepCree(WDObjet pNumConnexion,String pNomRep) {
	    	WDContexte ctx=ContextManager.enter( "#FTP_REP_CREE" );
	    	try {
	  	      return new WDBooleen(FtpConnectionManager.createDirectory(pNumConnexion, pNomRep));
			} catch (WDReturnException e) {
				  WDErreurManager.handleException(e);
				  return new WDBooleen(false);
			} finally{
				ctx.exit();
			}
	    }

	/**
	 * The one-argument form returns the current remote directory as a string, while the
	 * two-argument form changes it and returns a boolean.
	 */
	public static WDObjet ftpRepEnCours(WDObjet pNumConnexion) {
    	WDContexte ctx=ContextManager.enter( "#FTP_REP_EN_COURS" );
    	try {
  	      return new WDChaine(FtpConnectionManager.getCurrentDirectory(pNumConnexion));
		} catch (WDReturnException e) {
			  WDErreurManager.handleException(e);
			  return new WDChaine(e.getReturnValue_String());
		} finally{
			ctx.exit();
		}
    }

	public static WDObjet ftpRepExiste(WDObjet pNumConnexion,String pNomRep) {
		WDContexte ctx=ContextManager.enter( "FTP_REP_EXISTE" );
    	try {
  	      // A failed conversion or check returns the boolean stored in the exception.
  	      return new WDBooleen(FtpConnectionManager.directoryExists(toFtpConnexion(pNumConnexion), pNomRep));
		} catch (WDReturnException e) {
			  WDErreurManager.handleException(e);
			  return new WDBooleen(e.getReturnValue_boolean());
		} finally{
			ctx.exit();
		}
	}

	public static WDBooleen ftpRepSupprime(WDObjet pNumConnexion,String pNomRep) {
		WDContexte ctx=ContextManager.enter( "FTP_REP_SUPPRIME" );
    	try {
  	      return new WDBooleen(FtpConnectionManager.deleteDirectory(pNumConnexion, pNomRep));
		} catch (WDReturnException e) {
			  WDErreurManager.handleException(e);
			  return new WDBooleen(false);
		} finally{
			ctx.exit();
		}
	}
	
	public static WDBooleen ftpSupprimeFichier(WDObjet pNumConnexion,String pNomFichier) {
		WDContexte ctx=ContextManager.enter( "FTP_SUPPRIME_FICHIER" );
    	try {
  	      return new WDBooleen(FtpConnectionManager.deleteFile(pNumConnexion, pNomFichier));
		} catch (WDReturnException e) {
			  WDErreurManager.handleException(e);
			  return new WDBooleen(false);
		} finally{
			ctx.exit();
		}
		
	}

	public static WDObjet ftpTaille() {
		WDContexte ctx=ContextManager.enter( "#FTP_TAILLE" );
    	try {
  	      // The size is kept as an 8-byte integer, so values above the 4-byte range are not
  	      // truncated; on failure the long from the exception is returned.
  	      return new WDEntier8(FtpConnectionManager.getCurrentSize());
		} catch (WDReturnException e) {
			  WDErreurManager.handleException(e);
			  return new WDEntier8(e.getReturnValue_long());
		} finally{
			ctx.exit();
		}
	}

	
	@Compatibility( Compatibility.Type.COM )
	public static void ftpProxy(int pTypeProxy,String pNomProxy,int pPort,String pLogin) {
		// Defaults an empty password.
		ftpProxy( pTypeProxy, pNomProxy, pPort, pLogin, "");
	}
	
	@Compatibility( Compatibility.Type.COM )
	public static void ftpProxy(int pTypeProxy,String pNomProxy,int pPort) {
		// Defaults an empty login and password.
		ftpProxy( pTypeProxy, pNomProxy, pPort, "", "");
	}
	
	@Compatibility( Compatibility.Type.COM )
	public static void ftpProxy(int pTypeProxy,String pNomProxy) {
		// Defaults port 21 with empty credentials; for example ftpProxy(t, "h") becomes
		// ftpProxy(t, "h", 21, "", "").
		ftpProxy( pTypeProxy, pNomProxy, 21, "", "");
	}
	
	@Compatibility( Compatibility.Type.COM )
	public static void ftpProxy(int pTypeProxy) {
		// Defaults an empty proxy name, port 21 and empty credentials.
		ftpProxy( pTypeProxy, "", 21, "", "");
	}

	public static WDObjet ftpAttribut( WDObjet pConnexion ) {
		WDContexte ctx=ContextManager.enter( "#FTP_ATTRIBUT" );
    	try {
    		// Requires a connection object; a number fails in toFtpConnexion and returns the
    		// string stored in the exception.
    		return new WDChaine(FtpConnectionManager.getAttribute(toFtpConnexion(pConnexion)));
		} catch (WDReturnException e) {
			  WDErreurManager.handleException(e);
			  return new WDChaine(e.getReturnValue_String());
		} finally{
			ctx.exit();
		}
	}
	
	public static WDObjet ftpConnecte(
			String pIP,
			String pLogin,
			String pMotDePasse,
			int pPort,
			int pModeCompatibilite,
			int pDelais,
			String pProxyChaine) {
		
		// The int delay is wrapped so it goes through the same seconds conversion as the full
		// form; the proxy login defaults to empty.
		return ftpConnecte( pIP, pLogin, pMotDePasse, pPort, pModeCompatibilite, new WDEntier4(pDelais), pProxyChaine, "");
	}
	
	public static WDObjet ftpEnvoie(WDObjet pNumConnexion,String pCheminFichier, String pNomFichier, WDCallback pCallback) {
		// Un numérique passé à la place de la callback est un numéro de callback
		if( pCallback instanceof WDObjet) {
			if( pCallback.checkType( WDNumeric.class) != null) {
				return ftpEnvoie( pNumConnexion, pCheminFichier, pNomFichier, null, pCallback.getInt());
			}
		}		
		
		return ftpEnvoie( pNumConnexion, pCheminFichier, pNomFichier, pCallback, 0);
	}
	
	public static WDObjet ftpNom(WDObjet pConnexion) {
		WDContexte ctx=ContextManager.enter( "FTP_NOM" );
		try {
			// Requires a connection object, unlike ftpNom() which reads the current file's name.
			return new WDChaine(FtpConnectionManager.getName(toFtpConnexion(pConnexion)));
		} catch (WDReturnException e) {
			WDErreurManager.handleException(e);
			return new WDChaine(e.getReturnValue_String());
		} finally{
			ctx.exit();
		}
	}
	
	public static WDObjet ftpRecupere(WDObjet pNumConnexion,String pDepuis,String pVers,WDCallback pCallback) {
		// Same rule as ftpEnvoie: a numeric value in the callback slot becomes the callback number
		// with a null callback.
		if( pCallback instanceof WDObjet) {
			if( pCallback.checkType( WDNumeric.class) != null) {
				return ftpRecupere( pNumConnexion, pDepuis, pVers, null, pCallback.getInt());
			}
		}		
		
		return ftpRecupere( pNumConnexion, pDepuis, pVers, pCallback, 0);    	
    }

	public static WDObjet ftpRecupereFichier(WDObjet pNumConnexion,String pDepuis,String pVers,WDCallback pCallback) {
		// Same numeric-callback rule, forwarding to the form that demands a connection object.
		if( pCallback instanceof WDObjet) {
			if( pCallback.checkType( WDNumeric.class) != null) {
				return ftpRecupereFichier( pNumConnexion, pDepuis, pVers, null, pCallback.getInt());
			}
		}		
		
		return ftpRecupereFichier( pNumConnexion, pDepuis, pVers, pCallback, 0);    	
    }
	
	public static WDObjet ftpRepEnCours(WDObjet pConnexion,String pChemin) {
		WDContexte ctx=ContextManager.enter( "#FTP_REP_EN_COURS" );
    	try {
  	      // This overload changes the remote directory and returns success, unlike the
  	      // one-argument form, which returns the path.
  	      return new WDBooleen(FtpConnectionManager.changeDirectory(pConnexion,pChemin));
		} catch (WDReturnException e) {
			  WDErreurManager.handleException(e);
			  return new WDBooleen(false);
		} finally{
			ctx.exit();
		}
    }
	
	public static WDObjet ftpTaille(WDObjet pConnexion,String pFichier) {
		WDContexte ctx=ContextManager.enter( "#FTP_TAILLE" );
    	try {
  	      // Size of a named file; the returned long is wrapped in an 8-byte integer.
  	      return new WDEntier8(FtpConnectionManager.getSize(pConnexion,pFichier));
		} catch (WDReturnException e) {
			  WDErreurManager.handleException(e);
			  return new WDEntier8(e.getReturnValue_long());
		} finally{
			ctx.exit();
		}
	}
	
	public static WDObjet ftpCommande(WDObjet pNumConnexion,String pNomCommande,WDObjet pSortie,WDObjet pCallback,int pDelais) {
		// Defaults the binary info to null.
		return ftpCommande( pNumConnexion, pNomCommande, pSortie, pCallback, pDelais, null);
	}
	
	public static WDObjet ftpConnecte(String pIP,String pLogin,String pMotDePasse,int pPort,int pModeCompatibilite,int pDelais) {
		// Both proxy strings default to empty.
		return ftpConnecte( pIP, pLogin, pMotDePasse, pPort, pModeCompatibilite, new WDEntier4(pDelais), "", "");
	}
	
	public static WDObjet ftpCommande(WDObjet pNumConnexion,String pNomCommande,WDObjet pSortie,WDObjet pCallback) {
		// Defaults a delay of 0 and no binary info.
		return ftpCommande( pNumConnexion, pNomCommande, pSortie, pCallback, 0, null);
	}
	
	public static WDObjet ftpConnecte(String pIP,String pLogin,String pMotDePasse,int pPort,int pModeCompatibilite) {
		// Defaults a twenty-second delay and no proxy.
		return ftpConnecte( pIP, pLogin, pMotDePasse, pPort, pModeCompatibilite, new WDEntier4(20), "", "");
	}
	
	public static WDObjet ftpListeFichier(WDObjet pNumConnexion,String pChemin,WDCallback pCallback,int pNumeroCallback) {
		// No previous result is passed.
		return ftpListeFichier( pNumConnexion, pChemin, pCallback, pNumeroCallback, null);
	}
	
	public static WDObjet ftpCommande(WDObjet pNumConnexion,String pNomCommande,WDObjet pSortie) {
		WDContexte ctx=ContextManager.enter( "#FTP_COMMANDE" );
		try {
			  // This three-argument form uses a different executeCommand overload that takes no
			  // callback, delay or info.
			  return new WDBooleen(FtpConnectionManager.executeCommand(pNumConnexion,pNomCommande,pSortie));
		} catch (WDReturnException e) {
			WDErreurManager.handleException(e);
			return new WDBooleen(false);
		} finally{
			ctx.exit();
		}
	}
	
	public static WDObjet ftpConnecte(String pIP,String pLogin,String pMotDePasse,int pPort) {
		// Defaults compatibility mode 1, a twenty-second delay and no proxy.
		return ftpConnecte( pIP, pLogin, pMotDePasse, pPort, 1, new WDEntier4(20), "", "");
	}
	
	public static WDObjet ftpListeFichier(WDObjet pNumConnexion,String pChemin,WDCallback pCallback) {
		// Passes 3 as the callback number.
		return ftpListeFichier( pNumConnexion, pChemin, pCallback, 3, null);
	}
	
	public static WDObjet ftpConnecte(String pIP,String pLogin,String pMotDePasse) {
		// Defaults the port to -1, which is handed to the manager unchanged.
		return ftpConnecte( pIP, pLogin, pMotDePasse, -1, 1, new WDEntier4(20), "", "");
	}

	public static WDObjet ftpConnecte(String pIP,String pLogin) {
		// Defaults an empty password on top of the three-argument defaults.
		return ftpConnecte( pIP, pLogin, "", -1, 1, new WDEntier4(20), "", "");
	}
	
	public static WDObjet ftpDate() {
		// Forwards a numeric 0 to the one-argument form, whose non-connection branch reads it as
		// an int.
		return ftpDate( new WDEntier4(0));
	}
	
	public static WDObjet ftpDateHeure() {
		return ftpDateHeure( new WDEntier4(0));
	}
	
	public static WDObjet ftpHeure() {
		return ftpHeure( new WDEntier4(0));
	}
	

	public static WDObjet ftpConnecte(WDObjet pNumConnexion) {
		// The same name serves two purposes: a connection object returns a WDBooleen telling
		// whether it is connected.
		WDFTPConnexionWL _conn = pNumConnexion.checkType( WDFTPConnexionWL.class);
		if( _conn != null) {
			WDContexte ctx=ContextManager.enter( "FTP_CONNECTE" );
	    	try {
	  	      return new WDBooleen(FtpConnectionManager.isConnected(_conn));
			} catch (WDReturnException e) {
				  WDErreurManager.handleException(e);
				  return new WDBooleen(e.getReturnValue_boolean());
			} finally{
				ctx.exit();
			}
		}
		
		// Anything else is read as a host string and connects with the defaults, returning a
		// connection identifier instead of a boolean; for example a host string h becomes
		// ftpConnecte(h, "", "", -1, 1, twenty seconds, "", "").
		return ftpConnecte( pNumConnexion.getString(), "", "", -1, 1, new WDEntier4(20), "", "");
	}

	
	
	
	
	public static WDObjet ftpDate(WDObjet pNumConnexion,WDObjet pWDTempsObjet) {
		
		// Connexion FTP avec un format numérique
		WDFTPConnexionWL _conn = pNumConnexion.checkType( WDFTPConnexionWL.class);
		if( _conn != null) {
			// The numeric branch runs only when both tests pass. A number as the first argument
			// always falls through to the file-name form, so ftpDate(1, 3) looks up a file named
			// "3" with format 0.
			if( pWDTempsObjet.checkType( WDNumeric.class) != null) {
				WDContexte ctx=ContextManager.enter( "FTP_DATE" );
				try {
					return new WDChaine(FtpConnectionManager.getDate(_conn,pWDTempsObjet.getInt()));
				} catch (WDReturnException e) {
					WDErreurManager.handleException(e);
					return new WDChaine(e.getReturnValue_String());
				} finally{
					ctx.exit();
				}
			}
		}

		// Sinon le second paramètre est le nom du fichier
		return ftpDate( pNumConnexion, pWDTempsObjet.getString(), 0);
		
	}

	public static WDObjet ftpDateHeure(WDObjet pNumConnexion,WDObjet pWDTempsObjet) {

		// Connexion FTP avec un format numérique
		WDFTPConnexionWL _conn = pNumConnexion.checkType( WDFTPConnexionWL.class);
		if( _conn != null) {
			// As in ftpDate, both a connection object and a numeric second argument are needed;
			// otherwise the second argument's string is used as a file name with format 0.
			if( pWDTempsObjet.checkType( WDNumeric.class) != null) {
				WDContexte ctx=ContextManager.enter( "FTP_DATE_HEURE" );
				try {
					return new WDChaine(FtpConnectionManager.getDateTime(_conn,pWDTempsObjet.getInt()));
				} catch (WDReturnException e) {
					WDErreurManager.handleException(e);
					return new WDChaine(e.getReturnValue_String());
				} finally{
					ctx.exit();
				}
			}
		}
		
		// Sinon le second paramètre est le nom du fichier
		return ftpDateHeure( pNumConnexion, pWDTempsObjet.getString(), 0);

	}
		


	public static WDObjet ftpHeure(WDObjet pNumConnexion,WDObjet pWDTempsObjet) {
			
		// Connexion FTP avec un format numérique
		WDFTPConnexionWL _conn = pNumConnexion.checkType( WDFTPConnexionWL.class);
		if( _conn != null) {
			// As in ftpDate, both a connection object and a numeric second argument are needed;
			// otherwise the second argument's string is used as a file name with format 0.
			if( pWDTempsObjet.checkType( WDNumeric.class) != null) {
				WDContexte ctx=ContextManager.enter( "FTP_HEURE" );
				try {
					return new WDChaine(FtpConnectionManager.getTime(_conn,pWDTempsObjet.getInt()));
				} catch (WDReturnException e) {
					WDErreurManager.handleException(e);
					return new WDChaine(e.getReturnValue_String());
				} finally{
					ctx.exit();
				}
			}
		}

		// Sinon le second paramètre est le nom du fichier
		return ftpHeure( pNumConnexion, pWDTempsObjet.getString(), 0);

	}
		
	
	public static WDObjet ftpEnvoie(WDObjet pNumConnexion,String pCheminFichier, String pNomFichier) {
		// No callback and callback number 0.
		return ftpEnvoie( pNumConnexion, pCheminFichier, pNomFichier,  null,0);
	}
	
	public static WDObjet ftpRecupere(WDObjet pNumConnexion,String pDepuis,String pVers) {
		// No callback and number 0.
		return ftpRecupere( pNumConnexion, pDepuis, pVers, null, 0);
    }

	public static WDObjet ftpRecupereFichier(WDObjet pNumConnexion,String pDepuis,String pVers) {
		// No callback and number 0.
		return ftpRecupereFichier( pNumConnexion, pDepuis, pVers, null, 0);
    }


	public static WDObjet ftpAttribut(WDObjet pNumConnexion,String pNomFichier) {

		// Accepts either a connection object or an int value for the connection, choosing the
		// getFileAttribute overload to match.
		WDContexte ctx=ContextManager.enter( "#FTP_ATTRIBUT" );
    	try {
			WDFTPConnexionWL _conn = pNumConnexion.checkType( WDFTPConnexionWL.class);
    		if( _conn != null) {
    			return new WDChaine(FtpConnectionManager.getFileAttribute(_conn,pNomFichier));
    		}

    		return new WDChaine(FtpConnectionManager.getFileAttribute(pNumConnexion.getInt(),pNomFichier));
		} catch (WDReturnException e) {
			  WDErreurManager.handleException(e);
			  // Unlike the other string getters, a failure here returns the fixed text "ERR"
			  // rather than the exception's string.
			  return new WDChaine("ERR");
		} finally{
			ctx.exit();
		}
	}
	
	public static WDObjet ftpTaille(WDObjet pNumConnexion) {
		// Requires a connection object; a failed conversion returns the long stored in the
		// exception.
		WDContexte ctx=ContextManager.enter( "FTP_TAILLE" );
    	try {
  	      // A null file name is passed when no file is given.
  	      return new WDEntier8(FtpConnectionManager.getSize(toFtpConnexion(pNumConnexion),null));
		} catch (WDReturnException e) {
			  WDErreurManager.handleException(e);
			  return new WDEntier8(e.getReturnValue_long());
		} finally{
			ctx.exit();
		}
	}
	
	public static WDObjet ftpCommande(WDObjet pNumConnexion,String pNomCommande) {
		// An empty WDChaine is supplied as the output target when the caller gives none.
		return ftpCommande( pNumConnexion, pNomCommande, new WDChaine());
	}
	
	public static WDObjet ftpDate(WDObjet pNumConnexion,String pNomFichier,int pFormat) {
		WDContexte ctx=ContextManager.enter( "FTP_DATE" );
	  	try {
			// Final file-name form reached by the two-argument dispatch with format 0; the
			// connection is passed unconverted.
			return new WDChaine(FtpConnectionManager.getFileDate(pNumConnexion,pNomFichier,pFormat));
		} catch (WDReturnException e) {
			WDErreurManager.handleException(e);
			return new WDChaine(e.getReturnValue_String());
		} finally{
			ctx.exit();
		}
	}
	
	public static WDObjet ftpDateHeure(WDObjet pNumConnexion,String pNomFichier,int pFormat) {
		WDContexte ctx=ContextManager.enter( "#FTP_DATE_HEURE" );
	  	try {
			// Final file-name form reached by the two-argument ftpDateHeure dispatch with format
			// 0.
			return new WDChaine(FtpConnectionManager.getFileDateTime(pNumConnexion,pNomFichier,pFormat));
		} catch (WDReturnException e) {
			WDErreurManager.handleException(e);
			return new WDChaine(e.getReturnValue_String());
		} finally{
			ctx.exit();
		}
	}
	
	
	public static WDObjet ftpHeure(WDObjet pNumConnexion,String pNomFichier,int pFormat) {
		WDContexte ctx=ContextManager.enter( "#FTP_HEURE" );
	  	try {
			// Final file-name form reached by the two-argument ftpHeure dispatch with format 0.
			return new WDChaine(FtpConnectionManager.getFileTime(pNumConnexion,pNomFichier,pFormat));
		} catch (WDReturnException e) {
			WDErreurManager.handleException(e);
			return new WDChaine(e.getReturnValue_String());
		} finally{
			ctx.exit();
		}
	}
	

}
