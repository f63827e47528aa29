package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.ui.activite.ActivityProvider;

/**
 * The launcher activity: it builds the project, initialises its procedure collections, shows the project's splash screen
 * (class WDSplashScreenGen beside the project class) and then opens the project's first window.
 * The application ends through AppManager: the project's collections are terminated and every activity finishes.
 */
public abstract class WDAbstractLanceur extends Activity {

	private static final long DUREE_SPLASH = 1000;
	private static WDProjet sProjet;
	private static boolean sEcouteFin;

	public abstract Class<? extends WDProjet> getClasseProjet();

	@Override
	protected void onCreate(Bundle etat) {
		super.onCreate(etat);
		AppManager.getInstance().setContext(getApplicationContext());
		ActivityProvider.installer(this);
		if (!sEcouteFin) {
			sEcouteFin = true;
			AppManager.getInstance().addListener(WDAbstractLanceur::terminer);
		}
		try {
			sProjet = getClasseProjet().getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		sProjet.initCollections();
		afficherSplash();
		new Handler(Looper.getMainLooper()).postDelayed(() -> {
			WDAPIFenetre.ouvreFille(sProjet.getFenetre(sProjet.getNomPremiereFenetre()));
			finish();
		}, DUREE_SPLASH);
	}

	private void afficherSplash() {
		IWDSplashScreen splash;
		try {
			splash = (IWDSplashScreen) Class.forName(getClasseProjet().getPackage().getName() + ".WDSplashScreenGen")
					.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			return;
		}
		LinearLayout vue = new LinearLayout(this);
		vue.setOrientation(LinearLayout.VERTICAL);
		vue.setGravity(Gravity.CENTER);
		vue.setBackgroundColor(Color.BLACK | splash.getCouleurFond());
		if (splash.getIdImageFond() != 0) {
			vue.setBackgroundResource(splash.getIdImageFond());
		}
		if (splash.getIdLogo() != 0) {
			ImageView logo = new ImageView(this);
			logo.setImageResource(splash.getIdLogo());
			vue.addView(logo);
		}
		for (int id : new int[] {splash.getIdNomApplication(), splash.getIdMessageChargement(), splash.getIdInfoVersion()}) {
			if (id != 0) {
				TextView texte = new TextView(this);
				texte.setText(id);
				texte.setTextColor(Color.BLACK | splash.getCouleurLibelle());
				vue.addView(texte);
			}
		}
		if (splash.isAvecAnimationChargement()) {
			vue.addView(new ProgressBar(this));
		}
		setContentView(vue);
	}

	private static void terminer() {
		WDProjet projet = sProjet;
		sProjet = null;
		if (projet != null) {
			projet.terminaisonCollections();
		}
		ActivityProvider.finirActivites();
	}
}
