/*
 * Presents a native image object to the language runtime as the Image class. Each property read or
 * write goes through WDJNIHelper to the object behind nativeHandle, using the slot number that
 * getPropIndex gives. Reads wrap the raw native value as a boolean, integer, buffer or real value.
 * Writes unwrap the argument into an int, a byte array or a double. Conversion to WDImage passes
 * through the PROP_IMAGE bytes, and instances are built by the two constructors, reached through
 * Allocator or CREATOR.
 */
package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.poo.WDObjetPoo;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;
import creators.Creator;
import annotations.WDClassInfo;

/**
 * Classe Image par JNI.
 */
@WDClassInfo( name = "Image" )
public class WDImageDinoJNI extends WDObjetPoo
{
	/**
	 * Liste statique contenant les identifiants des propriétés de la classe Image.
	 */
	public final static EWDPropriete[] proprietes = {
			EWDPropriete.PROP_VALIDE,
			EWDPropriete.PROP_HAUTEUR,
			EWDPropriete.PROP_LARGEUR,
			EWDPropriete.PROP_BITPARPIXEL,
			EWDPropriete.PROP_AVECALPHA,
			EWDPropriete.PROP_IMAGE,
			EWDPropriete.PROP_COULEURREMPLISSAGE,
			EWDPropriete.PROP_PIXEL,
			EWDPropriete.PROP_ECHELLEDESSIN};

	@Override
	public EWDPropriete[] getProprietes() {
		return proprietes;
	}

	@Override
	protected int getPropIndex( final EWDPropriete pPropriete ) {
		// Gives the native slot number for a property. Any property without a case here,
		// PROP_PIXEL included, reports an unknown-property error and then falls back to slot 0.
		switch( pPropriete )
		{
			case PROP_VALIDE: return 0;
			case PROP_HAUTEUR: return 1;
			case PROP_LARGEUR: return 2;
			case PROP_BITPARPIXEL: return 3;
			case PROP_AVECALPHA: return 4;
			case PROP_IMAGE: return 5;
			case PROP_COULEURREMPLISSAGE: return 6;
			case PROP_ECHELLEDESSIN: return 7;
			default:
			{
				// Propriété non gérée par une image
				WDErreurManager.signalerProprieteInconnue( pPropriete );
			}
		}
		return 0;
	}

	@Override
	public <T > T checkType( Class<T> pClassType ) {
		// This matches any requested type that WDImage can be assigned to, such as WDImage itself
		// or one of its supertypes. The result is a new WDImage holding the PROP_IMAGE buffer read
		// at this moment, so later changes to the native image do not reach it.
		if (pClassType.isAssignableFrom(WDImage.class))
		{
			final WDImageValue img=new WDImage();
			img.setValeur(getProp(EWDPropriete.PROP_IMAGE));
			return (T)img;
		}

		return super.checkType(pClassType);
	}

	@Override
	public String getNomType() {
		return Messages.getString("IMAGE", new String[0]);
	}

	@Override
	protected int getClassId() {
		return 2024;
	}

	@Override
	protected int getCategory() {
		return 61;
	}

	@Override
	protected int getSubType() {
		return 0;
	}

	@Override
	public WDObjet getProp( final EWDPropriete pPropriete ) {
		try {
			switch( pPropriete )
			{
				case PROP_VALIDE:
					// VALIDE and AVECALPHA both come from the boolean native getter. Only the slot
					// number, taken from getPropIndex, tells them apart.
					return new WDBooleen( WDJNIHelper.getBooleanProp( nativeHandle, getPropIndex( pPropriete ) ) );
				case PROP_AVECALPHA:
					return new WDBooleen( WDJNIHelper.getBooleanProp( nativeHandle, getPropIndex( pPropriete ) ) );
				case PROP_HAUTEUR:
					return new WDEntier4( WDJNIHelper.getIntProp( nativeHandle, getPropIndex( pPropriete ) ) );
				case PROP_LARGEUR:
					return new WDEntier4( WDJNIHelper.getIntProp( nativeHandle, getPropIndex( pPropriete ) ) );
				case PROP_BITPARPIXEL:
					return new WDEntier4( WDJNIHelper.getIntProp( nativeHandle, getPropIndex( pPropriete ) ) );
				case PROP_COULEURREMPLISSAGE:
					return new WDEntier4( WDJNIHelper.getIntProp( nativeHandle, getPropIndex( pPropriete ) ) );
				case PROP_IMAGE:
					// The whole encoded image comes back as a byte array and is wrapped in a
					// WDBuffer; this is the same data that checkType loads into a WDImage.
					return new WDBuffer( WDJNIHelper.getByteArrayProp( nativeHandle, getPropIndex( pPropriete ) ) );
				case PROP_ECHELLEDESSIN:
					return new WDReel( WDJNIHelper.getDoubleProp( nativeHandle, getPropIndex( pPropriete ) ) );
				default:
					// Properties not handled here, PROP_PIXEL among them, are left to the base
					// class.
					return super.getProp( pPropriete );
			}
		} catch(final WDJNIException e)
		{
			// A failed native call is passed to the error manager. If that call returns, the
			// method ends with null instead of a value.
			WDErreurManager.traiterException( e );
		}

		return null;
	}

	@Override
	public void release() {
		super.release();
	}

	/**
	 * VALIDE, BITPARPIXEL and AVECALPHA are read-only; writing them reports an error and leaves
	 * the image unchanged. Each writable property goes to native code as the type its getter reads
	 * back.
	 */
	@Override
	public void setProp( final EWDPropriete pPropriete, final WDObjet pProp ) {
		switch( pPropriete )
		{
			case PROP_VALIDE:
				WDErreurManager.signalerErreur(Messages.getMessage("PROPRIETE_LECTURE_SEULE",pPropriete.getNom() ) );
				break;
			case PROP_BITPARPIXEL:
				WDErreurManager.signalerErreur(Messages.getMessage("PROPRIETE_LECTURE_SEULE",pPropriete.getNom() ) );
				break;
			case PROP_HAUTEUR:
				// HAUTEUR and LARGEUR are written one at a time, so resizing both means two
				// separate native writes.
				setPropInt( pPropriete, pProp.getInt() );
				break;
			case PROP_LARGEUR:
				setPropInt( pPropriete, pProp.getInt() );
				break;
			case PROP_AVECALPHA:
				WDErreurManager.signalerErreur(Messages.getMessage("PROPRIETE_LECTURE_SEULE",pPropriete.getNom() ) );
				break;
			case PROP_COULEURREMPLISSAGE:
				setPropInt( pPropriete, pProp.getInt() );
				break;
			case PROP_IMAGE:
				// The argument's binary data replaces the image content, mirroring the byte array
				// that getProp returns for this property.
				setPropByteArray( pPropriete, pProp.getDonneeBinaire() );
				break;
			case PROP_ECHELLEDESSIN:
				setPropDouble( pPropriete, pProp.getDouble() );
				break;
			default:
			{
				super.setProp( pPropriete, pProp );
			}
		}
	}



	/**
	 * Wraps a native object that already exists and is identified by pHandle.
	 */
	public WDImageDinoJNI(long pHandle) {
		super(pHandle);
	}

	/**
	 * Base-class construction with no handle; this is the path used by Allocator and by
	 * CREATOR.create().
	 */
	public WDImageDinoJNI()
	{
		super();
	}

	/**
	 * Allocator de la classe WDImageDinoJNI.
	 */
	public static class Allocator implements IWDAllocateur
	{
		@Override
		public WDObjet creerInstance() {
			return new WDImageDinoJNI();
		}

		@Override
		public Class getClasseWD() {
			return WDImageDinoJNI.class;
		}

		@Override
		public int getTypeWL() {
			return 111;
		}

		@Override
		public boolean isDynamique() {
			// Returns false, declaring the type as not dynamic to the allocation layer.
			return false;
		}
	}

	/**
	 * Provides the same two construction paths as the constructors: a blank image, or one bound to
	 * an existing native handle.
	 */
	public static final Creator<WDImageDinoJNI> CREATOR=new Creator<WDImageDinoJNI>()
	{
		@Override
		public WDImageDinoJNI create()
		{
			return new WDImageDinoJNI();
		}

		@Override
		public WDImageDinoJNI create(long pHandle)
		{
			return new WDImageDinoJNI(pHandle);
		}
	};

}
