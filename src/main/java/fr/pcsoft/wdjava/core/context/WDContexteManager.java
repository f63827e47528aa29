package fr.pcsoft.wdjava.core.context;

import java.util.ArrayDeque;

/**
 * Each thread's stack of contexts: a script function enters its context on entry and leaves it (WDContexte.exit) in a
 * finally block, so the top of the stack names the function that runs.
 */
public final class WDContexteManager {

	private static final ThreadLocal<ArrayDeque<WDContexte>> PILE = ThreadLocal.withInitial(ArrayDeque::new);

	/** Enters the function nom (a leading '#' is dropped). The flags are passed as 16 or 32; nothing here depends on them. */
	public static WDContexte enter(String nom, int flags) {
		WDContexte contexte = new WDContexte(nom);
		PILE.get().push(contexte);
		return contexte;
	}

	static WDContexte courant() {
		return PILE.get().peek();
	}

	static void sortir(WDContexte contexte) {
		PILE.get().remove(contexte);
	}
}
