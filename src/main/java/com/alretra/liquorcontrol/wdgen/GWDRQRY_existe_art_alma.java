/*
 * Describes a query that fetches the articulosalmacenes rows for one pair of IDarticulos and
 * IDalmacen values and returns each row's own id and both keys. The overrides give the logical
 * name and the SQL text with two numbered parameters. initArbre builds a tree of SELECT, FROM and
 * a WHERE made of two equalities joined by AND. The remaining overrides give the single file by
 * index and the raw resource. An empty result means the pair has no row.
 */
package com.alretra.liquorcontrol.wdgen;

import com.alretra.liquorcontrol.R;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

@SuppressWarnings("all")
public class GWDRQRY_existe_art_alma extends WDDescRequeteWDR
{
	@Override
	public String getNomLogique()
	{
		return "QRY_existe_art_alma";
	}

	@Override
	public String getCodeSQLOriginal()
	{
		// ParamIDarticulos is parameter #0 and ParamIDalmacen is #1; the WHERE tree below uses the
		// same names without the suffix.
		return " SELECT  articulosalmacenes.IDarticulosalmacenes AS IDarticulosalmacenes,	 articulosalmacenes.IDarticulos AS IDarticulos,	 articulosalmacenes.IDalmacen AS IDalmacen  FROM  articulosalmacenes  WHERE   articulosalmacenes.IDarticulos = {ParamIDarticulos#0} AND	articulosalmacenes.IDalmacen = {ParamIDalmacen#1}";
	}

	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		Requete qry = new Requete(1);

		Select clauseSelect = new Select();
		clauseSelect.setType(1);

		Rubrique rubSelect1 = new Rubrique();
		rubSelect1.setNom("IDarticulosalmacenes");
		rubSelect1.setAlias("IDarticulosalmacenes");
		rubSelect1.setNomFichier("articulosalmacenes");
		rubSelect1.setAliasFichier("articulosalmacenes");
		clauseSelect.ajouterElement(rubSelect1);

		Rubrique rubSelect2 = new Rubrique();
		rubSelect2.setNom("IDarticulos");
		rubSelect2.setAlias("IDarticulos");
		rubSelect2.setNomFichier("articulosalmacenes");
		rubSelect2.setAliasFichier("articulosalmacenes");
		clauseSelect.ajouterElement(rubSelect2);

		Rubrique rubSelect3 = new Rubrique();
		rubSelect3.setNom("IDalmacen");
		rubSelect3.setAlias("IDalmacen");
		rubSelect3.setNomFichier("articulosalmacenes");
		rubSelect3.setAliasFichier("articulosalmacenes");
		clauseSelect.ajouterElement(rubSelect3);

		qry.ajouterClause(clauseSelect);

		From clauseFrom = new From();
		Fichier fromFichier1 = new Fichier();
		fromFichier1.setNom("articulosalmacenes");
		fromFichier1.setAlias("articulosalmacenes");
		clauseFrom.ajouterElement(fromFichier1);

		qry.ajouterClause(clauseFrom);

		Where clauseWhere = new Where();
		// The AND node is the parent of both equalities and keeps the condition text exactly as
		// written, line break included. A row matches only when both comparisons hold, so an
		// article that is stored only under a different IDalmacen yields no row.
		Expression exprWhere1 = new Expression(24,"AND","articulosalmacenes.IDarticulos = {ParamIDarticulos}\r\n	AND	articulosalmacenes.IDalmacen = {ParamIDalmacen}");
			// Each equality receives the prefixed column first and its parameter second, the same
			// order as in the SQL text.
			Expression exprExprWhere2 = new Expression(9,"=","articulosalmacenes.IDarticulos = {ParamIDarticulos}");
			Rubrique rubExprExprWhere3 = new Rubrique();
			rubExprExprWhere3.setNom("articulosalmacenes.IDarticulos");
			rubExprExprWhere3.setAlias("IDarticulos");
			rubExprExprWhere3.setNomFichier("articulosalmacenes");
			rubExprExprWhere3.setAliasFichier("articulosalmacenes");
			exprExprWhere2.ajouterElement(rubExprExprWhere3);
			Parametre paramExprExprWhere4 = new Parametre();
			paramExprExprWhere4.setNom("ParamIDarticulos");
			exprExprWhere2.ajouterElement(paramExprExprWhere4);
			exprWhere1.ajouterElement(exprExprWhere2);

			Expression exprExprWhere5 = new Expression(9,"=","articulosalmacenes.IDalmacen = {ParamIDalmacen}");
			Rubrique rubExprExprWhere6 = new Rubrique();
			rubExprExprWhere6.setNom("articulosalmacenes.IDalmacen");
			rubExprExprWhere6.setAlias("IDalmacen");
			rubExprExprWhere6.setNomFichier("articulosalmacenes");
			rubExprExprWhere6.setAliasFichier("articulosalmacenes");
			exprExprWhere5.ajouterElement(rubExprExprWhere6);
			Parametre paramExprExprWhere7 = new Parametre();
			paramExprExprWhere7.setNom("ParamIDalmacen");
			exprExprWhere5.ajouterElement(paramExprExprWhere7);
			// Nothing in the condition limits the count, so if the table holds the same pair more
			// than once, each of those rows is returned.
			exprWhere1.ajouterElement(exprExprWhere5);

		clauseWhere.ajouterElement(exprWhere1);

		qry.ajouterClause(clauseWhere);

		return(qry);
	}

	@Override
	public String getNomFichier(int iIndiceFichier)
	{
		switch(iIndiceFichier)
		{
			case 0:
			{
				// Index 0 is the only file in FROM; any other index returns null.
				return "articulosalmacenes";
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
				return "articulosalmacenes";
			}
		}
		return null;
	}

	@Override
	public int getIdWDR()
	{
		// The raw resource id and the name returned by getNomFichierWDR refer to the same
		// resource.
		return R.raw.qry_existe_art_alma;
	}

	@Override
	public String getNomFichierWDR()
	{
		return "qry_existe_art_alma";
	}

}
