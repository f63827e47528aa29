/*
 * Exposes the WLangage zip functions as static methods over a shared map from caller-given
 * identifier to open Archive. Each public method runs its work inside run. Status functions return
 * 0, while query functions name a fallback value (-1, empty text, false) that the thrown exception
 * carries with the code. Opening functions first check the identifier is free and closing removes
 * it. Every other call looks the archive up, and modifying calls also need a writable single-part
 * ZIP.
 */
package fr.pcsoft.wdjava.zip;

import com.github.junrar.exception.RarException;
import com.github.junrar.exception.UnsupportedRarV5Exception;
import fr.pcsoft.wdjava.core.IWDProcedure;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.NumericType;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import net.lingala.zip4j.exception.ZipException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Les fonctions zip du WLangage : chaque archive ouverte (zipCree, zipOuvre, zipOuvreRAR) est connue par l'identifiant
 * que l'appelant donne, jusqu'à zipFerme. Les fonctions d'état rendent 0 ou un code d'erreur (texte : zipMsgErreur) ;
 * une erreur lève core.exception.WDErreurArchive, qui porte ce code et la valeur à rendre.
 */
public final class ZipManager
{
	/**
	 * Codes index MESSAGES, so a new code needs its text at the same position; index 0 is the
	 * no-error text.
	 */
	public static final int ERR_ARCHIVE_INCONNUE = 1, ERR_DEJA_OUVERTE = 2, ERR_FICHIER_INEXISTANT = 3, ERR_ARCHIVE_INVALIDE = 4,
			ERR_FORMAT = 5, ERR_ENTREE_INEXISTANTE = 6, ERR_MOT_DE_PASSE = 7, ERR_LECTURE_SEULE = 8, ERR_ARCHIVE_MULTI = 9,
			ERR_NON_MULTI = 10, ERR_DESTINATION_EXISTE = 11, ERR_PARAMETRE = 12, ERR_AJOUT_EN_COURS = 13, ERR_AUCUN_AJOUT = 14, ERR_ES = 15;

	private static final String[] MESSAGES = { "Pas d'erreur.", "Aucune archive ouverte sous cet identifiant.",
			"Une archive est déjà ouverte sous cet identifiant.", "Fichier inexistant.", "Le fichier n'est pas une archive valide ou est endommagé.",
			"Format d'archive non supporté (RAR 5).", "Fichier absent de l'archive.", "Mot de passe absent ou incorrect.",
			"L'archive est en lecture seule.", "Une archive en plusieurs parties ne peut pas être modifiée.",
			"L'archive n'est pas en plusieurs parties.", "Le fichier de destination existe déjà.", "Paramètre invalide.",
			"Un ajout groupé est déjà commencé.", "Aucun ajout groupé n'est commencé.", "Erreur de lecture ou d'écriture." };

	/**
	 * Keyed by the identifier's text; a ConcurrentHashMap so calls from several threads can share
	 * it.
	 */
	private static final Map<String, Archive> ouvertes = new ConcurrentHashMap<>();

	private ZipManager()
	{
	}

	/** Erreur interne : son code devient celui de core.exception.WDErreurArchive. */
	static final class Erreur extends Exception
	{
		final int code;

		Erreur(int code, String detail)
		{
			super(detail);
			this.code = code;
		}
	}

	interface Op<T>
	{
		T f() throws Exception;
	}

	/** Rend le résultat de op ; en cas d'erreur lève core.exception.WDErreurArchive avec siErreur pour valeur de retour (null : le code). */
	static <T> T run(WDObjet siErreur, Op<T> op)
	{
		try
		{
			return op.f();
		}
		catch( RuntimeException e )
		{
			// Runtime exceptions pass through unchanged; only checked failures become archive
			// errors.
			throw e;
		}
		catch( Exception e )
		{
			// Own Erreur codes come first, then RAR 5 before other junrar errors, then zip4j
			// password failures (by type or by a message mentioning "password"). Any other checked
			// exception becomes ERR_ES.
			int code = e instanceof Erreur ? ( (Erreur)e ).code : e instanceof UnsupportedRarV5Exception ? ERR_FORMAT
					: e instanceof RarException ? ERR_ARCHIVE_INVALIDE
					: e instanceof ZipException && ( ( (ZipException)e ).getType() == ZipException.Type.WRONG_PASSWORD
							|| String.valueOf(e.getMessage()).contains("password") ) ? ERR_MOT_DE_PASSE : ERR_ES;
			// A null siErreur makes the code itself, as an int, the value the caller returns.
			throw new fr.pcsoft.wdjava.core.exception.WDErreurArchive(MESSAGES[code], String.valueOf(e.getMessage()), code, siErreur == null ? new WDEntier4(code) : siErreur);
		}
	}

	private static int statut(Op<Integer> op)
	{
		return run(null, op);
	}

	private static Archive archive(WDObjet zip) throws Erreur
	{
		Archive a = ouvertes.get(zip.getString());
		if( a == null )
			throw new Erreur(ERR_ARCHIVE_INCONNUE, zip.getString());
		return a;
	}

	private static ArchiveZip zip(WDObjet zip) throws Exception
	{
		Archive a = archive(zip);
		if( !( a instanceof ArchiveZip ) )
			throw new Erreur(ERR_LECTURE_SEULE, a.fichier.getPath());
		// RAR archives count as read-only; ZIPs must also pass modifiable.
		return ( (ArchiveZip)a ).modifiable();
	}

	private static String libre(WDObjet zip) throws Erreur
	{
		if( ouvertes.containsKey(zip.getString()) )
			throw new Erreur(ERR_DEJA_OUVERTE, zip.getString());
		return zip.getString();
	}

	private static Object index(WDObjet index)
	{
		// Numeric values select by 1-based position; anything else selects by entry name.
		return index.checkType(NumericType.class) != null ? (Object)index.getInt() : index.getString();
	}

	/** Les éléments d'une liste, un par ligne. */
	static List<String> lignes(String liste)
	{
		// Splits on runs of CR and LF, trims, and drops blank lines: "a.txt\r\n\r\n b.txt " gives
		// [a.txt, b.txt].
		return Arrays.stream(liste.split("[\r\n]+")).map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toList());
	}

	/** Appelle la procédure de l'appelant avec le nom du fichier traité. */
	static void appeler(IWDProcedure procedure, String nom)
	{
		// A null or non-WDObjet procedure means no callback.
		if( procedure instanceof WDObjet )
			WDCallback.create((WDObjet)procedure, -1).call(new WDChaine(nom));
	}

	private static File existant(String chemin) throws Erreur
	{
		File f = new File(chemin);
		if( !f.isFile() )
			throw new Erreur(ERR_FICHIER_INEXISTANT, chemin);
		return f;
	}

	// ---- zipFiltre, zipMsgErreur

	public static String filtre()
	{
		return "*.zip;*.rar";
	}

	public static String msgErreur(int code)
	{
		// Codes outside the table get a generic text with the number.
		return code >= 0 && code < MESSAGES.length ? MESSAGES[code] : "Erreur inconnue (" + code + ").";
	}

	// ---- création, ouverture, fermeture, réglages

	public static int cree(WDObjet zip, String chemin, int algo)
	{
		return statut(() -> {
			// libre runs before the file is created, so an identifier already in use leaves the
			// disk untouched; otherwise an existing file at chemin becomes an empty ZIP.
			String cle = libre(zip);
			File f = new File(chemin);
			new java.util.zip.ZipOutputStream(Files.newOutputStream(f.toPath())).close();
			ouvertes.put(cle, new ArchiveZip(f, false, algo));
			return 0;
		});
	}

	/** Mode : 1 lecture, 2 écriture, 3 les deux (sans le bit 2, l'archive est en lecture seule). */
	public static int ouvre(WDObjet zip, String chemin, int mode)
	{
		return statut(() -> {
			String cle = libre(zip);
			// Without bit 2 of mode the archive is read-only, so mode 1 allows only reading.
			ArchiveZip a = new ArchiveZip(existant(chemin), ( mode & 2 ) == 0, 0);
			// Validity is checked before registering, so a bad file leaves the identifier free.
			if( !a.zip.isValidZipFile() )
				throw new Erreur(ERR_ARCHIVE_INVALIDE, chemin);
			ouvertes.put(cle, a);
			return 0;
		});
	}

	public static int ouvreRAR(WDObjet zip, String chemin, int mode)
	{
		return statut(() -> {
			ouvertes.put(libre(zip), new ArchiveRar(existant(chemin)));
			return 0;
		});
	}

	public static int ferme(WDObjet zip, WDObjet nouveauNom)
	{
		return statut(() -> {
			Archive a = archive(zip);
			String nom = nouveauNom == null ? "" : nouveauNom.getString();
			// Both checks run before removal, so a refused rename leaves the archive open.
			if( !nom.isEmpty() && a.estMulti() )
				throw new Erreur(ERR_ARCHIVE_MULTI, a.fichier.getPath());
			if( !nom.isEmpty() && new File(nom).exists() )
				throw new Erreur(ERR_DESTINATION_EXISTE, nom);
			// The archive is removed from the map before closing, so the identifier is freed even
			// if fermer fails. The rename waits until the library has closed the file.
			ouvertes.remove(zip.getString());
			a.fermer();
			if( !nom.isEmpty() )
				Files.move(a.fichier.toPath(), Path.of(nom));
			return 0;
		});
	}

	public static boolean existe(WDObjet zip)
	{
		return ouvertes.containsKey(zip.getString());
	}

	public static int motDePasse(WDObjet zip, String motDePasse)
	{
		return statut(() -> {
			archive(zip).motDePasse(motDePasse == null ? "" : motDePasse);
			return 0;
		});
	}

	public static int niveauCompression(WDObjet zip, int niveau)
	{
		return statut(() -> {
			Archive a = archive(zip);
			// The lookup comes first, so an unknown identifier reports ERR_ARCHIVE_INCONNUE even
			// with a bad level.
			if( niveau < 0 || niveau > 9 )
				throw new Erreur(ERR_PARAMETRE, "niveau " + niveau);
			a.niveau = niveau;
			return 0;
		});
	}

	public static int debutAjoutFichier(WDObjet zip)
	{
		return statut(() -> zip(zip).debutLot());
	}

	public static int finAjoutFichier(WDObjet zip)
	{
		return statut(() -> zip(zip).finLot());
	}

	// ---- ajout

	/** Un fichier du disque, ou plusieurs (un par ligne), chacun sous son nom. */
	public static int ajouteFichier(WDObjet zip, WDObjet fichiers, IWDProcedure procedure)
	{
		return ajouteListeFichier(zip, fichiers, 0, procedure);
	}

	public static int ajouteListeFichier(WDObjet zip, WDObjet listeFichiers, int algo, IWDProcedure avant)
	{
		return statut(() -> {
			// Each file is stored under its base name only, so folder structure is lost and equal
			// base names give equal entry names.
			List<File> fichiers = lignes(listeFichiers.getString()).stream().map(File::new).collect(Collectors.toList());
			return zip(zip).ajouter(fichiers, fichiers.stream().map(File::getName).collect(Collectors.toList()), algo, avant, null);
		});
	}

	public static int ajouteFichier(WDObjet zip, String cheminArchive, String fichier, IWDProcedure avant)
	{
		return statut(() -> zip(zip).ajouter(cheminArchive, existant(fichier), null, 0, avant, null));
	}

	public static int ajouteFichier(WDObjet zip, String fichier, int algo, IWDProcedure avant)
	{
		return statut(() -> zip(zip).ajouter(existant(fichier).getName(), new File(fichier), null, algo, avant, null));
	}

	/** Des octets sous le nom nom ; le bit 32 de algo (« depuis des données binaires ») ne choisit pas l'algorithme. */
	public static int ajouteDonnees(WDObjet zip, byte[] donnees, int algo, String nom, IWDProcedure procedure)
	{
		return statut(() -> zip(zip).ajouter(nom, null, donnees, algo, procedure, null));
	}

	/** Les fichiers de rep (et de ses sous-répertoires), rangés sous le nom de rep ; extensions : "txt;csv", un nombre pour tout. */
	public static int ajouteRepertoire(WDObjet zip, String rep, boolean sousRep, WDObjet extensions, IWDProcedure avant, IWDProcedure apres)
	{
		return statut(() -> {
			ArchiveZip a = zip(zip);
			Path racine = Path.of(rep).toAbsolutePath().normalize();
			if( !Files.isDirectory(racine) )
				throw new Erreur(ERR_FICHIER_INEXISTANT, rep);
			// A null or numeric value, or only "*", keeps every file. Otherwise "*.TXT; .csv"
			// becomes [txt, csv], compared with the lowercased text after the last dot; a name
			// with no dot is compared whole.
			List<String> ext = extensions == null || extensions.checkType(NumericType.class) != null ? List.of()
					: Arrays.stream(extensions.getString().toLowerCase().split("[;,\\s]+")).map(e -> e.replaceFirst("^\\*?\\.", "")).filter(e -> !e.isEmpty() && !e.equals("*")).collect(Collectors.toList());
			List<File> fichiers = new ArrayList<>();
			List<String> noms = new ArrayList<>();
			try( Stream<Path> s = sousRep ? Files.walk(racine) : Files.list(racine) )
			{
				// Sorting makes the order of addition the same across runs.
				for( Path p : (Iterable<Path>)s.filter(Files::isRegularFile).sorted()::iterator )
				{
					String n = p.getFileName().toString().toLowerCase();
					if( ext.isEmpty() || ext.contains(n.substring(n.lastIndexOf('.') + 1)) )
					{
						fichiers.add(p.toFile());
						// Names are relative to rep's parent, so they start with rep's own name:
						// rep /data/photos and file /data/photos/a/b.jpg give photos/a/b.jpg. A
						// root folder with no parent is taken relative to itself.
						noms.add(racine.getParent() == null ? racine.relativize(p).toString() : racine.getParent().relativize(p).toString());
					}
				}
			}
			return a.ajouter(fichiers, noms, 0, avant, apres);
		});
	}

	// ---- consultation

	public static int nbFichier(WDObjet zip)
	{
		return run(new WDEntier4(-1), () -> archive(zip).entrees().size());
	}

	public static String listeFichier(WDObjet zip)
	{
		return run(new WDChaine(""), () -> archive(zip).entrees().stream().map(e -> e.nom).collect(Collectors.joining("\r\n")));
	}

	/** Nom, taille, taille compressée, date (AAAAMMJJHHMMSS) et 1 si crypté, séparés par des tabulations. */
	public static String infoFichier(WDObjet zip, WDObjet index)
	{
		return run(new WDChaine(""), () -> {
			Archive.Entree e = archive(zip).entree(index(index));
			// e.date is epoch milliseconds, formatted in the default time zone.
			return e.nom + "\t" + e.taille + "\t" + e.tailleCompressee + "\t" + new SimpleDateFormat("yyyyMMddHHmmss").format(e.date) + "\t" + ( e.crypte ? 1 : 0 );
		});
	}

	/** L'indice (à partir de 1) du premier fichier dont le chemin (méthode 1) ou le nom seul (autre méthode) suit le motif ; -1 sinon. */
	public static int chercheFichier(WDObjet zip, String motif, boolean sensible, int methode)
	{
		return run(new WDEntier4(-1), () -> {
			List<Archive.Entree> liste = archive(zip).entrees();
			for( int n = 0; n < liste.size(); n++ )
			{
				String nom = liste.get(n).nom;
				// Method 1 matches the full stored path; any other value matches only the text
				// after the last '/'. The returned index is 1-based, as entree expects.
				if( Archive.correspond(methode == 1 ? nom : nom.substring(nom.lastIndexOf('/') + 1), motif, sensible) )
					return n + 1;
			}
			return -1;
		});
	}

	public static long taille(WDObjet zip, boolean compresse)
	{
		// Sums the sizes from the archive's listing, not the size of the files on disk.
		return run(new WDEntier8(-1), () -> archive(zip).entrees().stream().mapToLong(e -> compresse ? e.tailleCompressee : e.taille).sum());
	}

	public static long tailleFichier(WDObjet zip, WDObjet index, boolean compresse)
	{
		return run(new WDEntier8(-1), () -> {
			Archive.Entree e = archive(zip).entree(index(index));
			return compresse ? e.tailleCompressee : e.taille;
		});
	}

	public static String fichierEnCours(WDObjet zip)
	{
		return run(new WDChaine(""), () -> archive(zip).fichierEnCours);
	}

	/** Les fichiers qui suivent le filtre (motifs séparés par ';', sans tenir compte de la casse ; vide : tous), un par ligne. */
	public static String selectionFichier(WDObjet zip, String filtre)
	{
		// A null or empty filter lists every entry; matching is always case-insensitive and
		// against the full path.
		return run(new WDChaine(""), () -> archive(zip).entrees().stream().map(e -> e.nom).filter(n -> filtre == null || filtre.isEmpty() || Archive.correspond(n, filtre, false))
				.collect(Collectors.joining("\r\n")));
	}

	/** Les éléments debut à fin (à partir de 1 ; fin 0 : jusqu'au dernier) du chemin du fichier de l'archive. */
	public static String extraitChemin(WDObjet zip, int debut, int fin)
	{
		return run(new WDChaine(""), () -> {
			Path p = archive(zip).fichier.toPath().toAbsolutePath();
			// Elements count from the first name below the root: for /sdcard/a/b.zip, debut 2 and
			// fin 0 give a/b.zip.
			int dernier = fin == 0 ? p.getNameCount() : fin;
			if( debut < 1 || dernier < debut || dernier > p.getNameCount() )
				throw new Erreur(ERR_PARAMETRE, debut + "-" + fin);
			return p.subpath(debut - 1, dernier).toString();
		});
	}

	// ---- extraction (destination null : le répertoire de l'archive ; option 1 : sans les chemins stockés)

	public static int extraitFichier(WDObjet zip, WDObjet index, WDObjet dest, IWDProcedure procedure)
	{
		return statut(() -> {
			Archive a = archive(zip);
			// A numeric dest is the option, and extraction goes beside the archive; a text dest is
			// the folder, with option 0.
			boolean option = dest.checkType(NumericType.class) != null;
			return a.extraire(List.of(a.entree(index(index))), option ? null : dest.getString(), option ? dest.getInt() : 0, null, procedure);
		});
	}

	public static byte[] extraitDonnees(WDObjet zip, WDObjet index, IWDProcedure procedure)
	{
		// With a null fallback, the thrown exception's return value on error is the code.
		return run(null, () -> {
			Archive a = archive(zip);
			return a.extraire(a.entree(index(index)), procedure);
		});
	}

	public static int extraitListeFichier(WDObjet zip, String liste, int option, IWDProcedure avant, IWDProcedure apres)
	{
		return extraitListeFichier(zip, liste, null, option, avant, apres);
	}

	public static int extraitListeFichier(WDObjet zip, String liste, String dest, int option, IWDProcedure avant, IWDProcedure apres)
	{
		return statut(() -> {
			Archive a = archive(zip);
			return a.extraire(a.entrees(liste), dest, option, avant, apres);
		});
	}

	public static int extraitRepertoire(WDObjet zip, String rep, int option, IWDProcedure avant, IWDProcedure apres)
	{
		return extraitRepertoire(zip, rep, null, option, avant, apres);
	}

	public static int extraitRepertoire(WDObjet zip, String rep, String dest, int option, IWDProcedure avant, IWDProcedure apres)
	{
		return statut(() -> {
			Archive a = archive(zip);
			return a.extraire(a.repertoire(rep), dest, option, avant, apres);
		});
	}

	public static int extraitTout(WDObjet zip, int option, IWDProcedure avant, IWDProcedure apres)
	{
		return extraitTout(zip, null, option, avant, apres);
	}

	public static int extraitTout(WDObjet zip, String dest, int option, IWDProcedure avant, IWDProcedure apres)
	{
		return statut(() -> {
			Archive a = archive(zip);
			return a.extraire(a.entrees(), dest, option, avant, apres);
		});
	}

	// ---- modification

	public static int changeChemin(WDObjet zip, WDObjet index, String nouveauChemin)
	{
		return statut(() -> {
			ArchiveZip a = zip(zip);
			return a.renommer(a.entree(index(index)), nouveauChemin);
		});
	}

	public static int supprimeFichier(WDObjet zip, WDObjet index)
	{
		return statut(() -> {
			ArchiveZip a = zip(zip);
			// Single deletion calls no procedure.
			return a.supprimer(List.of(a.entree(index(index))), null);
		});
	}

	public static int supprimeListeFichier(WDObjet zip, String liste, IWDProcedure avant)
	{
		return statut(() -> {
			ArchiveZip a = zip(zip);
			return a.supprimer(a.entrees(liste), avant);
		});
	}

	public static int supprimeTout(WDObjet zip)
	{
		return statut(() -> {
			ArchiveZip a = zip(zip);
			return a.supprimer(a.entrees(), null);
		});
	}

	// ---- archives en plusieurs parties

	public static boolean estMulti(WDObjet zip)
	{
		return run(new WDBooleen(false), () -> archive(zip).estMulti());
	}

	public static int nbPartie(WDObjet zip)
	{
		return run(new WDEntier4(-1), () -> archive(zip).parties().size());
	}

	public static int nbPartieNecessaire(WDObjet zip, int tailleMax)
	{
		return run(new WDEntier4(-1), () -> {
			long taille = archive(zip).tailleDisque();
			// Ceiling division: 2500 bytes on disk with tailleMax 1000 gives (2500 + 999) / 1000 =
			// 3 parts.
			if( tailleMax <= 0 )
				throw new Erreur(ERR_PARAMETRE, "taille " + tailleMax);
			return (int)( ( taille + tailleMax - 1 ) / tailleMax );
		});
	}

	/** Écrit une copie de l'archive en parties de tailleParties octets à path, cryptée si motsDePasse est donné. */
	public static int decoupe(WDObjet zip, String path, long tailleParties, boolean ecraser, int compression, WDObjet motsDePasse)
	{
		// A null motsDePasse gives unencrypted parts.
		return statut(() -> archive(zip).decouper(path, tailleParties, ecraser, compression, motsDePasse == null ? "" : motsDePasse.getString()));
	}

	public static int regroupe(WDObjet zip, String nouveauChemin, WDObjet ecraser)
	{
		return statut(() -> {
			Archive a = archive(zip);
			// RAR archives cannot be merged and report read-only.
			if( !( a instanceof ArchiveZip ) )
				throw new Erreur(ERR_LECTURE_SEULE, a.fichier.getPath());
			return ( (ArchiveZip)a ).regrouper(new File(nouveauChemin), ecraser != null && ecraser.getBoolean());
		});
	}
}
