package fr.pcsoft.wdjava.ui.champs.fenetre;

import android.app.ActionBar;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.couleur.WDCouleur;

import java.util.HashMap;
import java.util.Map;

/**
 * A window. It opens as its activity, the class WDActiviteFenetre nested in the window's class: the controls are built
 * (creerChamps, initialiserObjet), the globals declared, the window's init code runs, then the window shows in plane 0
 * or the plane its init code chose. The action bar's left button closes it.
 */
public abstract class WDFenetre extends WDAbstractFenetre {

	private String mTitre = "";
	private WDActionBar mActionBar;
	private final Map<String, WDObjet> mGlobales = new HashMap<>();
	private Activity mActivite;
	private WDBottomSheet mBottomSheet;
	private CoordinatorLayout mCoordinateur;

	public abstract String getNomGabarit();

	public abstract String getNomPalette();

	public abstract int getModeActionBar();

	public abstract int getModeBarreSysteme();

	public abstract int getModeContexteHF();

	public abstract boolean isAvecAscenseurAuto();

	public abstract boolean isAvecBarreDeTitre();

	public abstract boolean isMaximisee();

	public abstract boolean isGabaritSombre();

	public abstract boolean isIgnoreModeNuit();

	public abstract boolean isMasquageAutomatiqueActionBar();

	public abstract boolean isUniteAffichageLogique();

	/** The window's initialisation code. */
	public void init() {
	}

	public WDFenetre getWDFenetreThis() {
		return this;
	}

	/** The activity the window opens as. */
	public Class<? extends WDActivite> getClasseActivite() {
		try {
			return Class.forName(getClass().getName() + "$WDActiviteFenetre").asSubclass(WDActivite.class);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Opens the window in its activity; an ended program stops its init code and the window does not show. */
	public void ouvrir(Activity activite) {
		WDObjet fenetreAvant = WDContexte.getMaFenetre();
		WDContexte.setMaFenetre(this);
		try {
			mActivite = activite;
			construire(activite, new WDObjet[0]);
			activite.setTitle(mTitre);
			init();
			afficher();
		} catch (WDAPIVM.FinProgramme fin) {
			// the program ended while the window opened
		} finally {
			WDContexte.setMaFenetre(fenetreAvant);
		}
	}

	private void afficher() {
		if (isAvecAscenseurAuto()) {
			ScrollView defilement = new ScrollView(mActivite);
			defilement.addView(creerVueChamps());
			mActivite.setContentView(avecBottomSheet(defilement));
		} else {
			mActivite.setContentView(avecBottomSheet(creerVueChamps()));
		}
		ActionBar barre = mActivite.getActionBar();
		if (barre != null) {
			if (isAvecBarreDeTitre()) {
				barre.setTitle(mTitre);
				barre.setDisplayHomeAsUpEnabled(mActionBar != null && mActionBar.isBoutonGauche());
			} else {
				barre.hide();
			}
		}
	}

	/** With a bottom sheet, the window's view and the sheet go in a CoordinatorLayout, where the sheet slides over the view. */
	private View avecBottomSheet(View vue) {
		if (mBottomSheet == null) {
			return vue;
		}
		mCoordinateur = new CoordinatorLayout(mActivite);
		mCoordinateur.addView(vue);
		installBottomSheet();
		return mCoordinateur;
	}

	/**
	 * Puts the bottom sheet's view, taken from where it is, in the window's CoordinatorLayout under the sheet's behavior;
	 * its heights then follow this CoordinatorLayout.
	 */
	void installBottomSheet() {
		if (mCoordinateur != null && mBottomSheet != null) {
			View vue = mBottomSheet.getCompPrincipal();
			if (vue.getParent() != null) {
				((ViewGroup) vue.getParent()).removeView(vue);
			}
			CoordinatorLayout.LayoutParams position = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			position.setBehavior(mBottomSheet.getBehavior());
			mCoordinateur.addView(vue, position);
			mBottomSheet.applySheetStatesHeights();
		}
	}

	@Override
	public void ajouter(String nom, WDChamp champ) {
		super.ajouter(nom, champ);
		if (champ instanceof WDBottomSheet) {
			mBottomSheet = (WDBottomSheet) champ;
		}
	}

	/** The action bar's left button was pressed. */
	public void onBoutonGauche() {
		if (mActionBar != null && mActionBar.isBoutonGauche()) {
			fermer();
		}
	}

	public void fermer() {
		if (mActivite != null) {
			mActivite.finish();
		}
	}

	/** The activity the window showed in is gone. */
	public void onDestroy(Activity activite) {
		if (activite == mActivite) {
			mActivite = null;
			mCoordinateur = null;
		}
	}

	/** Reports an error when the window is not open. */
	public void checkOuverture() {
		if (mActivite == null) {
			throw new WDErreurNonFatale("La fenêtre " + getNom() + " n'est pas ouverte.");
		}
	}

	public void ajouterActionBar(WDActionBar actionBar) {
		mActionBar = actionBar;
	}

	public void ajouterVariableGlobale(String nom, WDObjet valeur) {
		mGlobales.put(nom, valeur);
	}

	public void setTitre(String titre) {
		mTitre = titre;
	}

	public void setPositionInitiale(int x, int y) {
		garder("position", x, y);
	}

	public void setPositionFenetre(int position) {
		garder("positionFenetre", position);
	}

	public void setAncrageAuContenu(int ancrage) {
		garder("ancrageAuContenu", ancrage);
	}

	public void setCouleur(WDCouleur couleur) {
		garder("couleur", couleur);
	}

	public void setCouleurTexteAutomatique(WDCouleur couleur) {
		garder("couleurTexteAutomatique", couleur);
	}

	public void setCouleurBarreSysteme(WDCouleur couleur) {
		garder("couleurBarreSysteme", couleur);
	}

	public void setImageFond(String image, int mode, int x, int y) {
		garder("imageFond", image, mode, x, y);
	}

	public void setAnimationFenetre(int animation) {
		garder("animation", animation);
	}

	public void setVisibleInitial(boolean visible) {
		garder("visible", visible);
	}

	public void setPersistant(boolean persistant) {
		garder("persistant", persistant);
	}

	public void setGFI(boolean gfi) {
		garder("gfi", gfi);
	}

	public void setCopieEcranAutorisee(boolean autorisee) {
		garder("copieEcran", autorisee);
	}
}
