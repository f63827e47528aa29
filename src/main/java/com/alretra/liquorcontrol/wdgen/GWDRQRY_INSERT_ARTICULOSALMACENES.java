package com.alretra.liquorcontrol.wdgen;

import com.alretra.liquorcontrol.R;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * Parameterized INSERT into articulosalmacenes. The tree from initArbre follows getCodeSQLOriginal
 * column for column and in the same order.
 */
@SuppressWarnings("all")
public class GWDRQRY_INSERT_ARTICULOSALMACENES extends WDDescRequeteWDR
{
	/** 
	 * Retourne le nom logique de la source
	 * @return <strong>QRY_INSERT_ARTICULOSALMACENES</strong>
	 */
	@Override
	public String getNomLogique() 
	{
		return "QRY_INSERT_ARTICULOSALMACENES";
	}
	/** 
	 * Retourne le code SQL d'origine de la source
	 * @return <strong> INSERT INTO articulosalmacenes (  IDarticulosalmacenes,	 IDalmacen,	 IDarticulos,	 entradasa,	 salidasa,	 existenciasa ) VALUES (  {ParamIDarticulosalmacenes#0},	 {ParamIDalmacen#1},	 {ParamIDarticulos#2},	 {Paramentradasa#3},	 {Paramsalidasa#4},	 {Paramexistenciasa#5}  )</strong>
	 */
	@Override
	public String getCodeSQLOriginal()
	{
		return " INSERT INTO articulosalmacenes (  IDarticulosalmacenes,\t IDalmacen,\t IDarticulos,\t entradasa,\t salidasa,\t existenciasa ) VALUES (  {ParamIDarticulosalmacenes#0},\t {ParamIDalmacen#1},\t {ParamIDarticulos#2},\t {Paramentradasa#3},\t {Paramsalidasa#4},\t {Paramexistenciasa#5}  )";
	}

	/** 
	 * Retourne l'arbre de la requête initial
	 * 
	 * @return <strong> <code>Requete [INSERT]</code></strong>
	 * 			<ul>
	 * 			<li>articulosalmacenes 
	 * 			<ul>
	 * 				    <li> IDarticulosalmacenes = Paramètre 
	 * 				    <li> IDalmacen = Paramètre 
	 * 				    <li> IDarticulos = Paramètre 
	 * 				    <li> entradasa = Paramètre 
	 * 				    <li> salidasa = Paramètre 
	 * 				    <li> existenciasa = Paramètre 
	 * 			</ul>
	 * 			</li></ul>
	 */
	@Override
	public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException
	{
		WDDescRequeteWDR.Fichier fichier0;
		// 4 : requête d'insertion
		WDDescRequeteWDR.Requete requete0 = new WDDescRequeteWDR.Requete(4);
		fichier0 = new WDDescRequeteWDR.Fichier();
		fichier0.setNom("articulosalmacenes");
		fichier0.setAlias("articulosalmacenes");

		// The target file clause is added before the SET clause, and the tree has no other
		// clauses.
		requete0.ajouterClause(fichier0);
		{
			// Holds column and parameter elements in alternation: each column is followed by the
			// parameter that feeds it. Six columns give 12 elements. Pairing is positional, so a
			// new column needs both of its elements added together, in order.
			WDDescRequeteWDR.Set set0 = new WDDescRequeteWDR.Set();
			
			{ // 0 
				// IDarticulosalmacenes
				WDDescRequeteWDR.Rubrique rubrique0 = new WDDescRequeteWDR.Rubrique();
				// The name is qualified with the file, "articulosalmacenes.IDarticulosalmacenes",
				// while the alias is the bare column. Both point at the same file alias.
				rubrique0.setNom("articulosalmacenes.IDarticulosalmacenes");
				rubrique0.setAlias("IDarticulosalmacenes");
				rubrique0.setNomFichier("articulosalmacenes");
				rubrique0.setAliasFichier("articulosalmacenes");
				
				WDDescRequeteWDR.Parametre parametre0 = new WDDescRequeteWDR.Parametre();
				// The name matches the placeholder without its braces and index. For example,
				// {ParamIDarticulosalmacenes#0} becomes ParamIDarticulosalmacenes, and #0 is this
				// block's position.
				parametre0.setNom("ParamIDarticulosalmacenes");
	
				set0.ajouterElement(rubrique0);
				set0.ajouterElement(parametre0);
			}
					
			{ // 1 
				// IDalmacen
				WDDescRequeteWDR.Rubrique rubrique1 = new WDDescRequeteWDR.Rubrique();
				rubrique1.setNom("articulosalmacenes.IDalmacen");
				rubrique1.setAlias("IDalmacen");
				rubrique1.setNomFichier("articulosalmacenes");
				rubrique1.setAliasFichier("articulosalmacenes");
				
				WDDescRequeteWDR.Parametre parametre1 = new WDDescRequeteWDR.Parametre();
				parametre1.setNom("ParamIDalmacen");
	
				set0.ajouterElement(rubrique1);
				set0.ajouterElement(parametre1);
			}
					
			{ // 2 
				// IDarticulos
				WDDescRequeteWDR.Rubrique rubrique2 = new WDDescRequeteWDR.Rubrique();
				rubrique2.setNom("articulosalmacenes.IDarticulos");
				rubrique2.setAlias("IDarticulos");
				rubrique2.setNomFichier("articulosalmacenes");
				rubrique2.setAliasFichier("articulosalmacenes");
				
				WDDescRequeteWDR.Parametre parametre2 = new WDDescRequeteWDR.Parametre();
				parametre2.setNom("ParamIDarticulos");
	
				set0.ajouterElement(rubrique2);
				set0.ajouterElement(parametre2);
			}
					
			{ // 3 
				// entradasa
				WDDescRequeteWDR.Rubrique rubrique3 = new WDDescRequeteWDR.Rubrique();
				rubrique3.setNom("articulosalmacenes.entradasa");
				rubrique3.setAlias("entradasa");
				rubrique3.setNomFichier("articulosalmacenes");
				rubrique3.setAliasFichier("articulosalmacenes");
				
				WDDescRequeteWDR.Parametre parametre3 = new WDDescRequeteWDR.Parametre();
				parametre3.setNom("Paramentradasa");
	
				set0.ajouterElement(rubrique3);
				set0.ajouterElement(parametre3);
			}
					
			{ // 4 
				// salidasa
				WDDescRequeteWDR.Rubrique rubrique4 = new WDDescRequeteWDR.Rubrique();
				rubrique4.setNom("articulosalmacenes.salidasa");
				rubrique4.setAlias("salidasa");
				rubrique4.setNomFichier("articulosalmacenes");
				rubrique4.setAliasFichier("articulosalmacenes");
				
				WDDescRequeteWDR.Parametre parametre4 = new WDDescRequeteWDR.Parametre();
				parametre4.setNom("Paramsalidasa");
	
				set0.ajouterElement(rubrique4);
				set0.ajouterElement(parametre4);
			}
					
			{ // 5 
				// existenciasa
				WDDescRequeteWDR.Rubrique rubrique5 = new WDDescRequeteWDR.Rubrique();
				rubrique5.setNom("articulosalmacenes.existenciasa");
				rubrique5.setAlias("existenciasa");
				rubrique5.setNomFichier("articulosalmacenes");
				rubrique5.setAliasFichier("articulosalmacenes");
				
				WDDescRequeteWDR.Parametre parametre5 = new WDDescRequeteWDR.Parametre();
				parametre5.setNom("Paramexistenciasa");
	
				set0.ajouterElement(rubrique5);
				set0.ajouterElement(parametre5);
			}
			requete0.ajouterClause(set0);
		}
		// An insert tree is only the target file plus the SET, with no FROM or WHERE.
		return requete0;
	}

	/** 
	 * Retourne le nom logique des fichiers de la source 
	 * 
	 * @param index position du fichier
	 * 
	 * @return Nom logique d'un fichier
	 * 	<ul>
	 * 	<li><strong>articulosalmacenes</strong></li>
	 * 	</ul>
	 */
	@Override
	public String getNomFichier(int index)
	{
		// The query touches a single file, so only index 0 is valid. Any other index returns null.
		switch (index)
		{
			case 0: return "articulosalmacenes";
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
	 * 	<li><strong>articulosalmacenes</strong></li>
	 * 	</ul>
	 */
	@Override
	public String getAliasFichier(int index)
	{
		switch (index)
		{
			case 0: return "articulosalmacenes";
		}
		return null;
	}

	/** 
	 * Retourne l'identifiant de la ressource contenant la source
	 * @return <strong> R.raw.qry_insert_articulosalmacenes </strong>
	 */
	@Override
	public int getIdWDR() 
	{
		// Names the same raw resource as getNomFichierWDR, qry_insert_articulosalmacenes. Keep the
		// two in step.
		return R.raw.qry_insert_articulosalmacenes;
	}

	/** 
	 * Retourne le nom logique du fichier contenant la source
	 * @return <strong> qry_insert_articulosalmacenes </strong>
	 */
	@Override
	public String getNomFichierWDR() 
	{
		return "qry_insert_articulosalmacenes";
	}
}
