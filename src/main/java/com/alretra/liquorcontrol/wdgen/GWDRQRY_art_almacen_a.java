package com.alretra.liquorcontrol.wdgen;

import com.alretra.liquorcontrol.R;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * <p>Classe d'accès à la requête QRY_art_almacen_a, contenant le code source SQL suivant :</p>
 * <code><pre>

SELECT
	articulosalmacenes.IDarticulosalmacenes AS IDarticulosalmacenes,
	articulosalmacenes.IDalmacen AS IDalmacen,
	articulosalmacenes.IDarticulos AS IDarticulos,
	articulosalmacenes.entradasa AS entradasa,
	articulosalmacenes.salidasa AS salidasa,
	articulosalmacenes.existenciasa AS existenciasa
FROM
	articulosalmacenes
WHERE
	articulosalmacenes.IDalmacen = {ParamIDalmacen#0}
</pre></code>

*/
@SuppressWarnings("unused")
public class GWDRQRY_art_almacen_a extends WDDescRequeteWDR
{
	/**
	 * Retourne le nom logique de la requête : <code>QRY_art_almacen_a</code>
	 */
	@Override
	public String getNomLogique()
	{
		return "QRY_art_almacen_a";
	}


	/**
	 * Retourne le code source SQL de la requête.
	 */
	@Override
	public String getCodeSQLOriginal()
	{
		// Unlike QRY_art_almacen, this reads articulosalmacenes alone with no join. Every row for
		// the given warehouse is returned, whatever that warehouse's almacenfisico value is.
		return " SELECT  articulosalmacenes.IDarticulosalmacenes AS IDarticulosalmacenes,\t articulosalmacenes.IDalmacen AS IDalmacen,\t articulosalmacenes.IDarticulos AS IDarticulos,\t articulosalmacenes.entradasa AS entradasa,\t articulosalmacenes.salidasa AS salidasa,\t articulosalmacenes.existenciasa AS existenciasa  FROM  articulosalmacenes  WHERE   articulosalmacenes.IDalmacen = {ParamIDalmacen#0}";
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

		requete.ajouterClause(select);

		// Construction FROM
		from = new From();

		// A single table goes straight into FROM without a Jointure. It is index 0 in
		// getNomFichier and getAliasFichier.
		Fichier fc1 =  new Fichier();
		fc1.setNom("articulosalmacenes");
		fc1.setAlias("articulosalmacenes");
		from.ajouterElement(fc1);


		requete.ajouterClause(from);

		// Construction WHERE

		// Expression binaire articulosalmacenes.IDalmacen = {ParamIDalmacen}
		Where where;
		// There is only one condition, so no AND node wraps it. Keep the text in step with the
		// WHERE clause in getCodeSQLOriginal.
		expr = new Expression(9, "=", "articulosalmacenes.IDalmacen = {ParamIDalmacen}");

		// Rubrique articulosalmacenes.IDalmacen
		rub = new Rubrique();
		// Here the name carries the table prefix, whereas the SELECT entry for the same column
		// uses the bare name.
		rub.setNom("articulosalmacenes.IDalmacen");
		rub.setAlias("IDalmacen");
		rub.setNomFichier("articulosalmacenes");
		rub.setAliasFichier("articulosalmacenes");
		expr.ajouterElement(rub);

		// Parametre ParamIDalmacen
		Parametre param;
		param = new Parametre();
		// The name lacks the "#0" suffix of the placeholder {ParamIDalmacen#0}, but the stem must
		// stay identical.
		param.setNom("ParamIDalmacen");
		expr.ajouterElement(param);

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
		// Only index 0 is defined, and every other index gives null.
		switch( pi_indice )
		{
			case 0:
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
		switch( pi_indice )
		{
			case 0:
				return "articulosalmacenes";
			default:
				return null;
		}
	}


	@Override
	public int getIdWDR()
	{
		// The resource name and the getNomFichierWDR value are this query's name, lower-cased.
		// Rename all three together.
		return R.raw.qry_art_almacen_a;
	}

	@Override
	public String getNomFichierWDR()
	{
		return "qry_art_almacen_a";
	}
	

}
