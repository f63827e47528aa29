/*
 * Exposes the runtime's email functions as static methods. Most full forms enter a named
 * WDContexte and pass their arguments to EmailManager, or to WDJNIHelper for three native calls.
 * They wrap the result in a WD value and exit the context in a finally block. Shorter overloads
 * fill in defaults and forward to a full form, and some test a WDObjet argument's type to choose
 * which parameter slot it fills. Email and IMAP session arguments go through toWDEmail and
 * toWDEmailSessionIMAP, which report a conversion error that names the parameter number. On
 * WDErreurRuntime the error goes to WDErreurManager and the method returns the fallback value
 * carried by the exception, so the caller gets a value instead of the exception.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.DurationConverter;
import fr.pcsoft.wdjava.core.GaugeCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.context.WDContexteManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exception.WDErreurRuntime;
import fr.pcsoft.wdjava.core.exception.WDErreurSysteme;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.DurationUnit;
import fr.pcsoft.wdjava.core.types.NumericType;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.email.EmailManager;
import fr.pcsoft.wdjava.email.WDEmail;
import fr.pcsoft.wdjava.email.WDEmailSessionIMAP;
import fr.pcsoft.wdjava.jni.WDJNIHelper;

import annotation.ApiCategory;

public class WDAPIEmail {

    /**
     * Mode passed to EmailManager.read and readHeader by the three-argument Dernier readers, and
     * the default p_parametres of emailRecupereTout. The other positional readers pass 1 for
     * Premier, 2 for Suivant and 3 for Precedent.
     */
    private static final int     DEFAULT_MODE = 4;
    /**
     * Default subject or name filter. It is used whenever an overload omits p_sujet or p_nom, and
     * whenever a two-argument reader receives a WDEmail instead of a subject string.
     */
    private static final String ALL_SELECTOR = "TOUS";

    /**
     * Converts a WDObjet argument to WDEmail for the full forms. checkType yields either the
     * WDEmail or null, so a null argument and an argument of another type both reach the error
     * branch. There the first message names iNumParam and the second names the actual type, or an
     * empty type name when the argument itself was null.
     */
    private static final WDEmail toWDEmail(WDObjet p_email, int iNumParam) {
        WDEmail wdEmail = null;
        if (p_email != null) {
            wdEmail = p_email.checkType(WDEmail.class);
        }
        if (wdEmail == null) {
            WDErreurManager.signalError(new String[]{
                    Messages.formatMessage("#ERREUR_PASSAGE_PARAM", String.valueOf(iNumParam)),
                    Messages.formatMessage("#CONVERSION_IMPOSSIBLE", p_email != null ? p_email.getNomType() : "", Messages.getMessageText("#EMAIL", new String[0]))});
        }
        // After the error branch wdEmail is still null, so a non-null result means the conversion
        // succeeded.
        return wdEmail;
    }

    /**
     * Same conversion and error reporting as toWDEmail, but for WDEmailSessionIMAP. It is used by
     * the session arguments of emailChangeEtat, emailCopie, emailDetruit and
     * emailRecupereIndicateur.
     */
    private static final WDEmailSessionIMAP toWDEmailSessionIMAP(WDObjet p_emailSessionIMAP, int iNumParam) {
        WDEmailSessionIMAP wdEmailSessionIMAP = null;
        if (p_emailSessionIMAP != null) {
            wdEmailSessionIMAP = p_emailSessionIMAP.checkType(WDEmailSessionIMAP.class);
        }
        if (wdEmailSessionIMAP == null) {
            WDErreurManager.signalError(new String[]{
                    Messages.formatMessage("#ERREUR_PASSAGE_PARAM", String.valueOf(iNumParam)),
                    Messages.formatMessage("#CONVERSION_IMPOSSIBLE", p_emailSessionIMAP != null ? p_emailSessionIMAP.getNomType() : "", Messages.getMessageText("#EMAIL_SESSION_IMAP", new String[0]))});
        }
        return wdEmailSessionIMAP;
    }

	//------------------------------------------------------------------------------------	
    // EMAIL_ABONNE_AU_DOSSIER()

    @ApiCategory(ApiCategory.Category.COM)
    public static WDObjet emailAbonneAuDossier(WDObjet p_email, String p_dossier) {
        // Unlike most functions here, this one calls native code through WDJNIHelper with the
        // email's JNI identifier and the folder name, and skips toWDEmail. p_email must therefore
        // be non-null, because getIdentifiantJNI is called on it directly.
        WDContexte contexte = WDContexteManager.enter("EMAIL_ABONNE_AU_DOSSIER",
									 16);
		// The context is entered before try, so finally exits only a context that exists. The
		// result is built inside try, so the context is left after the call returns or fails but
		// before the caller sees the value. On WDErreurRuntime the error is reported and the
		// boolean carried by the exception is returned.
		try
		{
			return new WDBooleen(WDJNIHelper.callBoolean(10, 506, p_email.getIdentifiantJNI(), p_dossier));
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDBooleen(e.getReturnValue_boolean()); }
		finally
		{  contexte.exit();
		}
    }

    //------------------------------------------------------------------------------------	
    // #EMAIL_AJOUTE_DOSSIER()
    public static final WDObjet emailAjouteDossier(WDObjet p_email, String p_dossier) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_AJOUTE_DOSSIER",
									 16);
		try
		{
			// p_email goes to EmailManager as a raw WDObjet. Unlike emailChangeEtat or emailCopie,
			// no toWDEmail conversion or parameter-numbered error happens here.
			return new WDBooleen(EmailManager.addFolder(p_email, p_dossier));
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDBooleen(e.getReturnValue_boolean()); }
		finally
		{  contexte.exit();
		}
    }

    //------------------------------------------------------------------------------------	
    // #EMAIL_CHANGE_DOSSIER()
    public static final WDObjet emailChangeDossier(WDObjet p_email, String p_dossier) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_CHANGE_DOSSIER",
									 16);
		try
		{
			// Same shape as emailAjouteDossier: the WDObjet and the folder name reach changeFolder
			// unconverted, and its boolean is wrapped.
			return new WDBooleen(EmailManager.changeFolder(p_email, p_dossier));
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDBooleen(e.getReturnValue_boolean()); }
		finally
		{  contexte.exit();
		}
    }

    //------------------------------------------------------------------------------------	
    // #EMAIL_CHANGE_ETAT()
    public static final WDObjet emailChangeEtat(WDObjet p_emailSession, WDObjet p_email, int p_etat) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_CHANGE_ETAT",
        								16);
		try
		{
			
			// The IMAP session is optional: a null session is passed on as null, and any other
			// value is converted as parameter 1. The email is always converted as parameter 2, so
			// a null email reaches toWDEmail's error branch. Java evaluates arguments left to
			// right, so a bad session is reported before a bad email.
			return new WDBooleen(EmailManager.changeState((p_emailSession != null) ? WDAPIEmail.toWDEmailSessionIMAP(p_emailSession, 1) : null, toWDEmail(p_email, 2), p_etat));
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDBooleen(e.getReturnValue_boolean()); }
		finally
		{  contexte.exit();
		}
    }

    /**
     * Form without a session: null is forwarded, so only the email is converted.
     */
    public static final WDObjet emailChangeEtat(WDObjet p_email, int p_etat) {
        return WDAPIEmail.emailChangeEtat(null, p_email, p_etat);
    }
    
	//------------------------------------------------------------------------------------	
    // #EMAIL_CHANGE_TIMEOUT()
    public static final void emailChangeTimeOut(WDObjet p_delai) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_CHANGE_TIMEOUT",
									 16);
		try
		{
			// DurationConverter turns p_delai into a duration with DurationUnit.SECOND as the
			// unit. The method returns nothing, so on WDErreurRuntime it only reports the error.
			EmailManager.setTimeout(DurationConverter.toDuration(p_delai, DurationUnit.SECOND));
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e);  }
		finally
		{  contexte.exit();
		}
    }
    
	//------------------------------------------------------------------------------------	
    // #EMAIL_CHARGE_FICHIER_ATTACHE()
    public static final WDEntier4 emailChargeFichierAttache(WDObjet p_email, String p_nomFichier) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_CHARGE_FICHIER_ATTACHE",
									 16);
		try
		{
			// The email is mandatory here and is converted as parameter 1 with no null guard. The
			// int from loadAttachment is wrapped in a WDEntier4, and the error path returns the
			// exception's int instead.
			return new WDEntier4(EmailManager.loadAttachment(toWDEmail(p_email, 1), p_nomFichier));
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDEntier4(e.getReturnValue_int()); }
		finally
		{  contexte.exit();
		}
    }

    //------------------------------------------------------------------------------------	
    // #EMAIL_CHERCHE_PREMIER()
    public static final WDObjet emailCherchePremier(WDObjet p_source, WDObjet p_email, int p_flags, String p_sujet, String p_nom) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_CHERCHE_PREMIER",
									 16);
		try
		{
			// The email to fill is optional and is converted as parameter 2 only when given.
			// p_source goes to findFirst unconverted, with the flags and the subject and name
			// filters.
			return new WDBooleen(EmailManager.findFirst(p_source, (p_email != null) ? toWDEmail(p_email, 2) : null, p_flags, p_sujet, p_nom));
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDBooleen(e.getReturnValue_boolean()); }
		finally
		{  contexte.exit();
		}
    }

    public static final WDObjet emailCherchePremier(WDObjet p_source, WDObjet p_email, int p_flags, String p_sujet) {
        // The omitted name filter defaults to ALL_SELECTOR. Overload resolution tells this form
        // from the one below by argument types: (WDObjet, WDObjet, int, String) here, against
        // (WDObjet, int, String, String) there.
        return WDAPIEmail.emailCherchePremier(p_source, p_email, p_flags, p_sujet, ALL_SELECTOR);
    }

    public static final WDObjet emailCherchePremier(WDObjet p_source, int p_flags, String p_sujet, String p_nom) {
        // No email to fill, so null skips conversion in the full form.
        return WDAPIEmail.emailCherchePremier(p_source, null, p_flags, p_sujet, p_nom);
    }

    public static final WDObjet emailCherchePremier(WDObjet p_source, int p_flags, String p_sujet) {
        // Neither email nor name: the email is null and the name is ALL_SELECTOR.
        return WDAPIEmail.emailCherchePremier(p_source, null, p_flags, p_sujet, ALL_SELECTOR);
    }

	//------------------------------------------------------------------------------------	
    // #EMAIL_CONSTRUIT_SOURCE()
    public static final WDObjet emailConstruitSource(WDObjet p_email, int p_parametres) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_CONSTRUIT_SOURCE",
									 16);
		try
		{
			// A null email reaches buildSource as null; any other value is converted as parameter
			// 1.
			return new WDBooleen(EmailManager.buildSource((p_email != null) ? toWDEmail(p_email, 1) : null, p_parametres));
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDBooleen(e.getReturnValue_boolean()); }
		finally
		{  contexte.exit();
		}
    }

    public static final WDObjet emailConstruitSource(WDObjet p_emailOuParametres) {
        // A numeric argument is taken as the parameter flags, so emailConstruitSource(3) becomes
        // buildSource(null, 3). Anything else is taken as the email, with flags 0. The argument is
        // dereferenced, so it must not be null.
        if (p_emailOuParametres.checkType(NumericType.class) != null) {
            return WDAPIEmail.emailConstruitSource(null, p_emailOuParametres.getInt());
        }
        return WDAPIEmail.emailConstruitSource(p_emailOuParametres, 0);
    }

    /**
     * Neither email nor flags: buildSource(null, 0).
     */
    public static final WDObjet emailConstruitSource() {
        return WDAPIEmail.emailConstruitSource(null, 0);
    }

	//------------------------------------------------------------------------------------	
    // #EMAIL_COPIE()
    public static final WDObjet emailCopie(WDObjet p_emailSessionIMAP, WDObjet p_email, String p_dossier) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_COPIE",
									 16);
		try
		{
			// Same optional-session rule as emailChangeEtat: a null session passes through, a
			// present one is converted as parameter 1, and the email is always converted as
			// parameter 2.
			return new WDBooleen(EmailManager.copy((p_emailSessionIMAP != null) ? WDAPIEmail.toWDEmailSessionIMAP(p_emailSessionIMAP, 1) : null, toWDEmail(p_email, 2), p_dossier));
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDBooleen(e.getReturnValue_boolean()); }
		finally
		{  contexte.exit();
		}
    }

    /**
     * Copy without a session: null is forwarded for it.
     */
    public static final WDObjet emailCopie(WDObjet p_email, String p_dossier) {
        return WDAPIEmail.emailCopie(null, p_email, p_dossier);
    }
	//------------------------------------------------------------------------------------	
    // EMAIL_DESABONNE_DU_DOSSIER()

    @ApiCategory(ApiCategory.Category.COM)
    public static WDObjet emailDesabonneDuDossier(WDObjet p_email, String p_dossier) {
        // Counterpart of emailAbonneAuDossier, with the same native call shape and the same
        // non-null requirement on p_email. Only the function identifier passed to WDJNIHelper
        // differs.
        WDContexte contexte = WDContexteManager.enter("EMAIL_DESABONNE_DU_DOSSIER",
									 16);
		try
		{
			return new WDBooleen(WDJNIHelper.callBoolean(10, 507, p_email.getIdentifiantJNI(), p_dossier));
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDBooleen(e.getReturnValue_boolean()); }
		finally
		{  contexte.exit();
		}
    }

    //------------------------------------------------------------------------------------	
    // #EMAIL_DETRUIT()
    public static final WDObjet emailDetruit(WDObjet p_emailSessionIMAP) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_DETRUIT",
									 16);
		try
		{
			// The session is mandatory here, with no null guard, so a null argument goes through
			// toWDEmailSessionIMAP's error branch as parameter 1.
			return new WDBooleen(EmailManager.destroy(toWDEmailSessionIMAP(p_emailSessionIMAP, 1)));
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDBooleen(e.getReturnValue_boolean()); }
		finally
		{  contexte.exit();
		}
    }

	//------------------------------------------------------------------------------------	
    // #EMAIL_DOSSIER_COURANT()
    public static final WDObjet emailDossierCourant(WDObjet p_emailSessionIMAP) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_DOSSIER_COURANT",
									 16);
		try
		{
			// The session object reaches getCurrentFolder unconverted. The returned string is
			// wrapped in a WDChaine, and the error path returns the exception's string.
			return new WDChaine(EmailManager.getCurrentFolder(p_emailSessionIMAP));
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDChaine(e.getReturnValue_String()); }
		finally
		{  contexte.exit();
		}
    }

    //------------------------------------------------------------------------------------	
    // #EMAIL_ENVOIE()
    public static final WDObjet emailEnvoie(String p_destinataire, String p_message) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_ENVOIE",
        								16);
		try
		{
			// Recipient and message are plain Strings, so nothing is converted before
			// EmailManager.send.
			return new WDBooleen(EmailManager.send(p_destinataire, p_message));
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDBooleen(e.getReturnValue_boolean()); }
		finally
		{  contexte.exit();
		}
    }

    //------------------------------------------------------------------------------------	
    // #EMAIL_ENVOIE_MESSAGE()
    public static final WDObjet emailEnvoieMessage(WDObjet p_serveurSMTP, WDObjet p_email, int p_parametres) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_ENVOIE_MESSAGE",
									 16);
		try
		{
			// The SMTP server object is passed as is. Only the optional email is converted, as
			// parameter 2.
			return new WDBooleen(EmailManager.sendMessage(p_serveurSMTP, (p_email != null) ? toWDEmail(p_email, 2) : null, p_parametres));
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDBooleen(e.getReturnValue_boolean()); }
		finally
		{  contexte.exit();
		}
    }

    /**
     * A numeric second argument is the parameter flags, with no email. Otherwise the argument is
     * converted to WDEmail here, and the three-argument form converts it again under the same
     * parameter number 2. p_emailOuParametres must not be null.
     */
    public static final WDObjet emailEnvoieMessage(WDObjet p_serveurSMTP, WDObjet p_emailOuParametres) {
        if (p_emailOuParametres.checkType(NumericType.class) != null) {
            return WDAPIEmail.emailEnvoieMessage(p_serveurSMTP, null, p_emailOuParametres.getInt());
        }
        return WDAPIEmail.emailEnvoieMessage(p_serveurSMTP, toWDEmail(p_emailOuParametres, 2), 0);
    }

    public static final WDObjet emailEnvoieMessage(WDObjet p_serveurSMTP) {
        // Server only: no email and flags 0.
        return WDAPIEmail.emailEnvoieMessage(p_serveurSMTP, null, 0);
    }

	//------------------------------------------------------------------------------------	
    // EMAIL_EXECUTE_COMMANDE()

    @ApiCategory(ApiCategory.Category.COM)
    public static WDObjet emailExecuteCommande(WDObjet p_email, String p_commande) {
        // Third native entry point of the class: it sends the command with the email's JNI
        // identifier, so p_email must be non-null.
        WDContexte contexte = WDContexteManager.enter("EMAIL_EXECUTE_COMMANDE",
									 16);
		try
		{
			// Unlike the boolean wrappers, the error path returns a newly built empty WDBuffer
			// rather than a value taken from the exception.
			return new WDBuffer(WDJNIHelper.callBuffer(10, 505, p_email.getIdentifiantJNI(), p_commande));
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDBuffer(); }
		finally
		{  contexte.exit();
		}
    }

    //------------------------------------------------------------------------------------	
    // #EMAIL_FERME_SESSION()
    public static final void emailFermeSession(WDObjet p_serveurSMTP) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_FERME_SESSION",
									 16);
		try
		{
			// The server object goes to closeSession as is. With no return value, a runtime error
			// is only reported.
			EmailManager.closeSession(p_serveurSMTP);
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e);  }
		finally
		{  contexte.exit();
		}
    }
    
	//------------------------------------------------------------------------------------	
    // #EMAIL_IMPORTE_HTML()
    public static final void emailImporteHTML(WDObjet p_email, String p_chaineHTML, String p_nomFichier, int p_mode) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_IMPORTE_HTML",
									 16);
		try
		{
			// The email is optional: null is passed through, and any other value is converted as
			// parameter 1, alongside the HTML text, the file name and the mode.
			EmailManager.importHtml((p_email != null) ? toWDEmail(p_email, 1) : null, p_chaineHTML, p_nomFichier, p_mode);
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e);  }
		finally
		{  contexte.exit();
		}
    }

    /**
     * HTML text and file name only: no email and mode 0.
     */
    public static final void emailImporteHTML(String p_chaineHTML, String p_nomFichier) {
        WDAPIEmail.emailImporteHTML(null, p_chaineHTML, p_nomFichier, 0);
    }

    /**
     * The first argument decides the layout. An email gives (email, HTML, file name) with mode 0.
     * Anything else gives (HTML, file name, mode). p_emailOuChaineHTML and p_nomFichierOuMode are dereferenced, so
     * neither may be null.
     */
    public static final void emailImporteHTML(WDObjet p_emailOuChaineHTML, String p_chaineHTMLOuNomFichier, WDObjet p_nomFichierOuMode) {
        WDEmail wdEmail = p_emailOuChaineHTML.checkType(WDEmail.class);
        if (wdEmail != null) {
            WDAPIEmail.emailImporteHTML(wdEmail, p_chaineHTMLOuNomFichier, p_nomFichierOuMode.getString(), 0);
        } else {
            // For example, a call with (HTML text, file name, numeric 2) lands here as
            // importHtml(null, HTML text, file name, 2), because a string first argument fails the
            // WDEmail check.
            WDAPIEmail.emailImporteHTML(null, p_emailOuChaineHTML.getString(), p_chaineHTMLOuNomFichier, p_nomFichierOuMode.getInt());
        }
    }

    //------------------------------------------------------------------------------------	
    // #EMAIL_IMPORTE_SOURCE()
    public static final WDObjet emailImporteSource(WDObjet p_email) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_IMPORTE_SOURCE",
									 16);
		try
		{
			// The email is optional; null reaches importSource unchanged.
			return new WDBooleen(EmailManager.importSource((p_email != null) ? toWDEmail(p_email, 1) : null));
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDBooleen(e.getReturnValue_boolean()); }
		finally
		{  contexte.exit();
		}
    }

    /**
     * No email: null is forwarded.
     */
    public static final WDObjet emailImporteSource() {
        return WDAPIEmail.emailImporteSource(null);
    }
    
	//------------------------------------------------------------------------------------	
    // #EMAIL_JAUGE()
    public static final void emailJauge(GaugeCallback p_jauge, int p_interval) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_JAUGE",
									 16);
		try
		{
			// The gauge callback and its interval are passed to EmailManager.setGauge as given.
			// Errors are only reported, since nothing is returned.
			EmailManager.setGauge(p_jauge, p_interval);
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e);  }
		finally
		{  contexte.exit();
		}
    }

    public static final void emailJauge(GaugeCallback p_jauge) {
        // The interval defaults to 10000.
        WDAPIEmail.emailJauge(p_jauge, 10000);
    }

	//------------------------------------------------------------------------------------	
    // EMAIL_LANCE_APPLI()

    public static void emailLanceAppli() {
        // Enters its context with 32 instead of the 16 used elsewhere, and catches WDErreurSysteme
        // instead of WDErreurRuntime. The exception's message and system message are reported
        // through signalSystemError together with the context, and nothing is returned. A
        // WDErreurRuntime is not caught in this method.
        WDContexte contexte = WDContexteManager.enter("EMAIL_LANCE_APPLI",
									 32);
		try {
			// launchApp receives an empty argument array.
			EmailManager.launchApp(new String[0]);
		}
		catch (WDErreurSysteme exception) {
			// The context is handed to the report while it is still entered; finally exits it
			// afterwards.
			WDErreurManager.signalSystemError(contexte, exception.getMessage(), exception.getMesssageSysteme());				
		}
		finally {
			contexte.exit();
		}
    }

    //------------------------------------------------------------------------------------	
    // #EMAIL_LISTE_DOSSIER()
    public static final WDObjet emailListeDossier(WDObjet p_emailSessionIMAP, int p_parametres) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_LISTE_DOSSIER",
									 16);
		try
		{
			// The session object and the flags go to listFolders unconverted, and the returned
			// string is wrapped in a WDChaine.
			return new WDChaine(EmailManager.listFolders(p_emailSessionIMAP, p_parametres));
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDChaine(e.getReturnValue_String()); }
		finally
		{  contexte.exit();
		}
    }

    /**
     * Flags default to 0.
     */
    public static final WDObjet emailListeDossier(WDObjet p_emailSessionIMAP) {
        return WDAPIEmail.emailListeDossier(p_emailSessionIMAP, 0);
    }
    
    /**
     * Reads with DEFAULT_MODE. The POP3 server object is passed unconverted, and the optional
     * email is converted as parameter 2 when given.
     */
    public static final WDObjet emailLitDernier(WDObjet p_serveurPOP3, WDObjet p_email, String p_sujet) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_LIT_DERNIER",
									 16);
		try
		{
			return new WDBooleen(EmailManager.read(p_serveurPOP3, (p_email != null) ? toWDEmail(p_email, 2) : null, p_sujet, DEFAULT_MODE));
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDBooleen(e.getReturnValue_boolean()); }
		finally
		{  contexte.exit();
		}
    }

    /**
     * The second argument is either an email to fill or a subject filter. Any value that is not a
     * WDEmail is read as a string subject, with no email. With an email, the subject defaults to
     * ALL_SELECTOR. p_emailOuSujet must not be null, since it is dereferenced.
     */
    public static final WDObjet emailLitDernier(WDObjet p_serveurPOP3, WDObjet p_emailOuSujet) {
        WDEmail wdEmail = p_emailOuSujet.checkType(WDEmail.class);
        if (wdEmail != null) {
            return WDAPIEmail.emailLitDernier(p_serveurPOP3, wdEmail, ALL_SELECTOR);
        }
        return WDAPIEmail.emailLitDernier(p_serveurPOP3, null, p_emailOuSujet.getString());
    }

    /**
     * No email and no subject filter: the subject becomes ALL_SELECTOR.
     */
    public static final WDObjet emailLitDernier(WDObjet p_serveurPOP3) {
        return WDAPIEmail.emailLitDernier(p_serveurPOP3, null, ALL_SELECTOR);
    }

    /**
     * Header-only counterpart of emailLitDernier: readHeader with DEFAULT_MODE, and the same
     * optional-email rule.
     */
    public static final WDObjet emailLitEnteteDernier(WDObjet p_serveurPOP3, WDObjet p_email, String p_sujet) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_LIT_ENTETE_DERNIER",
									 16);
		try
		{
			return new WDBooleen(EmailManager.readHeader(p_serveurPOP3, (p_email != null) ? toWDEmail(p_email, 2) : null, p_sujet, DEFAULT_MODE));
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDBooleen(e.getReturnValue_boolean()); }
		finally
		{  contexte.exit();
		}
    }

    /**
     * Same argument split as the two-argument emailLitDernier: a WDEmail gets ALL_SELECTOR as
     * subject, and anything else is read as the subject string. The argument must not be null.
     */
    public static final WDObjet emailLitEnteteDernier(WDObjet p_serveurPOP3, WDObjet p_emailOuSujet) {
        WDEmail wdEmail = p_emailOuSujet.checkType(WDEmail.class);
        if (wdEmail != null) {
            return WDAPIEmail.emailLitEnteteDernier(p_serveurPOP3, wdEmail, ALL_SELECTOR);
        }
        return WDAPIEmail.emailLitEnteteDernier(p_serveurPOP3, null, p_emailOuSujet.getString());
    }

    /**
     * Server only: no email, and ALL_SELECTOR as subject.
     */
    public static final WDObjet emailLitEnteteDernier(WDObjet p_serveurPOP3) {
        return WDAPIEmail.emailLitEnteteDernier(p_serveurPOP3, null, ALL_SELECTOR);
    }

    /**
     * Reads a header by message number rather than by a position mode. The email is optional and
     * is converted as parameter 2 when given.
     */
    public static final WDObjet emailLitEnteteMessage(WDObjet p_serveurPOP3, WDObjet p_email, int p_numero) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_LIT_ENTETE_MESSAGE",
									 16);
		try
		{
			return new WDBooleen(EmailManager.readMessageHeader(p_serveurPOP3, (p_email != null) ? toWDEmail(p_email, 2) : null, p_numero));
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDBooleen(e.getReturnValue_boolean()); }
		finally
		{  contexte.exit();
		}
    }

    /**
     * No email: null is forwarded with the number.
     */
    public static final WDObjet emailLitEnteteMessage(WDObjet p_serveurPOP3, int p_numero) {
        return WDAPIEmail.emailLitEnteteMessage(p_serveurPOP3, null, p_numero);
    }

    public static final WDObjet emailLitEntetePrecedent(WDObjet p_serveurPOP3, WDObjet p_email, String p_sujet) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_LIT_ENTETE_PRECEDENT",
									 16);
		try
		{
			// Mode 3 here, against 1 for Premier, 2 for Suivant and DEFAULT_MODE for Dernier in
			// the readHeader family.
			return new WDBooleen(EmailManager.readHeader(p_serveurPOP3, (p_email != null) ? toWDEmail(p_email, 2) : null, p_sujet, 3));
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDBooleen(e.getReturnValue_boolean()); }
		finally
		{  contexte.exit();
		}
    }

    /**
     * Same WDEmail-or-subject dispatch as the other two-argument readers; the argument must not be
     * null.
     */
    public static final WDObjet emailLitEntetePrecedent(WDObjet p_serveurPOP3, WDObjet p_emailOuSujet) {
        WDEmail wdEmail = p_emailOuSujet.checkType(WDEmail.class);
        if (wdEmail != null) {
            return WDAPIEmail.emailLitEntetePrecedent(p_serveurPOP3, wdEmail, ALL_SELECTOR);
        }
        return WDAPIEmail.emailLitEntetePrecedent(p_serveurPOP3, null, p_emailOuSujet.getString());
    }

    /**
     * Server only: no email, and ALL_SELECTOR as subject.
     */
    public static final WDObjet emailLitEntetePrecedent(WDObjet p_serveurPOP3) {
        return WDAPIEmail.emailLitEntetePrecedent(p_serveurPOP3, null, ALL_SELECTOR);
    }

    public static final WDObjet emailLitEntetePremier(WDObjet p_serveurPOP3, WDObjet p_email, String p_sujet) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_LIT_ENTETE_PREMIER",
									 16);
		try
		{
			// Mode 1 in the readHeader family.
			return new WDBooleen(EmailManager.readHeader(p_serveurPOP3, (p_email != null) ? toWDEmail(p_email, 2) : null, p_sujet, 1));
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDBooleen(e.getReturnValue_boolean()); }
		finally
		{  contexte.exit();
		}
    }

    /**
     * Same WDEmail-or-subject dispatch as the other two-argument readers.
     */
    public static final WDObjet emailLitEntetePremier(WDObjet p_serveurPOP3, WDObjet p_emailOuSujet) {
        WDEmail wdEmail = p_emailOuSujet.checkType(WDEmail.class);
        if (wdEmail != null) {
            return WDAPIEmail.emailLitEntetePremier(p_serveurPOP3, wdEmail, ALL_SELECTOR);
        }
        return WDAPIEmail.emailLitEntetePremier(p_serveurPOP3, null, p_emailOuSujet.getString());
    }

    public static final WDObjet emailLitEntetePremier(WDObjet p_serveurPOP3) {
        return WDAPIEmail.emailLitEntetePremier(p_serveurPOP3, null, ALL_SELECTOR);
    }

    public static final WDObjet emailLitEnteteSuivant(WDObjet p_serveurPOP3, WDObjet p_email, String p_sujet) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_LIT_ENTETE_SUIVANT",
									 16);
		try
		{
			// Mode 2 in the readHeader family.
			return new WDBooleen(EmailManager.readHeader(p_serveurPOP3, (p_email != null) ? toWDEmail(p_email, 2) : null, p_sujet, 2));
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDBooleen(e.getReturnValue_boolean()); }
		finally
		{  contexte.exit();
		}
    }

    /**
     * Same WDEmail-or-subject dispatch as the other two-argument readers.
     */
    public static final WDObjet emailLitEnteteSuivant(WDObjet p_serveurPOP3, WDObjet p_emailOuSujet) {
        WDEmail wdEmail = p_emailOuSujet.checkType(WDEmail.class);
        if (wdEmail != null) {
            return WDAPIEmail.emailLitEnteteSuivant(p_serveurPOP3, wdEmail, ALL_SELECTOR);
        }
        return WDAPIEmail.emailLitEnteteSuivant(p_serveurPOP3, null, p_emailOuSujet.getString());
    }

    public static final WDObjet emailLitEnteteSuivant(WDObjet p_serveurPOP3) {
        return WDAPIEmail.emailLitEnteteSuivant(p_serveurPOP3, null, ALL_SELECTOR);
    }

    public static final WDObjet emailLitMessage(WDObjet p_serveurPOP3, WDObjet p_email, int p_numero) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_LIT_MESSAGE",
									 16);
		try
		{
			// Reads the whole message with the given number into the optional email, which is
			// converted as parameter 2.
			return new WDBooleen(EmailManager.readMessage(p_serveurPOP3, (p_email != null) ? toWDEmail(p_email, 2) : null, p_numero));
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDBooleen(e.getReturnValue_boolean()); }
		finally
		{  contexte.exit();
		}
    }

    /**
     * No email: null is forwarded with the number.
     */
    public static final WDObjet emailLitMessage(WDObjet p_serveurPOP3, int p_numero) {
        return WDAPIEmail.emailLitMessage(p_serveurPOP3, null, p_numero);
    }

    public static final WDObjet emailLitPrecedent(WDObjet p_serveurPOP3, WDObjet p_email, String p_sujet) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_LIT_PRECEDENT",
									 16);
		try
		{
			// read with mode 3. The full-message readers use the same mode values as the header
			// readers.
			return new WDBooleen(EmailManager.read(p_serveurPOP3, (p_email != null) ? toWDEmail(p_email, 2) : null, p_sujet, 3));
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDBooleen(e.getReturnValue_boolean()); }
		finally
		{  contexte.exit();
		}
    }

    /**
     * Same WDEmail-or-subject dispatch as the other two-argument readers.
     */
    public static final WDObjet emailLitPrecedent(WDObjet p_serveurPOP3, WDObjet p_emailOuSujet) {
        WDEmail wdEmail = p_emailOuSujet.checkType(WDEmail.class);
        if (wdEmail != null) {
            return WDAPIEmail.emailLitPrecedent(p_serveurPOP3, wdEmail, ALL_SELECTOR);
        }
        return WDAPIEmail.emailLitPrecedent(p_serveurPOP3, null, p_emailOuSujet.getString());
    }

    public static final WDObjet emailLitPrecedent(WDObjet p_serveurPOP3) {
        return WDAPIEmail.emailLitPrecedent(p_serveurPOP3, null, ALL_SELECTOR);
    }

    public static final WDObjet emailLitPremier(WDObjet p_serveurPOP3, WDObjet p_email, String p_sujet) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_LIT_PREMIER",
									 16);
		try
		{
			// read with mode 1.
			return new WDBooleen(EmailManager.read(p_serveurPOP3, (p_email != null) ? toWDEmail(p_email, 2) : null, p_sujet, 1));
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDBooleen(e.getReturnValue_boolean()); }
		finally
		{  contexte.exit();
		}
    }

    /**
     * Same WDEmail-or-subject dispatch as the other two-argument readers.
     */
    public static final WDObjet emailLitPremier(WDObjet p_serveurPOP3, WDObjet p_emailOuSujet) {
        WDEmail wdEmail = p_emailOuSujet.checkType(WDEmail.class);
        if (wdEmail != null) {
            return WDAPIEmail.emailLitPremier(p_serveurPOP3, wdEmail, ALL_SELECTOR);
        }
        return WDAPIEmail.emailLitPremier(p_serveurPOP3, null, p_emailOuSujet.getString());
    }

    public static final WDObjet emailLitPremier(WDObjet p_serveurPOP3) {
        return WDAPIEmail.emailLitPremier(p_serveurPOP3, null, ALL_SELECTOR);
    }

    public static final WDObjet emailLitSuivant(WDObjet p_serveurPOP3, WDObjet p_email, String p_sujet) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_LIT_SUIVANT",
									 16);
		try
		{
			// read with mode 2.
			return new WDBooleen(EmailManager.read(p_serveurPOP3, (p_email != null) ? toWDEmail(p_email, 2) : null, p_sujet, 2));
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDBooleen(e.getReturnValue_boolean()); }
		finally
		{  contexte.exit();
		}
    }

    /**
     * Same WDEmail-or-subject dispatch as the other two-argument readers.
     */
    public static final WDObjet emailLitSuivant(WDObjet p_serveurPOP3, WDObjet p_emailOuSujet) {
        WDEmail wdEmail = p_emailOuSujet.checkType(WDEmail.class);
        if (wdEmail != null) {
            return WDAPIEmail.emailLitSuivant(p_serveurPOP3, wdEmail, ALL_SELECTOR);
        }
        return WDAPIEmail.emailLitSuivant(p_serveurPOP3, null, p_emailOuSujet.getString());
    }

    public static final WDObjet emailLitSuivant(WDObjet p_serveurPOP3) {
        return WDAPIEmail.emailLitSuivant(p_serveurPOP3, null, ALL_SELECTOR);
    }

	//------------------------------------------------------------------------------------	
    // #EMAIL_LIT_TIMEOUT()
    public static final WDObjet emailLitTimeOut() {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_LIT_TIMEOUT",
									 16);
		try
		{
			// The timeout comes back as an int and is wrapped in a WDEntier4. This method takes no
			// arguments, so no conversion error is possible here.
			return new WDEntier4(EmailManager.getTimeout());
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDEntier4(e.getReturnValue_int()); }
		finally
		{  contexte.exit();
		}
    }

    //------------------------------------------------------------------------------------	
    // #EMAIL_MSG_ERREUR()
    public static final WDObjet emailMsgErreur(int p_code) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_MSG_ERREUR",
									 16);
		try
		{
			// EmailManager supplies the message for the code, wrapped in a WDChaine; errors yield
			// the exception's string.
			return new WDChaine(EmailManager.getErrorMessage(p_code));
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDChaine(e.getReturnValue_String()); }
		finally
		{  contexte.exit();
		}
    }

    //------------------------------------------------------------------------------------	
    // #EMAIL_NB_MESSAGE()
    public static final WDObjet emailNbMessage(WDObjet p_serveurPOP3) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_NB_MESSAGE",
									 16);
		try
		{
			// The count comes back as a WDEntier4, with the exception's int on error.
			return new WDEntier4(EmailManager.getMessageCount(p_serveurPOP3));
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDEntier4(e.getReturnValue_int()); }
		finally
		{  contexte.exit();
		}
    }
    
	//------------------------------------------------------------------------------------	
    // EMAIL_OUVRE_MESSAGERIE()

    public static void emailOuvreMessagerie(String p_destinataire, String p_sujet, String p_corps) {
        // Same error handling as emailLanceAppli: context value 32, WDErreurSysteme reported with
        // the context, and no result. The shorter overloads below pass null for each field they
        // omit.
        WDContexte contexte = WDContexteManager.enter("EMAIL_OUVRE_MESSAGERIE",
									 32);
		try {
			EmailManager.openMailApp(p_destinataire, p_sujet, p_corps);
		}
		catch (WDErreurSysteme exception) {
			WDErreurManager.signalSystemError(contexte, exception.getMessage(), exception.getMesssageSysteme());				
		}
		finally {
			contexte.exit();
		}
    }

    /**
     * Without a body, null is passed for it.
     */
    public static void emailOuvreMessagerie(String p_destinataire, String p_sujet) {
        WDAPIEmail.emailOuvreMessagerie(p_destinataire, p_sujet, null);
    }

    /**
     * Only a recipient: null subject and body.
     */
    public static void emailOuvreMessagerie(String p_destinataire) {
        WDAPIEmail.emailOuvreMessagerie(p_destinataire, null, null);
    }

    /**
     * No fields at all: all three are null.
     */
    public static void emailOuvreMessagerie() {
        WDAPIEmail.emailOuvreMessagerie(null, null, null);
    }

    //------------------------------------------------------------------------------------	
    // #EMAIL_OUVRE_SESSION()
    public static final WDObjet emailOuvreSession(WDObjet p_serveurSMTP) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_OUVRE_SESSION",
									 16);
		try
		{
			// Opens a session from a server object. The string overloads below instead open a
			// combined POP3 and SMTP session from host names and credentials.
			return new WDBooleen(EmailManager.openSession(p_serveurSMTP));
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDBooleen(e.getReturnValue_boolean()); }
		finally
		{  contexte.exit();
		}
    }
    
	/**
	 * Enters the context under the same name as the one-argument form. Note the port order: the
	 * POP3 port comes before the SMTP port, the reverse of the server order.
	 */
	public static final WDObjet emailOuvreSession(String p_serveurSMTP, String p_serveurPOP3, String p_utilisateur, String p_motDePasse, int p_portPOP3, int p_portSMTP) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_OUVRE_SESSION",
									 16);
		try
		{
			return new WDBooleen(EmailManager.openPop3SmtpSession(p_serveurSMTP, p_serveurPOP3, p_utilisateur, p_motDePasse, p_portPOP3, p_portSMTP));
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDBooleen(e.getReturnValue_boolean()); }
		finally
		{  contexte.exit();
		}
    }

    public static final WDObjet emailOuvreSession(String p_serveurSMTP, String p_serveurPOP3, String p_utilisateur, String p_motDePasse, int p_portPOP3) {
        // The omitted SMTP port defaults to 25, the standard SMTP port.
        return WDAPIEmail.emailOuvreSession(p_serveurSMTP, p_serveurPOP3, p_utilisateur, p_motDePasse, p_portPOP3, 25);
    }

    public static final WDObjet emailOuvreSession(String p_serveurSMTP, String p_serveurPOP3, String p_utilisateur, String p_motDePasse) {
        // Both ports default: 110 for POP3 and 25 for SMTP, the standard ports.
        return WDAPIEmail.emailOuvreSession(p_serveurSMTP, p_serveurPOP3, p_utilisateur, p_motDePasse, 110, 25);
    }

    public static final WDObjet emailOuvreSession(String p_serveurSMTP, String p_serveurPOP3, String p_utilisateur) {
        // No password: an empty string is sent along with the default ports.
        return WDAPIEmail.emailOuvreSession(p_serveurSMTP, p_serveurPOP3, p_utilisateur, "", 110, 25);
    }

    //------------------------------------------------------------------------------------	
    // #EMAIL_OUVRE_SESSION_IMAP()
    public static final WDObjet emailOuvreSessionIMAP(String p_serveurIMAP, String p_utilisateur, String p_motDePasse, int p_port, int p_parametres) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_OUVRE_SESSION_IMAP",
									 16);
		try
		{
			// All arguments go to openImapSession unchanged.
			return new WDBooleen(EmailManager.openImapSession(p_serveurIMAP, p_utilisateur, p_motDePasse, p_port, p_parametres));
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDBooleen(e.getReturnValue_boolean()); }
		finally
		{  contexte.exit();
		}
    }

    public static final WDObjet emailOuvreSessionIMAP(String p_serveurIMAP, String p_utilisateur, String p_motDePasse, int p_port) {
        // Flags default to 0.
        return WDAPIEmail.emailOuvreSessionIMAP(p_serveurIMAP, p_utilisateur, p_motDePasse, p_port, 0);
    }

    public static final WDObjet emailOuvreSessionIMAP(String p_serveurIMAP, String p_utilisateur, String p_motDePasse) {
        // Port defaults to 143, the standard IMAP port, with flags 0.
        return WDAPIEmail.emailOuvreSessionIMAP(p_serveurIMAP, p_utilisateur, p_motDePasse, 143, 0);
    }

    //------------------------------------------------------------------------------------	
    // #EMAIL_OUVRE_SESSION_POP3()
    public static final WDObjet emailOuvreSessionPOP3(String p_serveurPOP3, String p_utilisateur, String p_motDePasse, int p_port, int p_parametres) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_OUVRE_SESSION_POP3",
									 16);
		try
		{
			// All arguments go to openPop3Session unchanged.
			return new WDBooleen(EmailManager.openPop3Session(p_serveurPOP3, p_utilisateur, p_motDePasse, p_port, p_parametres));
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDBooleen(e.getReturnValue_boolean()); }
		finally
		{  contexte.exit();
		}
    }

    public static final WDObjet emailOuvreSessionPOP3(String p_serveurPOP3, String p_utilisateur, String p_motDePasse, int p_port) {
        // Flags default to 0.
        return WDAPIEmail.emailOuvreSessionPOP3(p_serveurPOP3, p_utilisateur, p_motDePasse, p_port, 0);
    }

    public static final WDObjet emailOuvreSessionPOP3(String p_serveurPOP3, String p_utilisateur, String p_motDePasse) {
        // Port defaults to 110, the standard POP3 port, with flags 0.
        return WDAPIEmail.emailOuvreSessionPOP3(p_serveurPOP3, p_utilisateur, p_motDePasse, 110, 0);
    }

    //------------------------------------------------------------------------------------	
    // #EMAIL_OUVRE_SESSION_SMTP()
    public static final WDObjet emailOuvreSessionSMTP(String p_serveurSMTP, String p_expediteur, String p_motDePasse, int p_port, boolean p_modeSSL, int p_parametres) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_OUVRE_SESSION_SMTP",
									 16);
		try
		{
			// p_modeSSL is a Java boolean here, while the flexible overloads below read it from a
			// WDObjet.
			return new WDBooleen(EmailManager.openSmtpSession(p_serveurSMTP, p_expediteur, p_motDePasse, p_port, p_modeSSL, p_parametres));
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDBooleen(e.getReturnValue_boolean()); }
		finally
		{  contexte.exit();
		}
    }

    public static final WDObjet emailOuvreSessionSMTP(String p_serveurSMTP, String p_expediteurOuMotDePasse, WDObjet p_motDePasseOuPort, WDObjet p_portOuModeSSL, WDObjet p_modeSSLOuParametres) {
        // The type of the third argument picks the layout. If it is numeric, the caller gave
        // (server, password, port, SSL, flags) and the sender is empty, so (server, password, 465,
        // true, 0) becomes openSmtpSession(server, "", password, 465, true, 0). Otherwise the
        // layout is (server, sender, password, port, SSL), with flags 0. All three WDObjet
        // arguments are dereferenced, so none may be null.
        if (p_motDePasseOuPort.checkType(NumericType.class) != null) {
            return WDAPIEmail.emailOuvreSessionSMTP(p_serveurSMTP, "", p_expediteurOuMotDePasse, p_motDePasseOuPort.getInt(), p_portOuModeSSL.getBoolean(), p_modeSSLOuParametres.getInt());
        }
        return WDAPIEmail.emailOuvreSessionSMTP(p_serveurSMTP, p_expediteurOuMotDePasse, p_motDePasseOuPort.getString(), p_portOuModeSSL.getInt(), p_modeSSLOuParametres.getBoolean(), 0);
    }

    public static final WDObjet emailOuvreSessionSMTP(String p_serveurSMTP, String p_expediteurOuMotDePasse, WDObjet p_motDePasseOuPort, WDObjet p_portOuModeSSL) {
        // Four arguments: a numeric third argument means (server, password, port, SSL) with flags
        // 0. Otherwise the layout is (server, sender, password, port), with SSL false.
        if (p_motDePasseOuPort.checkType(NumericType.class) != null) {
            return WDAPIEmail.emailOuvreSessionSMTP(p_serveurSMTP, "", p_expediteurOuMotDePasse, p_motDePasseOuPort.getInt(), p_portOuModeSSL.getBoolean(), 0);
        }
        return WDAPIEmail.emailOuvreSessionSMTP(p_serveurSMTP, p_expediteurOuMotDePasse, p_motDePasseOuPort.getString(), p_portOuModeSSL.getInt(), false, 0);
    }

    public static final WDObjet emailOuvreSessionSMTP(String p_serveurSMTP, String p_expediteurOuMotDePasse, WDObjet p_motDePasseOuPort) {
        // Three arguments: a numeric third argument means (server, password, port). Otherwise the
        // layout is (server, sender, password) on port 25. SSL is false and flags are 0 either
        // way.
        if (p_motDePasseOuPort.checkType(NumericType.class) != null) {
            return WDAPIEmail.emailOuvreSessionSMTP(p_serveurSMTP, "", p_expediteurOuMotDePasse, p_motDePasseOuPort.getInt(), false, 0);
        }
        return WDAPIEmail.emailOuvreSessionSMTP(p_serveurSMTP, p_expediteurOuMotDePasse, p_motDePasseOuPort.getString(), 25, false, 0);
    }

    public static final WDObjet emailOuvreSessionSMTP(String p_serveurSMTP, String p_expediteur) {
        // Sender only: empty password, port 25, no SSL and flags 0.
        return WDAPIEmail.emailOuvreSessionSMTP(p_serveurSMTP, p_expediteur, "", 25, false, 0);
    }
    
	//------------------------------------------------------------------------------------	
    // #EMAIL_RAZ()
    public static final void emailRAZ(WDObjet p_email) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_RAZ",
									 16);
		try
		{
			// The email is optional: null is passed on to reset, and any other value is converted
			// as parameter 1.
			EmailManager.reset((p_email != null) ? toWDEmail(p_email, 1) : null);
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e);  }
		finally
		{  contexte.exit();
		}
    }

    /**
     * No email: null is forwarded.
     */
    public static final void emailRAZ() {
        WDAPIEmail.emailRAZ(null);
    }
    
	//------------------------------------------------------------------------------------	
    // #EMAIL_RECUPERE_INDICATEUR()
    public static final WDObjet emailRecupereIndicateur(WDObjet p_emailSessionIMAP, WDObjet p_email) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_RECUPERE_INDICATEUR",
									 16);
		try
		{
			// The session and the email are both mandatory and are converted as parameters 1 and
			// 2. getFlags returns a String array.
			String[] v_chaines = EmailManager.getFlags(toWDEmailSessionIMAP(p_emailSessionIMAP, 1), toWDEmail(p_email, 2));
			// Builds a one-dimension array of WDChaine that starts with 0 elements, then appends
			// each string in the order getFlags returned them. An empty result gives an empty
			// array.
			WDTableauSimple retour = new WDTableauSimple(1, new int[] {0} , 0, WDChaine.getElementFactory());
			for (int i = 0; i < v_chaines.length; i++) {
				retour.addElement(new WDChaine(v_chaines[i]), 0);
			}
			// On WDErreurRuntime the caller still gets an array, built empty in the same way.
			return retour;
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDTableauSimple(1, new int[] { 0 },0, WDChaine.getElementFactory()); }
		finally
		{  contexte.exit();
		}
    }
    
	//------------------------------------------------------------------------------------	
    // #EMAIL_RECUPERE_TOUT()
    public static final WDObjet emailRecupereTout(WDObjet p_source, int p_parametres) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_RECUPERE_TOUT",
									 16);
		try
		{
			// fetchAll returns one long identifier per email, and each becomes a WDEmail built on
			// that identifier.
			long[] v_idWD = EmailManager.fetchAll(p_source, p_parametres);
			// A one-dimension WDEmail array with 0 initial elements, filled by appending in
			// identifier order. On WDErreurRuntime an empty WDEmail array is returned instead.
			WDTableauSimple retour = new WDTableauSimple(1, new int[] {0}, 0, new WDEmail.ElementFactory(), true);
			for (int i = 0; i < v_idWD.length; i++) {
				retour.addElement(new WDEmail(v_idWD[i]), 1);
			}
			return retour;
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDTableauSimple(1, new int[] { 0 }, 0, new WDEmail.ElementFactory()); }
		finally
		{  contexte.exit();
		}
    }

    /**
     * Parameters default to DEFAULT_MODE, the same value the Dernier readers pass as their mode.
     */
    public static final WDObjet emailRecupereTout(WDObjet p_source) {
        return WDAPIEmail.emailRecupereTout(p_source, DEFAULT_MODE);
    }
    
	//------------------------------------------------------------------------------------	
    // #EMAIL_SAUVE_FICHIER_ATTACHE()
    public static final WDObjet emailSauveFichierAttache(WDObjet p_email, String p_nomFichier) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_SAUVE_FICHIER_ATTACHE",
									 16);
		try
		{
			// The email goes to saveAttachment as a raw WDObjet, without toWDEmail.
			return new WDBooleen(EmailManager.saveAttachment(p_email, p_nomFichier));
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDBooleen(e.getReturnValue_boolean()); }
		finally
		{  contexte.exit();
		}
    }
    
	//------------------------------------------------------------------------------------	
    // #EMAIL_SUPPRIME_DOSSIER()
    public static final WDObjet emailSupprimeDossier(WDObjet p_emailSessionIMAP, String p_dossier) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_SUPPRIME_DOSSIER",
									 16);
		try
		{
			// The session object and the folder name go to deleteFolder unconverted.
			return new WDBooleen(EmailManager.deleteFolder(p_emailSessionIMAP, p_dossier));
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDBooleen(e.getReturnValue_boolean()); }
		finally
		{  contexte.exit();
		}
    }
    
	//------------------------------------------------------------------------------------	
    // #EMAIL_SUPPRIME_MESSAGE()
    public static final WDObjet emailSupprimeMessage(WDObjet p_serveurPOP3, WDObjet p_email) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_SUPPRIME_MESSAGE",
									 16);
		try
		{
			// The email is passed unconverted and may be null, as the overload below shows.
			return new WDBooleen(EmailManager.deleteMessage(p_serveurPOP3, p_email));
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDBooleen(e.getReturnValue_boolean()); }
		finally
		{  contexte.exit();
		}
    }

    public static final WDObjet emailSupprimeMessage(WDObjet p_serveurPOP3) {
        // Server only: null email.
        return WDAPIEmail.emailSupprimeMessage(p_serveurPOP3, null);
    }
    
	//------------------------------------------------------------------------------------	
    // #EMAIL_TAILLE_MESSAGE()
    public static final WDObjet emailTailleMessage(WDObjet p_serveurPOP3, int p_numero) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_TAILLE_MESSAGE",
									 16);
		try
		{
			// The size comes back as a WDEntier4, with the exception's int on error.
			return new WDEntier4(EmailManager.getMessageSize(p_serveurPOP3, p_numero));
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDEntier4(e.getReturnValue_int()); }
		finally
		{  contexte.exit();
		}
    }

    public static final WDObjet emailTailleMessage(WDObjet p_serveurPOP3) {
        // Without a message number, -1 is passed to getMessageSize.
        return WDAPIEmail.emailTailleMessage(p_serveurPOP3, -1);
    }
    
	//------------------------------------------------------------------------------------	
    // #EMAIL_VERIFIE_ADRESSE()
    public static final WDObjet emailVerifieAdresse(String p_adresse, int p_flags) {
        WDContexte contexte = WDContexteManager.enter("#EMAIL_VERIFIE_ADRESSE",
									 16);
		try
		{
			// The result of checkAddress is an int wrapped in a WDEntier4, not a boolean.
			return new WDEntier4(EmailManager.checkAddress(p_adresse, p_flags));
		}
		catch(WDErreurRuntime e) { WDErreurManager.handleError(e); return new WDEntier4(e.getReturnValue_int()); }
		finally
		{  contexte.exit();
		}
    }

    /**
     * Flags default to 0.
     */
    public static final WDObjet emailVerifieAdresse(String p_adresse) {
        return WDAPIEmail.emailVerifieAdresse(p_adresse, 0);
    }
}
