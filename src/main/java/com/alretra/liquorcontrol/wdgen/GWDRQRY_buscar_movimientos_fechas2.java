/*
 * Describes one query for the fr.pcsoft.wdjava query classes this type extends: it lists
 * movimientos rows whose fechahora lies between two parameters, joined to their article, origin
 * and destination almacen, responsables, mesas, a second responsables row aliased r, and
 * autorizados, sorted by fechahora and then by article Nombre. The query is given twice, as SQL
 * text in getCodeSQLOriginal and as a clause tree built by initArbre, which adds SELECT, FROM,
 * WHERE and ORDER BY to one Requete in that order. getNomFichier and getAliasFichier map the same
 * integer ids, 0 to 7, to physical file names and aliases. The last two methods link the query to
 * a raw resource with the same base name. The class holds no fields, so each initArbre call builds
 * a new tree from scratch.
 */
package com.alretra.liquorcontrol.wdgen;

import com.alretra.liquorcontrol.R;

/**
 * Only the overridden descriptor methods are defined here, and none of them reads or writes
 * instance state, so one instance can answer any number of calls.
 */
public class GWDRQRY_buscar_movimientos_fechas2 extends fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
{
	/**
	 * Logical query name. It differs only in letter case from the name returned by
	 * getNomFichierWDR, because Android raw resource names must be lowercase.
	 */
	@Override
	public String getNomLogique()
	{
		return "QRY_buscar_movimientos_fechas2";
	}
	/**
	 * Full SQL text of the query, joined from string pieces with CRLF line breaks and tab
	 * indentation. The placeholders {Paramfechahora1#0} and {Paramfechahora2#1} carry a trailing
	 * #n, which matches the order in which initArbre adds the two Parametre objects to the BETWEEN
	 * expression. The text and the tree describe the same query, so a change to one leaves the two
	 * out of step unless the other is changed as well.
	 */
	@Override
	public String getCodeSQLOriginal()
	{
		return "SELECT\r\n\tmovimientos.IDmovimientos AS IDmovimientos,\r\n\tmovimientos.fechahora AS fechahora,\r\n\tmovimientos.cantidad AS cantidad,"+
		"\r\n\tmovimientos.Nota AS Nota,\r\n\tmovimientos.IDautorizados AS IDautorizados,\r\n\tmovimientos.IDresponsables AS IDresponsables,"+
		"\r\n\tmovimientos.IDmesas AS IDmesas,\r\n\tmovimientos.IdOrigen AS IdOrigen,\r\n\tmovimientos.IdDestino AS IdDestino,"+
		"\r\n\tmovimientos.IDarticulos AS IDarticulos,\r\n\tmovimientos.IDentregadoa AS IDentregadoa,"+
		"\r\n\tarticulos.Nombre AS Nombre,\r\n\tarticulos.codigobarra AS codigobarra,"+
		"\r\n\talmacen_origen.almacen AS almacen,\r\n\talmacen_destino.almacen AS almacend,\r\n\tresponsables.Nombre AS nombre_r,\r\n\tmesas.Numero AS numero_mesa,"+
		"\r\n\tr.Nombre AS entregado_a,"+
		"\r\n\tautorizados.Nombre AS autorizado\r\nFROM\r\n\t(\r\n\t\t(\r\n\t\t\t(\r\n\t\t\t\t(\r\n\t\t\t\t\t(\r\n\t\t\t\t\t\t(\r\n\t\t\t\t\t\t\tmovimientos"+
		"\r\n\t\t\t\t\t\t\tINNER JOIN\r\n\t\t\t\t\t\t\tarticulos\r\n\t\t\t\t\t\t\tON movimientos.IDarticulos = articulos.IDarticulos\r\n\t\t\t\t\t\t)"+
		"\r\n\t\t\t\t\t\tINNER JOIN\r\n\t\t\t\t\t\talmacen almacen_origen\r\n\t\t\t\t\t\tON movimientos.IdOrigen = almacen_origen.IDalmacen\r\n\t\t\t\t\t)"+
		"\r\n\t\t\t\t\tINNER JOIN\r\n\t\t\t\t\talmacen almacen_destino\r\n\t\t\t\t\tON movimientos.IdDestino = almacen_destino.IDalmacen\r\n\t\t\t\t)"+
		"\r\n\t\t\t\tINNER JOIN\r\n\t\t\t\tresponsables\r\n\t\t\t\tON movimientos.IDresponsables = responsables.IDresponsables\r\n\t\t\t)"+
		"\r\n\t\t\tLEFT OUTER JOIN\r\n\t\t\tmesas\r\n\t\t\tON movimientos.IDmesas = mesas.IDmesas\r\n\t\t)"+
		"\r\n\t\tLEFT OUTER JOIN\r\n\t\tresponsables r\r\n\t\tON movimientos.IDentregadoa =r.IDresponsables\r\n\t)"+
		"\r\n\tLEFT OUTER JOIN\r\n\tautorizados\r\n\tON movimientos.IDautorizados= autorizados.IDautorizados\r\nWHERE \r\n\t(\r\n\tmovimientos.fechahora "+
		"BETWEEN {Paramfechahora1#0} AND {Paramfechahora2#1}\r\n)\r\nORDER BY \r\n\tfechahora ASC,\t\r\n\tNombre ASC";
	}
	/**
	 * Builds the clause tree as a left-deep chain of joins. articulos is joined to movimientos
	 * first, and each later Jointure takes the previous join as its left side, so the outermost
	 * join (autorizados) is the only element added to FROM. Any local variable reused below, such
	 * as element_rubrique or condition_elementaire, is rebound to a new object before each use, so
	 * no object is shared between two clauses.
	 */
	@Override
	public fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete initArbre()
		throws fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException
	{
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete clause_requete;
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select selection;
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From FROM;
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Where condition;
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.OrderBy ordonnancement;
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique element_rubrique;
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier element_fichier;
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression condition_elementaire;
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Jointure jointure_autorizados;
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Jointure jointure_r;
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Jointure jointure_mesas;
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Jointure jointure_responsables;
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Jointure jointure_destino;
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Jointure jointure_origen;
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Jointure jointure_articulos;
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre param_fechahora1;
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre param_fechahora2;
		// Declaration de la requete
		clause_requete=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete(1);
		// Creation de la clause SELECT
		selection=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select();
		// The type code passed here and the 1 passed to the Requete constructor are kept as they
		// stand; their meaning is defined by the query library.
		selection.setType(1);
		// Rubrique : movimientos.IDmovimientos
		element_rubrique=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		// In SELECT items the name is the bare column name. The join and WHERE items further down
		// use the file-qualified form, such as movimientos.IDarticulos.
		element_rubrique.setNom("IDmovimientos");
		element_rubrique.setAlias("IDmovimientos");
		element_rubrique.setNomFichier("movimientos");
		element_rubrique.setAliasFichier("movimientos");
		// The order of ajouterElement calls fixes the column order of the result. That order also
		// fixes the INDEX_RUB values set in ORDER BY: this list starts at 0, so fechahora is at 1
		// and articulos.Nombre is at 11.
		selection.ajouterElement(element_rubrique);
		// Rubrique : movimientos.fechahora
		element_rubrique=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		element_rubrique.setNom("fechahora");
		element_rubrique.setAlias("fechahora");
		element_rubrique.setNomFichier("movimientos");
		element_rubrique.setAliasFichier("movimientos");
		selection.ajouterElement(element_rubrique);
		// Rubrique : movimientos.cantidad
		element_rubrique=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		element_rubrique.setNom("cantidad");
		element_rubrique.setAlias("cantidad");
		element_rubrique.setNomFichier("movimientos");
		element_rubrique.setAliasFichier("movimientos");
		selection.ajouterElement(element_rubrique);
		// Rubrique : movimientos.Nota
		element_rubrique=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		element_rubrique.setNom("Nota");
		element_rubrique.setAlias("Nota");
		element_rubrique.setNomFichier("movimientos");
		element_rubrique.setAliasFichier("movimientos");
		selection.ajouterElement(element_rubrique);
		// Rubrique : movimientos.IDautorizados
		element_rubrique=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		element_rubrique.setNom("IDautorizados");
		element_rubrique.setAlias("IDautorizados");
		element_rubrique.setNomFichier("movimientos");
		element_rubrique.setAliasFichier("movimientos");
		selection.ajouterElement(element_rubrique);
		// Rubrique : movimientos.IDresponsables
		element_rubrique=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		element_rubrique.setNom("IDresponsables");
		element_rubrique.setAlias("IDresponsables");
		element_rubrique.setNomFichier("movimientos");
		element_rubrique.setAliasFichier("movimientos");
		selection.ajouterElement(element_rubrique);
		// Rubrique : movimientos.IDmesas
		element_rubrique=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		element_rubrique.setNom("IDmesas");
		element_rubrique.setAlias("IDmesas");
		element_rubrique.setNomFichier("movimientos");
		element_rubrique.setAliasFichier("movimientos");
		selection.ajouterElement(element_rubrique);
		// Rubrique : movimientos.IdOrigen
		element_rubrique=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		element_rubrique.setNom("IdOrigen");
		element_rubrique.setAlias("IdOrigen");
		element_rubrique.setNomFichier("movimientos");
		element_rubrique.setAliasFichier("movimientos");
		selection.ajouterElement(element_rubrique);
		// Rubrique : movimientos.IdDestino
		element_rubrique=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		element_rubrique.setNom("IdDestino");
		element_rubrique.setAlias("IdDestino");
		element_rubrique.setNomFichier("movimientos");
		element_rubrique.setAliasFichier("movimientos");
		selection.ajouterElement(element_rubrique);
		// Rubrique : movimientos.IDarticulos
		element_rubrique=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		element_rubrique.setNom("IDarticulos");
		element_rubrique.setAlias("IDarticulos");
		element_rubrique.setNomFichier("movimientos");
		element_rubrique.setAliasFichier("movimientos");
		selection.ajouterElement(element_rubrique);
		// Rubrique : movimientos.IDentregadoa
		element_rubrique=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		element_rubrique.setNom("IDentregadoa");
		element_rubrique.setAlias("IDentregadoa");
		element_rubrique.setNomFichier("movimientos");
		element_rubrique.setAliasFichier("movimientos");
		selection.ajouterElement(element_rubrique);
		// Rubrique : articulos.Nombre
		element_rubrique=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		element_rubrique.setNom("Nombre");
		element_rubrique.setAlias("Nombre");
		element_rubrique.setNomFichier("articulos");
		element_rubrique.setAliasFichier("articulos");
		selection.ajouterElement(element_rubrique);
		// Rubrique : articulos.codigobarra
		element_rubrique=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		element_rubrique.setNom("codigobarra");
		element_rubrique.setAlias("codigobarra");
		element_rubrique.setNomFichier("articulos");
		element_rubrique.setAliasFichier("articulos");
		selection.ajouterElement(element_rubrique);
		// Rubrique : almacen_origen.almacen
		element_rubrique=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		// Both almacen instances read the same physical column, almacen. Only the file alias
		// (almacen_origen or almacen_destino) tells the tree which joined instance the column
		// comes from.
		element_rubrique.setNom("almacen");
		element_rubrique.setAlias("almacen");
		element_rubrique.setNomFichier("almacen");
		element_rubrique.setAliasFichier("almacen_origen");
		selection.ajouterElement(element_rubrique);
		// Rubrique : almacen_destino.almacen
		element_rubrique=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		element_rubrique.setNom("almacen");
		// The column alias almacend keeps the destination name separate from the origin column,
		// which is already aliased almacen.
		element_rubrique.setAlias("almacend");
		element_rubrique.setNomFichier("almacen");
		element_rubrique.setAliasFichier("almacen_destino");
		selection.ajouterElement(element_rubrique);
		// Rubrique : responsables.Nombre
		element_rubrique=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		element_rubrique.setNom("Nombre");
		// responsables.Nombre, r.Nombre and autorizados.Nombre get distinct aliases. This leaves
		// articulos.Nombre as the only result column called Nombre, so the unqualified Nombre in
		// the SQL ORDER BY resolves to the article name alone.
		element_rubrique.setAlias("nombre_r");
		element_rubrique.setNomFichier("responsables");
		element_rubrique.setAliasFichier("responsables");
		selection.ajouterElement(element_rubrique);
		// Rubrique : mesas.Numero
		element_rubrique=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		element_rubrique.setNom("Numero");
		element_rubrique.setAlias("numero_mesa");
		element_rubrique.setNomFichier("mesas");
		element_rubrique.setAliasFichier("mesas");
		selection.ajouterElement(element_rubrique);
		// Rubrique : r.Nombre
		element_rubrique=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		element_rubrique.setNom("Nombre");
		element_rubrique.setAlias("entregado_a");
		element_rubrique.setNomFichier("responsables");
		// The physical file is responsables but the file alias is r. This second instance is
		// reached through IDentregadoa, whereas the first one is reached through IDresponsables.
		element_rubrique.setAliasFichier("r");
		selection.ajouterElement(element_rubrique);
		// Rubrique : autorizados.Nombre
		element_rubrique=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		element_rubrique.setNom("Nombre");
		element_rubrique.setAlias("autorizado");
		element_rubrique.setNomFichier("autorizados");
		element_rubrique.setAliasFichier("autorizados");
		selection.ajouterElement(element_rubrique);
		// The SELECT clause is complete at this point and is attached first, before FROM, WHERE
		// and ORDER BY.
		clause_requete.ajouterClause(selection);
		// Creation de la clause FROM
		FROM=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From();
		// Jointures imbriquees, de la plus externe a la plus interne (3 = LEFT OUTER JOIN, 0 = INNER JOIN)
		jointure_autorizados=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Jointure();
		// The three outer joins (autorizados, r, mesas) keep a movimientos row even when no match
		// exists. In that case the columns taken from those files are null in the result.
		jointure_autorizados.setType(3);
		jointure_r=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Jointure();
		jointure_r.setType(3);
		jointure_mesas=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Jointure();
		jointure_mesas.setType(3);
		jointure_responsables=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Jointure();
		// The four inner joins (responsables, almacen destination, almacen origin, articulos) drop
		// any movimientos row that has no matching row in that file. Such movements are missing
		// from the result, even when their fechahora is inside the range.
		jointure_responsables.setType(0);
		jointure_destino=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Jointure();
		jointure_destino.setType(0);
		jointure_origen=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Jointure();
		jointure_origen.setType(0);
		jointure_articulos=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Jointure();
		jointure_articulos.setType(0);
			// Fichier source : movimientos
			element_fichier=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
			element_fichier.setNom("movimientos");
			element_fichier.setAlias("movimientos");
		// Innermost join: movimientos, the only plain file on a left side. In every
		// setPartieGauche and setPartieDroite call here, the boolean is true when the argument is
		// a Fichier and false when it is a nested Jointure.
		jointure_articulos.setPartieGauche(element_fichier,true);
			// Fichier cible : articulos
			element_fichier=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
			element_fichier.setNom("articulos");
			element_fichier.setAlias("articulos");
		jointure_articulos.setPartieDroite(element_fichier,true);
		// Predicat de jointure (ON)
			condition_elementaire=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(9,"=","movimientos.IDarticulos = articulos.IDarticulos");
			//Element : movimientos.IDarticulos
			element_rubrique=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			// Join operands use the file-qualified column name with the bare column as alias. This
			// lets two sides that share a column name, such as IDarticulos, stay apart.
			element_rubrique.setNom("movimientos.IDarticulos");
			element_rubrique.setAlias("IDarticulos");
			element_rubrique.setNomFichier("movimientos");
			element_rubrique.setAliasFichier("movimientos");
			condition_elementaire.ajouterElement(element_rubrique);
			//Element : articulos.IDarticulos
			element_rubrique=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			element_rubrique.setNom("articulos.IDarticulos");
			element_rubrique.setAlias("IDarticulos");
			element_rubrique.setNomFichier("articulos");
			element_rubrique.setAliasFichier("articulos");
			condition_elementaire.ajouterElement(element_rubrique);
		// Each ON condition is a single equality Expression with exactly two operands, added left
		// then right, in the same order as the SQL text.
		jointure_articulos.setConditionON(condition_elementaire);
			// Fichier cible : almacen
			element_fichier=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
			element_fichier.setNom("almacen");
			element_fichier.setAlias("almacen_origen");
		// The left side is the articulos join built just above. This is what makes the chain
		// left-deep, matching the innermost parentheses of the SQL FROM.
		jointure_origen.setPartieGauche(jointure_articulos,false);
		jointure_origen.setPartieDroite(element_fichier,true);
		// Predicat de jointure (ON)
			condition_elementaire=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(9,"=","movimientos.IdOrigen = almacen_origen.IDalmacen");
			//Element : movimientos.IdOrigen
			element_rubrique=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			element_rubrique.setNom("movimientos.IdOrigen");
			element_rubrique.setAlias("IdOrigen");
			element_rubrique.setNomFichier("movimientos");
			element_rubrique.setAliasFichier("movimientos");
			condition_elementaire.ajouterElement(element_rubrique);
			//Element : almacen.IDalmacen
			element_rubrique=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			// The qualified name uses the physical file almacen, while the file alias
			// almacen_origen selects which of the two almacen instances the key belongs to. The
			// destination join repeats this pattern with almacen_destino.
			element_rubrique.setNom("almacen.IDalmacen");
			element_rubrique.setAlias("IDalmacen");
			element_rubrique.setNomFichier("almacen");
			element_rubrique.setAliasFichier("almacen_origen");
			condition_elementaire.ajouterElement(element_rubrique);
		jointure_origen.setConditionON(condition_elementaire);
			// Fichier cible : almacen
			element_fichier=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
			element_fichier.setNom("almacen");
			element_fichier.setAlias("almacen_destino");
		// Each step wraps the previous join as its left side, and its right side is a new Fichier
		// object with its own alias.
		jointure_destino.setPartieGauche(jointure_origen,false);
		jointure_destino.setPartieDroite(element_fichier,true);
		// Predicat de jointure (ON)
			condition_elementaire=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(9,"=","movimientos.IdDestino = almacen_destino.IDalmacen");
			//Element : movimientos.IdDestino
			element_rubrique=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			element_rubrique.setNom("movimientos.IdDestino");
			element_rubrique.setAlias("IdDestino");
			element_rubrique.setNomFichier("movimientos");
			element_rubrique.setAliasFichier("movimientos");
			condition_elementaire.ajouterElement(element_rubrique);
			//Element : almacen.IDalmacen
			element_rubrique=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			element_rubrique.setNom("almacen.IDalmacen");
			element_rubrique.setAlias("IDalmacen");
			element_rubrique.setNomFichier("almacen");
			element_rubrique.setAliasFichier("almacen_destino");
			condition_elementaire.ajouterElement(element_rubrique);
		jointure_destino.setConditionON(condition_elementaire);
			// Fichier cible : responsables
			element_fichier=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
			element_fichier.setNom("responsables");
			element_fichier.setAlias("responsables");
		// From this join on, the chain switches from inner to outer joins. This ordering mirrors
		// the nesting in the SQL text.
		jointure_responsables.setPartieGauche(jointure_destino,false);
		jointure_responsables.setPartieDroite(element_fichier,true);
		// Predicat de jointure (ON)
			condition_elementaire=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(9,"=","movimientos.IDresponsables = responsables.IDresponsables");
			//Element : movimientos.IDresponsables
			element_rubrique=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			element_rubrique.setNom("movimientos.IDresponsables");
			element_rubrique.setAlias("IDresponsables");
			element_rubrique.setNomFichier("movimientos");
			element_rubrique.setAliasFichier("movimientos");
			condition_elementaire.ajouterElement(element_rubrique);
			//Element : responsables.IDresponsables
			element_rubrique=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			element_rubrique.setNom("responsables.IDresponsables");
			element_rubrique.setAlias("IDresponsables");
			element_rubrique.setNomFichier("responsables");
			element_rubrique.setAliasFichier("responsables");
			condition_elementaire.ajouterElement(element_rubrique);
		jointure_responsables.setConditionON(condition_elementaire);
			// Fichier cible : mesas
			element_fichier=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
			element_fichier.setNom("mesas");
			element_fichier.setAlias("mesas");
		// mesas is outer-joined through movimientos.IDmesas, so a movement with no matching mesas
		// row still appears, with numero_mesa null.
		jointure_mesas.setPartieGauche(jointure_responsables,false);
		jointure_mesas.setPartieDroite(element_fichier,true);
		// Predicat de jointure (ON)
			condition_elementaire=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(9,"=","movimientos.IDmesas = mesas.IDmesas");
			//Element : movimientos.IDmesas
			element_rubrique=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			element_rubrique.setNom("movimientos.IDmesas");
			element_rubrique.setAlias("IDmesas");
			element_rubrique.setNomFichier("movimientos");
			element_rubrique.setAliasFichier("movimientos");
			condition_elementaire.ajouterElement(element_rubrique);
			//Element : mesas.IDmesas
			element_rubrique=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			element_rubrique.setNom("mesas.IDmesas");
			element_rubrique.setAlias("IDmesas");
			element_rubrique.setNomFichier("mesas");
			element_rubrique.setAliasFichier("mesas");
			condition_elementaire.ajouterElement(element_rubrique);
		jointure_mesas.setConditionON(condition_elementaire);
			// Fichier cible : responsables
			element_fichier=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
			element_fichier.setNom("responsables");
			element_fichier.setAlias("r");
		// The second responsables instance, r, is joined on IDentregadoa, so entregado_a can
		// differ from nombre_r for the same movement.
		jointure_r.setPartieGauche(jointure_mesas,false);
		jointure_r.setPartieDroite(element_fichier,true);
		// Predicat de jointure (ON)
			condition_elementaire=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(9,"=","movimientos.IDentregadoa =r.IDresponsables");
			//Element : movimientos.IDentregadoa
			element_rubrique=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			element_rubrique.setNom("movimientos.IDentregadoa");
			element_rubrique.setAlias("IDentregadoa");
			element_rubrique.setNomFichier("movimientos");
			element_rubrique.setAliasFichier("movimientos");
			condition_elementaire.ajouterElement(element_rubrique);
			//Element : responsables.IDresponsables
			element_rubrique=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			// The written name is responsables.IDresponsables, but aliasFichier r ties this
			// operand to the second instance rather than to the inner-joined responsables.
			element_rubrique.setNom("responsables.IDresponsables");
			element_rubrique.setAlias("IDresponsables");
			element_rubrique.setNomFichier("responsables");
			element_rubrique.setAliasFichier("r");
			condition_elementaire.ajouterElement(element_rubrique);
		jointure_r.setConditionON(condition_elementaire);
			// Fichier cible : autorizados
			element_fichier=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
			element_fichier.setNom("autorizados");
			element_fichier.setAlias("autorizados");
		// Outermost join. Because it wraps the whole chain, it is the only element passed to FROM
		// below.
		jointure_autorizados.setPartieGauche(jointure_r,false);
		jointure_autorizados.setPartieDroite(element_fichier,true);
		// Predicat de jointure (ON)
			condition_elementaire=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(9,"=","movimientos.IDautorizados= autorizados.IDautorizados");
			//Element : movimientos.IDautorizados
			element_rubrique=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			element_rubrique.setNom("movimientos.IDautorizados");
			element_rubrique.setAlias("IDautorizados");
			element_rubrique.setNomFichier("movimientos");
			element_rubrique.setAliasFichier("movimientos");
			condition_elementaire.ajouterElement(element_rubrique);
			//Element : autorizados.IDautorizados
			element_rubrique=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			element_rubrique.setNom("autorizados.IDautorizados");
			element_rubrique.setAlias("IDautorizados");
			element_rubrique.setNomFichier("autorizados");
			element_rubrique.setAliasFichier("autorizados");
			condition_elementaire.ajouterElement(element_rubrique);
		jointure_autorizados.setConditionON(condition_elementaire);
		// FROM receives a single element, the root of the join tree, not one entry per file.
		FROM.ajouterElement(jointure_autorizados);
		clause_requete.ajouterClause(FROM);
		// Creation de la clause WHERE
		condition=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Where();
		// The operation code and the text are kept as given. The text omits the #n suffixes found
		// in the SQL string, and the parameters are matched by the names set just below.
		condition_elementaire=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(23,"BETWEEN","movimientos.fechahora BETWEEN {Paramfechahora1} AND {Paramfechahora2}");
		//Element : movimientos.fechahora
		element_rubrique=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		element_rubrique.setNom("movimientos.fechahora");
		element_rubrique.setAlias("fechahora");
		element_rubrique.setNomFichier("movimientos");
		element_rubrique.setAliasFichier("movimientos");
		condition_elementaire.ajouterElement(element_rubrique);
		// Parameter names must equal the braces names used in the SQL text, Paramfechahora1 and
		// Paramfechahora2, so that both forms refer to the same values.
		param_fechahora1=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
		param_fechahora1.setNom("Paramfechahora1");
		param_fechahora2=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
		param_fechahora2.setNom("Paramfechahora2");
		// The operands are added in the order column, lower bound, upper bound, and that order
		// decides which parameter is the lower bound. In SQL, BETWEEN includes both ends: with
		// both bounds equal to the same timestamp, only rows at exactly that fechahora match. With
		// the first bound later than the second, no row matches.
		condition_elementaire.ajouterElement(param_fechahora1);
		condition_elementaire.ajouterElement(param_fechahora2);
		// NOT_BETWEEN is set to "0" here, and the SQL text has a plain BETWEEN with no NOT.
		condition_elementaire.ajouterOption(fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.NOT_BETWEEN,"0");
		condition.ajouterElement(condition_elementaire);
		// WHERE holds this one BETWEEN expression and nothing else, so the date range is the only
		// filter besides the inner joins.
		clause_requete.ajouterClause(condition);
		// Creation de la clause ORDER BY
		ordonnancement=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.OrderBy();
		element_rubrique=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		// First sort key, fechahora. Movements at the same fechahora then fall back to the second
		// key below.
		element_rubrique.setNom("fechahora");
		element_rubrique.setAlias("fechahora");
		element_rubrique.setNomFichier("movimientos");
		element_rubrique.setAliasFichier("movimientos");
		// Options de la clause
		element_rubrique.ajouterOption(fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.TRI,"0");
		// INDEX_RUB "1" equals the zero-based position of fechahora in the SELECT list built
		// above. If the SELECT order changes, this value no longer matches that position.
		element_rubrique.ajouterOption(fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.INDEX_RUB,"1");
		ordonnancement.ajouterElement(element_rubrique);
		element_rubrique=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		element_rubrique.setNom("Nombre");
		element_rubrique.setAlias("Nombre");
		element_rubrique.setNomFichier("articulos");
		element_rubrique.setAliasFichier("articulos");
		// Options de la clause
		element_rubrique.ajouterOption(fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.TRI,"0");
		// INDEX_RUB "11" equals the zero-based position of articulos.Nombre in the SELECT list,
		// counting IDmovimientos as 0. Both keys carry TRI "0", and both are ASC in the SQL text.
		element_rubrique.ajouterOption(fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.INDEX_RUB,"11");
		ordonnancement.ajouterElement(element_rubrique);
		clause_requete.ajouterClause(ordonnancement);
		// The returned Requete holds four clauses, added in the order SELECT, FROM, WHERE, ORDER
		// BY.
		return clause_requete;
	}
	/**
	 * Maps a file id to its physical file name. Ids 0 to 7 follow the order in which the files
	 * enter the join chain, from movimientos to autorizados.
	 */
	@Override
	public String getNomFichier(int _idFichier)
	{
		switch(_idFichier)
		{
			case 0 :
				return "movimientos";
			case 1 :
				return "articulos";
			case 2 :
			// Ids 2 and 3 are the origin and destination instances of the same almacen file, so
			// both return the same physical name. getAliasFichier tells them apart.
			case 3 :
				return "almacen";
			case 4 :
				return "responsables";
			case 5 :
				return "mesas";
			// The case order does not affect the result. Id 6 is the r instance and returns the
			// physical name responsables, the same as id 4.
			case 7 :
				return "autorizados";
			case 6 :
				return "responsables";
		}
		// Any id outside 0 to 7, including negative values, falls through the switch and gets
		// null.
		return null;
	}
	/**
	 * Uses the same id numbering as getNomFichier but returns the alias used in the tree and the
	 * SQL. This is the only one of the two methods that separates ids 2 from 3 and 4 from 6.
	 */
	@Override
	public String getAliasFichier(int _idFichier)
	{
		switch(_idFichier)
		{
			case 0 :
				return "movimientos";
			case 1 :
				return "articulos";
			// These alias strings must equal the setAliasFichier values used in initArbre, such as
			// almacen_origen, or the ids would point to no joined instance.
			case 2 :
				return "almacen_origen";
			case 3 :
				return "almacen_destino";
			case 4 :
				return "responsables";
			case 5 :
				return "mesas";
			// Id 6 returns r, the alias of the responsables instance joined through IDentregadoa.
			case 6 :
				return "r";
			case 7 :
				return "autorizados";
		}
		// As in getNomFichier, an unknown id returns null.
		return null;
	}
	@Override
	public int getIdWDR()
	{
		// Android raw resource id (from the generated R class) for the stored query whose base
		// name getNomFichierWDR returns.
		return R.raw.qry_buscar_movimientos_fechas2;
	}
	@Override
	public String getNomFichierWDR()
	{
		// Lowercase base name of that raw resource. It is the same as getNomLogique apart from
		// letter case.
		return "qry_buscar_movimientos_fechas2";
	}
}
