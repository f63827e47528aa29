package fr.pcsoft.wdjava.database.hf;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.NumericType;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.utils.StringHelper;
import fr.pcsoft.wdjava.database.hf.analyse.WDAnalyse;

/**
 * A data file in use: its record buffer (one value per item, read and written by name ignoring case and accents),
 * its records and the current one (1-based, 0 when there is none). A local file lives in the device's database, a
 * server file on its connection.
 */
public class WDFichierHF extends WDObjet {
	protected final String nom;
	private final WDAnalyse.Fichier desc;
	WDHF_Connexion connexion;
	/** The buffer: normalized item name to its value; the SQL type of each item. */
	protected final Map<String, WDObjet> rubriques = new LinkedHashMap<>();
	protected final Map<String, String> types = new LinkedHashMap<>();
	protected String[] colonnes = {};
	protected final List<Object[]> lignes = new ArrayList<>();
	protected int position;

	WDFichierHF(String nom, WDAnalyse.Fichier desc, WDHF_Connexion connexion) {
		this.nom = nom;
		this.desc = desc;
		this.connexion = connexion;
		if (desc != null)
			desc.rubriques.forEach(this::ajouterRubrique);
	}

	public String getNom() {
		return nom;
	}

	@Override
	public WDObjet getRubriqueSansCasseNiAccent(String nomRubrique) {
		WDObjet r = rubriques.get(StringHelper.normalize(nomRubrique));
		if (r == null)
			throw WDContexteHF.erreur(null, "MEMBRE_INCONNU", nomRubrique, nom);
		return r;
	}

	/** All records, each a map of item name (lower case, without accents) to its value; the buffer is not moved. */
	public List<Map<String, Object>> getEnregistrements() {
		return lire(null, "SELECT * FROM " + nom + " ORDER BY " + fichier().cle).enregistrements();
	}

	/** The first record whose item has that value (lower-case names as above), or null. */
	public Map<String, Object> chercher(String rubrique, Object valeur) {
		String col = colonne(rubrique);
		List<Map<String, Object>> r = lire(null, "SELECT * FROM " + nom + " WHERE " + col + " = ? ORDER BY " + desc.cle, valeur).enregistrements();
		return r.isEmpty() ? null : r.get(0);
	}

	Connection getConnexionJDBC() {
		return connexion == null ? WDContexteHF.getBaseLocale() : connexion.getJDBC();
	}

	// ---- the HF functions on a data file

	/** Creates the file when it does not exist. */
	public boolean creer() {
		executer(fichier().ddl);
		return true;
	}

	/** Creates the file if needed and adds the items of the analysis it lacks. */
	public boolean modifierStructure() {
		creer();
		for (Map.Entry<String, String> r : desc.rubriques.entrySet())
			executer("ALTER TABLE " + nom + " ADD COLUMN IF NOT EXISTS " + r.getKey() + " " + r.getValue());
		return true;
	}

	public void litPremier() {
		recharger(null, true);
		aller(lignes.isEmpty() ? 0 : 1);
	}

	public long nbEnr() {
		return ((Number) lire(null, "SELECT COUNT(*) FROM " + fichier().nom).lignes.get(0)[0]).longValue();
	}

	public int numEnr() {
		return position;
	}

	/** Resets the buffer to the items' default values. */
	public void raz() {
		for (Map.Entry<String, WDObjet> r : rubriques.entrySet())
			affecter(r.getValue(), null);
	}

	/** Adds the buffer as a new record, which becomes the current one (a key left at 0 is given by the database). */
	public void ajoute() {
		List<String> cols = new ArrayList<>();
		List<Object> valeurs = new ArrayList<>();
		for (String col : fichier().rubriques.keySet()) {
			Object v = versJDBC(getRubriqueSansCasseNiAccent(col), types.get(StringHelper.normalize(col)));
			if (!col.equals(desc.cle) || !(v instanceof BigDecimal && ((BigDecimal) v).signum() == 0)) {
				cols.add(col);
				valeurs.add(v);
			}
		}
		String sql = "INSERT INTO " + nom + " (" + String.join(", ", cols) + ") VALUES (" + "?, ".repeat(cols.size() - 1) + "?)";
		try (PreparedStatement ps = getConnexionJDBC().prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
			lier(ps, valeurs);
			ps.executeUpdate();
			try (ResultSet cle = ps.getGeneratedKeys()) {
				if (cle.next())
					affecter(getRubriqueSansCasseNiAccent(desc.cle), cle.getObject(1));
			}
		} catch (SQLException e) {
			throw WDContexteHF.erreur(e, "HF_ERREUR_ACCES", nom);
		}
		allerCle(getRubriqueSansCasseNiAccent(desc.cle).getString());
	}

	/** Writes the buffer over the current record. */
	public void modifie() {
		if (position <= 0)
			throw WDContexteHF.erreur(null, "HF_PAS_ENREGISTREMENT", nom);
		Object cle = lignes.get(position - 1)[indexColonne(desc.cle)];
		List<String> cols = new ArrayList<>();
		List<Object> valeurs = new ArrayList<>();
		for (String col : fichier().rubriques.keySet())
			if (!col.equals(desc.cle)) {
				cols.add(col + " = ?");
				valeurs.add(versJDBC(getRubriqueSansCasseNiAccent(col), types.get(StringHelper.normalize(col))));
			}
		valeurs.add(cle);
		lire(null, "UPDATE " + nom + " SET " + String.join(", ", cols) + " WHERE " + desc.cle + " = ?", valeurs.toArray());
		allerCle(String.valueOf(cle));
	}

	/** Reads the records again, in the order of an item (null: the key), ascending or not. */
	public void recharger(String ordre, boolean croissant) {
		Resultat r = lire(null, "SELECT * FROM " + nom + " ORDER BY " + (ordre == null ? fichier().cle : colonne(ordre)) + (croissant ? "" : " DESC"));
		colonnes = r.noms;
		lignes.clear();
		lignes.addAll(r.lignes);
	}

	/** Makes record n (1-based) current and loads it into the buffer; 0 or past the end: no current record. */
	public boolean aller(int n) {
		position = n > 0 && n <= lignes.size() ? n : 0;
		if (position == 0) {
			raz();
			return false;
		}
		Object[] ligne = lignes.get(position - 1);
		for (int i = 0; i < colonnes.length; i++)
			if (rubriques.containsKey(colonnes[i]))
				affecter(rubriques.get(colonnes[i]), ligne[i]);
		return true;
	}

	private void allerCle(String cle) {
		recharger(null, true);
		int i = indexColonne(desc.cle);
		for (int n = 0; n < lignes.size(); n++)
			if (String.valueOf(lignes.get(n)[i]).equals(cle))
				aller(n + 1);
	}

	private WDAnalyse.Fichier fichier() {
		if (desc == null)
			throw WDContexteHF.erreur(null, "HF_FICHIER_DONNEES", nom);
		return desc;
	}

	private String colonne(String rubrique) {
		for (String col : fichier().rubriques.keySet())
			if (StringHelper.normalize(col).equals(StringHelper.normalize(rubrique)))
				return col;
		throw WDContexteHF.erreur(null, "MEMBRE_INCONNU", rubrique, nom);
	}

	private int indexColonne(String col) {
		String n = StringHelper.normalize(col);
		for (int i = 0; i < colonnes.length; i++)
			if (colonnes[i].equals(n))
				return i;
		return -1;
	}

	private void executer(String sql) {
		try (Statement st = getConnexionJDBC().createStatement()) {
			st.execute(sql);
		} catch (SQLException e) {
			throw WDContexteHF.erreur(e, "HF_ERREUR_ACCES", nom);
		}
	}

	// ---- SQL and values

	/** Runs the SQL with its parameters on this file's connection (or the given one); a query's rows come back. */
	protected Resultat lire(Connection c, String sql, Object... parametres) {
		Resultat r = new Resultat();
		try (PreparedStatement ps = (c == null ? getConnexionJDBC() : c).prepareStatement(sql)) {
			lier(ps, Arrays.asList(parametres));
			if (ps.execute())
				try (ResultSet rs = ps.getResultSet()) {
					ResultSetMetaData md = rs.getMetaData();
					r.noms = new String[md.getColumnCount()];
					r.types = new String[r.noms.length];
					for (int i = 0; i < r.noms.length; i++) {
						r.noms[i] = StringHelper.normalize(md.getColumnLabel(i + 1));
						r.types[i] = md.getColumnTypeName(i + 1);
					}
					while (rs.next()) {
						Object[] ligne = new Object[r.noms.length];
						for (int i = 0; i < ligne.length; i++)
							ligne[i] = rs.getObject(i + 1);
						r.lignes.add(ligne);
					}
				}
		} catch (SQLException e) {
			throw WDContexteHF.erreur(e, "HF_ERREUR_ACCES", nom);
		}
		return r;
	}

	/** The rows of a statement, with the normalized names and SQL types of its columns. */
	protected static final class Resultat {
		String[] noms = {}, types = {};
		final List<Object[]> lignes = new ArrayList<>();

		List<Map<String, Object>> enregistrements() {
			List<Map<String, Object>> r = new ArrayList<>();
			for (Object[] ligne : lignes) {
				Map<String, Object> e = new LinkedHashMap<>();
				for (int i = 0; i < noms.length; i++)
					e.put(noms[i], ligne[i]);
				r.add(e);
			}
			return r;
		}
	}

	private static void lier(PreparedStatement ps, List<?> valeurs) throws SQLException {
		for (int i = 0; i < valeurs.size(); i++)
			ps.setObject(i + 1, valeurs.get(i));
	}

	protected void ajouterRubrique(String rubrique, String typeSQL) {
		String n = StringHelper.normalize(rubrique);
		types.put(n, typeSQL.toUpperCase());
		rubriques.put(n, nouvelleValeur(typeSQL));
	}

	/** An item's value for its SQL type: whole numbers, decimals, or text (date-times too, as yyyyMMddHHmmssSSS). */
	protected static WDObjet nouvelleValeur(String typeSQL) {
		String t = typeSQL == null ? "" : typeSQL.toUpperCase();
		if (t.startsWith("BIGINT"))
			return new WDEntier8(0);
		if (t.startsWith("INT") || t.startsWith("SMALLINT") || t.startsWith("TINYINT"))
			return new WDEntier4();
		if (t.startsWith("DECIMAL") || t.startsWith("NUMERIC") || t.startsWith("DOUBLE") || t.startsWith("REAL") || t.startsWith("FLOAT"))
			return new WDReel(0);
		return new WDChaineU("");
	}

	/** Puts a database value into an item (null: the item's default, 0 or ""). */
	static void affecter(WDObjet rubrique, Object valeur) {
		if (valeur instanceof Timestamp)
			valeur = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(valeur);
		else if (valeur instanceof BigDecimal)
			valeur = ((BigDecimal) valeur).toPlainString();
		rubrique.setValeur(valeur != null ? valeur.toString() : rubrique instanceof NumericType ? "0" : "");
	}

	/**
	 * A value for the database, for an item of that SQL type (null: unknown): numbers as numbers, date-times given as
	 * yyyyMMdd[HHmmss[SSS]] as timestamps, "" as no date; anything else as text.
	 */
	static Object versJDBC(WDObjet valeur, String typeSQL) {
		WDObjet v = valeur.getValeur();
		String s = v.getString();
		String t = typeSQL == null ? "" : typeSQL;
		if (t.startsWith("TIMESTAMP") || t.startsWith("DATE")) {
			if (s.isEmpty())
				return null;
			if (s.matches("\\d{8}|\\d{14}|\\d{17}")) {
				String d = (s + "000000000").substring(0, 17);
				return Timestamp.valueOf(d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6, 8) + " " + d.substring(8, 10) + ":"
						+ d.substring(10, 12) + ":" + d.substring(12, 14) + "." + d.substring(14));
			}
			return s;
		}
		if (v instanceof NumericType || nouvelleValeur(t) instanceof NumericType)
			try {
				return new BigDecimal(s.trim());
			} catch (NumberFormatException e) {
				return s;
			}
		return s;
	}
}
