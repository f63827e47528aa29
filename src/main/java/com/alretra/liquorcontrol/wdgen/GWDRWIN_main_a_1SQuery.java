/*
 * Describes a query on the almacen file that returns each row's IDalmacen and Almacen, with
 * Almacen exposed under the alias Almacen_al, keeping only rows whose Almacen matches LIKE
 * 'SALIDAS%'. initArbre builds SELECT, FROM and WHERE clauses in that order, with no sort.
 * getNomFichier and getAliasFichier map index 0 to almacen.
 */
package com.alretra.liquorcontrol.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRWIN_main_a_1SQuery
  extends WDDescRequeteWDR
{
  @Override
  public String getNomLogique()
  {
    return "WIN_main_a_1$Query";
  }
  
  @Override
  public String getCodeSQLOriginal()
  {
    return " SELECT  almacen.IDalmacen AS IDalmacen,	 almacen.Almacen AS Almacen_al  FROM  almacen  WHERE   almacen.Almacen LIKE 'SALIDAS%'";
  }
  
  @Override
  public WDDescRequeteWDR.Requete initArbre()
    throws WDInvalidSQLException
  {
    WDDescRequeteWDR.Select select = new WDDescRequeteWDR.Select();
    select.setType(1);
    WDDescRequeteWDR.Rubrique rubriqueId = new WDDescRequeteWDR.Rubrique();
    rubriqueId.setNom("IDalmacen");
    rubriqueId.setAlias("IDalmacen");
    rubriqueId.setNomFichier("almacen");
    rubriqueId.setAliasFichier("almacen");
    
    select.ajouterElement(rubriqueId);
    
    WDDescRequeteWDR.Rubrique rubriqueAlmacen = new WDDescRequeteWDR.Rubrique();
    rubriqueAlmacen.setNom("Almacen");
    // The output alias Almacen_al differs from the column name, so consumers of the result read
    // this column as Almacen_al, not Almacen.
    rubriqueAlmacen.setAlias("Almacen_al");
    rubriqueAlmacen.setNomFichier("almacen");
    rubriqueAlmacen.setAliasFichier("almacen");
    
    select.ajouterElement(rubriqueAlmacen);
    
    WDDescRequeteWDR.From from = new WDDescRequeteWDR.From();
    
    WDDescRequeteWDR.Fichier fichier = new WDDescRequeteWDR.Fichier();
    fichier.setNom("almacen");
    fichier.setAlias("almacen");
    
    from.ajouterElement(fichier);
    
    WDDescRequeteWDR.Requete requete = new WDDescRequeteWDR.Requete(1);
    requete.ajouterClause(select);
    requete.ajouterClause(from);
    
    WDDescRequeteWDR.Where where = new WDDescRequeteWDR.Where();
    
    WDDescRequeteWDR.Expression expression = new WDDescRequeteWDR.Expression(32, "LIKE", "almacen.Almacen LIKE 'SALIDAS%'");
    // Of the LIKE variant options, only LIKE_COMMENCE_PAR is "1". The contains, ends-with,
    // case-sensitive and NOT options are all "0".
    expression.ajouterOption(EWDOptionRequete.LIKE_CASE_SENSITIVE, "0");
    expression.ajouterOption(EWDOptionRequete.LIKE_COMMENCE_PAR, "1");
    expression.ajouterOption(EWDOptionRequete.LIKE_CONTIENT, "0");
    expression.ajouterOption(EWDOptionRequete.LIKE_FINI_PAR, "0");
    expression.ajouterOption(EWDOptionRequete.NOT_LIKE, "0");
    expression.ajouterOption(EWDOptionRequete.LIKE_CARACT_ECHAP, "92");
    
    // The filter column carries the alias "Almacen", not the Almacen_al used in the SELECT list.
    WDDescRequeteWDR.Rubrique rubriqueFiltro = new WDDescRequeteWDR.Rubrique();
    rubriqueFiltro.setNom("almacen.Almacen");
    rubriqueFiltro.setAlias("Almacen");
    rubriqueFiltro.setNomFichier("almacen");
    rubriqueFiltro.setAliasFichier("almacen");
    
    expression.ajouterElement(rubriqueFiltro);
    
    WDDescRequeteWDR.Literal literal = new WDDescRequeteWDR.Literal();
    literal.setValeur("SALIDAS%");
    literal.setTypeWL(16);
    
    // Drop the trailing '%' wildcard; the prefix match is carried by the LIKE options
    literal.setValeur(literal.getValeur().substring(0, literal.getValeur().length() - 1));
    // Worked trace: "SALIDAS%" has length 8, so substring(0, 7) leaves "SALIDAS", which becomes
    // the right-hand operand after the column.
    expression.ajouterElement(literal);
    
    where.ajouterElement(expression);
    
    requete.ajouterClause(where);
    
    return requete;
  }
  
  @Override
  public String getNomFichier(int index)
  {
    String nomFichier = null;
    // The query reads from one file only, so indexes other than 0 return null.
    switch (index)
    {
    case 0: 
      nomFichier = "almacen";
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
      alias = "almacen";
      break;
    }
    return alias;
  }
}
