/*
 * Describes a query on the responsables file that returns the same four columns, sorted by Nombre,
 * as the unfiltered responsables query, but keeps only rows whose solosalidas equals the parameter
 * Paramsolosalidas. initArbre builds SELECT, FROM, WHERE and ORDER BY clauses in that order, and
 * the remaining overrides resolve file names, aliases and the raw query resource.
 */
package com.alretra.liquorcontrol.wdgen;

import com.alretra.liquorcontrol.R;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_responsables_nivel
  extends WDDescRequeteWDR
{
  @Override
  public String getNomLogique()
  {
    return "QRY_responsables_nivel";
  }
  
  @Override
  public String getCodeSQLOriginal()
  {
    // In this text the parameter appears as {Paramsolosalidas#0}, while the WHERE expression built
    // in initArbre spells it {Paramsolosalidas}. Both refer to the Parametre named
    // Paramsolosalidas.
    return " SELECT  responsables.IDresponsables AS IDresponsables,	 responsables.Nombre AS Nombre,	 responsables.clave AS clave,	 responsables.solosalidas AS solosalidas  FROM  responsables  WHERE   responsables.solosalidas = {Paramsolosalidas#0}  ORDER BY  Nombre ASC";
  }
  
  @Override
  public WDDescRequeteWDR.Requete initArbre()
    throws WDInvalidSQLException
  {
    WDDescRequeteWDR.Select select = new WDDescRequeteWDR.Select();
    select.setType(1);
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
    
    WDDescRequeteWDR.Requete requete = new WDDescRequeteWDR.Requete(1);
    requete.ajouterClause(select);
    requete.ajouterClause(from);
    
    WDDescRequeteWDR.Where where = new WDDescRequeteWDR.Where();
    
    // The expression holds two operands, added in order: the column on the left, then the
    // parameter on the right of "=".
    WDDescRequeteWDR.Expression expression = new WDDescRequeteWDR.Expression(9, "=", "responsables.solosalidas = {Paramsolosalidas}");
    
    // Unlike the SELECT entries, this filter column is named in qualified form,
    // "responsables.solosalidas", with the bare name kept as its alias.
    WDDescRequeteWDR.Rubrique rubriqueFiltro = new WDDescRequeteWDR.Rubrique();
    rubriqueFiltro.setNom("responsables.solosalidas");
    rubriqueFiltro.setAlias("solosalidas");
    rubriqueFiltro.setNomFichier("responsables");
    rubriqueFiltro.setAliasFichier("responsables");
    
    expression.ajouterElement(rubriqueFiltro);
    
    // Only the parameter's name is set here. No value is bound in this class, so the value has to
    // be supplied under exactly this name before the query can filter.
    WDDescRequeteWDR.Parametre parametre = new WDDescRequeteWDR.Parametre();
    parametre.setNom("Paramsolosalidas");
    
    expression.ajouterElement(parametre);
    
    where.ajouterElement(expression);
    
    // The WHERE clause is added after SELECT and FROM and before ORDER BY, which matches its place
    // in the SQL text.
    requete.ajouterClause(where);
    
    WDDescRequeteWDR.OrderBy orderBy = new WDDescRequeteWDR.OrderBy();
    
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
    switch (index)
    {
    // With one file in the query, only index 0 maps to a name and any other index yields null.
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
    return R.raw.qry_responsables_nivel;
  }
  
  @Override
  public String getNomFichierWDR()
  {
    return "qry_responsables_nivel";
  }
}
