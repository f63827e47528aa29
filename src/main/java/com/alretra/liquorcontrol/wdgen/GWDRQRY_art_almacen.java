package com.alretra.liquorcontrol.wdgen;

import com.alretra.liquorcontrol.R;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * <p>Classe d'accès à la requête QRY_art_almacen, contenant le code source SQL suivant :</p>
 * <code><pre>

SELECT
	articulosalmacenes.IDarticulosalmacenes AS IDarticulosalmacenes,
	articulosalmacenes.IDalmacen AS IDalmacen,
	articulosalmacenes.IDarticulos AS IDarticulos,
	articulosalmacenes.entradasa AS entradasa,
	articulosalmacenes.salidasa AS salidasa,
	articulosalmacenes.existenciasa AS existenciasa,
	almacen.almacenfisico AS almacenfisico
FROM
	almacen
	INNER Join articulosalmacenes ON (almacen.IDalmacen = articulosalmacenes.IDalmacen)
WHERE
	(articulosalmacenes.IDarticulos = {ParamIDarticulos#0}
	AND	almacen.almacenfisico = 1)
</pre></code>

*/
@SuppressWarnings("unused")
public class GWDRQRY_art_almacen extends WDDescRequeteWDR
{
	/**
	 * Retourne le nom logique de la requête : <code>QRY_art_almacen</code>
	 */
	@Override
	public String getNomLogique()
	{
		// Keep this name, the class name and the name returned by getNomFichierWDR in step when
		// renaming the query.
		return "QRY_art_almacen";
	}


	/**
	 * Retourne le code source SQL de la requête.
	 */
	@Override
	public String getCodeSQLOriginal()
	{
		// This SQL text and the tree built in initArbre describe the same query, so a change to
		// one must be made in the other too. The tabs follow the layout of the multi-line source.
		return " SELECT  articulosalmacenes.IDarticulosalmacenes AS IDarticulosalmacenes,\t articulosalmacenes.IDalmacen AS IDalmacen,\t articulosalmacenes.IDarticulos AS IDarticulos,\t articulosalmacenes.entradasa AS entradasa,\t articulosalmacenes.salidasa AS salidasa,\t articulosalmacenes.existenciasa AS existenciasa,\t almacen.almacenfisico AS almacenfisico  FROM  almacen INNER JOIN articulosalmacenes ON almacen.IDalmacen = articulosalmacenes.IDalmacen  WHERE   ( articulosalmacenes.IDarticulos = {ParamIDarticulos#0} AND\talmacen.almacenfisico = 1 )";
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
		Literal lit;
		Requete requete = new Requete(1);

		// Construction SELECT
		select = new Select();
		select.setType(1);

		// Rubrique articulosalmacenes.IDarticulosalmacenes AS IDarticulosalmacenes
		rub = new Rubrique();
		rub.setNom("IDarticulosalmacenes");
		rub.setAlias("IDarticulosalmacenes");
		rub.setNomFichier("articulosalmacenes");
		rub.setAliasFichier("articulosalmacenes");
		select.ajouterElement(rub);

		// Rubrique articulosalmacenes.IDalmacen AS IDalmacen
		rub = new Rubrique();
		rub.setNom("IDalmacen");
		rub.setAlias("IDalmacen");
		rub.setNomFichier("articulosalmacenes");
		rub.setAliasFichier("articulosalmacenes");
		select.ajouterElement(rub);

		// Rubrique articulosalmacenes.IDarticulos AS IDarticulos
		rub = new Rubrique();
		rub.setNom("IDarticulos");
		rub.setAlias("IDarticulos");
		rub.setNomFichier("articulosalmacenes");
		rub.setAliasFichier("articulosalmacenes");
		select.ajouterElement(rub);

		// Rubrique articulosalmacenes.entradasa AS entradasa
		rub = new Rubrique();
		rub.setNom("entradasa");
		rub.setAlias("entradasa");
		rub.setNomFichier("articulosalmacenes");
		rub.setAliasFichier("articulosalmacenes");
		select.ajouterElement(rub);

		// Rubrique articulosalmacenes.salidasa AS salidasa
		rub = new Rubrique();
		rub.setNom("salidasa");
		rub.setAlias("salidasa");
		rub.setNomFichier("articulosalmacenes");
		rub.setAliasFichier("articulosalmacenes");
		select.ajouterElement(rub);

		// Rubrique articulosalmacenes.existenciasa AS existenciasa
		rub = new Rubrique();
		rub.setNom("existenciasa");
		rub.setAlias("existenciasa");
		rub.setNomFichier("articulosalmacenes");
		rub.setAliasFichier("articulosalmacenes");
		select.ajouterElement(rub);

		// Rubrique almacen.almacenfisico AS almacenfisico
		rub = new Rubrique();
		rub.setNom("almacenfisico");
		rub.setAlias("almacenfisico");
		rub.setNomFichier("almacen");
		rub.setAliasFichier("almacen");
		select.ajouterElement(rub);

		requete.ajouterClause(select);

		// Construction FROM
		from = new From();

		// Jointure INNER
		Jointure jointureInner = new Jointure();
		jointureInner.setType(0);

		// almacen is the left side of the join and articulosalmacenes the right, the same order as
		// indexes 0 and 1 in getNomFichier.
		Fichier fc1 = new Fichier();
		fc1.setNom("almacen");
		fc1.setAlias("almacen");

		Fichier fc2 = new Fichier();
		fc2.setNom("articulosalmacenes");
		fc2.setAlias("articulosalmacenes");

		jointureInner.setPartieGauche(fc1, true);
		jointureInner.setPartieDroite(fc2, true);

		// Condition ON
		expr = new Expression(9, "=", "almacen.IDalmacen = articulosalmacenes.IDalmacen");

		// Inside expressions the column name carries its table prefix, unlike the bare names in
		// the SELECT list. The table is also set separately.
		Rubrique rgauche = new Rubrique();
		rgauche.setNom("almacen.IDalmacen");
		rgauche.setAlias("IDalmacen");
		rgauche.setNomFichier("almacen");
		rgauche.setAliasFichier("almacen");
		expr.ajouterElement(rgauche);

		// The variable is reused for the right operand, articulosalmacenes.IDalmacen. Operands are
		// added in the order they appear in the ON text.
		rgauche = new Rubrique();
		rgauche.setNom("articulosalmacenes.IDalmacen");
		rgauche.setAlias("IDalmacen");
		rgauche.setNomFichier("articulosalmacenes");
		rgauche.setAliasFichier("articulosalmacenes");
		expr.ajouterElement(rgauche);
		// Because this is an inner join, a warehouse with no articulosalmacenes row gives no
		// result, and neither does a row whose IDalmacen matches no warehouse.
		jointureInner.setConditionON(expr);


		from.ajouterElement(jointureInner);
		requete.ajouterClause(from);

		// Construction WHERE

		// Expression AND articulosalmacenes.IDarticulos = {ParamIDarticulos} AND almacen.almacenfisico = 1
		Where where;
		// The expression text keeps the CR-LF and tab of the multi-line source, while
		// getCodeSQLOriginal has the query on one line.
		expr = new Expression(24, "AND", "articulosalmacenes.IDarticulos = {ParamIDarticulos}\r\n\tAND\talmacen.almacenfisico = 1");

		Expression exp2 =  new Expression(9, "=", "articulosalmacenes.IDarticulos = {ParamIDarticulos}");
		Rubrique rg2 = new Rubrique();
		rg2.setNom("articulosalmacenes.IDarticulos");
		rg2.setAlias("IDarticulos");
		rg2.setNomFichier("articulosalmacenes");
		rg2.setAliasFichier("articulosalmacenes");
		exp2.ajouterElement(rg2);

		// The name lacks the "#0" suffix of the SQL placeholder, but its stem must stay identical
		// to it.
		Parametre param =  new Parametre();
		param.setNom("ParamIDarticulos");
		exp2.ajouterElement(param);

		expr.ajouterElement(exp2);

		exp2 =  new Expression(9, "=", "almacen.almacenfisico = 1");
		rg2 = new Rubrique();
		rg2.setNom("almacen.almacenfisico");
		rg2.setAlias("almacenfisico");
		rg2.setNomFichier("almacen");
		rg2.setAliasFichier("almacen");
		exp2.ajouterElement(rg2);

		// Only warehouses whose almacenfisico equals 1 pass. The literal is stored as the string
		// "1" with its own type code.
		lit = new Literal();
		lit.setValeur("1");
		lit.setTypeWL(1);
		exp2.ajouterElement(lit);

		expr.ajouterElement(exp2);

		where = new Where();
		where.ajouterElement(expr);

		requete.ajouterClause(where);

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
		// Index 0 is the left side of the join and 1 the right. Any other index, negative ones
		// included, gives null, so callers must test for it.
		switch( pi_indice )
		{
			case 0:
				return "almacen";
			case 1:
				return "articulosalmacenes";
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
		// Aliases equal the table names, so this mirrors getNomFichier. If the SQL gains an alias,
		// this switch and the setAlias calls must change together.
		switch( pi_indice )
		{
			case 0:
				return "almacen";
			case 1:
				return "articulosalmacenes";
			default:
				return null;
		}
	}


	/**
	 * R.raw.qry_art_almacen must exist as a raw resource or the class does not compile. It pairs
	 * with the lower-cased name returned by getNomFichierWDR.
	 */
	@Override
	public int getIdWDR()
	{
		return R.raw.qry_art_almacen;
	}

	@Override
	public String getNomFichierWDR()
	{
		return "qry_art_almacen";
	}
	

}
