/*
 * Describes a query on movtemp that returns eleven columns for the rows whose IdOrigen equals one
 * parameter, with the highest IDmovimientos first. initArbre builds the matching tree in clause
 * order: SELECT, FROM, WHERE, then ORDER BY. The other overrides give the logical name, the SQL
 * text, the single file by index and the raw resource. The column list matches the movimientos
 * query, except that Fecha stands where that query has fechahora.
 */
package com.alretra.liquorcontrol.wdgen;

import com.alretra.liquorcontrol.R;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

@SuppressWarnings("all")
public class GWDRQRY_mov_temp extends WDDescRequeteWDR
{
	@Override
	public String getNomLogique()
	{
		return "QRY_mov_temp";
	}

	@Override
	public String getCodeSQLOriginal()
	{
		// ParamIdOrigen is the only parameter, numbered #0; the tree names it without the suffix.
		// ORDER BY DESC on IDmovimientos puts the largest id first, so rows with ids 3, 7 and 5
		// come back as 7, 5, 3.
		return " SELECT  movtemp.IDmovimientos AS IDmovimientos,	 movtemp.Fecha AS Fecha,	 movtemp.cantidad AS cantidad,	 movtemp.Nota AS Nota,	 movtemp.IDautorizados AS IDautorizados,	 movtemp.IDresponsables AS IDresponsables,	 movtemp.IDmesas AS IDmesas,	 movtemp.IdOrigen AS IdOrigen,	 movtemp.IdDestino AS IdDestino,	 movtemp.IDarticulos AS IDarticulos,	 movtemp.IDentregadoa AS IDentregadoa  FROM  movtemp  WHERE   movtemp.IdOrigen = {ParamIdOrigen#0}  ORDER BY  IDmovimientos DESC";
	}

	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		Requete qry = new Requete(1);

		Select clauseSelect = new Select();
		clauseSelect.setType(1);

		// The select items keep the column order of the SQL text. The sort clause below refers to
		// IDmovimientos by its position 0 in this list, so moving or removing this first item also
		// requires changing INDEX_RUB.
		Rubrique rubSelect1 = new Rubrique();
		rubSelect1.setNom("IDmovimientos");
		rubSelect1.setAlias("IDmovimientos");
		rubSelect1.setNomFichier("movtemp");
		rubSelect1.setAliasFichier("movtemp");
		clauseSelect.ajouterElement(rubSelect1);

		Rubrique rubSelect2 = new Rubrique();
		rubSelect2.setNom("Fecha");
		rubSelect2.setAlias("Fecha");
		rubSelect2.setNomFichier("movtemp");
		rubSelect2.setAliasFichier("movtemp");
		clauseSelect.ajouterElement(rubSelect2);

		Rubrique rubSelect3 = new Rubrique();
		rubSelect3.setNom("cantidad");
		rubSelect3.setAlias("cantidad");
		rubSelect3.setNomFichier("movtemp");
		rubSelect3.setAliasFichier("movtemp");
		clauseSelect.ajouterElement(rubSelect3);

		Rubrique rubSelect4 = new Rubrique();
		rubSelect4.setNom("Nota");
		rubSelect4.setAlias("Nota");
		rubSelect4.setNomFichier("movtemp");
		rubSelect4.setAliasFichier("movtemp");
		clauseSelect.ajouterElement(rubSelect4);

		Rubrique rubSelect5 = new Rubrique();
		rubSelect5.setNom("IDautorizados");
		rubSelect5.setAlias("IDautorizados");
		rubSelect5.setNomFichier("movtemp");
		rubSelect5.setAliasFichier("movtemp");
		clauseSelect.ajouterElement(rubSelect5);

		Rubrique rubSelect6 = new Rubrique();
		rubSelect6.setNom("IDresponsables");
		rubSelect6.setAlias("IDresponsables");
		rubSelect6.setNomFichier("movtemp");
		rubSelect6.setAliasFichier("movtemp");
		clauseSelect.ajouterElement(rubSelect6);

		Rubrique rubSelect7 = new Rubrique();
		rubSelect7.setNom("IDmesas");
		rubSelect7.setAlias("IDmesas");
		rubSelect7.setNomFichier("movtemp");
		rubSelect7.setAliasFichier("movtemp");
		clauseSelect.ajouterElement(rubSelect7);

		Rubrique rubSelect8 = new Rubrique();
		rubSelect8.setNom("IdOrigen");
		rubSelect8.setAlias("IdOrigen");
		rubSelect8.setNomFichier("movtemp");
		rubSelect8.setAliasFichier("movtemp");
		clauseSelect.ajouterElement(rubSelect8);

		Rubrique rubSelect9 = new Rubrique();
		rubSelect9.setNom("IdDestino");
		rubSelect9.setAlias("IdDestino");
		rubSelect9.setNomFichier("movtemp");
		rubSelect9.setAliasFichier("movtemp");
		clauseSelect.ajouterElement(rubSelect9);

		Rubrique rubSelect10 = new Rubrique();
		rubSelect10.setNom("IDarticulos");
		rubSelect10.setAlias("IDarticulos");
		rubSelect10.setNomFichier("movtemp");
		rubSelect10.setAliasFichier("movtemp");
		clauseSelect.ajouterElement(rubSelect10);

		Rubrique rubSelect11 = new Rubrique();
		rubSelect11.setNom("IDentregadoa");
		rubSelect11.setAlias("IDentregadoa");
		rubSelect11.setNomFichier("movtemp");
		rubSelect11.setAliasFichier("movtemp");
		clauseSelect.ajouterElement(rubSelect11);

		qry.ajouterClause(clauseSelect);

		From clauseFrom = new From();
		Fichier fromFichier1 = new Fichier();
		fromFichier1.setNom("movtemp");
		fromFichier1.setAlias("movtemp");
		clauseFrom.ajouterElement(fromFichier1);

		qry.ajouterClause(clauseFrom);

		Where clauseWhere = new Where();
		// The equality node keeps its condition text and takes its operands as the column first
		// and the parameter second. Only rows whose IdOrigen equals the parameter are returned; if
		// no row matches, the result is empty.
		Expression exprWhere1 = new Expression(9,"=","movtemp.IdOrigen = {ParamIdOrigen}");
		Rubrique rubExprWhere2 = new Rubrique();
		// Unlike the select items, the condition column carries the file prefix in its name and
		// keeps only the short name as its alias.
		rubExprWhere2.setNom("movtemp.IdOrigen");
		rubExprWhere2.setAlias("IdOrigen");
		rubExprWhere2.setNomFichier("movtemp");
		rubExprWhere2.setAliasFichier("movtemp");
		exprWhere1.ajouterElement(rubExprWhere2);
		Parametre paramExprWhere3 = new Parametre();
		paramExprWhere3.setNom("ParamIdOrigen");
		exprWhere1.ajouterElement(paramExprWhere3);
		clauseWhere.ajouterElement(exprWhere1);

		qry.ajouterClause(clauseWhere);

		// The ORDER BY clause is added after WHERE, matching the clause order of the SQL text.
		OrderBy clauseOrderBy = new OrderBy();
		Rubrique rubOrderBy4 = new Rubrique();
		rubOrderBy4.setNom("IDmovimientos");
		rubOrderBy4.setAlias("IDmovimientos");
		rubOrderBy4.setNomFichier("movtemp");
		rubOrderBy4.setAliasFichier("movtemp");
		// TRI is "1" here, where the SQL text says DESC; the mesas query pairs ASC with "0".
		// INDEX_RUB "0" is the position of IDmovimientos among the select items.
		rubOrderBy4.ajouterOption(EWDOptionRequete.TRI,"1");
		rubOrderBy4.ajouterOption(EWDOptionRequete.INDEX_RUB,"0");
		clauseOrderBy.ajouterElement(rubOrderBy4);

		qry.ajouterClause(clauseOrderBy);

		return(qry);
	}

	@Override
	public String getNomFichier(int iIndiceFichier)
	{
		switch(iIndiceFichier)
		{
			case 0:
			{
				return "movtemp";
			}
		}
		// Any index other than 0 returns null, because movtemp is the only file the query reads.
		return null;
	}

	@Override
	public String getAliasFichier(int iIndiceFichier)
	{
		switch(iIndiceFichier)
		{
			case 0:
			{
				return "movtemp";
			}
		}
		return null;
	}

	@Override
	public int getIdWDR()
	{
		return R.raw.qry_mov_temp;
	}

	@Override
	public String getNomFichierWDR()
	{
		return "qry_mov_temp";
	}

}
