package fr.pcsoft.wdjava.ui.champs.jauge;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * A gauge that shows work going on with no end known: circular (type 1) or a bar.
 */
public abstract class WDJaugeInfinie extends WDChamp {

	protected abstract int getTypeJauge();

	@Override
	protected View creerVue(Context contexte) {
		ProgressBar jauge = getTypeJauge() == 1 ? new ProgressBar(contexte)
				: new ProgressBar(contexte, null, android.R.attr.progressBarStyleHorizontal);
		jauge.setIndeterminate(true);
		return jauge;
	}
}
