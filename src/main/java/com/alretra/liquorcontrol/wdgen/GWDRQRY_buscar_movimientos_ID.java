/*
 * Describes one parameterized query that reads the movimientos row with a given IDmovimientos and
 * joins it to the names of its article, origin and destination almacen, responsable, mesa,
 * delivered-to responsable and authorizer. The query is given twice: as SQL text in
 * getCodeSQLOriginal and as a clause tree built in initArbre. Any change to columns, joins or
 * conditions has to be made in both. getNomFichier and getAliasFichier map the same indexes 0 to 7
 * to each source table and its alias, in the order those sources appear in FROM. getIdWDR and
 * getNomFichierWDR both name the raw resource tied to this query.
 */
package com.alretra.liquorcontrol.wdgen;

import com.alretra.liquorcontrol.R;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * The only state is what initArbre builds on each call; every other method returns a constant or a
 * switch result, so instances carry no fields of their own.
 */
public class GWDRQRY_buscar_movimientos_ID extends WDDescRequeteWDR
{
	/**
	 * Logical query name, spelled differently from the lowercase resource name returned by
	 * getNomFichierWDR.
	 */
	@Override
	public String getNomLogique()
	{
		return "QRY_buscar_movimientos_ID";
	}
	
	/**
	 * SQL text of the query. The tree from initArbre must describe the same columns, joins, filter
	 * and sort as this text.
	 */
	@Override
	public String getCodeSQLOriginal()
	{
		// The same almacen table is joined twice under two aliases, and responsables twice (as
		// responsables and r). Because articulos.Nombre is selected with alias Nombre, ORDER BY
		// Nombre sorts on the article name and not on the other Nombre columns, which are renamed.
		return "SELECT\r\n\tmovimientos.IDmovimientos AS IDmovimientos,\r\n\tmovimientos.fechahora AS fechahora,\r\n\tmovimientos.cantidad AS cantidad,\r\n\tmovimientos.Nota AS Nota,\r\n\tmovimientos.IDautorizados AS IDautorizados,\r\n\tmovimientos.IDresponsables AS IDresponsables,\r\n\tmovimientos.IDmesas AS IDmesas,\r\n\tmovimientos.IdOrigen AS IdOrigen,\r\n\tmovimientos.IdDestino AS IdDestino,\r\n\tmovimientos.IDarticulos AS IDarticulos,\r\n\tmovimientos.IDentregadoa AS IDentregadoa,\r\n\tarticulos.Nombre AS Nombre,\r\n\tarticulos.codigobarra AS codigobarra,\r\n\talmacen_origen.Almacen AS almacen,\r\n\talmacen_destino.Almacen AS almacend,\r\n\tresponsables.Nombre AS nombre_r,\r\n\tmesas.Numero AS numero_mesa,\r\n\tr.Nombre AS entregado_a,\r\n\tautorizados.Nombre AS autorizado\r\nFROM\r\n\t(\r\n\t\t(\r\n\t\t\t(\r\n\t\t\t\t(\r\n\t\t\t\t\t(\r\n\t\t\t\t\t\t(\r\n\t\t\t\t\t\t\tmovimientos\r\n\t\t\t\t\t\t\tINNER JOIN\r\n\t\t\t\t\t\t\tarticulos\r\n\t\t\t\t\t\t\tON movimientos.IDarticulos = articulos.IDarticulos\r\n\t\t\t\t\t\t)\r\n\t\t\t\t\t\tINNER JOIN\r\n\t\t\t\t\t\talmacen almacen_origen\r\n\t\t\t\t\t\tON movimientos.IdOrigen = almacen_origen.IDalmacen\r\n\t\t\t\t\t)\r\n\t\t\t\t\tINNER JOIN\r\n\t\t\t\t\talmacen almacen_destino\r\n\t\t\t\t\tON movimientos.IdDestino = almacen_destino.IDalmacen\r\n\t\t\t\t)\r\n\t\t\t\tINNER JOIN\r\n\t\t\t\tresponsables\r\n\t\t\t\tON movimientos.IDresponsables = responsables.IDresponsables\r\n\t\t\t)\r\n\t\t\tLEFT OUTER JOIN\r\n\t\t\tmesas\r\n\t\t\tON movimientos.IDmesas = mesas.IDmesas\r\n\t\t)\r\n\t\tLEFT OUTER JOIN\r\n\t\tresponsables r\r\n\t\tON movimientos.IDentregadoa =r.IDresponsables\r\n\t)\r\n\tLEFT OUTER JOIN\r\n\tautorizados\r\n\tON movimientos.IDautorizados= autorizados.IDautorizados\r\n WHERE\r\n\t(\r\n\tmovimientos.IDmovimientos = {ParamIDmovimientos#0}\r\n)\r\n\r\nORDER BY\r\n\tfechahora ASC,\r\n\tNombre ASC";
	}
	
	/**
	 * Builds the clause tree in the order select, from, where, order by, and returns a fresh tree
	 * on every call.
	 */
	@Override
	public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException
	{
		WDDescRequeteWDR.Select selectClause = new WDDescRequeteWDR.Select();
		// The select type value is passed to the library unexplained and is left as it stands.
		selectClause.setType(1);
		
		{
			// Each select column names its real column with setNom and the output name with
			// setAlias. It names the table with setNomFichier and the alias of that table in FROM
			// with setAliasFichier. The resulting positions run 0 (IDmovimientos) to 18
			// (autorizado), and the ORDER BY entries below refer to them.
			WDDescRequeteWDR.Rubrique rubrique = new WDDescRequeteWDR.Rubrique();
			rubrique.setNom("IDmovimientos");
			rubrique.setAlias("IDmovimientos");
			rubrique.setNomFichier("movimientos");
			rubrique.setAliasFichier("movimientos");
			selectClause.ajouterElement(rubrique);
		}
		{
			WDDescRequeteWDR.Rubrique rubrique = new WDDescRequeteWDR.Rubrique();
			rubrique.setNom("fechahora");
			rubrique.setAlias("fechahora");
			rubrique.setNomFichier("movimientos");
			rubrique.setAliasFichier("movimientos");
			selectClause.ajouterElement(rubrique);
		}
		{
			WDDescRequeteWDR.Rubrique rubrique = new WDDescRequeteWDR.Rubrique();
			rubrique.setNom("cantidad");
			rubrique.setAlias("cantidad");
			rubrique.setNomFichier("movimientos");
			rubrique.setAliasFichier("movimientos");
			selectClause.ajouterElement(rubrique);
		}
		{
			WDDescRequeteWDR.Rubrique rubrique = new WDDescRequeteWDR.Rubrique();
			rubrique.setNom("Nota");
			rubrique.setAlias("Nota");
			rubrique.setNomFichier("movimientos");
			rubrique.setAliasFichier("movimientos");
			selectClause.ajouterElement(rubrique);
		}
		{
			WDDescRequeteWDR.Rubrique rubrique = new WDDescRequeteWDR.Rubrique();
			rubrique.setNom("IDautorizados");
			rubrique.setAlias("IDautorizados");
			rubrique.setNomFichier("movimientos");
			rubrique.setAliasFichier("movimientos");
			selectClause.ajouterElement(rubrique);
		}
		{
			WDDescRequeteWDR.Rubrique rubrique = new WDDescRequeteWDR.Rubrique();
			rubrique.setNom("IDresponsables");
			rubrique.setAlias("IDresponsables");
			rubrique.setNomFichier("movimientos");
			rubrique.setAliasFichier("movimientos");
			selectClause.ajouterElement(rubrique);
		}
		{
			WDDescRequeteWDR.Rubrique rubrique = new WDDescRequeteWDR.Rubrique();
			rubrique.setNom("IDmesas");
			rubrique.setAlias("IDmesas");
			rubrique.setNomFichier("movimientos");
			rubrique.setAliasFichier("movimientos");
			selectClause.ajouterElement(rubrique);
		}
		{
			WDDescRequeteWDR.Rubrique rubrique = new WDDescRequeteWDR.Rubrique();
			rubrique.setNom("IdOrigen");
			rubrique.setAlias("IdOrigen");
			rubrique.setNomFichier("movimientos");
			rubrique.setAliasFichier("movimientos");
			selectClause.ajouterElement(rubrique);
		}
		{
			WDDescRequeteWDR.Rubrique rubrique = new WDDescRequeteWDR.Rubrique();
			rubrique.setNom("IdDestino");
			rubrique.setAlias("IdDestino");
			rubrique.setNomFichier("movimientos");
			rubrique.setAliasFichier("movimientos");
			selectClause.ajouterElement(rubrique);
		}
		{
			WDDescRequeteWDR.Rubrique rubrique = new WDDescRequeteWDR.Rubrique();
			rubrique.setNom("IDarticulos");
			rubrique.setAlias("IDarticulos");
			rubrique.setNomFichier("movimientos");
			rubrique.setAliasFichier("movimientos");
			selectClause.ajouterElement(rubrique);
		}
		{
			WDDescRequeteWDR.Rubrique rubrique = new WDDescRequeteWDR.Rubrique();
			rubrique.setNom("IDentregadoa");
			rubrique.setAlias("IDentregadoa");
			rubrique.setNomFichier("movimientos");
			rubrique.setAliasFichier("movimientos");
			selectClause.ajouterElement(rubrique);
		}
		{
			// This articulos.Nombre column is at position 11 of the select list, the value used
			// for its INDEX_RUB option in the ORDER BY clause.
			WDDescRequeteWDR.Rubrique rubrique = new WDDescRequeteWDR.Rubrique();
			rubrique.setNom("Nombre");
			rubrique.setAlias("Nombre");
			rubrique.setNomFichier("articulos");
			rubrique.setAliasFichier("articulos");
			selectClause.ajouterElement(rubrique);
		}
		{
			WDDescRequeteWDR.Rubrique rubrique = new WDDescRequeteWDR.Rubrique();
			rubrique.setNom("codigobarra");
			rubrique.setAlias("codigobarra");
			rubrique.setNomFichier("articulos");
			rubrique.setAliasFichier("articulos");
			selectClause.ajouterElement(rubrique);
		}
		{
			// The real column is Almacen, but its output alias is lowercase almacen. The table
			// alias almacen_origen is what ties it to the origin join, not the table name.
			WDDescRequeteWDR.Rubrique rubrique = new WDDescRequeteWDR.Rubrique();
			rubrique.setNom("Almacen");
			rubrique.setAlias("almacen");
			rubrique.setNomFichier("almacen");
			rubrique.setAliasFichier("almacen_origen");
			selectClause.ajouterElement(rubrique);
		}
		{
			// Same table and column as the entry above; only the alias almacen_destino and the
			// output name almacend tell the destination warehouse apart.
			WDDescRequeteWDR.Rubrique rubrique = new WDDescRequeteWDR.Rubrique();
			rubrique.setNom("Almacen");
			rubrique.setAlias("almacend");
			rubrique.setNomFichier("almacen");
			rubrique.setAliasFichier("almacen_destino");
			selectClause.ajouterElement(rubrique);
		}
		{
			// Three Nombre columns come from different sources (responsables, r and autorizados).
			// They are renamed nombre_r, entregado_a and autorizado so that only the articulos
			// column keeps the name Nombre.
			WDDescRequeteWDR.Rubrique rubrique = new WDDescRequeteWDR.Rubrique();
			rubrique.setNom("Nombre");
			rubrique.setAlias("nombre_r");
			rubrique.setNomFichier("responsables");
			rubrique.setAliasFichier("responsables");
			selectClause.ajouterElement(rubrique);
		}
		{
			WDDescRequeteWDR.Rubrique rubrique = new WDDescRequeteWDR.Rubrique();
			rubrique.setNom("Numero");
			rubrique.setAlias("numero_mesa");
			rubrique.setNomFichier("mesas");
			rubrique.setAliasFichier("mesas");
			selectClause.ajouterElement(rubrique);
		}
		{
			// File name responsables with file alias r selects the second copy of responsables,
			// joined through IDentregadoa rather than IDresponsables.
			WDDescRequeteWDR.Rubrique rubrique = new WDDescRequeteWDR.Rubrique();
			rubrique.setNom("Nombre");
			rubrique.setAlias("entregado_a");
			rubrique.setNomFichier("responsables");
			rubrique.setAliasFichier("r");
			selectClause.ajouterElement(rubrique);
		}
		{
			WDDescRequeteWDR.Rubrique rubrique = new WDDescRequeteWDR.Rubrique();
			rubrique.setNom("Nombre");
			rubrique.setAlias("autorizado");
			rubrique.setNomFichier("autorizados");
			rubrique.setAliasFichier("autorizados");
			selectClause.ajouterElement(rubrique);
		}
		// The FROM clause receives only the outermost join. The other six joins reach it by being
		// nested as left parts, one inside the next.
		WDDescRequeteWDR.From fromClause = new WDDescRequeteWDR.From();
		{
			// The seven joins are created first and linked afterwards. Types 3 on joinTemp0 to
			// joinTemp2 line up with the three LEFT OUTER JOINs in the SQL text (autorizados, r,
			// mesas). Type 0 on joinTemp3 to joinTemp6 lines up with the four INNER JOINs.
			WDDescRequeteWDR.Jointure joinTemp0 = new WDDescRequeteWDR.Jointure();
			joinTemp0.setType(3);
			WDDescRequeteWDR.Jointure joinTemp1 = new WDDescRequeteWDR.Jointure();
			joinTemp1.setType(3);
			WDDescRequeteWDR.Jointure joinTemp2 = new WDDescRequeteWDR.Jointure();
			joinTemp2.setType(3);
			WDDescRequeteWDR.Jointure joinTemp3 = new WDDescRequeteWDR.Jointure();
			joinTemp3.setType(0);
			WDDescRequeteWDR.Jointure joinTemp4 = new WDDescRequeteWDR.Jointure();
			joinTemp4.setType(0);
			WDDescRequeteWDR.Jointure joinTemp5 = new WDDescRequeteWDR.Jointure();
			joinTemp5.setType(0);
			WDDescRequeteWDR.Jointure joinTemp6 = new WDDescRequeteWDR.Jointure();
			joinTemp6.setType(0);
			{
				// joinTemp6 is the innermost join and the only one with two plain files,
				// movimientos and articulos. In the join setters, plain files are passed with true
				// and nested joins with false.
				WDDescRequeteWDR.Fichier fichier = new WDDescRequeteWDR.Fichier();
				fichier.setNom("movimientos");
				fichier.setAlias("movimientos");
				WDDescRequeteWDR.Fichier fichier2 = new WDDescRequeteWDR.Fichier();
				fichier2.setNom("articulos");
				fichier2.setAlias("articulos");
				joinTemp6.setPartieGauche(fichier, true);
				joinTemp6.setPartieDroite(fichier2, true);
			}
			// Each ON expression repeats its condition as text and also gets one Rubrique per
			// side, left operand first, matching the order in that text.
			WDDescRequeteWDR.Expression expressionON = new WDDescRequeteWDR.Expression(9, "=", "movimientos.IDarticulos = articulos.IDarticulos");
			{
				WDDescRequeteWDR.Rubrique rubrique = new WDDescRequeteWDR.Rubrique();
				rubrique.setNom("movimientos.IDarticulos");
				rubrique.setAlias("IDarticulos");
				rubrique.setNomFichier("movimientos");
				rubrique.setAliasFichier("movimientos");
				expressionON.ajouterElement(rubrique);
			}
			{
				WDDescRequeteWDR.Rubrique rubrique = new WDDescRequeteWDR.Rubrique();
				rubrique.setNom("articulos.IDarticulos");
				rubrique.setAlias("IDarticulos");
				rubrique.setNomFichier("articulos");
				rubrique.setAliasFichier("articulos");
				expressionON.ajouterElement(rubrique);
			}
			joinTemp6.setConditionON(expressionON);
			{
				WDDescRequeteWDR.Fichier fichier = new WDDescRequeteWDR.Fichier();
				fichier.setNom("almacen");
				fichier.setAlias("almacen_origen");
				// From here on, each join takes the previous join as its left part and one new
				// file as its right part. This reproduces the nested parentheses of the SQL text
				// from the inside out.
				joinTemp5.setPartieGauche(joinTemp6, false);
				joinTemp5.setPartieDroite(fichier, true);
			}
			WDDescRequeteWDR.Expression expressionON2 = new WDDescRequeteWDR.Expression(9, "=", "movimientos.IdOrigen = almacen_origen.IDalmacen");
			{
				WDDescRequeteWDR.Rubrique rubrique = new WDDescRequeteWDR.Rubrique();
				rubrique.setNom("movimientos.IdOrigen");
				rubrique.setAlias("IdOrigen");
				rubrique.setNomFichier("movimientos");
				rubrique.setAliasFichier("movimientos");
				expressionON2.ajouterElement(rubrique);
			}
			{
				WDDescRequeteWDR.Rubrique rubrique = new WDDescRequeteWDR.Rubrique();
				// The column is written with the real table name almacen, while the alias
				// almacen_origen decides which of the two almacen copies it refers to;
				// expressionON3 does the same with almacen_destino.
				rubrique.setNom("almacen.IDalmacen");
				rubrique.setAlias("IDalmacen");
				rubrique.setNomFichier("almacen");
				rubrique.setAliasFichier("almacen_origen");
				expressionON2.ajouterElement(rubrique);
			}
			joinTemp5.setConditionON(expressionON2);
			{
				WDDescRequeteWDR.Fichier fichier = new WDDescRequeteWDR.Fichier();
				fichier.setNom("almacen");
				fichier.setAlias("almacen_destino");
				joinTemp4.setPartieGauche(joinTemp5, false);
				joinTemp4.setPartieDroite(fichier, true);
			}
			WDDescRequeteWDR.Expression expressionON3 = new WDDescRequeteWDR.Expression(9, "=", "movimientos.IdDestino = almacen_destino.IDalmacen");
			{
				WDDescRequeteWDR.Rubrique rubrique = new WDDescRequeteWDR.Rubrique();
				rubrique.setNom("movimientos.IdDestino");
				rubrique.setAlias("IdDestino");
				rubrique.setNomFichier("movimientos");
				rubrique.setAliasFichier("movimientos");
				expressionON3.ajouterElement(rubrique);
			}
			{
				WDDescRequeteWDR.Rubrique rubrique = new WDDescRequeteWDR.Rubrique();
				rubrique.setNom("almacen.IDalmacen");
				rubrique.setAlias("IDalmacen");
				rubrique.setNomFichier("almacen");
				rubrique.setAliasFichier("almacen_destino");
				expressionON3.ajouterElement(rubrique);
			}
			joinTemp4.setConditionON(expressionON3);
			{
				WDDescRequeteWDR.Fichier fichier = new WDDescRequeteWDR.Fichier();
				fichier.setNom("responsables");
				fichier.setAlias("responsables");
				// Since joins 3 to 6 are inner, a movement with no matching articulos, origin
				// almacen, destination almacen or responsables row gives no result row at all.
				joinTemp3.setPartieGauche(joinTemp4, false);
				joinTemp3.setPartieDroite(fichier, true);
			}
			WDDescRequeteWDR.Expression expressionON4 = new WDDescRequeteWDR.Expression(9, "=", "movimientos.IDresponsables = responsables.IDresponsables");
			{
				WDDescRequeteWDR.Rubrique rubrique = new WDDescRequeteWDR.Rubrique();
				rubrique.setNom("movimientos.IDresponsables");
				rubrique.setAlias("IDresponsables");
				rubrique.setNomFichier("movimientos");
				rubrique.setAliasFichier("movimientos");
				expressionON4.ajouterElement(rubrique);
			}
			{
				WDDescRequeteWDR.Rubrique rubrique = new WDDescRequeteWDR.Rubrique();
				rubrique.setNom("responsables.IDresponsables");
				rubrique.setAlias("IDresponsables");
				rubrique.setNomFichier("responsables");
				rubrique.setAliasFichier("responsables");
				expressionON4.ajouterElement(rubrique);
			}
			joinTemp3.setConditionON(expressionON4);
			{
				WDDescRequeteWDR.Fichier fichier = new WDDescRequeteWDR.Fichier();
				fichier.setNom("mesas");
				fichier.setAlias("mesas");
				// Joins 0 to 2 are outer, so a movement with no matching mesas, r or autorizados
				// row still comes back, with numero_mesa, entregado_a or autorizado empty.
				joinTemp2.setPartieGauche(joinTemp3, false);
				joinTemp2.setPartieDroite(fichier, true);
			}
			WDDescRequeteWDR.Expression expressionON5 = new WDDescRequeteWDR.Expression(9, "=", "movimientos.IDmesas = mesas.IDmesas");
			{
				WDDescRequeteWDR.Rubrique rubrique = new WDDescRequeteWDR.Rubrique();
				rubrique.setNom("movimientos.IDmesas");
				rubrique.setAlias("IDmesas");
				rubrique.setNomFichier("movimientos");
				rubrique.setAliasFichier("movimientos");
				expressionON5.ajouterElement(rubrique);
			}
			{
				WDDescRequeteWDR.Rubrique rubrique = new WDDescRequeteWDR.Rubrique();
				rubrique.setNom("mesas.IDmesas");
				rubrique.setAlias("IDmesas");
				rubrique.setNomFichier("mesas");
				rubrique.setAliasFichier("mesas");
				expressionON5.ajouterElement(rubrique);
			}
			joinTemp2.setConditionON(expressionON5);
			{
				WDDescRequeteWDR.Fichier fichier = new WDDescRequeteWDR.Fichier();
				fichier.setNom("responsables");
				fichier.setAlias("r");
				joinTemp1.setPartieGauche(joinTemp2, false);
				joinTemp1.setPartieDroite(fichier, true);
			}
			WDDescRequeteWDR.Expression expressionON6 = new WDDescRequeteWDR.Expression(9, "=", "movimientos.IDentregadoa =r.IDresponsables");
			{
				WDDescRequeteWDR.Rubrique rubrique = new WDDescRequeteWDR.Rubrique();
				rubrique.setNom("movimientos.IDentregadoa");
				rubrique.setAlias("IDentregadoa");
				rubrique.setNomFichier("movimientos");
				rubrique.setAliasFichier("movimientos");
				expressionON6.ajouterElement(rubrique);
			}
			{
				// The column name keeps the real table prefix responsables while the file alias r
				// points it at the delivered-to copy, mirroring how the almacen conditions are
				// written.
				WDDescRequeteWDR.Rubrique rubrique = new WDDescRequeteWDR.Rubrique();
				rubrique.setNom("responsables.IDresponsables");
				rubrique.setAlias("IDresponsables");
				rubrique.setNomFichier("responsables");
				rubrique.setAliasFichier("r");
				expressionON6.ajouterElement(rubrique);
			}
			joinTemp1.setConditionON(expressionON6);
			{
				WDDescRequeteWDR.Fichier fichier = new WDDescRequeteWDR.Fichier();
				fichier.setNom("autorizados");
				fichier.setAlias("autorizados");
				joinTemp0.setPartieGauche(joinTemp1, false);
				joinTemp0.setPartieDroite(fichier, true);
			}
			WDDescRequeteWDR.Expression expressionON7 = new WDDescRequeteWDR.Expression(9, "=", "movimientos.IDautorizados= autorizados.IDautorizados");
			{
				WDDescRequeteWDR.Rubrique rubrique = new WDDescRequeteWDR.Rubrique();
				rubrique.setNom("movimientos.IDautorizados");
				rubrique.setAlias("IDautorizados");
				rubrique.setNomFichier("movimientos");
				rubrique.setAliasFichier("movimientos");
				expressionON7.ajouterElement(rubrique);
			}
			{
				WDDescRequeteWDR.Rubrique rubrique = new WDDescRequeteWDR.Rubrique();
				rubrique.setNom("autorizados.IDautorizados");
				rubrique.setAlias("IDautorizados");
				rubrique.setNomFichier("autorizados");
				rubrique.setAliasFichier("autorizados");
				expressionON7.ajouterElement(rubrique);
			}
			joinTemp0.setConditionON(expressionON7);
			// Only joinTemp0 is added; adding an inner join here as well would list its tables a
			// second time in FROM.
			fromClause.ajouterElement(joinTemp0);
		}
		// The argument to the Requete constructor is passed unexplained and is left as it stands.
		WDDescRequeteWDR.Requete requete = new WDDescRequeteWDR.Requete(1);
		requete.ajouterClause(selectClause);
		requete.ajouterClause(fromClause);
		WDDescRequeteWDR.Where whereClause = new WDDescRequeteWDR.Where();
		{
			// The filter is an equality between movimientos.IDmovimientos and the parameter. It is
			// written here as {ParamIDmovimientos}, without the #0 suffix found in the SQL text.
			WDDescRequeteWDR.Expression expression = new WDDescRequeteWDR.Expression(9, "=", "movimientos.IDmovimientos = {ParamIDmovimientos}");
			{
				WDDescRequeteWDR.Rubrique rubrique = new WDDescRequeteWDR.Rubrique();
				rubrique.setNom("movimientos.IDmovimientos");
				rubrique.setAlias("IDmovimientos");
				rubrique.setNomFichier("movimientos");
				rubrique.setAliasFichier("movimientos");
				expression.ajouterElement(rubrique);
			}
			{
				// The parameter is named ParamIDmovimientos and has no value here; callers must
				// supply a value under this name.
				WDDescRequeteWDR.Parametre parametre = new WDDescRequeteWDR.Parametre();
				parametre.setNom("ParamIDmovimientos");
				expression.ajouterElement(parametre);
			}
			whereClause.ajouterElement(expression);
		}
		requete.ajouterClause(whereClause);
		// The sort keys follow the SQL text: first fechahora, then articulos.Nombre.
		WDDescRequeteWDR.OrderBy orderByClause = new WDDescRequeteWDR.OrderBy();
		{
			WDDescRequeteWDR.Rubrique rubrique = new WDDescRequeteWDR.Rubrique();
			rubrique.setNom("fechahora");
			rubrique.setAlias("fechahora");
			rubrique.setNomFichier("movimientos");
			rubrique.setAliasFichier("movimientos");
			// TRI is set to 0 on both keys, and both are ASC in the SQL text.
			rubrique.ajouterOption(EWDOptionRequete.TRI, "0");
			// The value 1 is the zero-based position of fechahora in the select list built above
			// (IDmovimientos is 0). If select columns are reordered, this value and the 11 below
			// no longer match those positions.
			rubrique.ajouterOption(EWDOptionRequete.INDEX_RUB, "1");
			orderByClause.ajouterElement(rubrique);
		}
		{
			WDDescRequeteWDR.Rubrique rubrique = new WDDescRequeteWDR.Rubrique();
			rubrique.setNom("Nombre");
			rubrique.setAlias("Nombre");
			rubrique.setNomFichier("articulos");
			rubrique.setAliasFichier("articulos");
			rubrique.ajouterOption(EWDOptionRequete.TRI, "0");
			// The value 11 counts IDmovimientos through IDentregadoa as positions 0 to 10, which
			// puts articulos.Nombre at 11.
			rubrique.ajouterOption(EWDOptionRequete.INDEX_RUB, "11");
			orderByClause.ajouterElement(rubrique);
		}
		requete.ajouterClause(orderByClause);
		return requete;
	}
	
	/**
	 * Maps a source index to its real table name, following FROM order. For example, index 2 gives
	 * almacen, the origin copy.
	 */
	@Override
	public String getNomFichier(int nIndex)
	{
		String nomFichier;
		switch(nIndex)
		{
			case 0:
				nomFichier = "movimientos";
				break;
			case 1:
				nomFichier = "articulos";
				break;
			// Indexes 2 and 3 both return almacen, and 4 and 6 both return responsables. Only
			// getAliasFichier tells these copies apart.
			case 2:
			case 3:
				nomFichier = "almacen";
				break;
			case 4:
				nomFichier = "responsables";
				break;
			case 5:
				nomFichier = "mesas";
				break;
			case 6:
				nomFichier = "responsables";
				break;
			case 7:
				nomFichier = "autorizados";
				break;
			// Any index outside 0 to 7, negative ones included, returns null.
			default:
				nomFichier = null;
		}
		return nomFichier;
	}
	
	/**
	 * Same indexes as getNomFichier, returning the alias each source has in FROM. For example,
	 * index 6 gives r, paired with the table responsables.
	 */
	@Override
	public String getAliasFichier(int nIndex)
	{
		String aliasFichier;
		switch(nIndex)
		{
			case 0:
				aliasFichier = "movimientos";
				break;
			case 1:
				aliasFichier = "articulos";
				break;
			case 2:
				aliasFichier = "almacen_origen";
				break;
			case 3:
				aliasFichier = "almacen_destino";
				break;
			case 4:
				aliasFichier = "responsables";
				break;
			case 5:
				aliasFichier = "mesas";
				break;
			case 6:
				aliasFichier = "r";
				break;
			case 7:
				aliasFichier = "autorizados";
				break;
			// As in getNomFichier, an index out of range returns null instead of throwing.
			default:
				aliasFichier = null;
		}
		return aliasFichier;
	}
	
	/**
	 * Android raw resource id generated for qry_buscar_movimientos_id, the same name returned as a
	 * string by getNomFichierWDR.
	 */
	@Override
	public int getIdWDR()
	{
		return R.raw.qry_buscar_movimientos_id;
	}
	
	/**
	 * Must stay equal to the resource name behind R.raw.qry_buscar_movimientos_id so that both
	 * methods refer to the same file.
	 */
	@Override
	public String getNomFichierWDR()
	{
		return "qry_buscar_movimientos_id";
	}
}
