/*
 * Models a polygon as a single property, PROP_POINT, which holds an ordered collection of WDPoint
 * values. The collection is a PointList that is created lazily on first use, shared by getProp,
 * setProp, checkType and getPoints, and dropped on release. getPoints copies each element's value
 * into a plain array of point data for native code.
 */
package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.poo.WDObjetPoo;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDPoint;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;
import fr.pcsoft.wdjava.ui.utils.WDGraphicObjects;
import annotations.WDClassInfo;
import creators.Creator;

/**
 * Classe Polygone.
 */
@WDClassInfo( name = "Polygone" )
public class WDPolygone extends WDObjetPoo
{
	/**
	 * Classe interne représentant une collection de points d'un polygone.
	 */
	static final class PointList extends WDPooElement
	{
		private final WDPolygone polygone;

		PointList( WDPolygone pPolygone)
		{
			// The superclass is an inner class, so the polygon is given explicitly as the
			// enclosing instance before it is also kept in the field.
			pPolygone.super();
			polygone=pPolygone;
		}

		@Override
		protected int getPropertyIndex() {
			// Asks the owning polygon for the slot of PROP_POINT, which resolves to 0.
			return polygone.getPropIndex( EWDPropriete.PROP_POINT );
		}

		@Override
		public Class getClasseType() {
			return WDPoint.class;
		}

		@Override
		protected boolean isOrdered() {
			// Returns true, so the points keep their insertion order, which sets the order of the
			// polygon's vertices.
			return true;
		}

		@Override
		public int getTypeElement() {
			return 150;
		}
	}

	/**
	 * Liste statique contenant les identifiants des propriétés de la classe Polygone.
	 */
	public final static EWDPropriete[] proprietes = {
			EWDPropriete.PROP_POINT,              // Index=0
	};


	/**
	 * Collection de points.
	 */
	private WDPooElement	pointList	= null;

	/**
	 * Creates the list on the first call and returns that same instance afterwards. After release
	 * clears the field, the next call starts a new, empty list.
	 */
	private WDPooElement getPointList()
	{
		if (pointList==null)
		{
			pointList=new PointList(this);
		}
		return pointList;
	}

	@Override
	public EWDPropriete[] getProprietes() {
		return proprietes;
	}

	/**
	 * Retourne la liste des points en JNI
	 * @return Données JNI
	 */
	public WDGraphicObjects.PointData[] getPoints() {
		final IWDCollection coll = getPointList();
		// The total count is a long and is narrowed to int to size the array. An empty polygon
		// yields a zero-length array.
		final int count = (int) coll.getNbElementTotal();
		final WDGraphicObjects.PointData[] p = new WDGraphicObjects.PointData[count];
		for (int i=0;i<count;i++) {
			// Each element's value must be a PointData instance; any other value makes this cast
			// throw ClassCastException.
			p[i]=(WDGraphicObjects.PointData) coll.getElementByIndice(i).getValeur();
		}
		return p;
	}


	@Override
	protected int getPropIndex( final EWDPropriete pPropriete ) {
		// Only PROP_POINT is known. Any other property reports an error and falls back to index 0.
		switch( pPropriete )
		{
			case PROP_POINT: return 0; 
			default:
			{  
				// Propriété non gérée par un polygone
				WDErreurManager.signalerProprieteInconnue( pPropriete );
			}
		}
		return 0; 
	}
	
	@Override
	public <T > T checkType( Class<T > pClassType ) {
		// Only an exact request for IWDCollection is handled here. It returns the live point list,
		// so changes made through the collection change the polygon itself.
		if ( pClassType == IWDCollection.class ) {
			 return (T) getPointList();
		}
		return super.checkType( pClassType );
	}
	
	@Override
	public String getNomType() {
			return Messages.getString( "POLYGONE", new String[0] );
	}

	@Override
	protected int getClassId() {
		return 2088;
	}

	@Override
	protected int getCategory() {
		return 0;
	}

	@Override
	protected int getSubType() {
		return 20;
	}

	@Override
	public WDObjet getProp( final EWDPropriete pPropriete ) {
		switch( pPropriete )
		{
			case PROP_POINT:
				return getPointList();
			default:
			{
				WDErreurManager.signalerProprieteInconnue( pPropriete );
			}
		}
		return null;
	}

	@Override
	public void release() {
		super.release();
		// The list is released and its reference cleared after the base release. This way, a later
		// call to getPointList builds a fresh list instead of reusing the released one.
		if (pointList!=null)
		{
			pointList.release();
			pointList=null;
		}
	}

	@Override
	public void setProp( final EWDPropriete pPropriete, final WDObjet pProp ) {
		switch( pPropriete )
		{
			case PROP_POINT:
				// The assigned value replaces the content of the existing list. The list object
				// stays the same, so anyone holding it through checkType keeps seeing the current
				// points.
				getPointList().setValeur(pProp);
				break;
			default:
			{
				WDErreurManager.signalerProprieteInconnue( pPropriete );
			}
		}
	}



	/**
	 * Wraps an existing native object identified by pHandle; the point list is still created only
	 * on first access.
	 */
	public WDPolygone(long pHandle) {
		super(pHandle);
	}

	public WDPolygone()
	{
		super();
	}

	/**
	 * Allocator de la classe WDPolygone.
	 */
	public static class Allocator implements IWDAllocateur
	{
		@Override
		public WDObjet creerInstance() {
			return new WDPolygone();
		}

		@Override
		public Class getClasseWD() {
			return WDPolygone.class;
		}

		@Override
		public int getTypeWL() {
			return 111;
		}

		@Override
		public boolean isDynamique() {
			return false;
		}
	}

	public static final Creator<WDPolygone> CREATOR=new Creator<WDPolygone>()
	{
		@Override
		public WDPolygone create()
		{
			return new WDPolygone();
		}

		@Override
		public WDPolygone create(long pHandle)
		{
			return new WDPolygone(pHandle);
		}
	};

}
