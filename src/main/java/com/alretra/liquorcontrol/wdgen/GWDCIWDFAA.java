package com.alretra.liquorcontrol.wdgen;

import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDComposantInterne;
import fr.pcsoft.wdjava.core.application.WDProjet;

/**
 * Composant interne WDFAA du projet LiquorControl. <br>
 */
public class GWDCIWDFAA extends WDComposantInterne
{
	/**
	 * retourne le nom du composant interne
	 * @return le nom du composant interne (non <code>null</code>). 
	 */
	public String getNomComposant() 
	{
		return "WDFAA";
	}
	/**
	 * retourne l'objet projet auquel appartient le composant interne.
	 * @return le projet (non <code>null</code>). 
	 */
	public WDProjet getProjet() 
	{
		// The project and the set are the same singleton. getEnsemble returns it too.
		return GWDPLiquorControl.getInstance();
	}
	/**
	 * retourne l'objet ensemble auquel appartient le composant interne.
	 * @return l'instance de l'ensemble. 
	 */
	public IWDEnsembleElement getEnsemble() 
	{
		return GWDPLiquorControl.getInstance();
	}
	/**
	 * retourne le nom du fichier de propriétés associé au composant interne pour la plateforme donnée
	 * @return le nom du fichier de propriétés, ou une chaîne vide (non <code>null</code>). 
	 */
	public String getNomFichierProperties( int nPlateforme ) 
	{
		// Only platform 1 has a properties file. Any other value returns an empty string, never
		// null, so callers can check for emptiness.
		switch(nPlateforme)
		{
			case 1 :
				return "options_compilation_ef659e037e2d4fc5836068cc0aac7728.properties";
			default:
				return "";
		}
	}
	 /**
	 * Mode de contexte HF du composant interne.
	 */
	 public int getModeContexteHF()
	 {
		return 1;
		}
}
