package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Objet d'une classe WLangage du framework. Le moteur natif tient l'objet (nativeHandle, 0 quand la classe n'a pas
 * d'objet natif) ; ses propriétés y sont lues et écrites par leur indice (getPropIndex).
 */
public abstract class WDObjetPoo extends WDObjet {
	/** Module des objets dans la bibliothèque native (ses propriétés s'y lisent aussi), et ses fonctions. */
	public static final int MODULE_OBJET = 0;
	public static final int FN_CREER = 0;
	public static final int FN_LIBERER = 1;
	public static final int FN_SET_INT = 2;
	public static final int FN_SET_DOUBLE = 3;
	public static final int FN_SET_BYTES = 4;

	protected long nativeHandle;

	/** Crée l'objet natif de la classe (getClassId). */
	protected WDObjetPoo() {
		try {
			nativeHandle = WDJNIHelper.callLong(MODULE_OBJET, FN_CREER, getClassId());
		} catch (WDJNIException e) {
			WDErreurManager.traiterException(e);
		}
	}

	/** Enveloppe un objet natif existant. */
	protected WDObjetPoo(long pHandle) {
		nativeHandle = pHandle;
	}

	public abstract EWDPropriete[] getProprietes();

	protected abstract int getPropIndex(EWDPropriete pPropriete);

	protected abstract int getClassId();

	protected abstract int getCategory();

	protected abstract int getSubType();

	@Override
	public long getIdentifiantJNI() {
		return nativeHandle;
	}

	protected void setPropInt(EWDPropriete pPropriete, int pValeur) {
		setPropNative(FN_SET_INT, pPropriete, pValeur);
	}

	protected void setPropDouble(EWDPropriete pPropriete, double pValeur) {
		setPropNative(FN_SET_DOUBLE, pPropriete, pValeur);
	}

	protected void setPropByteArray(EWDPropriete pPropriete, byte[] pValeur) {
		setPropNative(FN_SET_BYTES, pPropriete, pValeur);
	}

	private void setPropNative(int pFonction, EWDPropriete pPropriete, Object pValeur) {
		try {
			WDJNIHelper.callVoid(MODULE_OBJET, pFonction, nativeHandle, getPropIndex(pPropriete), pValeur);
		} catch (WDJNIException e) {
			WDErreurManager.traiterException(e);
		}
	}

	/** Libère l'objet natif ; ses propriétés ne sont plus lisibles ensuite. */
	@Override
	public void release() {
		if (nativeHandle != 0) {
			try {
				WDJNIHelper.callVoid(MODULE_OBJET, FN_LIBERER, nativeHandle);
			} catch (WDJNIException e) {
				WDErreurManager.traiterException(e);
			}
			nativeHandle = 0;
		}
		super.release();
	}

	/**
	 * Propriété tableau d'un objet : la liste de ses éléments, tous du type getClasseType().
	 */
	public abstract class WDPooElement extends WDObjet implements IWDCollection {
		private final List<WDObjet> elements = new ArrayList<>();

		/** Indice, dans l'objet englobant, de la propriété que la liste tient. */
		protected abstract int getPropertyIndex();

		public abstract Class getClasseType();

		protected abstract boolean isOrdered();

		public abstract int getTypeElement();

		@Override
		public long getNbElementTotal() {
			return elements.size();
		}

		@Override
		public WDObjet getElementByIndice(int pIndice) {
			return elements.get(pIndice);
		}

		/** Ajoute un élément à la fin ; un élément d'un autre type est refusé avec une erreur. */
		public void ajouterElement(WDObjet pElement) {
			final WDObjet element = convertir(pElement);
			if (element != null) {
				elements.add(element);
			}
		}

		/** Remplace tout le contenu par les éléments d'une collection ; sinon, rien ne change et l'erreur est signalée. */
		@Override
		public void setValeur(WDObjet pValeur) {
			final IWDCollection source = pValeur != null ? pValeur.checkType(IWDCollection.class) : null;
			if (source == null) {
				WDErreurManager.signalerErreur(Messages.getText("AFFECTATION_IMPOSSIBLE", getNomType()));
				return;
			}
			final List<WDObjet> copie = new ArrayList<>();
			for (int i = 0; i < source.getNbElementTotal(); i++) {
				final WDObjet element = convertir(source.getElementByIndice(i));
				if (element == null) {
					return;
				}
				copie.add(element);
			}
			elements.clear();
			elements.addAll(copie);
		}

		private WDObjet convertir(WDObjet pElement) {
			final Object element = pElement != null ? pElement.checkType(getClasseType()) : null;
			if (element == null) {
				WDErreurManager.signalerErreur(Messages.getText("AFFECTATION_IMPOSSIBLE", getNomType()));
			}
			return (WDObjet) element;
		}

		@Override
		public void release() {
			elements.clear();
		}
	}
}
