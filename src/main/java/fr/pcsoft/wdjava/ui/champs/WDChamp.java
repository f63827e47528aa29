package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.WDElementUI;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.couleur.WDCouleur;
import fr.pcsoft.wdjava.ui.police.WDPolice;

import java.util.Collection;

/**
 * A control of a window: its name, caption, plane, position and size, and the events its code listens to. Its value is
 * its content (getValeur). Its Android view is built when the window shows; until then, and after, the control's state is
 * kept here and the view follows it (majVue). Style settings are kept and draw nothing.
 * A control in plane 0 shows in every plane of its window, one in plane n only while the window is in plane n.
 */
public abstract class WDChamp extends WDElementUI {

	private String mNom = "";
	protected String mLibelle = "";
	protected boolean mPresenceLibelle = true;
	private int mPlan;
	private boolean mVisible = true;
	private int mX, mY, mLargeur = ViewGroup.LayoutParams.WRAP_CONTENT, mHauteur = ViewGroup.LayoutParams.WRAP_CONTENT;
	private WDAbstractFenetre mFenetre;
	private boolean mEcouteClic, mEcouteMenu;
	protected boolean mEcouteModification;
	protected View mVue;

	/** Builds the control's view in the window's context. */
	protected abstract View creerVue(Context contexte);

	/** Brings the view in line with the control's state. */
	protected void majVue() {
	}

	/** The view a tap or a long press goes to. */
	protected View getVueCliquable() {
		return mVue;
	}

	public abstract void activerEcoute();

	public void initialiserObjet() {
	}

	public void terminerInitialisation() {
	}

	/** The control's view, built on the first call; the window lays it out at the control's position. */
	public final View getVue(Context contexte) {
		if (mVue == null) {
			mVue = creerVue(contexte);
			mVue.setTag(mNom);
			View cible = getVueCliquable();
			if (mEcouteClic) {
				cible.setOnClickListener(v -> executer(this::clicSurBoutonGauche));
			}
			if (mEcouteMenu) {
				cible.setOnLongClickListener(v -> {
					executer(this::trtAffichageMenuContextuel);
					return true;
				});
			}
		}
		majVue();
		majVisibilite();
		return mVue;
	}

	/** Adds the views of these controls to a parent, each at its position and size. */
	public static void ajouterVues(FrameLayout parent, Collection<WDChamp> champs) {
		for (WDChamp champ : champs) {
			FrameLayout.LayoutParams position = new FrameLayout.LayoutParams(champ.mLargeur, champ.mHauteur);
			position.leftMargin = champ.mX;
			position.topMargin = champ.mY;
			parent.addView(champ.getVue(parent.getContext()), position);
		}
	}

	/** Runs an event's code as the code of the control's window; an ended program stops it. */
	protected final void executer(Runnable traitement) {
		WDObjet fenetreAvant = WDContexte.getMaFenetre();
		WDContexte.setMaFenetre(mFenetre);
		try {
			traitement.run();
		} catch (WDAPIVM.FinProgramme fin) {
			// the program ended: the rest of the event's code does not run
		} finally {
			WDContexte.setMaFenetre(fenetreAvant);
		}
	}

	/** The view with the control's caption before it, when the control shows one. */
	protected final View avecLibelle(Context contexte, View composant) {
		if (!mPresenceLibelle || mLibelle.isEmpty()) {
			return composant;
		}
		LinearLayout ligne = new LinearLayout(contexte);
		TextView libelle = new TextView(contexte);
		libelle.setText(mLibelle);
		ligne.addView(libelle);
		ligne.addView(composant, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		return ligne;
	}

	public void majVisibilite() {
		if (mVue != null) {
			mVue.setVisibility(isAffiche() ? View.VISIBLE : View.GONE);
		}
	}

	private boolean isAffiche() {
		return mVisible && (mPlan == 0 || mFenetre == null || mPlan == mFenetre.getPlan());
	}

	public WDAbstractFenetre getFenetreMere() {
		return mFenetre;
	}

	// events

	protected void activerEcouteurClic() {
		mEcouteClic = true;
	}

	protected void activerEcouteurAffichageMenuContextuel() {
		mEcouteMenu = true;
	}

	protected void activerEcouteurModification() {
		mEcouteModification = true;
	}

	public void clicSurBoutonGauche() {
	}

	public WDObjet trtAffichageMenuContextuel() {
		return null;
	}

	public void modification() {
	}

	// settings every control takes

	public void setFenetre(WDFenetre fenetre) {
		mFenetre = fenetre;
	}

	public void setFenetreInterne(WDFenetreInterne fenetre) {
		mFenetre = fenetre;
	}

	public void setNom(String nom) {
		mNom = nom;
	}

	public String getNom() {
		return mNom;
	}

	public void setLibelle(String libelle) {
		mLibelle = libelle;
		if (mVue != null) {
			majVue();
		}
	}

	public void setPresenceLibelle(boolean presence) {
		mPresenceLibelle = presence;
	}

	public void setPlan(int plan) {
		mPlan = plan;
	}

	public void setVisibleInitial(boolean visible) {
		mVisible = visible;
	}

	public void setPositionInitiale(int x, int y) {
		mX = x;
		mY = y;
	}

	public void setTailleInitiale(int largeur, int hauteur) {
		mLargeur = largeur;
		mHauteur = hauteur;
	}

	/** The initial value as the description gives it; an empty one leaves the control empty. */
	public void setValeurInitiale(String valeur) {
		if (!valeur.isEmpty()) {
			setValeur(valeur);
		}
	}

	public void setEtatInitial(int etat) {
		garder("etat", etat);
	}

	public void setChecksum(String checksum) {
		garder("checksum", checksum);
	}

	public void setAltitude(int altitude) {
		garder("altitude", altitude);
	}

	public void setAncrageInitial(int ancrage, int tauxX, int tauxY, int tauxLargeur, int tauxHauteur, int options, boolean b) {
		garder("ancrage", ancrage, tauxX, tauxY, tauxLargeur, tauxHauteur, options, b);
	}

	public void setOpacite(int opacite) {
		garder("opacite", opacite);
	}

	public void setParamAccessibilite(boolean actif, String libelle, String description) {
		garder("accessibilite", actif, libelle, description);
	}

	public void setTailleMin(int largeur, int hauteur) {
		garder("tailleMin", largeur, hauteur);
	}

	public void setTailleMax(int largeur, int hauteur) {
		garder("tailleMax", largeur, hauteur);
	}

	public void setTauxParallaxe(int x, int y, boolean b) {
		garder("parallaxe", x, y, b);
	}

	public void setLettreAppel(int lettre) {
		garder("lettreAppel", lettre);
	}

	public void setNavigable(boolean navigable) {
		garder("navigable", navigable);
	}

	public void setNumTab(int numero) {
		garder("numTab", numero);
	}

	public void setPersistant(boolean persistant) {
		garder("persistant", persistant);
	}

	public void setParamAnimationChamp(int evenement, int animation, int duree) {
		garder("animation" + evenement, animation, duree);
	}

	public void setDefilementAutomatique(boolean defilement) {
		garder("defilement", defilement);
	}

	public void setRectLibelle(int x, int y, int largeur, int hauteur) {
		garder("rectLibelle", x, y, largeur, hauteur);
	}

	public void setRectCompPrincipal(int x, int y, int largeur, int hauteur) {
		garder("rectCompPrincipal", x, y, largeur, hauteur);
	}

	public void setCadrageHorizontal(int cadrage) {
		garder("cadrageHorizontal", cadrage);
	}

	public void setLiaisonFichier(String fichier, String rubrique) {
		garder("liaison", fichier, rubrique);
	}

	public void setTypeSaisie(int type) {
		garder("typeSaisie", type);
	}

	public void setMasqueSaisie(WDObjet masque) {
		garder("masqueSaisie", masque);
	}

	public void setMiseABlancSiZero(boolean b) {
		garder("miseABlancSiZero", b);
	}

	public void setEllipse(int ellipse) {
		garder("ellipse", ellipse);
	}

	public void setModeAscenseur(int horizontal, int vertical) {
		garder("ascenseur", horizontal, vertical);
	}

	public void setCadreExterieur(WDCadre cadre, int gauche, int haut, int droite, int bas) {
		garder("cadreExterieur", cadre, gauche, haut, droite, bas);
	}

	public void setCadreInterne(WDCadre cadre) {
		garder("cadreInterne", cadre);
	}

	public void setStyleLibelle(WDCouleur couleur, WDPolice police, int position, int options, WDCouleur fond) {
		garder("styleLibelle", couleur, police, position, options, fond);
	}

	public void setStyleMonochrome(WDCouleur couleur) {
		garder("monochrome", couleur);
	}

	public void setStyleSelection(WDCouleur couleur, WDCouleur fond, WDPolice police) {
		garder("styleSelection", couleur, fond, police);
	}

	public void setParamSaisieObligatoire(boolean obligatoire) {
		garder("saisieObligatoire", obligatoire);
	}

	public void setParamErreurSaisieObligatoire(String message, boolean b1, boolean b2, boolean b3) {
		garder("erreurSaisieObligatoire", message, b1, b2, b3);
	}

	public void setParamIndicationSaisieObligatoire(boolean b1, boolean b2, boolean b3) {
		garder("indicationSaisieObligatoire", b1, b2, b3);
	}

	public void setStyleChampErreurSaisieObligatoire(Object cadre, Object image, WDCouleur couleur, WDCouleur bord) {
		garder("champErreurSaisieObligatoire", cadre, image, couleur, bord);
	}

	public void setStyleChampErreurSaisieObligatoire(Object cadre, WDCouleur couleur, WDCouleur bord) {
		garder("champErreurSaisieObligatoire", cadre, couleur, bord);
	}

	public void setStyleChampIndicationSaisieObligatoire(Object cadre, Object image, WDCouleur couleur, WDCouleur bord) {
		garder("champIndicationSaisieObligatoire", cadre, image, couleur, bord);
	}

	public void setStyleLibelleErreurSaisieObligatoire(WDCouleur couleur, WDPolice police) {
		garder("libelleErreurSaisieObligatoire", couleur, police);
	}

	public void setStyleLibelleIndicationSaisieObligatoire(WDCouleur couleur, WDPolice police) {
		garder("libelleIndicationSaisieObligatoire", couleur, police);
	}

	public void setStylePictoErreurSaisieObligatoire(int picto, int taille) {
		garder("pictoErreurSaisieObligatoire", picto, taille);
	}

	public void setStylePictoIndicationSaisieObligatoire(int picto, int taille) {
		garder("pictoIndicationSaisieObligatoire", picto, taille);
	}
}
