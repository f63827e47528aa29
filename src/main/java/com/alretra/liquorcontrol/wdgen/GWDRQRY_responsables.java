/*
 * Describes a fixed query on the responsables file as two matching forms: the SQL text and a
 * clause tree that initArbre builds. The tree has a SELECT of four columns, a FROM on the single
 * file and an ORDER BY on Nombre, added in that order. getNomFichier and getAliasFichier resolve
 * the query's files by position, and getIdWDR and getNomFichierWDR point to the query's raw
 * resource by id and by name.
 */
package com.alretra.liquorcontrol.wdgen;

import com.alretra.liquorcontrol.R;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_responsables
  extends WDDescRequeteWDR
{
  @Override
  public String getNomLogique()
  {
    return "QRY_responsables";
  }
  
  @Override
  public String getCodeSQLOriginal()
  {
    // The clause tree from initArbre describes the same columns, table and sort as this text, but
    // nothing links the two, so an edit to one is not carried over to the other.
    return " SELECT  responsables.IDresponsables AS IDresponsables,	 responsables.Nombre AS Nombre,	 responsables.clave AS clave,	 responsables.solosalidas AS solosalidas  FROM  responsables  ORDER BY  Nombre ASC";
  }
  
  @Override
  public WDDescRequeteWDR.Requete initArbre()
    throws WDInvalidSQLException
  {
    WDDescRequeteWDR.Select select = new WDDescRequeteWDR.Select();
    select.setType(1);
    // Each column entry records its column name, output alias, owning file and file alias. Here
    // the alias equals the column name, so result columns keep the table's own names.
    WDDescRequeteWDR.Rubrique rubriqueId = new WDDescRequeteWDR.Rubrique();
    rubriqueId.setNom("IDresponsables");
    rubriqueId.setAlias("IDresponsables");
    rubriqueId.setNomFichier("responsables");
    rubriqueId.setAliasFichier("responsables");
    
    select.ajouterElement(rubriqueId);
    
    WDDescRequeteWDR.Rubrique rubriqueNombre = new WDDescRequeteWDR.Rubrique();
    rubriqueNombre.setNom("Nombre");
    rubriqueNombre.setAlias("Nombre");
    rubriqueNombre.setNomFichier("responsables");
    rubriqueNombre.setAliasFichier("responsables");
    
    select.ajouterElement(rubriqueNombre);
    
    WDDescRequeteWDR.Rubrique rubriqueClave = new WDDescRequeteWDR.Rubrique();
    rubriqueClave.setNom("clave");
    rubriqueClave.setAlias("clave");
    rubriqueClave.setNomFichier("responsables");
    rubriqueClave.setAliasFichier("responsables");
    
    select.ajouterElement(rubriqueClave);
    
    WDDescRequeteWDR.Rubrique rubriqueSoloSalidas = new WDDescRequeteWDR.Rubrique();
    rubriqueSoloSalidas.setNom("solosalidas");
    rubriqueSoloSalidas.setAlias("solosalidas");
    rubriqueSoloSalidas.setNomFichier("responsables");
    rubriqueSoloSalidas.setAliasFichier("responsables");
    
    select.ajouterElement(rubriqueSoloSalidas);
    
    WDDescRequeteWDR.From from = new WDDescRequeteWDR.From();
    
    WDDescRequeteWDR.Fichier fichier = new WDDescRequeteWDR.Fichier();
    fichier.setNom("responsables");
    fichier.setAlias("responsables");
    
    from.ajouterElement(fichier);
    
    // Clauses are appended in SQL order: SELECT, then FROM, then ORDER BY below.
    WDDescRequeteWDR.Requete requete = new WDDescRequeteWDR.Requete(1);
    requete.ajouterClause(select);
    requete.ajouterClause(from);
    
    WDDescRequeteWDR.OrderBy orderBy = new WDDescRequeteWDR.OrderBy();
    
    // The sort column is a separate Rubrique from the Nombre entry in the SELECT list, and the TRI
    // and INDEX_RUB options sit only on this one.
    WDDescRequeteWDR.Rubrique rubriqueOrden = new WDDescRequeteWDR.Rubrique();
    rubriqueOrden.setNom("Nombre");
    rubriqueOrden.setAlias("Nombre");
    rubriqueOrden.setNomFichier("responsables");
    rubriqueOrden.setAliasFichier("responsables");
    rubriqueOrden.ajouterOption(EWDOptionRequete.TRI, "0");
    rubriqueOrden.ajouterOption(EWDOptionRequete.INDEX_RUB, "1");
    
    orderBy.ajouterElement(rubriqueOrden);
    
    requete.ajouterClause(orderBy);
    
    return requete;
  }
  
  @Override
  public String getNomFichier(int index)
  {
    String nomFichier = null;
    // Index 0 is the only file in the query, so any other index returns null.
    switch (index)
    {
    case 0: 
      nomFichier = "responsables";
      break;
    }
    return nomFichier;
  }
  
  @Override
  public String getAliasFichier(int index)
  {
    String alias = null;
    switch (index)
    {
    case 0: 
      alias = "responsables";
      break;
    }
    return alias;
  }
  
  @Override
  public int getIdWDR()
  {
    return R.raw.qry_responsables;
  }
  
  @Override
  public String getNomFichierWDR()
  {
    return "qry_responsables";
  }
}
