/*
 * Describes a query without parameters that lists every row of mesas with its IDmesas and Numero,
 * sorted by Numero in ascending order. initArbre builds the matching tree of SELECT, FROM and
 * ORDER BY. The other overrides give the logical name, the SQL text, the single file by index and
 * the raw resource.
 */
package com.alretra.liquorcontrol.wdgen;

import com.alretra.liquorcontrol.R;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

@SuppressWarnings("all")
public class GWDRQRY_mesas_sin_numero extends WDDescRequeteWDR
{
	@Override
	public String getNomLogique()
	{
		return "QRY_mesas_sin_numero";
	}

	@Override
	public String getCodeSQLOriginal()
	{
		return " SELECT  mesas.IDmesas AS IDmesas,	 mesas.Numero AS Numero  FROM  mesas  ORDER BY  Numero ASC";
	}

	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		Requete qry = new Requete(1);

		Select clauseSelect = new Select();
		clauseSelect.setType(1);

		Rubrique rubSelect1 = new Rubrique();
		rubSelect1.setNom("IDmesas");
		rubSelect1.setAlias("IDmesas");
		rubSelect1.setNomFichier("mesas");
		rubSelect1.setAliasFichier("mesas");
		clauseSelect.ajouterElement(rubSelect1);

		Rubrique rubSelect2 = new Rubrique();
		rubSelect2.setNom("Numero");
		rubSelect2.setAlias("Numero");
		rubSelect2.setNomFichier("mesas");
		rubSelect2.setAliasFichier("mesas");
		clauseSelect.ajouterElement(rubSelect2);

		qry.ajouterClause(clauseSelect);

		From clauseFrom = new From();
		Fichier fromFichier1 = new Fichier();
		fromFichier1.setNom("mesas");
		fromFichier1.setAlias("mesas");
		clauseFrom.ajouterElement(fromFichier1);

		qry.ajouterClause(clauseFrom);

		// The sort item points back to Numero, the second select item, which is why INDEX_RUB is
		// "1": counting from zero, IDmesas is 0 and Numero is 1. TRI is "0" here, where the SQL
		// text says ASC.
		OrderBy clauseOrderBy = new OrderBy();
		Rubrique rubOrderBy3 = new Rubrique();
		rubOrderBy3.setNom("Numero");
		rubOrderBy3.setAlias("Numero");
		rubOrderBy3.setNomFichier("mesas");
		rubOrderBy3.setAliasFichier("mesas");
		rubOrderBy3.ajouterOption(EWDOptionRequete.TRI,"0");
		rubOrderBy3.ajouterOption(EWDOptionRequete.INDEX_RUB,"1");
		clauseOrderBy.ajouterElement(rubOrderBy3);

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
				return "mesas";
			}
		}
		// Only index 0 maps to a file; any other index returns null.
		return null;
	}

	@Override
	public String getAliasFichier(int iIndiceFichier)
	{
		switch(iIndiceFichier)
		{
			case 0:
			{
				return "mesas";
			}
		}
		return null;
	}

	@Override
	public int getIdWDR()
	{
		return R.raw.qry_mesas_sin_numero;
	}

	@Override
	public String getNomFichierWDR()
	{
		return "qry_mesas_sin_numero";
	}

}
