package com.alretra.liquorcontrol.wdgen;

import com.alretra.liquorcontrol.R;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * <p>Classe d'accès à la requête QRY_art_mov, contenant le code source SQL suivant :</p>
 * <code><pre>

SELECT
	movimientos.IDmovimientos AS IDmovimientos,
	movimientos.fechahora AS fechahora,
	movimientos.cantidad AS cantidad,
	movimientos.Nota AS Nota,
	movimientos.IDautorizados AS IDautorizados,
	movimientos.IDresponsables AS IDresponsables,
	movimientos.IDmesas AS IDmesas,
	movimientos.IdOrigen AS IdOrigen,
	movimientos.IdDestino AS IdDestino,
	movimientos.IDarticulos AS IDarticulos,
	movimientos.IDentregadoa AS IDentregadoa
FROM
	movimientos
WHERE
	movimientos.IDarticulos = {ParamIDarticulos#0}
ORDER BY
	fechahora DESC
</pre></code>

*/
@SuppressWarnings("unused")
public class GWDRQRY_art_mov extends WDDescRequeteWDR
{
	/**
	 * Retourne le nom logique de la requête : <code>QRY_art_mov</code>
	 */
	@Override
	public String getNomLogique()
	{
		return "QRY_art_mov";
	}


	/**
	 * Retourne le code source SQL de la requête.
	 */
	@Override
	public String getCodeSQLOriginal()
	{
		// ORDER BY names fechahora without a table prefix, while the OrderBy node in initArbre
		// ties it to movimientos explicitly. Change both together.
		return " SELECT  movimientos.IDmovimientos AS IDmovimientos,\t movimientos.fechahora AS fechahora,\t movimientos.cantidad AS cantidad,\t movimientos.Nota AS Nota,\t movimientos.IDautorizados AS IDautorizados,\t movimientos.IDresponsables AS IDresponsables,\t movimientos.IDmesas AS IDmesas,\t movimientos.IdOrigen AS IdOrigen,\t movimientos.IdDestino AS IdDestino,\t movimientos.IDarticulos AS IDarticulos,\t movimientos.IDentregadoa AS IDentregadoa  FROM  movimientos  WHERE   movimientos.IDarticulos = {ParamIDarticulos#0}  ORDER BY  fechahora DESC";
	}

	/**
	 * Retourne la représentation interne sous forme d'objets de la requête.
	 *
	 * @return l'objet WDDescRequeteWDR
	 * @throws WDInvalidSQLException si une erreur intervient dans l'analyse de la requête
	 */
	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		Select select;
		Rubrique rub;
		From from;
		Expression expr;
		Requete requete = new Requete(1);

		// Construction SELECT
		select = new Select();
		select.setType(1);

		// Rubrique movimientos.IDmovimientos AS IDmovimientos
		rub = new Rubrique();
		rub.setNom("IDmovimientos");
		rub.setAlias("IDmovimientos");
		rub.setNomFichier("movimientos");
		rub.setAliasFichier("movimientos");
		select.ajouterElement(rub);

		// Rubrique movimientos.fechahora AS fechahora
		rub = new Rubrique();
		rub.setNom("fechahora");
		rub.setAlias("fechahora");
		rub.setNomFichier("movimientos");
		rub.setAliasFichier("movimientos");
		select.ajouterElement(rub);

		// Rubrique movimientos.cantidad AS cantidad
		rub = new Rubrique();
		rub.setNom("cantidad");
		rub.setAlias("cantidad");
		rub.setNomFichier("movimientos");
		rub.setAliasFichier("movimientos");
		select.ajouterElement(rub);

		// Rubrique movimientos.Nota AS Nota
		rub = new Rubrique();
		rub.setNom("Nota");
		rub.setAlias("Nota");
		rub.setNomFichier("movimientos");
		rub.setAliasFichier("movimientos");
		select.ajouterElement(rub);

		// Rubrique movimientos.IDautorizados AS IDautorizados
		rub = new Rubrique();
		rub.setNom("IDautorizados");
		rub.setAlias("IDautorizados");
		rub.setNomFichier("movimientos");
		rub.setAliasFichier("movimientos");
		select.ajouterElement(rub);

		// Rubrique movimientos.IDresponsables AS IDresponsables
		rub = new Rubrique();
		rub.setNom("IDresponsables");
		rub.setAlias("IDresponsables");
		rub.setNomFichier("movimientos");
		rub.setAliasFichier("movimientos");
		select.ajouterElement(rub);

		// Rubrique movimientos.IDmesas AS IDmesas
		rub = new Rubrique();
		rub.setNom("IDmesas");
		rub.setAlias("IDmesas");
		rub.setNomFichier("movimientos");
		rub.setAliasFichier("movimientos");
		select.ajouterElement(rub);

		// Rubrique movimientos.IdOrigen AS IdOrigen
		rub = new Rubrique();
		rub.setNom("IdOrigen");
		rub.setAlias("IdOrigen");
		rub.setNomFichier("movimientos");
		rub.setAliasFichier("movimientos");
		select.ajouterElement(rub);

		// Rubrique movimientos.IdDestino AS IdDestino
		rub = new Rubrique();
		rub.setNom("IdDestino");
		rub.setAlias("IdDestino");
		rub.setNomFichier("movimientos");
		rub.setAliasFichier("movimientos");
		select.ajouterElement(rub);

		// Rubrique movimientos.IDarticulos AS IDarticulos
		rub = new Rubrique();
		rub.setNom("IDarticulos");
		rub.setAlias("IDarticulos");
		rub.setNomFichier("movimientos");
		rub.setAliasFichier("movimientos");
		select.ajouterElement(rub);

		// Rubrique movimientos.IDentregadoa AS IDentregadoa
		rub = new Rubrique();
		rub.setNom("IDentregadoa");
		rub.setAlias("IDentregadoa");
		rub.setNomFichier("movimientos");
		rub.setAliasFichier("movimientos");
		select.ajouterElement(rub);

		requete.ajouterClause(select);

		// Construction FROM
		from = new From();

		Fichier fc1 =  new Fichier();
		// movimientos is the only table, at index 0 in getNomFichier and getAliasFichier.
		fc1.setNom("movimientos");
		fc1.setAlias("movimientos");
		from.ajouterElement(fc1);


		requete.ajouterClause(from);

		// Construction WHERE

		// Expression binaire movimientos.IDarticulos = {ParamIDarticulos}
		Where where;
		// Rows are filtered by article only, with no date bound, so every recorded movement of
		// that article comes back. An article with no movements gives an empty result.
		expr = new Expression(9, "=", "movimientos.IDarticulos = {ParamIDarticulos}");

		// Rubrique movimientos.IDarticulos
		rub = new Rubrique();
		rub.setNom("movimientos.IDarticulos");
		rub.setAlias("IDarticulos");
		rub.setNomFichier("movimientos");
		rub.setAliasFichier("movimientos");
		expr.ajouterElement(rub);

		// Parametre ParamIDarticulos
		Parametre param;
		param = new Parametre();
		// The name lacks the "#0" suffix of the placeholder {ParamIDarticulos#0}, but the stem
		// must stay identical.
		param.setNom("ParamIDarticulos");
		expr.ajouterElement(param);

		where = new Where();
		where.ajouterElement(expr);

		// Clauses are added in SQL order: SELECT, FROM, WHERE, then ORDER BY.
		requete.ajouterClause(where);
		OrderBy orderBy;


		// Movements come back newest first by fechahora. Rows with equal fechahora have no
		// tie-breaker, so their relative order is not fixed.
		orderBy = new OrderBy();

		// Rubrique fechahora
		rub = new Rubrique();
		rub.setNom("fechahora");
		rub.setAlias("fechahora");
		rub.setNomFichier("movimientos");
		rub.setAliasFichier("movimientos");
		// These options are the only place the tree holds the sort settings. Change them together
		// with the ORDER BY ... DESC in getCodeSQLOriginal.
		rub.ajouterOption(EWDOptionRequete.TRI, "1");
		rub.ajouterOption(EWDOptionRequete.INDEX_RUB, "1");
		orderBy.ajouterElement(rub);

		requete.ajouterClause(orderBy);
		return requete;
	}


	/**
	 * Retourne le nom logique d'un fichier spécifique.
	 *
	 * @param pi_indice L'indice du nom logique de la table a récupérer.
	 * @return Le nom logique du fichier situé à cet indice ou null sinon.
	 */
	@Override
	public String getNomFichier(int pi_indice)
	{
		// Only index 0 is defined, and every other index gives null, which callers must handle.
		switch( pi_indice )
		{
			case 0:
				return "movimientos";
			default:
				return null;
		}
	}

	/**
	 * Retourne l'alias d'un fichier spécifique.
	 *
	 * @param pi_indice L'indice de l'alias de la table à récupérer.
	 * @return L'alias du fichier situé à cet indice ou null sinon.
	 */
	@Override
	public String getAliasFichier(int pi_indice)
	{
		switch( pi_indice )
		{
			case 0:
				return "movimientos";
			default:
				return null;
		}
	}


	@Override
	public int getIdWDR()
	{
		// R.raw.qry_art_mov must exist as a raw resource. It pairs with the lower-cased query name
		// returned by getNomFichierWDR.
		return R.raw.qry_art_mov;
	}

	@Override
	public String getNomFichierWDR()
	{
		return "qry_art_mov";
	}
	

}
