package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A procedure as a value: its value is its callback, which WDCallback.create gives back.
 */
public class WDProcedure extends WDObjet {

	private final WDCallback callback;

	public WDProcedure(WDCallback callback) {
		this.callback = callback;
	}

	@Override
	public WDObjet getValeur() {
		return callback;
	}
}
