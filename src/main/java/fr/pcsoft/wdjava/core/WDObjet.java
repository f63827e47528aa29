package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDNumeric;
import fr.pcsoft.wdjava.core.types.WDReel;

import java.nio.charset.StandardCharsets;

/**
 * Base of every value, control and connection. A value type holds its value itself; any other object hands out the value
 * it stands for through getValeur() (a control its content, a file item the current record's value), and the conversions
 * and operators below work on that value. An object whose getValeur() gives a copy overrides setValeur(WDObjet).
 * Comparisons and '+' are numeric when both sides are numbers; a comparison with a number reads the other side as a
 * number, and '+' with a text concatenates.
 */
public class WDObjet implements IWDProcedure {

	/** The value this object stands for: the object itself for a value type. */
	public WDObjet getValeur() {
		return this;
	}

	/** The value held by another object, or null when this object is the value (and has none of its own here). */
	private WDObjet valeurTenue() {
		WDObjet v = getValeur();
		return v != this ? v : null;
	}

	public String getString() {
		WDObjet v = valeurTenue();
		return v != null ? v.getString() : "";
	}

	public int getInt() {
		return (int) getLong();
	}

	public long getLong() {
		WDObjet v = valeurTenue();
		return v != null ? v.getLong() : 0;
	}

	public double getDouble() {
		WDObjet v = valeurTenue();
		return v != null ? v.getDouble() : 0;
	}

	public boolean getBoolean() {
		WDObjet v = valeurTenue();
		return v != null && v.getBoolean();
	}

	public byte[] getDonneeBinaire() {
		WDObjet v = valeurTenue();
		return v != null ? v.getDonneeBinaire() : getString().getBytes(StandardCharsets.UTF_8);
	}

	public void setValeur(WDObjet valeur) {
		WDObjet v = valeurTenue();
		if (v != null) {
			v.setValeur(valeur);
		} else {
			WDErreurManager.signalerErreur(Messages.getText("AFFECTATION_IMPOSSIBLE", getNomType()));
		}
	}

	public void setValeur(String valeur) {
		setValeur(new WDChaine(valeur));
	}

	public void setValeur(int valeur) {
		setValeur(new WDEntier4(valeur));
	}

	/** mode is the comparison mode; 0, the only one callers pass, is the plain comparison. */
	public boolean opEgal(int valeur, int mode) {
		return comparer(new WDEntier4(valeur)) == 0;
	}

	public boolean opEgal(boolean valeur, int mode) {
		return comparer(new WDBooleen(valeur)) == 0;
	}

	public boolean opInfEgal(int valeur) {
		return comparer(new WDEntier4(valeur)) <= 0;
	}

	public boolean opSup(int valeur) {
		return comparer(new WDEntier4(valeur)) > 0;
	}

	public void opInc() {
		setValeur(opPlus(new WDEntier4(1)));
	}

	public WDObjet opPlus(String texte) {
		return new WDChaine(getString() + texte);
	}

	public WDObjet opPlus(WDObjet autre) {
		WDObjet a = getValeur(), b = autre.getValeur();
		if (!estNombre(a) || !estNombre(b)) {
			return new WDChaine(a.getString() + b.getString());
		}
		return estEntier(a) && estEntier(b) ? new WDEntier8(a.getLong() + b.getLong()) : new WDReel(a.getDouble() + b.getDouble());
	}

	private int comparer(WDObjet autre) {
		WDObjet a = getValeur(), b = autre.getValeur();
		if (!estNombre(a) && !estNombre(b)) {
			return a.getString().compareTo(b.getString());
		}
		return estEntier(a) && estEntier(b) ? Long.compare(a.getLong(), b.getLong()) : Double.compare(a.getDouble(), b.getDouble());
	}

	private static boolean estNombre(WDObjet v) {
		return v instanceof WDNumeric || v instanceof WDBooleen;
	}

	private static boolean estEntier(WDObjet v) {
		return estNombre(v) && !(v instanceof WDReel);
	}

	public void setProp(EWDPropriete propriete, WDObjet valeur) {
		WDErreurManager.signalerProprieteInconnue(propriete);
	}

	public void setProp(EWDPropriete propriete, String valeur) {
		setProp(propriete, new WDChaine(valeur));
	}

	public void setProp(EWDPropriete propriete, int valeur) {
		setProp(propriete, new WDEntier4(valeur));
	}

	/** After the error report, null is returned. */
	public WDObjet getProp(EWDPropriete propriete) {
		WDErreurManager.signalerProprieteInconnue(propriete);
		return null;
	}

	/** A member (file item, query parameter) by its name, ignoring case and accents; here none exists: the error is reported and null returned. */
	public WDObjet getRubriqueSansCasseNiAccent(String nom) {
		WDErreurManager.signalerErreur(Messages.getText("MEMBRE_INCONNU", nom, getNomType()));
		return null;
	}

	/** This object as the given type, or null when it is not one. */
	public <T> T checkType(Class<T> type) {
		return type.isInstance(this) ? type.cast(this) : null;
	}

	public String getNomType() {
		return getClass().getSimpleName();
	}

	/** Identifier of the native object behind this one; 0 when there is none. */
	public long getIdentifiantJNI() {
		return 0;
	}

	public void release() {
	}

	@Override
	public String toString() {
		return getString();
	}
}
