package fr.pcsoft.wdjava.database.hf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fr.pcsoft.wdjava.core.utils.StringHelper;
import fr.pcsoft.wdjava.database.hf.analyse.WDAnalyse;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * A query of the project in use. Its items are its parameters ({Name#n} in its SQL, each typed as the item it is
 * compared with in the query's tree) and, once run, the columns of its result; its rows are browsed like a file.
 */
public class WDRequeteHF extends WDFichierHF {
	private static final Pattern PARAMETRE = Pattern.compile("\\{([^}#]+)#\\d+\\}");
	private final WDDescRequeteWDR desc;
	private final String sql;
	private final List<String> ordre = new ArrayList<>();

	WDRequeteHF(WDDescRequeteWDR desc) {
		super(desc.getNomLogique(), null, null);
		this.desc = desc;
		Map<String, String> typeParametre = new HashMap<>();
		try {
			typer(desc.initArbre(), typeParametre);
		} catch (WDInvalidSQLException e) {
			// without its tree a parameter is bound as the value it holds
		}
		Matcher m = PARAMETRE.matcher(desc.getCodeSQLOriginal());
		StringBuilder s = new StringBuilder();
		while (m.find()) {
			String p = StringHelper.normalize(m.group(1));
			ordre.add(p);
			if (!rubriques.containsKey(p))
				ajouterRubrique(p, typeParametre.getOrDefault(p, ""));
			m.appendReplacement(s, "?");
		}
		sql = m.appendTail(s).toString().trim();
	}

	/** Runs the SQL with the parameters' values on the connection of the query's first file; the first row is read. */
	public void executer() {
		Object[] valeurs = new Object[ordre.size()];
		for (int i = 0; i < valeurs.length; i++)
			valeurs[i] = versJDBC(rubriques.get(ordre.get(i)), types.get(ordre.get(i)));
		Resultat r = lire(WDContexteHF.getFichier(desc.getNomFichier(0)).getConnexionJDBC(), sql, valeurs);
		for (int i = 0; i < r.noms.length; i++)
			if (!rubriques.containsKey(r.noms[i]))
				ajouterRubrique(r.noms[i], r.types[i]);
		colonnes = r.noms;
		lignes.clear();
		lignes.addAll(r.lignes);
		aller(1);
	}

	@Override
	public List<Map<String, Object>> getEnregistrements() {
		Resultat r = new Resultat();
		r.noms = colonnes;
		r.lignes.addAll(lignes);
		return r.enregistrements();
	}

	@Override
	public void litPremier() {
		aller(1);
	}

	/** Resets the columns; the parameters keep their values between runs. */
	@Override
	public void raz() {
		for (String c : colonnes)
			if (!ordre.contains(c))
				affecter(rubriques.get(c), null);
	}

	@Override
	public long nbEnr() {
		return lignes.size();
	}

	@Override
	public void recharger(String ordre, boolean croissant) {
		// a query's rows are those of its last run
	}

	/** Each parameter takes the SQL type of the item beside it in the tree (the nearest one before it, else after). */
	private static void typer(WDDescRequeteWDR.Element e, Map<String, String> types) {
		List<WDDescRequeteWDR.Element> l = e.getElements();
		for (int i = 0; i < l.size(); i++) {
			if (l.get(i) instanceof WDDescRequeteWDR.Parametre) {
				WDDescRequeteWDR.Rubrique r = null;
				for (int j = i - 1; j >= 0 && r == null; j--)
					r = l.get(j) instanceof WDDescRequeteWDR.Rubrique ? (WDDescRequeteWDR.Rubrique) l.get(j) : null;
				for (int j = i + 1; j < l.size() && r == null; j++)
					r = l.get(j) instanceof WDDescRequeteWDR.Rubrique ? (WDDescRequeteWDR.Rubrique) l.get(j) : null;
				WDAnalyse.Fichier f = r == null ? null : WDContexteHF.getAnalyse().getFichier(r.getNomFichier());
				if (f != null) {
					String col = StringHelper.normalize(r.getNom().substring(r.getNom().lastIndexOf('.') + 1));
					for (Map.Entry<String, String> c : f.rubriques.entrySet())
						if (StringHelper.normalize(c.getKey()).equals(col))
							types.put(StringHelper.normalize(l.get(i).getNom()), c.getValue());
				}
			}
			typer(l.get(i), types);
		}
	}
}
