package fr.pcsoft.wdjava.database.hf.analyse;

import android.content.Context;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fr.pcsoft.wdjava.core.application.AppManager;
import fr.pcsoft.wdjava.core.utils.StringHelper;

/**
 * The analysis: the data files with their items and the connection each lives on, read from the raw resource named
 * after the analysis (res/raw/liquorcontrol.sql). Files on "local" are the device's own.
 */
public class WDAnalyse {
	public static final String LOCAL = "local";
	private static final Pattern CONNEXION = Pattern.compile("--\\s*connexion\\s+(\\w+):\\s*(\\S+)\\s+(\\S+)\\s+(\\S+)\\s+(\\S+)\\s+(\\S+)\\s*");
	private static final Pattern TABLE = Pattern.compile("CREATE TABLE IF NOT EXISTS (\\w+)", Pattern.CASE_INSENSITIVE);

	private final String nom;
	private final Map<String, Fichier> fichiers = new LinkedHashMap<>();
	private final Map<String, String[]> connexions = new LinkedHashMap<>();

	public WDAnalyse(String nom, String motDePasse) {
		this.nom = nom;
	}

	public String getNom() {
		return nom;
	}

	/** The file of that name (ignoring case and accents), or null. */
	public Fichier getFichier(String nomFichier) {
		return charger().fichiers.get(StringHelper.normalize(nomFichier));
	}

	public Collection<Fichier> getFichiers() {
		return charger().fichiers.values();
	}

	/** The connection of that name: name, provider, server "host:port", database, user, password; or null. */
	public String[] getConnexion(String nomConnexion) {
		return charger().connexions.get(StringHelper.normalize(nomConnexion));
	}

	private synchronized WDAnalyse charger() {
		if (fichiers.isEmpty()) {
			Context ctx = AppManager.getInstance().getContext();
			int id = ctx.getResources().getIdentifier(nom.toLowerCase(), "raw", ctx.getPackageName());
			try (InputStream in = ctx.getResources().openRawResource(id)) {
				lire(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			} catch (java.io.IOException e) {
				throw new IllegalStateException("analysis " + nom + " unreadable", e);
			}
		}
		return this;
	}

	private void lire(String schema) {
		String section = LOCAL;
		StringBuilder ddl = null;
		for (String ligne : schema.split("\r?\n")) {
			Matcher m = CONNEXION.matcher(ligne);
			if (m.matches())
				connexions.put(StringHelper.normalize(m.group(1)), new String[] { m.group(1), m.group(2), m.group(3), m.group(4), m.group(5), m.group(6) });
			else if (ligne.startsWith("-- fichiers:"))
				section = ligne.substring(12).trim();
			else if (!ligne.startsWith("--") && !ligne.isBlank()) {
				ddl = ddl == null ? new StringBuilder() : ddl;
				ddl.append(ligne).append('\n');
				if (ligne.trim().endsWith(";")) {
					Fichier f = new Fichier(section, ddl.toString().trim());
					fichiers.put(StringHelper.normalize(f.nom), f);
					ddl = null;
				}
			}
		}
	}

	/** A data file: its name, connection, CREATE statement, items (name to SQL type) and key item. */
	public static final class Fichier {
		public final String nom, connexion, ddl;
		public final Map<String, String> rubriques = new LinkedHashMap<>();
		public String cle;

		Fichier(String connexion, String ddl) {
			Matcher m = TABLE.matcher(ddl);
			m.find();
			this.nom = m.group(1);
			this.connexion = connexion;
			this.ddl = ddl.substring(0, ddl.length() - 1);
			for (String ligne : ddl.substring(ddl.indexOf('(') + 1, ddl.lastIndexOf(')')).split("\n")) {
				String def = ligne.trim().replaceAll(",$", "");
				if (def.isEmpty())
					continue;
				int sp = def.indexOf(' ');
				rubriques.put(def.substring(0, sp), def.substring(sp + 1));
				if (def.contains("PRIMARY KEY"))
					cle = def.substring(0, sp);
			}
		}

		public boolean isLocal() {
			return LOCAL.equals(connexion);
		}
	}
}
