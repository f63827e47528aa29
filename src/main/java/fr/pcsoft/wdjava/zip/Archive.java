/*
 * Holds one open archive and the operations ZIP and RAR share. Subclasses only list entries and
 * stream one entry's bytes. Lookup by index or name, wildcard search, extraction to disk or
 * memory, and rewriting as a split ZIP are all built on those two calls. ZipManager keeps each
 * instance under its identifier. motDePasse, algo, niveau and fichierEnCours are mutable state
 * shared by every operation on one archive. fichierEnCours names the entry being processed and is
 * reset to empty when each operation ends, even on failure.
 */
package fr.pcsoft.wdjava.zip;

import fr.pcsoft.wdjava.core.IWDProcedure;
import net.lingala.zip4j.io.outputstream.SplitOutputStream;
import net.lingala.zip4j.io.outputstream.ZipOutputStream;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.CompressionLevel;
import net.lingala.zip4j.model.enums.CompressionMethod;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Une archive ouverte sous un identifiant : ce que ZIP et RAR partagent (lecture, recherche, extraction, découpage).
 */
abstract class Archive
{
	/** Une entrée de l'archive ; nom toujours avec des '/'. */
	static final class Entree
	{
		final String nom;
		final long taille, tailleCompressee, date;
		final boolean crypte, dossier;
		/**
		 * Header object from the library that listed the entry; only that subclass's lire casts it
		 * back.
		 */
		final Object entete;

		Entree(String nom, long taille, long tailleCompressee, long date, boolean crypte, boolean dossier, Object entete)
		{
			this.nom = nom.replace('\\', '/');
			this.taille = taille;
			this.tailleCompressee = tailleCompressee;
			this.date = date;
			this.crypte = crypte;
			this.dossier = dossier;
			this.entete = entete;
		}
	}

	final File fichier;
	final boolean lectureSeule;
	String motDePasse = "";
	/**
	 * algo is the default method for added entries (2 stores, anything else deflates; see
	 * parametres). niveau indexes zip4j's CompressionLevel values and is kept within 0–9 by
	 * ZipManager.niveauCompression.
	 */
	int algo, niveau = 5;
	String fichierEnCours = "";

	Archive(File fichier, boolean lectureSeule)
	{
		this.fichier = fichier;
		this.lectureSeule = lectureSeule;
	}

	abstract List<Entree> entrees() throws Exception;

	abstract void lire(Entree e, OutputStream out) throws Exception;

	abstract boolean estMulti() throws Exception;

	abstract List<File> parties() throws Exception;

	abstract void fermer() throws Exception;

	void motDePasse(String mdp)
	{
		motDePasse = mdp;
	}

	/** Entrée par indice (numérique, à partir de 1) ou par nom. */
	Entree entree(Object index) throws Exception
	{
		// Indexes are 1-based, so 0 or size + 1 falls through to the error below. Names are
		// compared exactly, case included, after '\\' becomes '/', and the first match wins.
		List<Entree> liste = entrees();
		if( index instanceof Integer )
		{
			int n = (Integer)index;
			if( n >= 1 && n <= liste.size() )
				return liste.get(n - 1);
		}
		else
		{
			String nom = index.toString().replace('\\', '/');
			for( Entree e : liste )
				if( e.nom.equals(nom) )
					return e;
		}
		throw new ZipManager.Erreur(ZipManager.ERR_ENTREE_INEXISTANTE, String.valueOf(index));
	}

	List<Entree> entrees(String listeNoms) throws Exception
	{
		List<Entree> res = new ArrayList<>();
		for( String nom : ZipManager.lignes(listeNoms) )
			res.add(entree(nom));
		return res;
	}

	List<Entree> repertoire(String rep) throws Exception
	{
		// Leading and trailing slashes are dropped and one is added back, so "docs", "/docs/" and
		// "docs\\" all give "docs/". That prefix matches "docs/a.txt" and the entry "docs/"
		// itself, but not "docs2/b.txt".
		String prefixe = rep.replace('\\', '/').replaceAll("^/+|/+$", "") + "/";
		List<Entree> res = new ArrayList<>();
		for( Entree e : entrees() )
			if( e.nom.startsWith(prefixe) )
				res.add(e);
		if( res.isEmpty() )
			throw new ZipManager.Erreur(ZipManager.ERR_ENTREE_INEXISTANTE, rep);
		return res;
	}

	/** Le motif accepte * et ? ; plusieurs motifs se séparent par ';'. */
	static boolean correspond(String nom, String motifs, boolean sensible)
	{
		for( String m : motifs.split(";") )
		{
			// Each motif is quoted literally, and only * and ? reopen the quote as .* and .
			// respectively. "*.txt" becomes \Q\E.*\Q.txt\E, which matches "a.txt" but not
			// "a.txt.bak", because matches() needs the whole name.
			String re = ("\\Q" + m.trim() + "\\E").replace("*", "\\E.*\\Q").replace("?", "\\E.\\Q");
			if( Pattern.compile(re, sensible ? 0 : Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(nom).matches() )
				return true;
		}
		return false;
	}

	byte[] extraire(Entree e, IWDProcedure procFin) throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		fichierEnCours = e.nom;
		try
		{
			lire(e, out);
			ZipManager.appeler(procFin, e.nom);
		}
		finally
		{
			fichierEnCours = "";
		}
		return out.toByteArray();
	}

	/** Extrait les entrées dans dest (null : le dossier de l'archive) ; l'option 1 ne garde pas les chemins stockés. */
	int extraire(List<Entree> liste, String dest, int option, IWDProcedure avant, IWDProcedure apres) throws Exception
	{
		File rep = dest == null ? fichier.getAbsoluteFile().getParentFile() : new File(dest);
		try
		{
			for( Entree e : liste )
			{
				fichierEnCours = e.nom;
				ZipManager.appeler(avant, e.nom);
				// With option bit 1, only the text after the last '/' is kept, so "a/b/c.txt" goes
				// to rep/c.txt. Two entries with the same last name then overwrite each other in
				// list order.
				File f = new File(rep, (option & 1) != 0 ? e.nom.substring(e.nom.lastIndexOf('/') + 1) : e.nom);
				if( e.dossier )
				{
					if( (option & 1) == 0 )
						f.mkdirs();
					continue;
				}
				f.getParentFile().mkdirs();
				try( OutputStream out = new FileOutputStream(f) )
				{
					lire(e, out);
				}
				catch( Exception ex )
				{
					// A partly written file is removed before the error propagates; entries
					// extracted earlier in the list stay on disk.
					f.delete();
					throw ex;
				}
				ZipManager.appeler(apres, e.nom);
			}
		}
		finally
		{
			fichierEnCours = "";
		}
		return 0;
	}

	ZipParameters parametres(String nom, int algoAjout, String mdp)
	{
		ZipParameters p = new ZipParameters();
		p.setFileNameInZip(nom);
		// Bit 32 is a flag, not a method: it is masked off, and if nothing is left the archive's
		// algo applies. For example, 34 gives 2 (STORE), 32 or 0 gives algo, and 1 gives DEFLATE.
		int a = (algoAjout & ~32) == 0 ? algo : algoAjout & ~32;
		p.setCompressionMethod(a == 2 ? CompressionMethod.STORE : CompressionMethod.DEFLATE);
		p.setCompressionLevel(CompressionLevel.values()[niveau]);
		if( !mdp.isEmpty() )
		{
			p.setEncryptFiles(true);
			p.setEncryptionMethod(EncryptionMethod.AES);
		}
		return p;
	}

	long tailleDisque() throws Exception
	{
		long t = 0;
		for( File f : parties() )
			t += f.length();
		return t;
	}

	/** Écrit une copie de l'archive découpée en parties de taille octets (dest.z01, dest.z02, ..., dest). */
	int decouper(String dest, long taille, boolean ecraser, int compression, String mdp) throws Exception
	{
		File d = new File(dest);
		if( taille < net.lingala.zip4j.util.InternalZipConstants.MIN_SPLIT_LENGTH )
			throw new ZipManager.Erreur(ZipManager.ERR_PARAMETRE, "taille " + taille);
		if( d.exists() && !ecraser )
			throw new ZipManager.Erreur(ZipManager.ERR_DESTINATION_EXISTE, dest);
		// Stale parts of an earlier split go first. For dest "out.zip" the base is "out", so
		// out.z01, out.z02 and so on are deleted and the new set is not mixed with old files.
		String base = d.getName().replaceFirst("\\.[^.]*$", "");
		File[] anciennes = d.getAbsoluteFile().getParentFile().listFiles((rep, n) -> n.matches(Pattern.quote(base) + "\\.z\\d\\d+"));
		if( anciennes != null )
			for( File f : anciennes )
				f.delete();
		Files.deleteIfExists(d.toPath());
		try( ZipOutputStream out = new ZipOutputStream(new SplitOutputStream(d, taille), mdp.isEmpty() ? null : mdp.toCharArray()) )
		{
			for( Entree e : entrees() )
			{
				// Folder entries are not copied; their paths survive only through the files under
				// them, each recompressed with the given method and this archive's level.
				if( e.dossier )
					continue;
				ZipParameters p = parametres(e.nom, compression, mdp);
				p.setLastModifiedFileTime(e.date);
				out.putNextEntry(p);
				lire(e, out);
				out.closeEntry();
			}
		}
		return 0;
	}
}
