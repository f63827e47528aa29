package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.activite.ActivityProvider;
import fr.pcsoft.wdjava.ui.champs.FenetreInterneComponent;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.WindowElement;
import fr.pcsoft.wdjava.ui.utils.SizeUtils;

/**
 * An internal window control: it shows an internal window of the project, loaded by name with its parameters
 * (setFenetreInterne), inside its component; loading another one, or releasing the control, unloads the previous one.
 * Its properties go through getPropInternal and setPropInternal; the supported ones can also be reached by name.
 */
public class WDChampFenetreInterne extends WDChamp implements WindowElement {
	/** The control's outer view: the component, in a ScrollView when the control scrolls its internal window. */
	protected View containerView;
	/** The view the internal window's view goes into. */
	protected ViewGroup componentView;
	/** The loaded internal window, or null. */
	protected WDFenetreInterne nameSource;
	/** The window the control is in. */
	protected WDAbstractFenetre parentWindow;
	private boolean mReleased;

	/** Builds the control's views, before the description's settings. */
	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		creerComposant();
		createConteneur();
	}

	/** No event is listened to unless the description's subclass says so. */
	@Override
	public void activerEcoute() {
	}

	protected void creerComposant() {
		componentView = new FrameLayout(ActivityProvider.getCurrentActivity());
	}

	protected void createConteneur() {
		if (isAvecAscenseurAuto()) {
			ScrollView defilement = new ScrollView(componentView.getContext());
			defilement.addView(componentView);
			containerView = defilement;
		} else {
			containerView = componentView;
		}
	}

	@Override
	protected View creerVue(Context contexte) {
		return containerView;
	}

	public View getCompPrincipal() {
		return componentView;
	}

	protected boolean isAvecAscenseurAuto() {
		return true;
	}

	/** The kind of host the internal window has: 0, a control of the window. */
	public int getSupportType() {
		return 0;
	}

	protected boolean isGroupable() {
		return true;
	}

	/** Anchors the control in its window; the setting is kept. */
	public boolean ancrer(int x, int y, int largeur, int hauteur, int options) {
		garder("ancrer", x, y, largeur, hauteur, options);
		return true;
	}

	@Override
	public void setFenetre(WDFenetre fenetre) {
		super.setFenetre(fenetre);
		parentWindow = fenetre;
	}

	@Override
	public void setFenetreInterne(WDFenetreInterne fenetre) {
		super.setFenetreInterne(fenetre);
		parentWindow = fenetre;
	}

	/** The control's name. */
	public String getName() {
		return getNom();
	}

	/** The unit the window gives sizes in: dp for a window in logical units, else pixels. */
	public int getDisplayUnit() {
		return parentWindow instanceof WDFenetre && ((WDFenetre) parentWindow).isUniteAffichageLogique() ? SizeUtils.UNITE_DP
				: SizeUtils.UNITE_PIXEL;
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete) {
		return getPropInternal(propriete);
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur) {
		setPropInternal(propriete, valeur);
	}

	public WDObjet getPropInternal(EWDPropriete propriete) {
		return super.getProp(propriete);
	}

	public void setPropInternal(EWDPropriete propriete, WDObjet valeur) {
		super.setProp(propriete, valeur);
	}

	public EWDPropriete[] getSupportedProperties() {
		return new EWDPropriete[0];
	}

	/** A supported property named so (case ignored), as a value read and written through the control; or null. */
	protected WDObjet getPropertyAccessor(String nom) {
		for (EWDPropriete propriete : getSupportedProperties()) {
			if (propriete.getNom().equalsIgnoreCase(nom)) {
				return new WDObjet() {
					@Override
					public WDObjet getValeur() {
						return WDChampFenetreInterne.this.getProp(propriete);
					}

					@Override
					public void setValeur(WDObjet valeur) {
						WDChampFenetreInterne.this.setProp(propriete, valeur);
					}
				};
			}
		}
		return null;
	}

	/** A member of the control by name: a plain control has none but its properties, so the error is reported. */
	public WDObjet getElement(String nom, boolean majuscules) {
		return getRubriqueSansCasseNiAccent(nom);
	}

	public FenetreInterneComponent getFenetreInterne() {
		return nameSource;
	}

	public WDObjet getFenetreInterneChargee() {
		return nameSource;
	}

	public boolean isFenetreInterneChargee() {
		return nameSource != null;
	}

	/** Shows the internal window of this name, loaded with these parameters, instead of the current one; "" shows none. */
	public void setFenetreInterne(String nom, WDObjet[] parametres) {
		if (nameSource != null) {
			desinstallerFenetreInterne(nameSource);
		}
		if (!nom.isEmpty() && chargerFenetreInterne(nom, parametres) == null) {
			onInternalWindowLoadingFail(nom);
		}
	}

	/** Loads the internal window and puts it in the control; null when the project has none of that name. */
	protected WDFenetreInterne chargerFenetreInterne(String nom, WDObjet[] parametres) {
		WDFenetreInterne fenetre = parentWindow.getProjet().creerFenetreInterne(nom);
		if (fenetre != null) {
			fenetre.charger(componentView.getContext(), parametres);
			nameSource = fenetre;
			installerFenetreInterne(fenetre);
		}
		return fenetre;
	}

	protected void installerFenetreInterne(WDFenetreInterne fenetre) {
		componentView.addView(fenetre.getCompConteneur());
	}

	protected void desinstallerFenetreInterne(WDFenetreInterne fenetre) {
		componentView.removeView(fenetre.getCompConteneur());
		fenetre.decharger();
		nameSource = null;
	}

	protected void onInternalWindowLoadingFail(String nom) {
		fr.pcsoft.wdjava.core.erreur.WDErreurManager.signalerErreur(
				fr.pcsoft.wdjava.core.ressources.messages.Messages.getText("OBJET_NON_TROUVE", nom));
	}

	/** The window has built the control's view. */
	public boolean isFenetreCree() {
		return mVue != null;
	}

	public boolean isReleased() {
		return mReleased;
	}

	/** Unloads the internal window. */
	@Override
	public void release() {
		if (nameSource != null) {
			desinstallerFenetreInterne(nameSource);
		}
		mReleased = true;
		super.release();
	}
}
