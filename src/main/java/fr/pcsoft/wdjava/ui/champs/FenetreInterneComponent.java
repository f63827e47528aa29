package fr.pcsoft.wdjava.ui.champs;

/**
 * An internal window as the control that shows it sees it (WDFenetreInterne is the one implementation).
 */
public interface FenetreInterneComponent {
	String getName();
}
