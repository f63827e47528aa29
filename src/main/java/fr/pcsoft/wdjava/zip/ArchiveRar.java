/*
 * Adapts junrar's reader to Archive for RAR files, which are never writable. The constructor
 * rejects files with no main header. Volume discovery walks the next-volume names that junrar
 * builds. A password set through motDePasse is handed to junrar, with null meaning none.
 */
package fr.pcsoft.wdjava.zip;

import com.github.junrar.rarfile.FileHeader;
import com.github.junrar.volume.VolumeHelper;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Archive RAR (format 4 et avant), lue par junrar ; toujours en lecture seule.
 */
final class ArchiveRar extends Archive
{
	final com.github.junrar.Archive rar;

	ArchiveRar(File fichier) throws Exception
	{
		super(fichier, true);
		rar = new com.github.junrar.Archive(fichier);
		// junrar takes a file too short for any header as an empty archive
		if( rar.getMainHeader() == null )
		{
			rar.close();
			throw new ZipManager.Erreur(ZipManager.ERR_ARCHIVE_INVALIDE, fichier.getPath());
		}
	}

	@Override
	List<Entree> entrees()
	{
		List<Entree> res = new ArrayList<>();
		// A missing modification time is stored as 0.
		for( FileHeader h : rar.getFileHeaders() )
			res.add(new Entree(h.getFileName(), h.getFullUnpackSize(), h.getFullPackSize(), h.getMTime() == null ? 0 : h.getMTime().getTime(), h.isEncrypted(), h.isDirectory(), h));
		return res;
	}

	@Override
	void lire(Entree e, OutputStream out) throws Exception
	{
		rar.extractFile((FileHeader)e.entete, out);
	}

	@Override
	boolean estMulti()
	{
		return rar.getMainHeader().isMultiVolume();
	}

	@Override
	List<File> parties()
	{
		List<File> res = new ArrayList<>(List.of(fichier));
		String nom = fichier.getPath();
		// Names are derived from the first file in the numbering style the main header declares.
		// Collection stops at the first name with no file on disk, so a single-volume archive
		// yields only itself.
		while( estMulti() && ( nom = VolumeHelper.nextVolumeName(nom, !rar.getMainHeader().isNewNumbering()) ) != null && new File(nom).exists() )
			res.add(new File(nom));
		return res;
	}

	@Override
	void motDePasse(String mdp)
	{
		super.motDePasse(mdp);
		rar.setPassword(mdp.isEmpty() ? null : mdp);
	}

	@Override
	void fermer() throws Exception
	{
		rar.close();
	}
}
