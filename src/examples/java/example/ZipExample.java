/*
 * Walks the runtime's archive API through one scripted session in a temporary folder. It builds
 * sample files, then creates and fills demo.zip, inspects and extracts it, edits and empties it,
 * splits and merges it, adds an encrypted entry, and finally reads a RAR file written by
 * RarStocke. Archives are named by strings ("arc", "parts", "merged", "rar", "none") that zipCree,
 * zipOuvre or zipOuvreRAR tie to a file, so later calls pass only the name. show prints each
 * result and, for labels starting with "error: ", the message for a positive code; path and files
 * resolve and list paths under the shared dir.
 */
package example;

import fr.pcsoft.wdjava.api.WDAPIZip;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.zip.RarStocke;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Tries every job of WDAPIZip on files it makes in a temporary folder and prints what comes back: 0 means done, any
 * other number is an error code, which zipMsgErreur turns into text.
 */
public class ZipExample
{
	/**
	 * Set once at the start of main; path and files both resolve against it, so they can't be used
	 * before that.
	 */
	static Path dir;

	public static void main(String[] args) throws Exception
	{
		dir = Files.createTempDirectory("zip-example");
		// Each repeat is 43 characters (28 for the header line and 15 for the data line), so the
		// file holds 1,720 bytes of repetitive text. This leaves room for the packed sizes printed
		// later to differ from the plain sizes.
		Files.writeString(dir.resolve("stock.csv"), "articulo;almacen;existencia\nRON;SALIDAS;12\n".repeat(40));
		Files.writeString(dir.resolve("notes.txt"), "inventory notes");
		Files.createDirectories(dir.resolve("bar/fridge"));
		Files.writeString(dir.resolve("bar/beers.txt"), "lager, stout");
		Files.writeString(dir.resolve("bar/fridge/wines.txt"), "rioja");
		// photo.jpg is there to be left out by the "*.txt" filter used further down.
		Files.writeString(dir.resolve("bar/photo.jpg"), "not a text file");
		System.out.println("Working folder: " + dir);
		WDChaine arc = new WDChaine("arc");
		String demo = path("demo.zip");

		title("Create an archive and add to it");
		show("zipCree(arc, demo.zip)", WDAPIZip.zipCree(arc, demo));
		show("zipAjouteFichier(arc, stock.csv)", WDAPIZip.zipAjouteFichier(arc, new WDChaine(path("stock.csv"))));
		// The names are separated by CRLF. stock.csv is already in the archive, so this shows what
		// adding an entry a second time returns.
		show("zipAjouteListeFichier(arc, notes.txt + stock.csv)", WDAPIZip.zipAjouteListeFichier(arc, new WDChaine(path("notes.txt") + "\r\n" + path("stock.csv"))));
		// Bytes held in memory are stored under the entry path memo/today.txt, with no file on
		// disk.
		show("zipAjouteFichier(arc, bytes, 0, \"memo/today.txt\")", WDAPIZip.zipAjouteFichier(arc, new WDBuffer("two crates of ice".getBytes(StandardCharsets.UTF_8)), 0, "memo/today.txt", null));
		// Called before each file that zipAjouteRepertoire adds. It prints the file named in p[0]
		// next to what zipFichierEnCours reports at that moment.
		WDCallback avant = WDCallback.create(p -> {
			System.out.println("    before adding " + p[0].getString() + ", zipFichierEnCours = " + WDAPIZip.zipFichierEnCours(arc).getString());
			return null;
		}, -1, true);
		// true goes down into fridge, and "*.txt" keeps beers.txt and fridge/wines.txt while
		// skipping photo.jpg.
		show("zipAjouteRepertoire(arc, bar, with subfolders, \"*.txt\", before)", WDAPIZip.zipAjouteRepertoire(arc, path("bar"), true, new WDChaine("*.txt"), avant));
		show("error: zipAjouteFichier(arc, missing.txt)", WDAPIZip.zipAjouteFichier(arc, new WDChaine(path("missing.txt"))));
		// The archive is closed, then checked with zipExiste, then reopened so the later sections
		// can work on it.
		show("zipFerme(arc)", WDAPIZip.zipFerme(arc));
		show("zipExiste(arc) after closing", WDAPIZip.zipExiste(arc));
		show("zipOuvre(arc, demo.zip)", WDAPIZip.zipOuvre(arc, demo));

		title("Look inside");
		show("zipNbFichier(arc)", WDAPIZip.zipNbFichier(arc));
		show("zipListeFichier(arc)", WDAPIZip.zipListeFichier(arc));
		show("zipChercheFichier(arc, \"*wines*\")", WDAPIZip.zipChercheFichier(arc, "*wines*"));
		show("zipChercheFichier(arc, \"*.pdf\") (not there)", WDAPIZip.zipChercheFichier(arc, "*.pdf"));
		show("zipInfoFichier(arc, \"stock.csv\") (name, size, packed, date, encrypted)", WDAPIZip.zipInfoFichier(arc, new WDChaine("stock.csv")));
		// A WDEntier4 argument picks an entry by position, whereas a WDChaine picks it by name (as
		// on the line before); true asks for the packed size.
		show("zipTailleFichier(arc, 1) / packed", WDAPIZip.zipTailleFichier(arc, new WDEntier4(1)), WDAPIZip.zipTailleFichier(arc, new WDEntier4(1), true));
		show("zipTaille(arc) / packed", WDAPIZip.zipTaille(arc), WDAPIZip.zipTaille(arc, true));
		show("zipSelectionFichier(arc, \"bar/*\")", WDAPIZip.zipSelectionFichier(arc, "bar/*"));
		show("error: zipInfoFichier(arc, 99) (empty: no such entry)", WDAPIZip.zipInfoFichier(arc, new WDEntier4(99)));

		title("Extract");
		show("zipExtraitFichier(arc, \"notes.txt\", out1)", WDAPIZip.zipExtraitFichier(arc, new WDChaine("notes.txt"), new WDChaine(path("out1"))));
		// Going by the label, a WDEntier4 in place of a folder extracts the entry to memory, so
		// the printed result is the entry's content.
		show("zipExtraitFichier(arc, \"memo/today.txt\", 32) (to memory)", WDAPIZip.zipExtraitFichier(arc, new WDChaine("memo/today.txt"), new WDEntier4(32)));
		show("zipExtraitListeFichier(arc, notes.txt + stock.csv, out2)", WDAPIZip.zipExtraitListeFichier(arc, "notes.txt\r\nstock.csv", new WDChaine(path("out2"))));
		show("zipExtraitRepertoire(arc, \"bar\", out3)", WDAPIZip.zipExtraitRepertoire(arc, "bar", new WDChaine(path("out3"))));
		show("zipExtraitTout(arc, out4)", WDAPIZip.zipExtraitTout(arc, new WDChaine(path("out4"))));
		show("error: zipExtraitFichier(arc, \"nothing.txt\", out1)", WDAPIZip.zipExtraitFichier(arc, new WDChaine("nothing.txt"), new WDChaine(path("out1"))));
		// Lists what each extraction left in its output folder, as sorted relative paths.
		for( String out : new String[] { "out1", "out2", "out3", "out4" } )
			System.out.println("    " + out + ": " + files(dir.resolve(out)));

		title("Change the archive");
		show("zipChangeChemin(arc, \"notes.txt\", \"docs/notes.txt\")", WDAPIZip.zipChangeChemin(arc, new WDChaine("notes.txt"), "docs/notes.txt"));
		show("zipSupprimeFichier(arc, \"stock.csv\")", WDAPIZip.zipSupprimeFichier(arc, new WDChaine("stock.csv")));
		show("zipSupprimeListeFichier(arc, bar/beers.txt + memo/today.txt)", WDAPIZip.zipSupprimeListeFichier(arc, "bar/beers.txt\r\nmemo/today.txt"));
		show("zipListeFichier(arc)", WDAPIZip.zipListeFichier(arc));
		show("zipSupprimeTout(arc)", WDAPIZip.zipSupprimeTout(arc));
		show("zipNbFichier(arc)", WDAPIZip.zipNbFichier(arc));
		// The archive was emptied just above, so deleting stock.csv again must fail.
		show("error: zipSupprimeFichier(arc, \"stock.csv\")", WDAPIZip.zipSupprimeFichier(arc, new WDChaine("stock.csv")));

		title("Split into parts and merge");
		// Random(7) has a fixed seed, so the same 300,000 bytes come back on every run. Random
		// data barely compresses, so the entry stays larger than the 100,000-byte part size used
		// next.
		byte[] photo = new byte[300_000];
		new Random(7).nextBytes(photo);
		show("zipAjouteFichier(arc, 300 KB of bytes, 0, \"photo.bin\")", WDAPIZip.zipAjouteFichier(arc, new WDBuffer(photo), 0, "photo.bin", null));
		show("zipNbPartieNecessaire(arc, 100000)", WDAPIZip.zipNbPartieNecessaire(arc, 100_000));
		show("zipDecoupe(arc, split.zip, 100000)", WDAPIZip.zipDecoupe(arc, path("split.zip"), 100_000L));
		// The same target as the line before, to show the refusal to overwrite parts that already
		// exist.
		show("error: zipDecoupe(arc, split.zip, 100000) again, no overwrite", WDAPIZip.zipDecoupe(arc, path("split.zip"), 100_000L));
		show("error: zipDecoupe(arc, tiny.zip, 1000) (below zip4j's 65536)", WDAPIZip.zipDecoupe(arc, path("tiny.zip"), 1000L));
		// The split archive gets its own name, so arc stays open next to it.
		WDChaine parts = new WDChaine("parts");
		show("zipOuvre(parts, split.zip)", WDAPIZip.zipOuvre(parts, path("split.zip")));
		show("zipEstMulti(parts) / zipNbPartie(parts)", WDAPIZip.zipEstMulti(parts), WDAPIZip.zipNbPartie(parts));
		show("zipEstMulti(arc) / zipNbPartie(arc)", WDAPIZip.zipEstMulti(arc), WDAPIZip.zipNbPartie(arc));
		show("zipRegroupe(parts, merged.zip)", WDAPIZip.zipRegroupe(parts, path("merged.zip")));
		show("error: zipAjouteFichier(parts, ...) (a split archive is not changed)", WDAPIZip.zipAjouteFichier(parts, new WDChaine(path("notes.txt"))));
		show("zipFerme(parts)", WDAPIZip.zipFerme(parts));
		WDChaine merged = new WDChaine("merged");
		show("zipOuvre(merged, merged.zip) / zipEstMulti / zipListeFichier", WDAPIZip.zipOuvre(merged, path("merged.zip")), WDAPIZip.zipEstMulti(merged), WDAPIZip.zipListeFichier(merged));
		show("zipFerme(merged)", WDAPIZip.zipFerme(merged));
		// Keeps only the files named split* or merged*, to show the parts and the merged file on
		// disk.
		System.out.println("    files: " + files(dir).stream().filter(f -> f.matches("(split|merged).*")).collect(Collectors.toList()));

		title("Password");
		// The password set here covers the entry added next, and the extraction calls below use
		// whichever password is set at that time.
		show("zipMotDePasse(arc, \"s3cret\")", WDAPIZip.zipMotDePasse(arc, "s3cret"));
		show("zipAjouteFichier(arc, bytes, 0, \"safe.txt\") (encrypted)", WDAPIZip.zipAjouteFichier(arc, new WDBuffer("the safe code is 1234".getBytes(StandardCharsets.UTF_8)), 0, "safe.txt", null));
		show("zipInfoFichier(arc, \"safe.txt\")", WDAPIZip.zipInfoFichier(arc, new WDChaine("safe.txt")));
		show("zipExtraitFichier(arc, \"safe.txt\", 32) with the right password", WDAPIZip.zipExtraitFichier(arc, new WDChaine("safe.txt"), new WDEntier4(32)));
		show("zipMotDePasse(arc, \"guess\")", WDAPIZip.zipMotDePasse(arc, "guess"));
		show("error: zipExtraitFichier(arc, \"safe.txt\", 32) with a wrong password", WDAPIZip.zipExtraitFichier(arc, new WDChaine("safe.txt"), new WDEntier4(32)));
		show("zipMotDePasse(arc) (cleared)", WDAPIZip.zipMotDePasse(arc));
		show("error: zipExtraitFichier(arc, \"safe.txt\", 32) with no password", WDAPIZip.zipExtraitFichier(arc, new WDChaine("safe.txt"), new WDEntier4(32)));
		show("zipFerme(arc)", WDAPIZip.zipFerme(arc));

		title("RAR archive (read only)");
		// LinkedHashMap keeps menu.txt ahead of prices/list.txt whenever the map is iterated.
		Map<String, byte[]> contenu = new LinkedHashMap<>();
		contenu.put("menu.txt", "mojito, caipirinha".getBytes(StandardCharsets.UTF_8));
		contenu.put("prices/list.txt", "mojito 6.50".getBytes(StandardCharsets.UTF_8));
		RarStocke.ecrire(dir.resolve("bar.rar").toFile(), contenu);
		WDChaine rar = new WDChaine("rar");
		show("zipOuvreRAR(rar, bar.rar)", WDAPIZip.zipOuvreRAR(rar, path("bar.rar")));
		show("zipListeFichier(rar)", WDAPIZip.zipListeFichier(rar));
		show("zipExtraitFichier(rar, \"prices/list.txt\", 32)", WDAPIZip.zipExtraitFichier(rar, new WDChaine("prices/list.txt"), new WDEntier4(32)));
		show("zipExtraitTout(rar, out5)", WDAPIZip.zipExtraitTout(rar, new WDChaine(path("out5"))));
		System.out.println("    out5: " + files(dir.resolve("out5")));
		// The RAR archive is read only, so removing entry 1 returns an error code.
		show("error: zipSupprimeFichier(rar, 1)", WDAPIZip.zipSupprimeFichier(rar, new WDEntier4(1)));
		show("zipFerme(rar)", WDAPIZip.zipFerme(rar));

		title("Error codes and messages");
		// Opening a file that doesn't exist returns an error code, which is printed and then
		// turned into text.
		WDObjet code = WDAPIZip.zipOuvre(new WDChaine("none"), path("not-there.zip"));
		show("zipOuvre(none, not-there.zip)", code);
		show("zipMsgErreur(that code)", WDAPIZip.zipMsgErreur(code.getInt()));
		// "none" was never opened successfully, so this shows the error for an unknown archive
		// name.
		show("zipNbFichier(none) (no such archive)", WDAPIZip.zipNbFichier(new WDChaine("none")));
		show("zipFiltre()", WDAPIZip.zipFiltre());
	}

	static String path(String name)
	{
		return dir.resolve(name).toString();
	}

	static void title(String t)
	{
		System.out.println();
		System.out.println("== " + t);
	}

	static void show(String what, WDObjet... values)
	{
		// WDBooleen values print as true or false. Other values print through getString, with CRLF
		// turned into " | " and tabs into spaces, and several values are joined with " / ".
		String s = Stream.of(values).map(v -> v instanceof WDBooleen ? String.valueOf(v.getBoolean()) : v.getString().replace("\r\n", " | ").replace('\t', ' ')).collect(Collectors.joining(" / "));
		// The message is added only for a single positive value under an "error: " label. Since 0
		// means done, an "error:" call that succeeds prints no message.
		if( what.startsWith("error: ") && values.length == 1 && values[0].getInt() > 0 )
			s += "  -> zipMsgErreur: " + WDAPIZip.zipMsgErreur(values[0].getInt()).getString();
		System.out.println("  " + what + " = " + s);
	}

	static java.util.List<String> files(Path root) throws Exception
	{
		// try-with-resources closes the walk's stream. The paths are made relative and sorted so
		// the output doesn't depend on the file system's order, and a missing root makes
		// Files.walk throw.
		try( Stream<Path> s = Files.walk(root) )
		{
			return s.filter(Files::isRegularFile).map(p -> root.relativize(p).toString()).sorted().collect(Collectors.toList());
		}
	}
}
