package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * The activity a window opens as: it opens its window when created; the action bar's home button goes to the window.
 */
public abstract class WDActivite extends Activity {

	protected abstract WDFenetre getFenetre();

	@Override
	protected void onCreate(Bundle etat) {
		super.onCreate(etat);
		getFenetre().ouvrir(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem element) {
		if (element.getItemId() == android.R.id.home) {
			getFenetre().onBoutonGauche();
			return true;
		}
		return super.onOptionsItemSelected(element);
	}

	@Override
	protected void onDestroy() {
		getFenetre().onDestroy(this);
		super.onDestroy();
	}
}
