/*
 * Describes a query that returns eleven columns of the movimientos table for the rows whose
 * fechahora lies between two parameters. The overrides give this query in several forms: its
 * logical name, its SQL text with numbered placeholders, and a tree that initArbre builds in
 * clause order as SELECT, FROM and WHERE. The file lookups by index and the raw resource id and
 * name tie the description to the single file movimientos and to the resource of the same name.
 * The SQL text and the tree must describe the same columns, file and condition.
 */
package com.alretra.liquorcontrol.wdgen;

import com.alretra.liquorcontrol.R;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

@SuppressWarnings("all")
public class GWDRQRY_buscar_movimientos_fechas_articulos extends WDDescRequeteWDR
{
	@Override
	public String getNomLogique()
	{
		return "QRY_buscar_movimientos_fechas_articulos";
	}

	@Override
	public String getCodeSQLOriginal()
	{
		// The {Name#n} placeholders number the parameters from zero, so Paramfechahora1 is
		// parameter 0 and Paramfechahora2 is parameter 1. The tree built in initArbre uses the
		// same names without the suffix, so a parameter or column renamed here must also be
		// renamed there.
		return " SELECT  movimientos.IDmovimientos AS IDmovimientos,	 movimientos.fechahora AS fechahora,	 movimientos.cantidad AS cantidad,	 movimientos.Nota AS Nota,	 movimientos.IDautorizados AS IDautorizados,	 movimientos.IDresponsables AS IDresponsables,	 movimientos.IDmesas AS IDmesas,	 movimientos.IdOrigen AS IdOrigen,	 movimientos.IdDestino AS IdDestino,	 movimientos.IDarticulos AS IDarticulos,	 movimientos.IDentregadoa AS IDentregadoa  FROM  movimientos  WHERE   movimientos.fechahora BETWEEN {Paramfechahora1#0} AND {Paramfechahora2#1}";
	}

	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		Requete qry = new Requete(1);

		Select clauseSelect = new Select();
		clauseSelect.setType(1);

		// Each select item repeats the column name as its alias and names movimientos as both file
		// and file alias. The eleven items are added in the same order as the columns in the SQL
		// text, so a column's position in this list matches its position in the text.
		Rubrique rubSelect1 = new Rubrique();
		rubSelect1.setNom("IDmovimientos");
		rubSelect1.setAlias("IDmovimientos");
		rubSelect1.setNomFichier("movimientos");
		rubSelect1.setAliasFichier("movimientos");
		clauseSelect.ajouterElement(rubSelect1);

		Rubrique rubSelect2 = new Rubrique();
		rubSelect2.setNom("fechahora");
		rubSelect2.setAlias("fechahora");
		rubSelect2.setNomFichier("movimientos");
		rubSelect2.setAliasFichier("movimientos");
		clauseSelect.ajouterElement(rubSelect2);

		Rubrique rubSelect3 = new Rubrique();
		rubSelect3.setNom("cantidad");
		rubSelect3.setAlias("cantidad");
		rubSelect3.setNomFichier("movimientos");
		rubSelect3.setAliasFichier("movimientos");
		clauseSelect.ajouterElement(rubSelect3);

		Rubrique rubSelect4 = new Rubrique();
		rubSelect4.setNom("Nota");
		rubSelect4.setAlias("Nota");
		rubSelect4.setNomFichier("movimientos");
		rubSelect4.setAliasFichier("movimientos");
		clauseSelect.ajouterElement(rubSelect4);

		Rubrique rubSelect5 = new Rubrique();
		rubSelect5.setNom("IDautorizados");
		rubSelect5.setAlias("IDautorizados");
		rubSelect5.setNomFichier("movimientos");
		rubSelect5.setAliasFichier("movimientos");
		clauseSelect.ajouterElement(rubSelect5);

		Rubrique rubSelect6 = new Rubrique();
		rubSelect6.setNom("IDresponsables");
		rubSelect6.setAlias("IDresponsables");
		rubSelect6.setNomFichier("movimientos");
		rubSelect6.setAliasFichier("movimientos");
		clauseSelect.ajouterElement(rubSelect6);

		Rubrique rubSelect7 = new Rubrique();
		rubSelect7.setNom("IDmesas");
		rubSelect7.setAlias("IDmesas");
		rubSelect7.setNomFichier("movimientos");
		rubSelect7.setAliasFichier("movimientos");
		clauseSelect.ajouterElement(rubSelect7);

		Rubrique rubSelect8 = new Rubrique();
		rubSelect8.setNom("IdOrigen");
		rubSelect8.setAlias("IdOrigen");
		rubSelect8.setNomFichier("movimientos");
		rubSelect8.setAliasFichier("movimientos");
		clauseSelect.ajouterElement(rubSelect8);

		Rubrique rubSelect9 = new Rubrique();
		rubSelect9.setNom("IdDestino");
		rubSelect9.setAlias("IdDestino");
		rubSelect9.setNomFichier("movimientos");
		rubSelect9.setAliasFichier("movimientos");
		clauseSelect.ajouterElement(rubSelect9);

		Rubrique rubSelect10 = new Rubrique();
		rubSelect10.setNom("IDarticulos");
		rubSelect10.setAlias("IDarticulos");
		rubSelect10.setNomFichier("movimientos");
		rubSelect10.setAliasFichier("movimientos");
		clauseSelect.ajouterElement(rubSelect10);

		Rubrique rubSelect11 = new Rubrique();
		rubSelect11.setNom("IDentregadoa");
		rubSelect11.setAlias("IDentregadoa");
		rubSelect11.setNomFichier("movimientos");
		rubSelect11.setAliasFichier("movimientos");
		clauseSelect.ajouterElement(rubSelect11);

		qry.ajouterClause(clauseSelect);

		// FROM holds only the file movimientos, which is why getNomFichier and getAliasFichier
		// answer index 0 and nothing else.
		From clauseFrom = new From();
		Fichier fromFichier1 = new Fichier();
		fromFichier1.setNom("movimientos");
		fromFichier1.setAlias("movimientos");
		clauseFrom.ajouterElement(fromFichier1);

		qry.ajouterClause(clauseFrom);

		Where clauseWhere = new Where();
		// The BETWEEN node keeps its condition text and takes its operands in order: the column,
		// then the lower bound, then the upper bound. In SQL, BETWEEN includes both ends, so a row
		// whose fechahora equals either bound is returned. A lower bound later than the upper
		// bound matches no row.
		Expression exprWhere1 = new Expression(23,"BETWEEN","movimientos.fechahora BETWEEN {Paramfechahora1} AND {Paramfechahora2}");
		Rubrique rubExprWhere2 = new Rubrique();
		// Unlike the select items, the column in the condition carries its file prefix in the name
		// and keeps only the short name as its alias.
		rubExprWhere2.setNom("movimientos.fechahora");
		rubExprWhere2.setAlias("fechahora");
		rubExprWhere2.setNomFichier("movimientos");
		rubExprWhere2.setAliasFichier("movimientos");
		exprWhere1.ajouterElement(rubExprWhere2);
		Parametre paramExprWhere5 = new Parametre();
		paramExprWhere5.setNom("Paramfechahora1");
		Parametre paramExprWhere6 = new Parametre();
		paramExprWhere6.setNom("Paramfechahora2");
		// These two calls add the bounds in the same order as they appear in the SQL text, lower
		// bound first.
		exprWhere1.ajouterElement(paramExprWhere5);
		exprWhere1.ajouterElement(paramExprWhere6);
		// The SQL text has a plain BETWEEN with no NOT, and this option is left at "0" to match
		// it.
		exprWhere1.ajouterOption(EWDOptionRequete.NOT_BETWEEN,"0");

		clauseWhere.ajouterElement(exprWhere1);

		qry.ajouterClause(clauseWhere);

		return(qry);
	}

	@Override
	public String getNomFichier(int iIndiceFichier)
	{
		// Any index other than 0 falls through to null, because the query reads a single file.
		switch(iIndiceFichier)
		{
			case 0:
			{
				return "movimientos";
			}
		}
		return null;
	}

	@Override
	public String getAliasFichier(int iIndiceFichier)
	{
		switch(iIndiceFichier)
		{
			case 0:
			{
				return "movimientos";
			}
		}
		return null;
	}

	@Override
	public int getIdWDR()
	{
		// This is the raw resource for this query; getNomFichierWDR returns the same resource's
		// name as a string.
		return R.raw.qry_buscar_movimientos_fechas_articulos;
	}

	@Override
	public String getNomFichierWDR()
	{
		return "qry_buscar_movimientos_fechas_articulos";
	}

}
