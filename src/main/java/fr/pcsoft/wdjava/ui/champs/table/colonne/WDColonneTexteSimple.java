package fr.pcsoft.wdjava.ui.champs.table.colonne;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.WDElementUI;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.table.WDTableFichierAccesDirect;


/**
 * A text column of a table: its title, the item of the table's source it shows and, for a linked column, the item of
 * another file shown in its place (the record of that file whose key equals the row's value). A column may hold a
 * filter: only the rows whose value passes it show.
 */
public abstract class WDColonneTexteSimple extends WDElementUI {

	private String mNom = "";
	private String mTitre = "";
	private boolean mVisible = true;
	private String mRubrique = "";
	private String[] mLien;
	private WDTableFichierAccesDirect mTable;

	/** Sets up the control that edits the column's cells. */
	protected abstract void initChampAssocie();

	public void initialiserObjet() {
	}

	public void terminerInitialisation() {
	}

	public void setTable(WDTableFichierAccesDirect table) {
		mTable = table;
	}

	public WDTableFichierAccesDirect getTable() {
		return mTable;
	}

	public String getNom() {
		return mNom;
	}

	public String getTitre() {
		return mTitre;
	}

	public boolean isVisible() {
		return mVisible;
	}

	/** The item of the table's source the column shows. */
	public String getRubrique() {
		return mRubrique;
	}

	/** For a linked column, the file, its key item and the item shown; otherwise null. */
	public String[] getLien() {
		return mLien;
	}

	public void setNom(String nom) {
		mNom = nom;
	}

	public void setTitre(String titre) {
		mTitre = titre;
	}

	public void setVisibleInitial(boolean visible) {
		mVisible = visible;
	}

	public void setLiaisonFichier(String fichier, String rubrique) {
		mRubrique = rubrique;
	}

	public void setLiaisonFichier(String fichier, String rubrique, String fichierLie, String cleLiee, String rubriqueAffichee) {
		mRubrique = rubrique;
		mLien = new String[] {fichierLie, cleLiee, rubriqueAffichee};
	}

	public void setFenetre(WDFenetre fenetre) {
		garder("fenetre", fenetre);
	}

	public void setEtatInitial(int etat) {
		garder("etat", etat);
	}

	public void setLargeurInitiale(int largeur) {
		garder("largeur", largeur);
	}

	public void setLargeurMin(int largeur) {
		garder("largeurMin", largeur);
	}

	public void setTauxAncrageLargeur(int taux) {
		garder("ancrageLargeur", taux);
	}

	public void setMargeCellule(int gauche, int haut, int droite, int bas) {
		garder("margeCellule", gauche, haut, droite, bas);
	}

	public void setDessinBandeauSelection(boolean b) {
		garder("bandeauSelection", b);
	}

	public void setTriable(boolean b) {
		garder("triable", b);
	}

	public void setDeplacable(boolean b) {
		garder("deplacable", b);
	}

	public void setAjustable(boolean b) {
		garder("ajustable", b);
	}

	public void setAvecRecherche(boolean b) {
		garder("recherche", b);
	}

	public void setCadrageHorizontal(int cadrage) {
		garder("cadrageHorizontal", cadrage);
	}

	public void setCadrageVertical(int cadrage) {
		garder("cadrageVertical", cadrage);
	}

	public void setEllipse(int ellipse) {
		garder("ellipse", ellipse);
	}

	public void setTaille(int taille) {
		garder("taille", taille);
	}

	public void setTypeSaisie(int type) {
		garder("typeSaisie", type);
	}

	public void setMotDePasse(boolean b) {
		garder("motDePasse", b);
	}

	public void setEffacementAutomatique(boolean b) {
		garder("effacementAutomatique", b);
	}

	public void setFinSaisieAutomatique(boolean b) {
		garder("finSaisieAutomatique", b);
	}

	public void setVerifieOrthographe(boolean b) {
		garder("verifieOrthographe", b);
	}

	public void setMasqueSaisie(WDObjet masque) {
		garder("masqueSaisie", masque);
	}

	public void setMasqueAffichage(WDObjet masque) {
		garder("masqueAffichage", masque);
	}

	public void setMiseABlancSiZero(boolean b) {
		garder("miseABlancSiZero", b);
	}
}
