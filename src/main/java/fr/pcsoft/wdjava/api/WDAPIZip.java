/*
 * Exposes the archive functions of the runtime as static entry points. Each one enters a named
 * memory context with ContextManager.enter, forwards its arguments to the matching static method
 * of fr.pcsoft.wdjava.zip.ZipManager, and wraps the plain result in a runtime value such as
 * WDEntier4, WDEntier8, WDBooleen, WDChaine or WDBuffer. Shorter overloads fill in default
 * arguments and call a longer overload of the same name, so each path reaches ZipManager inside
 * one try block. A WDErreurArchive thrown there is reported to WDErreurManager and turned into a
 * return value, while any other exception propagates after the context is exited in finally. The
 * class holds no fields, so calls share no state here.
 */
package fr.pcsoft.wdjava.api;

import annotation.ApiCategory;
import fr.pcsoft.wdjava.core.IWDAPI;
import fr.pcsoft.wdjava.core.IWDProcedure;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.NumericType;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;

/**
 * API d'accès à la gestion des archives Zip.
 */
public class WDAPIZip implements IWDAPI
{

	/**
	 * Ajoute dans l'archive Zip un fichier dont le contenu est fourni sous forme de données binaires.
	 * 
	 * @param archiveName archive Zip
	 * @param filesList contenu binaire à ajouter
	 * @param algo algorithme de compression
	 * @param compressName nom de l'entrée dans l'archive
	 * @param zipbuff procédure
	 * @return le résultat de l'ajout
	 */
	@ApiCategory(ApiCategory.Category.ZIP)
	public static WDObjet zipAjouteFichier(WDObjet archiveName, WDObjet filesList, int algo, String compressName, IWDProcedure zipbuff)
	{
		// The context is entered before the try block, so the finally clause only exits a context
		// that was actually entered; if enter itself throws, exit is not called.
		WDContexte contexteMemoire = ContextManager.enter("ZIP_AJOUTE_FICHIER");
		try
		{
			// The binary content of filesList is read here with getDonneeBinaire and handed, with
			// the algorithm, entry name and procedure, to ZipManager.ajouteDonnees; its int result
			// becomes the WDEntier4 returned to the caller.
			return new WDEntier4(fr.pcsoft.wdjava.zip.ZipManager.ajouteDonnees(archiveName, filesList.getDonneeBinaire(), algo, compressName, zipbuff));
		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			// Only WDErreurArchive is caught. The error goes to WDErreurManager.handleException,
			// and the int value the exception carries is returned in place of a result; any other
			// exception passes through once the finally block has run.
			WDErreurManager.handleException(e);
			return new WDEntier4(e.getReturnValue_int());
		}
		finally
		{
			// Exiting in finally balances the enter above on the success path, on the caught error
			// path and for any exception that escapes the catch.
			contexteMemoire.exit();
		}
	}

	/**
	 * The two-argument form goes to ZipManager.ajouteFichier with a null procedure; the
	 * three-argument form below makes the same call with a caller-supplied procedure.
	 */
	@ApiCategory( ApiCategory.Category.ZIP )
	public static WDObjet zipAjouteFichier( WDObjet archiveName, WDObjet fileName )
	{
		WDContexte contexteMemoire = ContextManager.enter( "ZIP_AJOUTE_FICHIER" );
		try
		{
			return new WDEntier4( fr.pcsoft.wdjava.zip.ZipManager.ajouteFichier( archiveName, fileName, null ) );
		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			WDErreurManager.handleException( e );
			return new WDEntier4( e.getReturnValue_int() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

	/**
	 * filesList is forwarded as the WDObjet itself, not turned into binary data as in the
	 * five-argument form, and zipbuff reaches ZipManager.ajouteFichier as the procedure.
	 */
	@ApiCategory( ApiCategory.Category.ZIP )
	public static WDObjet zipAjouteFichier( WDObjet archiveName, WDObjet filesList, IWDProcedure zipbuff )
	{
		WDContexte contexteMemoire = ContextManager.enter( "ZIP_AJOUTE_FICHIER" );
		try
		{
			return new WDEntier4( fr.pcsoft.wdjava.zip.ZipManager.ajouteFichier( archiveName, filesList, zipbuff ) );
		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			WDErreurManager.handleException( e );
			return new WDEntier4( e.getReturnValue_int() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

	/**
	 * Defaults compresseur to 1 and procAvant to null, calling the four-argument form directly
	 * rather than going through the three-argument one.
	 */
	@ApiCategory(ApiCategory.Category.ZIP)
	public static WDEntier4 zipAjouteListeFichier(WDObjet zip, WDObjet listeFichier)
	{
		return zipAjouteListeFichier(zip, listeFichier, 1, null);
	}

	/**
	 * Keeps the caller's compresseur and only fills procAvant with null.
	 */
	@ApiCategory(ApiCategory.Category.ZIP)
	public static WDEntier4 zipAjouteListeFichier(WDObjet zip, WDObjet listeFichier, int compresseur)
	{
		return zipAjouteListeFichier(zip, listeFichier, compresseur, null);
	}

	/**
	 * Every zipAjouteListeFichier overload ends here. They are declared to return WDEntier4 rather
	 * than WDObjet, so callers get the concrete int type on both the result and the error path.
	 */
	@ApiCategory( ApiCategory.Category.ZIP )
	public static WDEntier4 zipAjouteListeFichier( WDObjet zip, WDObjet listeFichier, int compresseur, IWDProcedure procAvant )
	{
		WDContexte contexteMemoire = ContextManager.enter( "ZIP_AJOUTE_LISTE_FICHIER" );
		try
		{
			return new WDEntier4( fr.pcsoft.wdjava.zip.ZipManager.ajouteListeFichier( zip, listeFichier, compresseur, procAvant ) );
		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			WDErreurManager.handleException( e );
			return new WDEntier4( e.getReturnValue_int() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

	/**
	 * Defaults are inclureSousRep true, listeExtensions a WDEntier4 holding 2, and no before or
	 * after procedure. The numeric object goes in the listeExtensions slot as is, and
	 * ZipManager.ajouteRepertoire decides how to read it.
	 */
	@ApiCategory(ApiCategory.Category.ZIP)
	public static WDObjet zipAjouteRepertoire(WDObjet zip, String repertoire)
	{
		return zipAjouteRepertoire(zip, repertoire, true, new WDEntier4(2), null, null);
	}

	/**
	 * Same defaults as the two-argument form, except that the caller chooses whether
	 * subdirectories are included.
	 */
	@ApiCategory(ApiCategory.Category.ZIP)
	public static WDObjet zipAjouteRepertoire(WDObjet zip, String repertoire, boolean inclureSousRep)
	{
		return zipAjouteRepertoire(zip, repertoire, inclureSousRep, new WDEntier4(2), null, null);
	}

	/**
	 * From this form on, the caller's listeExtensions replaces the default WDEntier4(2), and only
	 * the procedures are still filled with null.
	 */
	@ApiCategory(ApiCategory.Category.ZIP)
	public static WDObjet zipAjouteRepertoire(WDObjet zip, String repertoire, boolean inclureSousRep, WDObjet listeExtensions)
	{
		return zipAjouteRepertoire(zip, repertoire, inclureSousRep, listeExtensions, null, null);
	}

	/**
	 * Adds the before procedure and leaves the after procedure null.
	 */
	@ApiCategory(ApiCategory.Category.ZIP)
	public static WDObjet zipAjouteRepertoire(WDObjet zip, String repertoire, boolean inclureSousRep, WDObjet listeExtensions, IWDProcedure procAvant)
	{
		return zipAjouteRepertoire(zip, repertoire, inclureSousRep, listeExtensions, procAvant, null);
	}

	/**
	 * All zipAjouteRepertoire overloads end in this one, which forwards its six arguments
	 * unchanged to ZipManager.ajouteRepertoire.
	 */
	@ApiCategory( ApiCategory.Category.ZIP )
	public static WDObjet zipAjouteRepertoire( WDObjet zip, String repertoire, boolean inclureSousRep, WDObjet listeExtensions, IWDProcedure procAvant, IWDProcedure procApres )
	{
		WDContexte contexteMemoire = ContextManager.enter( "ZIP_AJOUTE_REPERTOIRE" );
		try
		{
			return new WDEntier4( fr.pcsoft.wdjava.zip.ZipManager.ajouteRepertoire( zip, repertoire, inclureSousRep, listeExtensions, procAvant, procApres ) );
		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			WDErreurManager.handleException( e );
			return new WDEntier4( e.getReturnValue_int() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

	@ApiCategory( ApiCategory.Category.ZIP )
	public static WDObjet zipChangeChemin( WDObjet zip, WDObjet index, String nouveauChemin )
	{
		WDContexte contexteMemoire = ContextManager.enter( "ZIP_CHANGE_CHEMIN" );
		try
		{
			// index stays a WDObjet and nouveauChemin a String; both go unconverted to
			// ZipManager.changeChemin, whose int result is wrapped as is.
			return new WDEntier4( fr.pcsoft.wdjava.zip.ZipManager.changeChemin( zip, index, nouveauChemin ) );
		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			WDErreurManager.handleException( e );
			return new WDEntier4( e.getReturnValue_int() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

	/**
	 * Defaults are sensible true and methodeRecherche 1. The two-argument and three-argument forms
	 * each call the four-argument form directly, not through one another.
	 */
	@ApiCategory(ApiCategory.Category.ZIP)
	public static WDObjet zipChercheFichier(WDObjet zip, String pattern)
	{
		return zipChercheFichier(zip, pattern, true, 1);
	}

	@ApiCategory(ApiCategory.Category.ZIP)
	public static WDObjet zipChercheFichier(WDObjet zip, String pattern, boolean sensible)
	{
		return zipChercheFichier(zip, pattern, sensible, 1);
	}

	@ApiCategory( ApiCategory.Category.ZIP )
	public static WDObjet zipChercheFichier( WDObjet zip, String pattern, boolean sensible, int methodeRecherche )
	{
		WDContexte contexteMemoire = ContextManager.enter( "ZIP_CHERCHE_FICHIER" );
		try
		{
			// The int returned by ZipManager.chercheFichier is wrapped as WDEntier4, and on
			// WDErreurArchive the exception's int value takes its place.
			return new WDEntier4( fr.pcsoft.wdjava.zip.ZipManager.chercheFichier( zip, pattern, sensible, methodeRecherche ) );
		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			WDErreurManager.handleException( e );
			return new WDEntier4( e.getReturnValue_int() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

	/**
	 * Defaults algoCompression to 0.
	 */
	@ApiCategory(ApiCategory.Category.ZIP)
	public static WDObjet zipCree(WDObjet zip, String zipName)
	{
		return zipCree(zip, zipName, 0);
	}

	@ApiCategory( ApiCategory.Category.ZIP )
	public static WDObjet zipCree( WDObjet zip, String zipName, int algoCompression  )
	{
		WDContexte contexteMemoire = ContextManager.enter( "ZIP_CREE" );
		try
		{
			// zipName is forwarded as a plain String together with the zip object and the
			// algorithm; ZipManager.cree returns the int that is wrapped here.
			return new WDEntier4( fr.pcsoft.wdjava.zip.ZipManager.cree( zip, zipName, algoCompression  ) );
		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			WDErreurManager.handleException( e );
			return new WDEntier4( e.getReturnValue_int() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

	@ApiCategory( ApiCategory.Category.ZIP )
	public static WDObjet zipDebutAjoutFichier( WDObjet zip  )
	{
		WDContexte contexteMemoire = ContextManager.enter( "ZIP_DEBUT_AJOUT_FICHIER" );
		try
		{
			return new WDEntier4( fr.pcsoft.wdjava.zip.ZipManager.debutAjoutFichier( zip ) );
		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			// Unlike most methods here, this one reports a WDErreurArchive through
			// signalSystemError, with the current context, the exception message and its system
			// message, and returns getCodeErreur instead of getReturnValue_int.
			// zipFinAjoutFichier, zipOuvre and zipOuvreRAR handle errors the same way.
			WDErreurManager.signalSystemError( contexteMemoire, e.getMessage(), e.getMesssageSysteme() );
			return new WDEntier4( e.getCodeErreur() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

	/**
	 * Calls the six-argument form directly with tailleParties 1433600, ecraserDestination false,
	 * compression 0 and motsDePasse null. The other short forms climb one overload at a time: a
	 * call with only a part size goes through the four-argument and five-argument forms and ends
	 * with the same false, 0 and null.
	 */
	@ApiCategory(ApiCategory.Category.ZIP)
	public static WDObjet zipDecoupe(WDObjet zip, String path)
	{
		return zipDecoupe(zip, path, 1433600L, false, 0, null);
	}

	@ApiCategory(ApiCategory.Category.ZIP)
	public static WDObjet zipDecoupe(WDObjet zip, String path, long tailleParties)
	{
		// Fills ecraserDestination with false and lets the four-argument form add the rest.
		return zipDecoupe(zip, path, tailleParties, false);
	}

	@ApiCategory(ApiCategory.Category.ZIP)
	public static WDObjet zipDecoupe(WDObjet zip, String path, long tailleParties, boolean ecraserDestination)
	{
		// Fills compression with 0 and lets the five-argument form add a null motsDePasse.
		return zipDecoupe(zip, path, tailleParties, ecraserDestination, 0);
	}

	@ApiCategory(ApiCategory.Category.ZIP)
	public static WDObjet zipDecoupe(WDObjet zip, String path, long tailleParties, boolean ecraserDestination, int compression)
	{
		return zipDecoupe(zip, path, tailleParties, ecraserDestination, compression, null);
	}

	@ApiCategory( ApiCategory.Category.ZIP )
	public static WDObjet zipDecoupe( WDObjet zip, String path, long tailleParties, boolean ecraserDestination, int compression, WDObjet motsDePasse )
	{
		WDContexte contexteMemoire = ContextManager.enter( "ZIP_DECOUPE" );
		try
		{
			// tailleParties stays a long all the way to ZipManager.decoupe, whereas
			// zipNbPartieNecessaire takes its size as an int with the same default figure 1433600.
			return new WDEntier4( fr.pcsoft.wdjava.zip.ZipManager.decoupe( zip, path, tailleParties, ecraserDestination, compression, motsDePasse ) );
		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			WDErreurManager.handleException( e );
			return new WDEntier4( e.getReturnValue_int() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

	@ApiCategory(ApiCategory.Category.ZIP)
	public static WDObjet zipEstMulti(WDObjet zip)
	{
		WDContexte contexteMemoire = ContextManager.enter("ZIP_EST_MULTI");
		try
		{
			// The boolean from ZipManager.estMulti is wrapped as WDBooleen. On WDErreurArchive the
			// boolean held by the exception is returned, and the error itself is only reported
			// through handleException, since a boolean has no spare value to mark it.
			return new WDBooleen(fr.pcsoft.wdjava.zip.ZipManager.estMulti(zip));
		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			WDErreurManager.handleException( e );
			return new WDBooleen( e.getReturnValue_boolean() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

	@ApiCategory( ApiCategory.Category.ZIP )
	public static WDObjet zipExiste( WDObjet zip )
	{
		WDContexte contexteMemoire = ContextManager.enter( "ZIP_EXISTE" );
		try
		{
			// Same boolean wrapping and error handling as zipEstMulti.
			return new WDBooleen( fr.pcsoft.wdjava.zip.ZipManager.existe( zip ) );
		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			WDErreurManager.handleException( e );
			return new WDBooleen( e.getReturnValue_boolean() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

	@ApiCategory(ApiCategory.Category.ZIP)
	public static WDObjet zipExtraitChemin(WDObjet zipName, int debut)
	{
		// Keeps debut and defaults fin to 0.
		return zipExtraitChemin(zipName, debut, 0);
	}

	@ApiCategory( ApiCategory.Category.ZIP )
	public static WDObjet zipExtraitChemin( WDObjet zipName, int debut, int fin )
	{
		WDContexte contexteMemoire = ContextManager.enter( "ZIP_EXTRAIT_CHEMIN" );
		try
		{
			// The path string from ZipManager.extraitChemin is wrapped as WDChaine; on error, the
			// string carried by the exception is returned in its place.
			return new fr.pcsoft.wdjava.core.types.WDChaine( fr.pcsoft.wdjava.zip.ZipManager.extraitChemin( zipName, debut, fin ) );
		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			WDErreurManager.handleException( e );
			return new fr.pcsoft.wdjava.core.types.WDChaine( e.getReturnValue_String() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

	@ApiCategory( ApiCategory.Category.ZIP )
	public static WDObjet zipExtraitFichier( WDObjet zip, WDObjet index, WDObjet dest )
	{
		// Keeps the caller's destination and passes no end procedure.
		return zipExtraitFichier( zip, index, dest, null );
	}

	@ApiCategory( ApiCategory.Category.ZIP )
	public static WDObjet zipExtraitFichier( WDObjet zip, WDObjet index )
	{
		// Uses a WDEntier4 holding 2 as dest. Traced through the four-argument form, it passes the
		// NumericType check, and 2 is not 32, so it reaches ZipManager.extraitFichier as the
		// numeric object itself and the result is an int.
		return zipExtraitFichier( zip, index, new WDEntier4( 2 ), null );
	}

	@ApiCategory( ApiCategory.Category.ZIP )
	public static WDObjet zipExtraitFichier( WDObjet zip, WDObjet index, WDObjet dest, IWDProcedure procEnd )
	{
		WDContexte contexteMemoire = ContextManager.enter( "ZIP_EXTRAIT_FICHIER" );
		try
		{
			// dest is read as a mode only when it passes the NumericType check. A destination that fails
			// it always goes to the second branch.
			NumericType typeDest = dest.checkType( NumericType.class );

			// La valeur 32 demande l'extraction en mémoire
			if( typeDest != null
					&& typeDest.getInt() == 32 )
			{
				// In the in-memory branch, ZipManager.extraitDonnees returns the extracted bytes,
				// which come back as a WDBuffer instead of an int status.
				return new WDBuffer( fr.pcsoft.wdjava.zip.ZipManager.extraitDonnees( zip, index, procEnd ) );
			}
			else
			{
				// dest is forwarded unchanged here, whether it holds a path or a number other than
				// 32.
				return new WDEntier4( fr.pcsoft.wdjava.zip.ZipManager.extraitFichier( zip, index, dest, procEnd ) );
			}
		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			// The error path returns a WDEntier4 in both branches, so a caller that asked for a
			// buffer gets an integer when extraction fails.
			WDErreurManager.handleException( e );
			return new WDEntier4( e.getReturnValue_int() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

	@ApiCategory(ApiCategory.Category.ZIP)
	public static WDObjet zipExtraitListeFichier(WDObjet zip, String chemin)
	{
		// Defaults repDest to a WDEntier4 holding 2 and both procedures to null. In the
		// five-argument form that value passes the NumericType check, so the first branch sends
		// option 2 to ZipManager.extraitListeFichier.
		return zipExtraitListeFichier(zip, chemin, new WDEntier4(2), null, null);
	}

	@ApiCategory(ApiCategory.Category.ZIP)
	public static WDObjet zipExtraitListeFichier(WDObjet zip, String chemin, WDObjet repDest)
	{
		// Keeps the caller's repDest; whether it is taken as a path or as an option is settled by
		// the type test in the five-argument form.
		return zipExtraitListeFichier(zip, chemin, repDest, null, null);
	}

	@ApiCategory(ApiCategory.Category.ZIP)
	public static WDObjet zipExtraitListeFichier(WDObjet zip, String chemin, WDObjet repDest, IWDProcedure procAvant)
	{
		// Passes null as procApres. If procAvant is a WDObjet holding a number, the five-argument
		// form takes it as the option and moves this null procApres into the before slot, so no
		// procedure is run at all.
		return zipExtraitListeFichier(zip, chemin, repDest, procAvant, null);
	}

	@ApiCategory( ApiCategory.Category.ZIP )
	public static WDObjet zipExtraitListeFichier( WDObjet zip, String chemin, WDObjet repDest, IWDProcedure procAvant, IWDProcedure procApres )
	{
		WDContexte contexteMemoire = ContextManager.enter( "ZIP_EXTRAIT_LISTE_FICHIER" );
		try
		{
			// Three call shapes share this signature. If repDest passes the NumericType check, it is an
			// option and no destination path is given. Otherwise, if the value in the procAvant
			// slot passes that check, it is the option and procApres moves into the
			// before-procedure slot, with null after it. For example, a procAvant holding 1 gives
			// option 1 with procApres run as the before-procedure. In every other case the option
			// is 0 and both procedures go through unchanged.
			if( repDest.checkType( NumericType.class ) != null )
				return new WDEntier4( fr.pcsoft.wdjava.zip.ZipManager.extraitListeFichier( zip, chemin, repDest.getInt(), procAvant, procApres ) );
			else if( procAvant instanceof WDObjet
					&& ( (WDObjet)procAvant ).checkType( NumericType.class ) != null )
				return new WDEntier4( fr.pcsoft.wdjava.zip.ZipManager.extraitListeFichier( zip, chemin, repDest.getString(), ( (WDObjet)procAvant ).getInt(), procApres, null ) );
			else
				return new WDEntier4( fr.pcsoft.wdjava.zip.ZipManager.extraitListeFichier( zip, chemin, repDest.getString(), 0, procAvant, procApres ) );
		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			// One catch serves all three branches, so a failure returns the exception's int value
			// whichever ZipManager call was chosen.
			WDErreurManager.handleException( e );
			return new WDEntier4( e.getReturnValue_int() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

	@ApiCategory( ApiCategory.Category.ZIP )
	public static WDObjet zipExtraitListeFichier( WDObjet zip, String chemin, WDObjet repDest, int option, IWDProcedure procAvant, IWDProcedure procApres )
	{
		WDContexte contexteMemoire = ContextManager.enter( "ZIP_EXTRAIT_LISTE_FICHIER" );
		try
		{
			// With an explicit int option, repDest is always read with getString and both
			// procedures keep their slots; none of the type tests of the five-argument form apply.
			return new WDEntier4( fr.pcsoft.wdjava.zip.ZipManager.extraitListeFichier( zip, chemin, repDest.getString(), option, procAvant, procApres ) );
		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			WDErreurManager.handleException( e );
			return new WDEntier4( e.getReturnValue_int() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

	@ApiCategory(ApiCategory.Category.ZIP)
	public static WDObjet zipExtraitRepertoire(WDObjet zip, String rep)
	{
		// Defaults repDest to a WDEntier4 holding 2, so the first branch of the five-argument form
		// sends option 2 to ZipManager.extraitRepertoire with no destination path.
		return zipExtraitRepertoire(zip, rep, new WDEntier4(2), null, null);
	}

	@ApiCategory(ApiCategory.Category.ZIP)
	public static WDObjet zipExtraitRepertoire(WDObjet zip, String rep, WDObjet repDest)
	{
		// Keeps the caller's repDest and fills both procedures with null.
		return zipExtraitRepertoire(zip, rep, repDest, null, null);
	}

	@ApiCategory(ApiCategory.Category.ZIP)
	public static WDObjet zipExtraitRepertoire(WDObjet zip, String rep, WDObjet repDest, IWDProcedure procAvant)
	{
		// Fills only procApres with null; a numeric object in procAvant still becomes the option
		// in the five-argument form.
		return zipExtraitRepertoire(zip, rep, repDest, procAvant, null);
	}

	@ApiCategory( ApiCategory.Category.ZIP )
	public static WDObjet zipExtraitRepertoire( WDObjet zip, String rep, WDObjet repDest, IWDProcedure procAvant, IWDProcedure procApres )
	{
		WDContexte contexteMemoire = ContextManager.enter( "ZIP_EXTRAIT_REPERTOIRE" );
		try
		{
			// Same three-way choice as zipExtraitListeFichier. A numeric repDest becomes the
			// option; else a numeric object in the procAvant slot becomes the option, with
			// procApres shifted to the before slot and null after it; else the option is 0. For
			// example, repDest "out" with procAvant holding 4 calls extraitRepertoire(zip, rep,
			// "out", 4, procApres, null).
			if( repDest.checkType( NumericType.class ) != null )
				return new WDEntier4( fr.pcsoft.wdjava.zip.ZipManager.extraitRepertoire( zip, rep, repDest.getInt(), procAvant, procApres ) );
			else if( procAvant instanceof WDObjet
					&& ( (WDObjet)procAvant ).checkType( NumericType.class ) != null )
				return new WDEntier4( fr.pcsoft.wdjava.zip.ZipManager.extraitRepertoire( zip, rep, repDest.getString(), ( (WDObjet)procAvant ).getInt(), procApres, null ) );
			else
				return new WDEntier4( fr.pcsoft.wdjava.zip.ZipManager.extraitRepertoire( zip, rep, repDest.getString(), 0, procAvant, procApres ) );
		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			WDErreurManager.handleException( e );
			return new WDEntier4( e.getReturnValue_int() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

	@ApiCategory( ApiCategory.Category.ZIP )
	public static WDObjet zipExtraitRepertoire( WDObjet zip, String rep, WDObjet repDest, int option, IWDProcedure procAvant, IWDProcedure procApres )
	{
		WDContexte contexteMemoire = ContextManager.enter( "ZIP_EXTRAIT_REPERTOIRE" );
		try
		{
			// An explicit option means repDest is read with getString and nothing is
			// reinterpreted.
			return new WDEntier4( fr.pcsoft.wdjava.zip.ZipManager.extraitRepertoire( zip, rep, repDest.getString(), option, procAvant, procApres ) );
		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			WDErreurManager.handleException( e );
			return new WDEntier4( e.getReturnValue_int() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

	@ApiCategory(ApiCategory.Category.ZIP)
	public static WDObjet zipExtraitTout(WDObjet zip)
	{
		// Defaults repDest to a WDEntier4 holding 2 and both procedures to null, which lands in
		// the first branch of the four-argument form.
		return zipExtraitTout(zip, new WDEntier4(2), null, null);
	}

	@ApiCategory(ApiCategory.Category.ZIP)
	public static WDObjet zipExtraitTout(WDObjet zip, WDObjet repDest)
	{
		// Keeps repDest and fills both procedures with null.
		return zipExtraitTout(zip, repDest, null, null);
	}

	@ApiCategory(ApiCategory.Category.ZIP)
	public static WDObjet zipExtraitTout(WDObjet zip, WDObjet repDest, IWDProcedure procAvant)
	{
		// Fills only procApres with null.
		return zipExtraitTout(zip, repDest, procAvant, null);
	}

	@ApiCategory( ApiCategory.Category.ZIP )
	public static WDObjet zipExtraitTout( WDObjet zip, WDObjet repDest, IWDProcedure procAvant, IWDProcedure procApres )
	{
		WDContexte contexteMemoire = ContextManager.enter( "ZIP_EXTRAIT_TOUT" );
		try
		{
			// Applies the same repDest and procAvant type tests as zipExtraitListeFichier, without
			// a path inside the archive. With repDest a string and two real procedures, the option
			// is 0 and procAvant and procApres keep their slots.
			if( repDest.checkType( NumericType.class ) != null )
				return new WDEntier4( fr.pcsoft.wdjava.zip.ZipManager.extraitTout( zip, repDest.getInt(), procAvant, procApres ) );
			else if( procAvant instanceof WDObjet
					&& ( (WDObjet)procAvant ).checkType( NumericType.class ) != null )
				return new WDEntier4( fr.pcsoft.wdjava.zip.ZipManager.extraitTout( zip, repDest.getString(), ( (WDObjet)procAvant ).getInt(), procApres, null ) );
			else
				return new WDEntier4( fr.pcsoft.wdjava.zip.ZipManager.extraitTout( zip, repDest.getString(), 0, procAvant, procApres ) );
		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			WDErreurManager.handleException( e );
			return new WDEntier4( e.getReturnValue_int() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

	@ApiCategory( ApiCategory.Category.ZIP )
	public static WDObjet zipExtraitTout( WDObjet zip, WDObjet repDest, int option, IWDProcedure procAvant, IWDProcedure procApres )
	{
		WDContexte contexteMemoire = ContextManager.enter( "ZIP_EXTRAIT_TOUT" );
		try
		{
			// Explicit option form: repDest is read as a string and the procedures are forwarded
			// in place.
			return new WDEntier4( fr.pcsoft.wdjava.zip.ZipManager.extraitTout( zip, repDest.getString(), option, procAvant, procApres ) );
		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			WDErreurManager.handleException( e );
			return new WDEntier4( e.getReturnValue_int() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

	@ApiCategory(ApiCategory.Category.ZIP)
	public static WDEntier4 zipFerme(WDObjet zip)
	{
		// Passes null as newZipName.
		return zipFerme(zip, null);
	}

	@ApiCategory( ApiCategory.Category.ZIP )
	public static WDEntier4 zipFerme( WDObjet zip, WDObjet newZipName )
	{
		WDContexte contexteMemoire = ContextManager.enter( "ZIP_FERME" );
		try
		{
			// Declared to return WDEntier4 rather than WDObjet; newZipName, including a null, goes
			// to ZipManager.ferme unchanged.
			return new WDEntier4( fr.pcsoft.wdjava.zip.ZipManager.ferme( zip, newZipName ) );
		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			WDErreurManager.handleException( e );
			return new WDEntier4( e.getReturnValue_int() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

	@ApiCategory( ApiCategory.Category.ZIP )
	public static WDObjet zipFichierEnCours( WDObjet zip )
	{
		WDContexte contexteMemoire = ContextManager.enter( "ZIP_FICHIER_EN_COURS" );
		try
		{
			// String result from ZipManager.fichierEnCours; on WDErreurArchive the exception's
			// string value is returned.
			return new fr.pcsoft.wdjava.core.types.WDChaine( fr.pcsoft.wdjava.zip.ZipManager.fichierEnCours( zip ) );
		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			WDErreurManager.handleException( e );
			return new fr.pcsoft.wdjava.core.types.WDChaine( e.getReturnValue_String() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

	@ApiCategory( ApiCategory.Category.ZIP )
	public static WDObjet zipFiltre(  )
	{
		WDContexte contexteMemoire = ContextManager.enter( "ZIP_FILTRE" );
		try
		{
			// Takes no archive and no arguments; it forwards to ZipManager.filtre and wraps the
			// returned string.
			return new fr.pcsoft.wdjava.core.types.WDChaine( fr.pcsoft.wdjava.zip.ZipManager.filtre( ) );
		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			WDErreurManager.handleException( e );
			return new fr.pcsoft.wdjava.core.types.WDChaine( e.getReturnValue_String() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

	@ApiCategory( ApiCategory.Category.ZIP )
	public static WDObjet zipFinAjoutFichier( WDObjet zip  )
	{
		WDContexte contexteMemoire = ContextManager.enter( "ZIP_FIN_AJOUT_FICHIER" );
		try
		{
			return new WDEntier4( fr.pcsoft.wdjava.zip.ZipManager.finAjoutFichier( zip ) );
		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			// Reports errors through signalSystemError and returns getCodeErreur, the same way as
			// zipDebutAjoutFichier.
			WDErreurManager.signalSystemError( contexteMemoire, e.getMessage(), e.getMesssageSysteme() );
			return new WDEntier4( e.getCodeErreur() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

	@ApiCategory( ApiCategory.Category.ZIP )
	public static WDObjet zipInfoFichier( WDObjet zip, WDObjet index )
	{
		WDContexte contexteMemoire = ContextManager.enter( "ZIP_INFO_FICHIER" );
		try
		{
			// index stays a WDObjet for ZipManager.infoFichier, and the returned string is wrapped
			// as WDChaine.
			return new fr.pcsoft.wdjava.core.types.WDChaine( fr.pcsoft.wdjava.zip.ZipManager.infoFichier( zip, index ) );
		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			WDErreurManager.handleException( e );
			return new fr.pcsoft.wdjava.core.types.WDChaine( e.getReturnValue_String() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

	@ApiCategory( ApiCategory.Category.ZIP )
	public static WDObjet zipListeFichier( WDObjet zip )
	{
		WDContexte contexteMemoire = ContextManager.enter( "ZIP_LISTE_FICHIER" );
		try
		{
			// The string from ZipManager.listeFichier is wrapped as WDChaine, or the exception's
			// string on error.
			return new fr.pcsoft.wdjava.core.types.WDChaine( fr.pcsoft.wdjava.zip.ZipManager.listeFichier( zip ) );
		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			WDErreurManager.handleException( e );
			return new fr.pcsoft.wdjava.core.types.WDChaine( e.getReturnValue_String() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

	@ApiCategory(ApiCategory.Category.ZIP)
	public static WDObjet zipMotDePasse(WDObjet zip)
	{
		// Forwards an empty string, not null, as motDePasse.
		return zipMotDePasse(zip, "");
	}

	@ApiCategory( ApiCategory.Category.ZIP )
	public static WDObjet zipMotDePasse( WDObjet zip, String motDePasse )
	{
		WDContexte contexteMemoire = ContextManager.enter( "ZIP_MOT_DE_PASSE" );
		try
		{
			// The int from ZipManager.motDePasse is wrapped as WDEntier4.
			return new WDEntier4( fr.pcsoft.wdjava.zip.ZipManager.motDePasse( zip, motDePasse ) );
		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			WDErreurManager.handleException( e );
			return new WDEntier4( e.getReturnValue_int() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

	@ApiCategory( ApiCategory.Category.ZIP )
	public static WDObjet zipMsgErreur( int numErreur )
	{
		WDContexte contexteMemoire = ContextManager.enter( "ZIP_MSG_ERREUR" );
		try
		{
			// Takes only an error number and no archive; the message string from
			// ZipManager.msgErreur is wrapped as WDChaine.
			return new fr.pcsoft.wdjava.core.types.WDChaine( fr.pcsoft.wdjava.zip.ZipManager.msgErreur( numErreur ) );
		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			WDErreurManager.handleException( e );
			return new fr.pcsoft.wdjava.core.types.WDChaine( e.getReturnValue_String() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

	@ApiCategory( ApiCategory.Category.ZIP )
	public static WDObjet zipNbFichier( WDObjet zip )
	{
		WDContexte contexteMemoire = ContextManager.enter( "ZIP_NB_FICHIER" );
		try
		{
			// The count from ZipManager.nbFichier is wrapped as WDEntier4.
			return new WDEntier4( fr.pcsoft.wdjava.zip.ZipManager.nbFichier( zip ) );
		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			WDErreurManager.handleException( e );
			return new WDEntier4( e.getReturnValue_int() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

	@ApiCategory( ApiCategory.Category.ZIP )
	public static WDObjet zipNbPartie( WDObjet zip  )
	{
		WDContexte contexteMemoire = ContextManager.enter( "ZIP_NB_PARTIE" );
		try
		{
			// The count from ZipManager.nbPartie is wrapped the same way.
			return new WDEntier4( fr.pcsoft.wdjava.zip.ZipManager.nbPartie( zip ) );

		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			WDErreurManager.handleException( e );
			return new WDEntier4( e.getReturnValue_int() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

	@ApiCategory(ApiCategory.Category.ZIP)
	public static WDObjet zipNbPartieNecessaire(WDObjet zip)
	{
		// Uses 1433600 as tailleMax, the same figure zipDecoupe passes as its default
		// tailleParties.
		return zipNbPartieNecessaire(zip, 1433600);
	}

	@ApiCategory(ApiCategory.Category.ZIP)
	public static WDObjet zipNbPartieNecessaire(WDObjet zip, int tailleMax)
	{
		WDContexte contexteMemoire = ContextManager.enter("ZIP_NB_PARTIE_NECESSAIRE");
		try
		{
			// tailleMax is an int here, unlike the long part size in zipDecoupe, and goes
			// unchanged to ZipManager.nbPartieNecessaire.
			return new WDEntier4( fr.pcsoft.wdjava.zip.ZipManager.nbPartieNecessaire( zip, tailleMax ) );

		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			WDErreurManager.handleException( e );
			return new WDEntier4( e.getReturnValue_int() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

	@ApiCategory( ApiCategory.Category.ZIP )
	public static WDObjet zipNiveauCompression( WDObjet zip, int niveauCompression )
	{
		WDContexte contexteMemoire = ContextManager.enter( "ZIP_NIVEAU_COMPRESSION" );
		try
		{
			// niveauCompression is forwarded as an int, and ZipManager.niveauCompression's int
			// result is wrapped.
			return new WDEntier4( fr.pcsoft.wdjava.zip.ZipManager.niveauCompression( zip, niveauCompression ) );
		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			WDErreurManager.handleException( e );
			return new WDEntier4( e.getReturnValue_int() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

	@ApiCategory(ApiCategory.Category.ZIP)
	public static WDObjet zipOuvre(WDObjet zip, String zipName)
	{
		// Defaults mode to 3; zipOuvreRAR uses the same default.
		return zipOuvre(zip, zipName, 3);
	}

	@ApiCategory( ApiCategory.Category.ZIP )
	public static WDObjet zipOuvre( WDObjet zip, String zipName, int mode )
	{
		// The context name passed here starts with '#', unlike the other context names in this
		// class; it reaches ContextManager.enter as written.
		WDContexte contexteMemoire = ContextManager.enter( "#ZIP_OUVRE" );
		try
		{
			return new WDEntier4( fr.pcsoft.wdjava.zip.ZipManager.ouvre( zip, zipName, mode ) );
		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			// Errors go through signalSystemError with this context, and getCodeErreur is
			// returned.
			WDErreurManager.signalSystemError( contexteMemoire, e.getMessage(), e.getMesssageSysteme() );
			return new WDEntier4( e.getCodeErreur() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

	@ApiCategory(ApiCategory.Category.ZIP)
	public static WDObjet zipOuvreRAR(WDObjet zip, String rarName)
	{
		// Defaults mode to 3, as zipOuvre does.
		return zipOuvreRAR(zip, rarName, 3);
	}

	@ApiCategory(ApiCategory.Category.ZIP)
	public static WDObjet zipOuvreRAR(WDObjet zip, String rarName, int mode)
	{
		WDContexte contexteMemoire = ContextManager.enter("ZIP_OUVRE_RAR");
		try
		{
			return new WDEntier4( fr.pcsoft.wdjava.zip.ZipManager.ouvreRAR( zip, rarName, mode ) );
		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			// Handles errors with signalSystemError and getCodeErreur, like zipOuvre.
			WDErreurManager.signalSystemError( contexteMemoire, e.getMessage(), e.getMesssageSysteme() );
			return new WDEntier4( e.getCodeErreur() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

	@ApiCategory(ApiCategory.Category.ZIP)
	public static WDObjet zipRegroupe(WDObjet zip, String newPath)
	{
		// Passes null as ecraserDest.
		return zipRegroupe(zip, newPath, null);
	}

	@ApiCategory( ApiCategory.Category.ZIP )
	public static WDObjet zipRegroupe( WDObjet zip, String newPath, WDObjet ecraserDest )
	{
		WDContexte contexteMemoire = ContextManager.enter( "ZIP_REGROUPE" );
		try
		{
			// ecraserDest is a WDObjet rather than a boolean, so a null from the two-argument form
			// reaches ZipManager.regroupe unchanged.
			return new WDEntier4( fr.pcsoft.wdjava.zip.ZipManager.regroupe( zip, newPath, ecraserDest ) );
		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			WDErreurManager.handleException( e );
			return new WDEntier4( e.getReturnValue_int() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

	@ApiCategory(ApiCategory.Category.ZIP)
	public static WDObjet zipSelectionFichier(WDObjet zip)
	{
		// Forwards an empty string as the filter.
		return zipSelectionFichier(zip, "");
	}

	@ApiCategory( ApiCategory.Category.ZIP )
	public static WDObjet zipSelectionFichier( WDObjet zip, String filter )
	{
		WDContexte contexteMemoire = ContextManager.enter( "ZIP_SELECTION_FICHIER" );
		try
		{
			// The string from ZipManager.selectionFichier is wrapped as WDChaine, or the
			// exception's string on error.
			return new fr.pcsoft.wdjava.core.types.WDChaine( fr.pcsoft.wdjava.zip.ZipManager.selectionFichier( zip, filter ) );
		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			WDErreurManager.handleException( e );
			return new fr.pcsoft.wdjava.core.types.WDChaine( e.getReturnValue_String() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

	@ApiCategory( ApiCategory.Category.ZIP )
	public static WDObjet zipSupprimeFichier( WDObjet zip, WDObjet index )
	{
		WDContexte contexteMemoire = ContextManager.enter( "ZIP_SUPPRIME_FICHIER" );
		try
		{
			// index stays a WDObjet for ZipManager.supprimeFichier, whose int result is wrapped.
			return new WDEntier4( fr.pcsoft.wdjava.zip.ZipManager.supprimeFichier( zip, index ) );
		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			WDErreurManager.handleException( e );
			return new WDEntier4( e.getReturnValue_int() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

	@ApiCategory(ApiCategory.Category.ZIP)
	public static WDObjet zipSupprimeListeFichier(WDObjet zip, String listeFichier)
	{
		// Passes null as procAvant.
		return zipSupprimeListeFichier(zip, listeFichier, null);
	}

	@ApiCategory( ApiCategory.Category.ZIP )
	public static WDObjet zipSupprimeListeFichier( WDObjet zip, String listeFichier, IWDProcedure procAvant )
	{
		WDContexte contexteMemoire = ContextManager.enter( "ZIP_SUPPRIME_LISTE_FICHIER" );
		try
		{
			// listeFichier is a plain String here, forwarded with procAvant to
			// ZipManager.supprimeListeFichier.
			return new WDEntier4( fr.pcsoft.wdjava.zip.ZipManager.supprimeListeFichier( zip, listeFichier, procAvant ) );
		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			WDErreurManager.handleException( e );
			return new WDEntier4( e.getReturnValue_int() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

	@ApiCategory( ApiCategory.Category.ZIP )
	public static WDObjet zipSupprimeTout( WDObjet zip )
	{
		WDContexte contexteMemoire = ContextManager.enter( "ZIP_SUPPRIME_TOUT" );
		try
		{
			// Only the zip object is passed; ZipManager.supprimeTout returns the int that is
			// wrapped.
			return new WDEntier4( fr.pcsoft.wdjava.zip.ZipManager.supprimeTout( zip ) );
		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			WDErreurManager.handleException( e );
			return new WDEntier4( e.getReturnValue_int() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

	@ApiCategory(ApiCategory.Category.ZIP)
	public static WDObjet zipTaille(WDObjet zip)
	{
		// Defaults compresse to false.
		return zipTaille(zip, false);
	}

	@ApiCategory( ApiCategory.Category.ZIP )
	public static WDObjet zipTaille( WDObjet zip, boolean compresse )
	{
		WDContexte contexteMemoire = ContextManager.enter( "ZIP_TAILLE" );
		try
		{
			// Sizes come back as long and are wrapped as WDEntier8; the error path uses the
			// exception's long value the same way.
			return new WDEntier8( fr.pcsoft.wdjava.zip.ZipManager.taille( zip, compresse ) );
		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			WDErreurManager.handleException( e );
			return new WDEntier8( e.getReturnValue_long() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

	@ApiCategory(ApiCategory.Category.ZIP)
	public static WDObjet zipTailleFichier(WDObjet zip, WDObjet index)
	{
		// Defaults compresse to false.
		return zipTailleFichier(zip, index, false);
	}

	@ApiCategory( ApiCategory.Category.ZIP )
	public static WDObjet zipTailleFichier( WDObjet zip, WDObjet index, boolean compresse )
	{
		WDContexte contexteMemoire = ContextManager.enter( "ZIP_TAILLE_FICHIER" );
		try
		{
			// The per-entry size is a long wrapped as WDEntier8, with the exception's long value
			// on error.
			return new WDEntier8( fr.pcsoft.wdjava.zip.ZipManager.tailleFichier( zip, index, compresse ) );
		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			WDErreurManager.handleException( e );
			return new WDEntier8( e.getReturnValue_long() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

	@ApiCategory( ApiCategory.Category.ZIP )
	public static WDObjet zipAjouteFichier( WDObjet zipName, WDObjet archivePath, WDObjet fileName, IWDProcedure procAvant )
	{
		WDContexte contexteMemoire = ContextManager.enter( "ZIP_AJOUTE_FICHIER" );
		try
		{
			// The NumericType test on fileName decides which of the three calls below runs and
			// what archivePath and procAvant mean.
			NumericType algo = fileName.checkType( NumericType.class );

			// When fileName does not pass the NumericType check, archivePath is the path inside the
			// archive and fileName is the file on disk. Both are read as strings.
			if( algo == null )
			{
				return new WDEntier4( fr.pcsoft.wdjava.zip.ZipManager.ajouteFichier( zipName, archivePath.getString(), fileName.getString(), procAvant ) );
			}
			// La valeur 32 indique un ajout depuis des données binaires
			else if( algo.getInt() == 32 )
			{
				// In the binary branch archivePath supplies the data through getDonneeBinaire, the
				// number 32 itself goes to ajouteDonnees as the algorithm, the object in the
				// procAvant slot gives the entry name through toString, and no procedure is
				// passed.
				return new WDEntier4( fr.pcsoft.wdjava.zip.ZipManager.ajouteDonnees( zipName, archivePath.getDonneeBinaire(), algo.getInt(), procAvant.toString(), null ) );
			}
			else
			{
				// Any other number in fileName is passed with getInt in place of a file name, with
				// archivePath as a string and procAvant as the procedure. For example, fileName
				// holding 5 calls ajouteFichier(zipName, archivePath.getString(), 5, procAvant).
				return new WDEntier4( fr.pcsoft.wdjava.zip.ZipManager.ajouteFichier( zipName, archivePath.getString(), fileName.getInt(), procAvant ) );
			}
		}
		catch( fr.pcsoft.wdjava.core.exception.WDErreurArchive e )
		{
			// One catch covers all three branches, returning the exception's int value as a
			// WDEntier4.
			WDErreurManager.handleException( e );
			return new WDEntier4( e.getReturnValue_int() );
		}
		finally
		{
			contexteMemoire.exit();
		}
	}

}
