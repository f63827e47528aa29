package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

/**
 * The splash screen the launcher shows while the project starts. Colours are 0xRRGGBB; a resource id of 0 means none.
 */
public interface IWDSplashScreen {

	int getCouleurFond();

	IWDDegrade getFondDegrade();

	int getIdImageFond();

	int getModeAffichageImageFond();

	int getIdNomApplication();

	int getCouleurLibelle();

	int getIdMessageChargement();

	int getIdInfoVersion();

	int getIdLogo();

	boolean isAvecAnimationChargement();
}
