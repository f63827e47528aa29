/*
 * Implements the ZIP side of Archive on a zip4j ZipFile and adds write operations. Every change
 * first passes modifiable, which refuses read-only and split archives. Additions either write at
 * once or, between debutLot and finLot, queue as closures in lot that finLot runs in order. fermer
 * flushes a pending queue before closing the file.
 */
package fr.pcsoft.wdjava.zip;

import fr.pcsoft.wdjava.core.IWDProcedure;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipParameters;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Archive ZIP, lue et écrite par zip4j.
 */
final class ArchiveZip extends Archive
{
	final ZipFile zip;
	/** Ajouts différés entre zipDebutAjoutFichier et zipFinAjoutFichier ; null hors d'un ajout groupé. */
	List<ZipManager.Op<Integer>> lot;

	ArchiveZip(File fichier, boolean lectureSeule, int algo)
	{
		super(fichier, lectureSeule);
		zip = new ZipFile(fichier);
		// ouvre passes 0, so entries deflate unless storing is asked for; cree passes the caller's
		// algo.
		this.algo = algo;
	}

	@Override
	List<Entree> entrees() throws Exception
	{
		List<Entree> res = new ArrayList<>();
		for( FileHeader h : zip.getFileHeaders() )
			res.add(new Entree(h.getFileName(), h.getUncompressedSize(), h.getCompressedSize(), h.getLastModifiedTimeEpoch(), h.isEncrypted(), h.isDirectory(), h));
		return res;
	}

	@Override
	void lire(Entree e, OutputStream out) throws Exception
	{
		try( InputStream in = zip.getInputStream((FileHeader)e.entete) )
		{
			in.transferTo(out);
		}
	}

	@Override
	boolean estMulti() throws Exception
	{
		return zip.isSplitArchive();
	}

	@Override
	List<File> parties() throws Exception
	{
		return zip.getSplitZipFiles();
	}

	@Override
	void motDePasse(String mdp)
	{
		super.motDePasse(mdp);
		zip.setPassword(mdp.isEmpty() ? null : mdp.toCharArray());
	}

	@Override
	void fermer() throws Exception
	{
		try
		{
			// A pending batch is written before the ZipFile closes, and the close still happens if
			// that write fails.
			if( lot != null )
				finLot();
		}
		finally
		{
			zip.close();
		}
	}

	ArchiveZip modifiable() throws Exception
	{
		// Split archives are refused for every change, even when opened writable.
		if( lectureSeule )
			throw new ZipManager.Erreur(ZipManager.ERR_LECTURE_SEULE, fichier.getPath());
		if( estMulti() )
			throw new ZipManager.Erreur(ZipManager.ERR_ARCHIVE_MULTI, fichier.getPath());
		return this;
	}

	/** Ajoute les fichiers du disque sous les noms donnés, une fois vérifié qu'ils existent tous. */
	int ajouter(List<File> fichiers, List<String> noms, int algoAjout, IWDProcedure avant, IWDProcedure apres) throws Exception
	{
		// Every file is checked before any is added, so one missing file adds nothing. noms is
		// read at the same index as fichiers.
		for( File f : fichiers )
			if( !f.isFile() )
				throw new ZipManager.Erreur(ZipManager.ERR_FICHIER_INEXISTANT, f.getPath());
		for( int i = 0; i < fichiers.size(); i++ )
			ajouter(noms.get(i), fichiers.get(i), null, algoAjout, avant, apres);
		return 0;
	}

	/** Ajoute un fichier du disque (source) ou des octets (donnees) ; pendant un ajout groupé, l'écriture attend finLot. */
	int ajouter(String nom, File source, byte[] donnees, int algoAjout, IWDProcedure avant, IWDProcedure apres) throws Exception
	{
		modifiable();
		if( source != null && !source.isFile() )
			throw new ZipManager.Erreur(ZipManager.ERR_FICHIER_INEXISTANT, source.getPath());
		// Whether to encrypt is decided now from the current password, even for a queued write;
		// the password used comes from the ZipFile at write time.
		ZipParameters p = parametres(nom.replace('\\', '/'), algoAjout, motDePasse);
		ZipManager.Op<Integer> ecriture = () -> {
			fichierEnCours = p.getFileNameInZip();
			try
			{
				ZipManager.appeler(avant, fichierEnCours);
				if( source != null )
					zip.addFile(source, p);
				else
				{
					p.setEntrySize(donnees.length);
					zip.addStream(new ByteArrayInputStream(donnees), p);
				}
				ZipManager.appeler(apres, fichierEnCours);
			}
			finally
			{
				fichierEnCours = "";
			}
			return 0;
		};
		// In a batch, nothing is written and no callback runs until finLot; only the source file's
		// existence is checked now.
		if( lot != null )
			lot.add(ecriture);
		else
			ecriture.f();
		return 0;
	}

	int debutLot() throws Exception
	{
		if( lot != null )
			throw new ZipManager.Erreur(ZipManager.ERR_AJOUT_EN_COURS, fichier.getPath());
		modifiable().lot = new ArrayList<>();
		return 0;
	}

	int finLot() throws Exception
	{
		if( lot == null )
			throw new ZipManager.Erreur(ZipManager.ERR_AUCUN_AJOUT, fichier.getPath());
		List<ZipManager.Op<Integer>> l = lot;
		// The queue is detached before running, so a failing write ends the batch and drops the
		// writes after it, and fermer will not retry them.
		lot = null;
		for( ZipManager.Op<Integer> op : l )
			op.f();
		return 0;
	}

	int renommer(Entree e, String nouveau) throws Exception
	{
		modifiable().zip.renameFile((FileHeader)e.entete, nouveau.replace('\\', '/'));
		return 0;
	}

	int supprimer(List<Entree> liste, IWDProcedure avant) throws Exception
	{
		modifiable();
		List<String> noms = new ArrayList<>();
		try
		{
			for( Entree e : liste )
			{
				fichierEnCours = e.nom;
				ZipManager.appeler(avant, e.nom);
				noms.add(e.nom);
			}
		}
		finally
		{
			fichierEnCours = "";
		}
		// All avant callbacks run before the single removal, so a callback that throws leaves the
		// archive unchanged.
		if( !noms.isEmpty() )
			zip.removeFiles(noms);
		return 0;
	}

	int regrouper(File dest, boolean ecraser) throws Exception
	{
		if( !estMulti() )
			throw new ZipManager.Erreur(ZipManager.ERR_NON_MULTI, fichier.getPath());
		if( dest.exists() && !ecraser )
			throw new ZipManager.Erreur(ZipManager.ERR_DESTINATION_EXISTE, dest.getPath());
		// Once the checks pass, any existing dest is deleted, so ecraser true replaces it.
		dest.delete();
		// zip4j rewrites the model of the ZipFile it merges: a fresh one leaves this archive readable
		try( ZipFile z = new ZipFile(fichier) )
		{
			z.mergeSplitFiles(dest);
		}
		return 0;
	}
}
