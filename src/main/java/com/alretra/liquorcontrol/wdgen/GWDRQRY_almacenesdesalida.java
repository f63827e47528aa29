package com.alretra.liquorcontrol.wdgen;

import com.alretra.liquorcontrol.R;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * Selects the warehouses whose Almacen value starts with "SALIDAS", returning IDalmacen, Almacen
 * as Almacen_al, and salidas.
 */
@SuppressWarnings("all")
public class GWDRQRY_almacenesdesalida extends WDDescRequeteWDR
{
	/** 
	 * Retourne le nom logique de la source
	 * @return <strong>QRY_almacenesdesalida</strong>
	 */
	@Override
	public String getNomLogique() 
	{
		return "QRY_almacenesdesalida";
	}
	/** 
	 * Retourne le code SQL d'origine de la source
	 * @return <strong> SELECT  almacen.IDalmacen AS IDalmacen,	 almacen.Almacen AS Almacen_al,	 almacen.salidas AS salidas  FROM  almacen  WHERE   almacen.Almacen LIKE 'SALIDAS%'</strong>
	 */
	@Override
	public String getCodeSQLOriginal()
	{
		return " SELECT  almacen.IDalmacen AS IDalmacen,\t almacen.Almacen AS Almacen_al,\t almacen.salidas AS salidas  FROM  almacen  WHERE   almacen.Almacen LIKE 'SALIDAS%'";
	}

	/** 
	 * Retourne l'arbre de la requête initial
	 * 
	 * @return <strong> <code>Requete [SELECT]</code></strong>
	 * 			<ul>
	 * 			<li>almacen 
	 * 			<ul>
	 * 				    <li> IDalmacen 
	 * 				    <li> Almacen 
	 * 				    <li> salidas 
	 * 			</ul>
	 * 			</li></ul>
	 */
	@Override
	public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException
	{
		WDDescRequeteWDR.Fichier fichier0;
		WDDescRequeteWDR.Select select0 = new WDDescRequeteWDR.Select();
		select0.setType(1);
		
		{
			// IDalmacen
			WDDescRequeteWDR.Rubrique rubrique0 = new WDDescRequeteWDR.Rubrique();
			rubrique0.setNom("IDalmacen");
			rubrique0.setAlias("IDalmacen");
			rubrique0.setNomFichier("almacen");
			rubrique0.setAliasFichier("almacen");
			
			select0.ajouterElement(rubrique0);
		}
		
		{
			// Almacen
			WDDescRequeteWDR.Rubrique rubrique1 = new WDDescRequeteWDR.Rubrique();
			rubrique1.setNom("Almacen");
			// The alias Almacen_al differs from the column name and matches AS Almacen_al in the
			// SQL text.
			rubrique1.setAlias("Almacen_al");
			rubrique1.setNomFichier("almacen");
			rubrique1.setAliasFichier("almacen");
			
			select0.ajouterElement(rubrique1);
		}
		
		{
			// salidas
			WDDescRequeteWDR.Rubrique rubrique2 = new WDDescRequeteWDR.Rubrique();
			rubrique2.setNom("salidas");
			rubrique2.setAlias("salidas");
			rubrique2.setNomFichier("almacen");
			rubrique2.setAliasFichier("almacen");
			
			select0.ajouterElement(rubrique2);
		}
		
		
		// 1 : requête de sélection
		WDDescRequeteWDR.Requete requete0 = new WDDescRequeteWDR.Requete(1);
		requete0.ajouterClause(select0);
		
		{
			WDDescRequeteWDR.From from0 = new WDDescRequeteWDR.From();
			{
				fichier0 = new WDDescRequeteWDR.Fichier();
				fichier0.setNom("almacen");
				fichier0.setAlias("almacen");
	
				from0.ajouterElement(fichier0);
			}
				
			requete0.ajouterClause(from0);
		}
		
		
		{
			WDDescRequeteWDR.Where where0 = new WDDescRequeteWDR.Where();
			{
				// Case-insensitive prefix match. Only LIKE_COMMENCE_PAR is "1"; contains,
				// ends-with and NOT are "0".
				WDDescRequeteWDR.Expression expression0 = new WDDescRequeteWDR.Expression(32, "LIKE", "almacen.Almacen LIKE 'SALIDAS%'");
	
				// Détails de la fonction : LIKE
				expression0.ajouterOption(EWDOptionRequete.LIKE_CASE_SENSITIVE, "0");
				expression0.ajouterOption(EWDOptionRequete.LIKE_COMMENCE_PAR, "1");
				expression0.ajouterOption(EWDOptionRequete.LIKE_CONTIENT, "0");
				expression0.ajouterOption(EWDOptionRequete.LIKE_FINI_PAR, "0");
				expression0.ajouterOption(EWDOptionRequete.NOT_LIKE, "0");
				// The escape character is passed as a character code, not as a character.
				expression0.ajouterOption(EWDOptionRequete.LIKE_CARACT_ECHAP, "92");
				
				WDDescRequeteWDR.Rubrique rubrique3 = new WDDescRequeteWDR.Rubrique();
				rubrique3.setNom("almacen.Almacen");
				// The condition uses the column alias Almacen, not the select alias Almacen_al.
				rubrique3.setAlias("Almacen");
				rubrique3.setNomFichier("almacen");
				rubrique3.setAliasFichier("almacen");
				expression0.ajouterElement(rubrique3);
					
				{
					WDDescRequeteWDR.Literal litteral0 = new WDDescRequeteWDR.Literal();
					// Set as written in the SQL text, then cut below. "SALIDAS%" (8 chars) becomes
					// "SALIDAS" (7). The cut always drops the last character, so the literal must
					// end with exactly one %.
					litteral0.setValeur("SALIDAS%");
					litteral0.setTypeWL(16);
					// Le joker final est retiré : "commence par" est porté par l'option LIKE_COMMENCE_PAR
					litteral0.setValeur(litteral0.getValeur().substring(0,litteral0.getValeur().length() - 1));
					expression0.ajouterElement(litteral0);
				}
				where0.ajouterElement(expression0);
			}
	
			requete0.ajouterClause(where0);
		}
			
		return requete0;
	}

	/** 
	 * Retourne le nom logique des fichiers de la source 
	 * 
	 * @param index position du fichier
	 * 
	 * @return Nom logique d'un fichier
	 * 	<ul>
	 * 	<li><strong>almacen</strong></li>
	 * 	</ul>
	 */
	@Override
	public String getNomFichier(int index)
	{
		// Only index 0 (almacen) is valid. Any other index returns null.
		switch (index)
		{
			case 0: return "almacen";
		}
		return null;
	}

	/** 
	 * Retourne l'alias des fichiers de la source 
	 * 
	 * @param index position du fichier
	 * 
	 * @return Alias d'un fichier
	 * 	<ul>
	 * 	<li><strong>almacen</strong></li>
	 * 	</ul>
	 */
	@Override
	public String getAliasFichier(int index)
	{
		switch (index)
		{
			case 0: return "almacen";
		}
		return null;
	}

	/** 
	 * Retourne l'identifiant de la ressource contenant la source
	 * @return <strong> R.raw.qry_almacenesdesalida </strong>
	 */
	@Override
	public int getIdWDR() 
	{
		return R.raw.qry_almacenesdesalida;
	}

	/** 
	 * Retourne le nom logique du fichier contenant la source
	 * @return <strong> qry_almacenesdesalida </strong>
	 */
	@Override
	public String getNomFichierWDR() 
	{
		return "qry_almacenesdesalida";
	}
}
