package fr.pcsoft.wdjava.database.hf.requete.parsing;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Description of a query of the project: its logical name, its SQL text with {Name#n} parameters, the files it reads
 * and its tree. The HF layer runs the SQL text; the tree tells which item each parameter is compared with.
 */
public abstract class WDDescRequeteWDR {

	public abstract String getNomLogique();

	public abstract String getCodeSQLOriginal();

	public abstract Requete initArbre() throws WDInvalidSQLException;

	public abstract String getNomFichier(int indice);

	public abstract String getAliasFichier(int indice);

	public int getIdWDR() {
		return 0;
	}

	public String getNomFichierWDR() {
		return null;
	}

	/** A node of the tree: clause, file, item, parameter, literal, expression or join, with its children in order. */
	public static abstract class Element {
		protected int type;
		protected String nom, alias, valeur;
		protected final List<Element> elements = new ArrayList<>();
		protected final Map<EWDOptionRequete, String> options = new EnumMap<>(EWDOptionRequete.class);

		public void ajouterElement(Element e) {
			elements.add(e);
		}

		public void ajouterOption(EWDOptionRequete option, String valeur) {
			options.put(option, valeur);
		}

		public void setNom(String nom) {
			this.nom = nom;
		}

		public void setAlias(String alias) {
			this.alias = alias;
		}

		public void setType(int type) {
			this.type = type;
		}

		public String getNom() {
			return nom;
		}

		public List<Element> getElements() {
			return elements;
		}
	}

	/** The whole query: 1 = SELECT, 4 = INSERT. */
	public static class Requete extends Element {
		public Requete(int type) {
			this.type = type;
		}

		public void ajouterClause(Element clause) {
			ajouterElement(clause);
		}
	}

	public static class Select extends Element {
	}

	public static class From extends Element {
	}

	public static class Where extends Element {
	}

	public static class OrderBy extends Element {
	}

	/** The columns of an INSERT, each followed by the parameter that feeds it. */
	public static class Set extends Element {
	}

	public static class Fichier extends Element {
	}

	public static class Parametre extends Element {
	}

	public static class Rubrique extends Element {
		private String nomFichier, aliasFichier;

		public void setNomFichier(String nomFichier) {
			this.nomFichier = nomFichier;
		}

		public void setAliasFichier(String aliasFichier) {
			this.aliasFichier = aliasFichier;
		}

		public String getNomFichier() {
			return nomFichier;
		}
	}

	public static class Literal extends Element {
		public void setValeur(String valeur) {
			this.valeur = valeur;
		}

		public String getValeur() {
			return valeur;
		}

		/** The WL type of the value: 16 text, 1 integer. */
		public void setTypeWL(int typeWL) {
			this.type = typeWL;
		}
	}

	/** A condition: 9 "=", 23 BETWEEN, 24 AND, 32 LIKE; its operands are its children. */
	public static class Expression extends Element {
		public Expression(int type, String operateur, String texte) {
			this.type = type;
			this.nom = operateur;
			this.valeur = texte;
		}
	}

	/** A join (0 INNER, 3 LEFT OUTER): children are the left part, the right part, then the ON condition. */
	public static class Jointure extends Element {
		public void setPartieGauche(Element partie, boolean estFichier) {
			elements.add(0, partie);
		}

		public void setPartieDroite(Element partie, boolean estFichier) {
			elements.add(partie);
		}

		public void setConditionON(Expression condition) {
			elements.add(condition);
		}
	}
}
