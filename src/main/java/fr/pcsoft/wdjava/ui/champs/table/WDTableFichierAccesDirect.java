/*
 * Fills a table from the file or query given as PROP_FICHIERPARCOURU and shows it as a vertical
 * list of text rows. afficher reads every record into mLignes, one map from column name to text
 * per record, and resolves linked columns through other files. majVue then rebuilds the header and
 * the rows, keeping only the visible columns and the rows that pass every active filter. Filters
 * are stored per column and applied at display time, so adding or removing one redraws the table
 * without rereading the source.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.utils.StringHelper;
import fr.pcsoft.wdjava.database.hf.WDContexteHF;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;
import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple;
import fr.pcsoft.wdjava.ui.couleur.WDCouleur;
import fr.pcsoft.wdjava.ui.police.WDPolice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A table browsing a data file or a query (PROP_FICHIERPARCOURU): tableAffiche reads its records, one row each, every
 * column showing its item. The rows shown are those that pass the columns' filters; the view is a header of the visible
 * columns' titles followed by the rows.
 */
public abstract class WDTableFichierAccesDirect extends WDChamp {

	/** Filter codes: equal to, greater than, less than the filter's value. */
	public static final int FILTRE_EGAL = 31978, FILTRE_SUPERIEUR = 31986, FILTRE_INFERIEUR = 31988;

	/**
	 * Columns in the order they were added, which is the order of titles and cells on screen.
	 */
	private final Map<String, WDColonneTexteSimple> mColonnes = new LinkedHashMap<>();
	/**
	 * At most one filter per column, stored as its code then its value.
	 */
	private final Map<WDColonneTexteSimple, Object[]> mFiltres = new HashMap<>();
	/**
	 * Every record read, filtered or not; filters only decide what majVue shows.
	 */
	private final List<Map<String, String>> mLignes = new ArrayList<>();
	private WDObjet mSource;

	protected abstract int getIdEnteteAt(int colonne, int ligne);

	protected abstract String getLibelleEnteteFromId(int idEntete);

	public void initialiserSousObjets() {
		mColonnes.clear();
	}

	public void ajouterColonne(String nom, WDColonneTexteSimple colonne) {
		colonne.setTable(this);
		// A column added under an existing name replaces the old one in its place.
		mColonnes.put(nom, colonne);
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur) {
		// The browsed source is kept here rather than passed to the parent; nothing is read until
		// afficher.
		if (propriete == EWDPropriete.PROP_FICHIERPARCOURU) {
			mSource = valeur;
		} else {
			super.setProp(propriete, valeur);
		}
	}

	/** Reads the rows again from the browsed file or query and shows them. */
	public void afficher() {
		// Rows are rebuilt from scratch; with no source the table ends up empty but is still
		// redrawn.
		mLignes.clear();
		if (mSource != null) {
			// Each linked file is looked up once per call and reused for every record that needs
			// it.
			Map<String, WDFichierHF> fichiersLies = new HashMap<>();
			for (Map<String, Object> enregistrement : WDContexteHF.getFichier(mSource).getEnregistrements()) {
				Map<String, String> ligne = new HashMap<>();
				for (WDColonneTexteSimple colonne : mColonnes.values()) {
					// The item name is normalized before the record lookup; a missing item gives
					// null and then an empty cell.
					Object valeur = enregistrement.get(StringHelper.normalize(colonne.getRubrique()));
					String[] lien = colonne.getLien();
					if (lien != null && valeur != null) {
						// For a linked column, the value is the key searched on item lien[1] of
						// file lien[0]; the found record's item lien[2] is shown, or an empty cell
						// if no record matches.
						Map<String, Object> lie = fichiersLies.computeIfAbsent(lien[0], WDContexteHF::getFichier).chercher(lien[1], valeur);
						valeur = lie != null ? lie.get(StringHelper.normalize(lien[2])) : null;
					}
					ligne.put(colonne.getNom(), valeur != null ? valeur.toString() : "");
				}
				mLignes.add(ligne);
			}
		}
		if (mVue != null) {
			majVue();
		}
	}

	/** Shows only the rows whose value in this column compares to the given one as the code says. */
	public void activerFiltre(WDColonneTexteSimple colonne, int code, String valeur) {
		// A new filter on the same column replaces the old one; the filters of several columns
		// must all pass.
		mFiltres.put(colonne, new Object[] {code, valeur});
		if (mVue != null) {
			majVue();
		}
	}

	public void desactiverFiltre(WDColonneTexteSimple colonne) {
		mFiltres.remove(colonne);
		if (mVue != null) {
			majVue();
		}
	}

	private boolean passeFiltres(Map<String, String> ligne) {
		for (Map.Entry<WDColonneTexteSimple, Object[]> filtre : mFiltres.entrySet()) {
			// Example: filter FILTRE_SUPERIEUR with "10" on a row holding "9.5" compares 9.5 with
			// 10, gets a negative result and hides the row.
			int comparaison = comparer(ligne.get(filtre.getKey().getNom()), (String) filtre.getValue()[1]);
			switch ((Integer) filtre.getValue()[0]) {
				case FILTRE_EGAL:
					if (comparaison != 0) return false;
					break;
				case FILTRE_SUPERIEUR:
					if (comparaison <= 0) return false;
					break;
				case FILTRE_INFERIEUR:
					if (comparaison >= 0) return false;
					break;
				// An unknown code filters nothing.
				default:
					break;
			}
		}
		return true;
	}

	/** Compares as numbers when both values are numbers, else as texts ignoring case. */
	private static int comparer(String a, String b) {
		try {
			// Numbers compare by value, so "10" is above "9"; if either side is not a number, both
			// compare as text ignoring case, where "10" comes before "9".
			return Double.compare(Double.parseDouble(a.trim()), Double.parseDouble(b.trim()));
		} catch (NumberFormatException e) {
			return a.compareToIgnoreCase(b);
		}
	}

	@Override
	protected View creerVue(Context contexte) {
		LinearLayout vue = new LinearLayout(contexte);
		vue.setOrientation(LinearLayout.VERTICAL);
		return vue;
	}

	@Override
	protected void majVue() {
		LinearLayout vue = (LinearLayout) mVue;
		// The whole view is rebuilt on each call, header included.
		vue.removeAllViews();
		List<String> titres = new ArrayList<>();
		for (WDColonneTexteSimple colonne : mColonnes.values()) {
			// The header and the cells skip the same hidden columns in the same order, so each
			// cell stays under its title.
			if (colonne.isVisible()) {
				titres.add(colonne.getTitre());
			}
		}
		vue.addView(ligne(titres));
		for (Map<String, String> ligne : mLignes) {
			if (passeFiltres(ligne)) {
				List<String> cellules = new ArrayList<>();
				for (WDColonneTexteSimple colonne : mColonnes.values()) {
					if (colonne.isVisible()) {
						cellules.add(ligne.get(colonne.getNom()));
					}
				}
				vue.addView(ligne(cellules));
			}
		}
	}

	private View ligne(List<String> cellules) {
		LinearLayout ligne = new LinearLayout(mVue.getContext());
		for (String cellule : cellules) {
			TextView texte = new TextView(mVue.getContext());
			texte.setText(cellule);
			// A width of 0 with weight 1 gives each cell an equal share of the row's width.
			ligne.addView(texte, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		return ligne;
	}

	public void setSourceRemplissage(String source, String rubriqueTri, String filtre, boolean b1, String s, boolean b2) {
		garder("sourceRemplissage", source, rubriqueTri, filtre, b1, s, b2);
	}

	public void setModeSelection(int mode) {
		garder("modeSelection", mode);
	}

	public void setNbMaxLignes(int nb) {
		garder("nbMaxLignes", nb);
	}

	public void setEnregistrementSortieLigne(boolean b) {
		garder("enregistrementSortieLigne", b);
	}

	public void setSaisieEnCascade(boolean b) {
		garder("saisieEnCascade", b);
	}

	public void setDessinerLigneVide(boolean b) {
		garder("ligneVide", b);
	}

	public void setNumColonneAncree(int numero) {
		garder("colonneAncree", numero);
	}

	public void setTailleCellule(int hauteur, int a, int b, int c, int d, int e) {
		garder("tailleCellule", hauteur, a, b, c, d, e);
	}

	public void setScrollRapideTable(boolean b, Object image) {
		garder("scrollRapide", b, image);
	}

	public void setSwipe(int mode) {
		garder("swipe", mode);
	}

	public void setBtnEnrouleDeroule(boolean b) {
		garder("enrouleDeroule", b);
	}

	public void setImagePlusMoins(String image) {
		garder("imagePlusMoins", image);
	}

	public void setCouleursLigne(WDCouleur texte, WDCouleur fond, WDCouleur texteAlterne, WDCouleur fondAlterne) {
		garder("couleursLigne", texte, fond, texteAlterne, fondAlterne);
	}

	public void setStyleSeparateurVerticaux(boolean b, WDCouleur couleur) {
		garder("separateurVerticaux", b, couleur);
	}

	public void setStyleSeparateurHorizontaux(int epaisseur, WDCouleur couleur) {
		garder("separateurHorizontaux", epaisseur, couleur);
	}

	public void setStyleEnteteColonne(int hauteur, int a, WDCadre cadre, WDPolice police, WDCouleur couleur) {
		garder("enteteColonne", hauteur, a, cadre, police, couleur);
	}

	public void setMargeInterneEnteteColonne(int gauche, int haut, int droite, int bas) {
		garder("margeEnteteColonne", gauche, haut, droite, bas);
	}

	public void setStyleIconeTri(boolean b, String image, int a, int c, int d, int e, int f, int g, int h) {
		garder("iconeTri", b, image, a, c, d, e, f, g, h);
	}

	public void setPoliceColonne(WDPolice police) {
		garder("policeColonne", police);
	}
}
