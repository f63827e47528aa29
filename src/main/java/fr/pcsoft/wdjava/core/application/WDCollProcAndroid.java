package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.context.WDContexteManager;
import fr.pcsoft.wdjava.core.utils.StringHelper;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/**
 * A collection of global procedures: its global variables by name, and the context each of its parts runs in (the
 * declaration, the termination, each procedure), entered by init... and left by fin....
 * Its constructor needs nothing: the collection is built when its class loads, before the project exists.
 */
public abstract class WDCollProcAndroid {

	private final Map<String, WDObjet> mGlobales = new HashMap<>();
	private final ArrayDeque<WDContexte> mContextes = new ArrayDeque<>();

	public abstract WDProjet getProjet();

	public abstract IWDEnsembleElement getEnsemble();

	protected abstract String getNomCollection();

	public void initDeclarationCollection() {
		entrer(getNomCollection());
	}

	public void finDeclarationCollection() {
		sortir();
	}

	public void declarerVariableGlobale(String nom, WDObjet valeur) {
		mGlobales.put(StringHelper.normalize(nom), valeur);
	}

	public void initTerminaisonCollection() {
		entrer(getNomCollection());
	}

	public void finTerminaisonCollection() {
		sortir();
	}

	public void initExecProcGlobale(String nomProcedure) {
		entrer(getNomCollection() + "." + nomProcedure);
	}

	public void finExecProcGlobale() {
		sortir();
	}

	private void entrer(String nom) {
		mContextes.push(WDContexteManager.enter(nom, 0));
	}

	private void sortir() {
		WDContexte contexte = mContextes.poll();
		if (contexte != null) {
			contexte.exit();
		}
	}
}
