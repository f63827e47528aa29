/*
 * Holds a byte array behind the binary and string getters; setValeur takes another value's bytes
 * as they come.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.nio.charset.StandardCharsets;

/**
 * Binary data; read as a string its bytes are UTF-8.
 */
public class WDBuffer extends WDObjet {

	private byte[] valeur;

	public WDBuffer() {
		this(null);
	}

	public WDBuffer(byte[] valeur) {
		// A null array becomes an empty one, so getString gives "" rather than failing.
		this.valeur = valeur != null ? valeur : new byte[0];
	}

	@Override
	public byte[] getDonneeBinaire() {
		// Returns the stored array itself, so a caller's changes show here.
		return valeur;
	}

	@Override
	public String getString() {
		return new String(valeur, StandardCharsets.UTF_8);
	}

	@Override
	public void setValeur(WDObjet v) {
		valeur = v.getDonneeBinaire();
	}

	@Override
	public String getNomType() {
		return "Buffer";
	}
}
