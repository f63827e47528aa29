/*
 * Exercises WDAPIZip on archives named by handle strings, all inside a temporary folder. archive()
 * writes five files, two directly in rep and one in rep/sous, and creates the handle arc for t.zip
 * before each test; ferme() closes every handle a test may leave open. Calls return 0 or a
 * ZipManager error code, or else a count, size, list or bytes. Lists use CRLF separators, and
 * entries are addressed by path or by 1-based number in insertion order. The split, rar, password
 * and error tests reopen archives under other handles.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.zip.RarStocke;
import fr.pcsoft.wdjava.zip.ZipManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static org.junit.Assert.*;

public class WDAPIZipTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * The handle name that every call uses instead of a path.
	 */
	private final WDChaine arc = new WDChaine("arc");
	private File dir;

	@Before
	public void archive() throws Exception
	{
		dir = tmp.getRoot();
		ecrire("a.txt", "alpha");
		ecrire("b.csv", "x;y\n1;2\n");
		ecrire("rep/c.txt", "charlie");
		ecrire("rep/d.jpg", "delta");
		ecrire("rep/sous/e.TXT", "echo");
		assertEquals(0, WDAPIZip.zipCree(arc, chemin("t.zip")).getInt());
	}

	@After
	public void ferme()
	{
		// Closes each handle still open even after a failed test, so no handle carries into the
		// next test.
		for( String h : new String[] { "arc", "p", "m", "r", "x" } )
			if( WDAPIZip.zipExiste(new WDChaine(h)).getBoolean() )
				WDAPIZip.zipFerme(new WDChaine(h));
	}

	private void ecrire(String nom, String texte) throws Exception
	{
		File f = new File(dir, nom);
		// Parent folders are created so nested names such as rep/sous/e.TXT can be written.
		f.getParentFile().mkdirs();
		Files.writeString(f.toPath(), texte);
	}

	private String chemin(String nom)
	{
		return new File(dir, nom).getPath();
	}

	private String lire(String nom) throws Exception
	{
		return Files.readString(new File(dir, nom).toPath());
	}

	private static List<String> liste(WDObjet z)
	{
		String s = WDAPIZip.zipListeFichier(z).getString();
		// An empty list string means no entries, not one entry with an empty name.
		return s.isEmpty() ? List.of() : Arrays.asList(s.split("\r\n"));
	}

	/**
	 * Adds a.txt, then a.txt and b.csv again, which still leaves one a.txt; then a memo from bytes
	 * under m/, and the .txt files of rep with subfolders. The *.txt filter also takes e.TXT, so
	 * the five entries are a.txt, b.csv, m/memo.txt, rep/c.txt and rep/sous/e.TXT.
	 */
	private void ajouteTout()
	{
		assertEquals(0, WDAPIZip.zipAjouteFichier(arc, new WDChaine(chemin("a.txt"))).getInt());
		assertEquals(0, WDAPIZip.zipAjouteListeFichier(arc, new WDChaine(chemin("a.txt") + "\r\n" + chemin("b.csv"))).getInt());
		assertEquals(0, WDAPIZip.zipAjouteFichier(arc, new WDBuffer("mémo".getBytes(StandardCharsets.UTF_8)), 0, "m/memo.txt", null).getInt());
		assertEquals(0, WDAPIZip.zipAjouteRepertoire(arc, chemin("rep"), true, new WDChaine("*.txt")).getInt());
	}

	@Test
	public void creeAjouteFermeRouvre()
	{
		ajouteTout();
		// the 4-argument form: (path in archive, disk file), (bytes, 32, name), (disk file, algorithm)
		assertEquals(0, WDAPIZip.zipAjouteFichier(arc, new WDChaine("docs/b2.csv"), new WDChaine(chemin("b.csv")), null).getInt());
		// With 32 in the second slot, the first argument is content bytes and the third is the
		// entry name.
		assertEquals(0, WDAPIZip.zipAjouteFichier(arc, new WDBuffer("32".getBytes()), new WDEntier4(32), new WDChaine("m/b32.txt")).getInt());
		// The disk file added with algorithm 2 is stored under its bare name, d.jpg.
		assertEquals(0, WDAPIZip.zipAjouteFichier(arc, new WDChaine(chemin("rep/d.jpg")), new WDEntier4(2), null).getInt());
		assertEquals(0, WDAPIZip.zipFerme(arc).getInt());
		assertFalse(WDAPIZip.zipExiste(arc).getBoolean());
		assertEquals(0, WDAPIZip.zipOuvre(arc, chemin("t.zip")).getInt());
		assertTrue(WDAPIZip.zipExiste(arc).getBoolean());
		// After reopening, the entries are still in insertion order.
		assertEquals(List.of("a.txt", "b.csv", "m/memo.txt", "rep/c.txt", "rep/sous/e.TXT", "docs/b2.csv", "m/b32.txt", "d.jpg"), liste(arc));
		// Mode 32 extracts into memory and returns the bytes.
		assertEquals("32", new String(WDAPIZip.zipExtraitFichier(arc, new WDChaine("m/b32.txt"), new WDEntier4(32)).getDonneeBinaire()));
	}

	@Test
	public void dossierSansSousRepertoiresNiFiltre()
	{
		// Without subfolders or a filter, only rep's own two files go in, under rep/.
		assertEquals(0, WDAPIZip.zipAjouteRepertoire(arc, chemin("rep"), false).getInt());
		assertEquals(List.of("rep/c.txt", "rep/d.jpg"), liste(arc));
		// A missing folder gives the file-missing code.
		assertEquals(ZipManager.ERR_FICHIER_INEXISTANT, WDAPIZip.zipAjouteRepertoire(arc, chemin("nulle-part")).getInt());
	}

	@Test
	public void consulte()
	{
		List<String> vus = new ArrayList<>();
		// The callback runs for each file while it is added, and zipFichierEnCours names that
		// file; after the call it is empty again.
		WDCallback avant = WDCallback.create(p -> {
			vus.add(p[0].getString() + "=" + WDAPIZip.zipFichierEnCours(arc).getString());
			return null;
		}, -1, true);
		// A lone LF also separates the names in the list.
		assertEquals(0, WDAPIZip.zipAjouteListeFichier(arc, new WDChaine(chemin("a.txt") + "\n" + chemin("b.csv")), 1, avant).getInt());
		assertEquals(List.of("a.txt=a.txt", "b.csv=b.csv"), vus);
		assertEquals("", WDAPIZip.zipFichierEnCours(arc).getString());
		ajouteTout();
		assertEquals(5, WDAPIZip.zipNbFichier(arc).getInt());
		// Search returns the 1-based number of the first match, or -1. rep/c.txt is entry 4 after
		// a.txt, b.csv and m/memo.txt. The default search does not match E.txt, while the form
		// with false and 2 reaches rep/sous/e.TXT, entry 5.
		assertEquals(4, WDAPIZip.zipChercheFichier(arc, "rep/*").getInt());
		assertEquals(-1, WDAPIZip.zipChercheFichier(arc, "E.txt").getInt());
		assertEquals(5, WDAPIZip.zipChercheFichier(arc, "e.txt", false, 2).getInt());
		// Info is tab-separated: field 0 is the name, field 1 is 8 for b.csv, and field 2 equals
		// the size asked with true.
		String[] info = WDAPIZip.zipInfoFichier(arc, new WDChaine("b.csv")).getString().split("\t");
		assertEquals(List.of("b.csv", "8", "0"), List.of(info[0], info[1], info[4]));
		// Entry 2 is b.csv, 8 bytes.
		assertEquals(8, WDAPIZip.zipTailleFichier(arc, new WDEntier4(2)).getLong());
		assertEquals(Long.parseLong(info[2]), WDAPIZip.zipTailleFichier(arc, new WDChaine("b.csv"), true).getLong());
		// Sum of the original sizes: alpha 5, the CSV 8, mémo 5 in UTF-8, charlie 7, echo 4.
		assertEquals(5 + 8 + 5 + 7 + 4, WDAPIZip.zipTaille(arc).getLong());
		// Matches are listed in archive order joined by CRLF, skipping b.csv; with no pattern,
		// every entry is listed.
		assertEquals("a.txt\r\nm/memo.txt\r\nrep/c.txt\r\nrep/sous/e.TXT", WDAPIZip.zipSelectionFichier(arc, "*.txt").getString());
		assertEquals(String.join("\r\n", liste(arc)), WDAPIZip.zipSelectionFichier(arc).getString());
		// Positions count path names from 1, so starting at the temp folder's name count gives
		// that folder plus t.zip, and start and end at count+1 give t.zip alone.
		assertEquals(dir.getName() + File.separator + "t.zip", WDAPIZip.zipExtraitChemin(arc, dir.toPath().getNameCount()).getString());
		assertEquals("t.zip", WDAPIZip.zipExtraitChemin(arc, dir.toPath().getNameCount() + 1, dir.toPath().getNameCount() + 1).getString());
	}

	@Test
	public void extrait() throws Exception
	{
		ajouteTout();
		// Entry 3 is m/memo.txt, written under o1 with its stored path.
		assertEquals(0, WDAPIZip.zipExtraitFichier(arc, new WDEntier4(3), new WDChaine(chemin("o1"))).getInt());
		assertEquals("mémo", lire("o1/m/memo.txt"));
		WDObjet mem = WDAPIZip.zipExtraitFichier(arc, new WDChaine("rep/c.txt"), new WDEntier4(32));
		assertTrue(mem instanceof WDBuffer);
		assertEquals("charlie", new String(mem.getDonneeBinaire()));
		assertEquals(0, WDAPIZip.zipExtraitListeFichier(arc, "a.txt\r\nrep/sous/e.TXT", new WDChaine(chemin("o2"))).getInt());
		// Listed entries keep their stored paths, so o2 holds a.txt and rep.
		assertEquals(List.of("a.txt", "rep"), Arrays.asList(new File(dir, "o2").list()).stream().sorted().toList());
		assertEquals("echo", lire("o2/rep/sous/e.TXT"));
		// Extracting a folder keeps the full stored path, so o3 holds only rep.
		assertEquals(0, WDAPIZip.zipExtraitRepertoire(arc, "rep/sous", new WDChaine(chemin("o3"))).getInt());
		assertEquals(List.of("rep"), Arrays.asList(new File(dir, "o3").list()));
		assertEquals(0, WDAPIZip.zipExtraitTout(arc, new WDChaine(chemin("o4"))).getInt());
		assertEquals("x;y\n1;2\n", lire("o4/b.csv"));
		assertEquals("charlie", lire("o4/rep/c.txt"));
		// option 1 in the procedure slot: without stored paths; with no destination: the archive's folder
		List<String> apres = new ArrayList<>();
		WDCallback proc = WDCallback.create(p -> {
			apres.add(p[0].getString());
			return null;
		}, -1, true);
		// Option 1 drops the stored paths, so o5 holds bare names; the callback receives each
		// entry's stored path.
		assertEquals(0, WDAPIZip.zipExtraitRepertoire(arc, "rep", new WDChaine(chemin("o5")), new WDEntier4(1), proc).getInt());
		assertEquals(List.of("c.txt", "e.TXT"), Arrays.asList(new File(dir, "o5").list()).stream().sorted().toList());
		assertEquals(List.of("rep/c.txt", "rep/sous/e.TXT"), apres);
		// With no destination, the entry is written next to the archive under its stored path.
		assertEquals(0, WDAPIZip.zipExtraitFichier(arc, new WDChaine("m/memo.txt")).getInt());
		assertEquals("mémo", lire("m/memo.txt"));
		// One missing name fails the whole list before anything is written, so o6 is never
		// created.
		assertEquals(ZipManager.ERR_ENTREE_INEXISTANTE, WDAPIZip.zipExtraitListeFichier(arc, "a.txt\r\nz.txt", new WDChaine(chemin("o6"))).getInt());
		assertFalse(new File(dir, "o6").exists());
		// A folder with no entries gives the missing-entry code.
		assertEquals(ZipManager.ERR_ENTREE_INEXISTANTE, WDAPIZip.zipExtraitRepertoire(arc, "vide").getInt());
	}

	@Test
	public void modifie()
	{
		ajouteTout();
		// The renamed entry keeps position 1, so entry 2, deleted next, is b.csv.
		assertEquals(0, WDAPIZip.zipChangeChemin(arc, new WDChaine("a.txt"), "z/a.txt").getInt());
		assertEquals(0, WDAPIZip.zipSupprimeFichier(arc, new WDEntier4(2)).getInt());
		assertEquals(0, WDAPIZip.zipSupprimeListeFichier(arc, "rep/c.txt\r\nm/memo.txt").getInt());
		assertEquals(List.of("z/a.txt", "rep/sous/e.TXT"), liste(arc));
		// With one name missing, nothing is deleted: z/a.txt stays and the count is still 2.
		assertEquals(ZipManager.ERR_ENTREE_INEXISTANTE, WDAPIZip.zipSupprimeListeFichier(arc, "z/a.txt\r\nnon.txt").getInt());
		assertEquals(2, WDAPIZip.zipNbFichier(arc).getInt());
		assertEquals(0, WDAPIZip.zipSupprimeTout(arc).getInt());
		assertEquals(0, WDAPIZip.zipNbFichier(arc).getInt());
	}

	@Test
	public void motDePasse() throws Exception
	{
		// The password covers files added after it is set; their info then ends in field value 1.
		assertEquals(0, WDAPIZip.zipMotDePasse(arc, "s3cret").getInt());
		assertEquals(0, WDAPIZip.zipAjouteFichier(arc, new WDChaine(chemin("a.txt"))).getInt());
		assertTrue(WDAPIZip.zipInfoFichier(arc, new WDEntier4(1)).getString().endsWith("\t1"));
		WDAPIZip.zipFerme(arc);
		WDAPIZip.zipOuvre(arc, chemin("t.zip"));
		// Reopening forgets the password, so extraction fails until the right one is set; a wrong
		// password writes no file.
		assertEquals(ZipManager.ERR_MOT_DE_PASSE, WDAPIZip.zipExtraitFichier(arc, new WDEntier4(1), new WDEntier4(32)).getInt());
		WDAPIZip.zipMotDePasse(arc, "faux");
		assertEquals(ZipManager.ERR_MOT_DE_PASSE, WDAPIZip.zipExtraitTout(arc, new WDChaine(chemin("o"))).getInt());
		assertFalse(new File(dir, "o/a.txt").exists());
		WDAPIZip.zipMotDePasse(arc, "s3cret");
		assertEquals(0, WDAPIZip.zipExtraitTout(arc, new WDChaine(chemin("o"))).getInt());
		assertEquals("alpha", lire("o/a.txt"));
	}

	@Test
	public void decoupeRegroupe() throws Exception
	{
		// Seeded random bytes barely compress, so with a.txt and the headers they need
		// ceil(200000/65536) = 4 parts.
		byte[] gros = new byte[200_000];
		new Random(1).nextBytes(gros);
		WDAPIZip.zipAjouteFichier(arc, new WDBuffer(gros), 0, "gros.bin", null);
		WDAPIZip.zipAjouteFichier(arc, new WDChaine(chemin("a.txt")));
		assertEquals(4, WDAPIZip.zipNbPartieNecessaire(arc, 65536).getInt());
		// With no part size given, one part suffices.
		assertEquals(1, WDAPIZip.zipNbPartieNecessaire(arc).getInt());
		assertEquals(0, WDAPIZip.zipDecoupe(arc, chemin("p.zip"), 65536L).getInt());
		// Splitting onto an existing set fails unless the overwrite flag is true, and a part size
		// of 1000 is refused as a parameter error.
		assertEquals(ZipManager.ERR_DESTINATION_EXISTE, WDAPIZip.zipDecoupe(arc, chemin("p.zip"), 65536L).getInt());
		assertEquals(0, WDAPIZip.zipDecoupe(arc, chemin("p.zip"), 65536L, true).getInt());
		assertEquals(ZipManager.ERR_PARAMETRE, WDAPIZip.zipDecoupe(arc, chemin("q.zip"), 1000L).getInt());
		// arc itself stays single-file; only the opened split set p is multi-part.
		assertFalse(WDAPIZip.zipEstMulti(arc).getBoolean());
		WDChaine p = new WDChaine("p");
		assertEquals(0, WDAPIZip.zipOuvre(p, chemin("p.zip")).getInt());
		assertTrue(WDAPIZip.zipEstMulti(p).getBoolean());
		assertEquals(4, WDAPIZip.zipNbPartie(p).getInt());
		// A split set cannot be changed.
		assertEquals(ZipManager.ERR_ARCHIVE_MULTI, WDAPIZip.zipSupprimeTout(p).getInt());
		// Joining follows the same overwrite rule; the joined m.zip is single-file and returns the
		// random bytes unchanged.
		assertEquals(0, WDAPIZip.zipRegroupe(p, chemin("m.zip")).getInt());
		assertEquals(ZipManager.ERR_DESTINATION_EXISTE, WDAPIZip.zipRegroupe(p, chemin("m.zip")).getInt());
		assertEquals(0, WDAPIZip.zipRegroupe(p, chemin("m.zip"), new WDBooleen(true)).getInt());
		WDChaine m = new WDChaine("m");
		WDAPIZip.zipOuvre(m, chemin("m.zip"));
		assertFalse(WDAPIZip.zipEstMulti(m).getBoolean());
		assertArrayEquals(gros, WDAPIZip.zipExtraitFichier(m, new WDChaine("gros.bin"), new WDEntier4(32)).getDonneeBinaire());
		// Joining an archive that is not split fails.
		assertEquals(ZipManager.ERR_NON_MULTI, WDAPIZip.zipRegroupe(m, chemin("n.zip")).getInt());
		// split with a password of its own
		assertEquals(0, WDAPIZip.zipDecoupe(arc, chemin("s.zip"), 65536L, false, 0, new WDChaine("pw")).getInt());
		WDChaine x = new WDChaine("x");
		WDAPIZip.zipOuvre(x, chemin("s.zip"));
		assertEquals(ZipManager.ERR_MOT_DE_PASSE, WDAPIZip.zipExtraitFichier(x, new WDChaine("a.txt"), new WDEntier4(32)).getInt());
		WDAPIZip.zipMotDePasse(x, "pw");
		assertEquals("alpha", new String(WDAPIZip.zipExtraitFichier(x, new WDChaine("a.txt"), new WDEntier4(32)).getDonneeBinaire()));
	}

	@Test
	public void rar() throws Exception
	{
		Map<String, byte[]> contenu = new LinkedHashMap<>();
		contenu.put("un.txt", "one".getBytes());
		contenu.put("d/deux.txt", "two!".getBytes());
		// Writes a RAR whose stored entries come from the map, in map order.
		RarStocke.ecrire(new File(dir, "r.rar"), contenu);
		WDChaine r = new WDChaine("r");
		assertEquals(0, WDAPIZip.zipOuvreRAR(r, chemin("r.rar")).getInt());
		assertEquals(List.of("un.txt", "d/deux.txt"), liste(r));
		// Sizes add up to 3 + 4 = 7.
		assertEquals(7, WDAPIZip.zipTaille(r).getLong());
		assertEquals("two!", new String(WDAPIZip.zipExtraitFichier(r, new WDEntier4(2), new WDEntier4(32)).getDonneeBinaire()));
		assertEquals(0, WDAPIZip.zipExtraitTout(r, new WDChaine(chemin("o"))).getInt());
		assertEquals("two!", lire("o/d/deux.txt"));
		assertFalse(WDAPIZip.zipEstMulti(r).getBoolean());
		// RAR archives are read-only, and a text file is not a valid RAR.
		assertEquals(ZipManager.ERR_LECTURE_SEULE, WDAPIZip.zipChangeChemin(r, new WDEntier4(1), "x").getInt());
		assertEquals(ZipManager.ERR_ARCHIVE_INVALIDE, WDAPIZip.zipOuvreRAR(new WDChaine("x"), chemin("a.txt")).getInt());
	}

	@Test
	public void erreurs() throws Exception
	{
		WDChaine x = new WDChaine("x");
		// A missing file gives a code that zipMsgErreur turns into text.
		int code = WDAPIZip.zipOuvre(x, chemin("absent.zip")).getInt();
		assertEquals(ZipManager.ERR_FICHIER_INEXISTANT, code);
		assertEquals("Fichier inexistant.", WDAPIZip.zipMsgErreur(code).getString());
		// A non-archive file is invalid, and opening a handle that is already open fails.
		assertEquals(ZipManager.ERR_ARCHIVE_INVALIDE, WDAPIZip.zipOuvre(x, chemin("b.csv")).getInt());
		assertEquals(ZipManager.ERR_DEJA_OUVERTE, WDAPIZip.zipOuvre(arc, chemin("t.zip")).getInt());
		// on an unknown handle each function returns its own kind of failure value
		assertEquals(ZipManager.ERR_ARCHIVE_INCONNUE, WDAPIZip.zipFerme(x).getInt());
		assertEquals(-1, WDAPIZip.zipNbFichier(x).getInt());
		assertEquals(-1L, WDAPIZip.zipTaille(x).getLong());
		assertEquals("", WDAPIZip.zipListeFichier(x).getString());
		WDObjet multi = WDAPIZip.zipEstMulti(x);
		assertTrue(multi instanceof WDBooleen);
		assertFalse(multi.getBoolean());
		// Level 10 is out of range; ajoutGroupe uses 9.
		assertEquals(ZipManager.ERR_PARAMETRE, WDAPIZip.zipNiveauCompression(arc, 10).getInt());
		// mode 1 opens read-only
		WDAPIZip.zipAjouteFichier(arc, new WDChaine(chemin("a.txt")));
		// Closing with a path writes the archive there, and t.zip is gone afterwards.
		WDAPIZip.zipFerme(arc, new WDChaine(chemin("u.zip")));
		assertFalse(new File(dir, "t.zip").exists());
		// Mode 1 opens read-only: changes fail, but reading still works.
		assertEquals(0, WDAPIZip.zipOuvre(x, chemin("u.zip"), 1).getInt());
		assertEquals(ZipManager.ERR_LECTURE_SEULE, WDAPIZip.zipSupprimeTout(x).getInt());
		assertEquals(1, WDAPIZip.zipNbFichier(x).getInt());
	}

	@Test
	public void ajoutGroupe()
	{
		// Ending a group that was never started fails, and so does starting one twice.
		assertEquals(ZipManager.ERR_AUCUN_AJOUT, WDAPIZip.zipFinAjoutFichier(arc).getInt());
		assertEquals(0, WDAPIZip.zipDebutAjoutFichier(arc).getInt());
		assertEquals(ZipManager.ERR_AJOUT_EN_COURS, WDAPIZip.zipDebutAjoutFichier(arc).getInt());
		WDAPIZip.zipNiveauCompression(arc, 9);
		WDAPIZip.zipAjouteFichier(arc, new WDChaine(chemin("a.txt")));
		WDAPIZip.zipAjouteFichier(arc, new WDChaine(chemin("b.csv")));
		// Files added inside a group are not counted until zipFinAjoutFichier commits them.
		assertEquals(0, WDAPIZip.zipNbFichier(arc).getInt());
		assertEquals(0, WDAPIZip.zipFinAjoutFichier(arc).getInt());
		assertEquals(List.of("a.txt", "b.csv"), liste(arc));
	}
}
