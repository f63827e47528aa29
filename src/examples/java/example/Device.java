package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * A console device: it launches the app's launcher activity as Android would, prints the screen, then reads one action
 * a line (tap NAME, hold NAME, type NAME TEXT, pick NAME N, yes, no, ok, back, restart) and prints the screen again;
 * CELL.NAME names a control inside another.
 * It stops at the end of its input or when the app ends. It plays Android's part: it starts the activities the app asks
 * for, closes those that finish, lets time pass, and hands the user's answer to an open dialog.
 * Run it with: mvn -q test-compile exec:java@device
 */
@RunWith(RobolectricTestRunner.class)
public class Device {

	public static void main(String[] args) {
		// the app's log goes to the error output, a line a record, as a device's log would
		Logger racine = Logger.getLogger("");
		for (java.util.logging.Handler sortie : racine.getHandlers()) {
			racine.removeHandler(sortie);
		}
		racine.addHandler(new java.util.logging.Handler() {
			@Override
			public void publish(LogRecord entree) {
				System.err.println("log: " + entree.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		Result resultat = JUnitCore.runClasses(Device.class);
		for (Failure echec : resultat.getFailures()) {
			System.err.println(echec.getTrace());
		}
		System.exit(resultat.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() {
		new Session(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)), System.out).jouer();
	}

	/** Plays these actions (one a line) on the app from its launch and returns what the device printed. */
	public static String jouer(String actions) {
		ByteArrayOutputStream sortie = new ByteArrayOutputStream();
		new Session(new BufferedReader(new StringReader(actions)), new PrintStream(sortie, true, StandardCharsets.UTF_8)).jouer();
		return sortie.toString(StandardCharsets.UTF_8);
	}

	/** Thrown into the app's code to stop a session whose input ended while a dialog waited for an answer. */
	private static final class FinEntree extends RuntimeException {
	}

	private static final class Session implements MessageQueue.IdleHandler {

		private final BufferedReader entree;
		private final PrintStream sortie;
		private final Application application = RuntimeEnvironment.getApplication();
		private final Handler principal = new Handler(Looper.getMainLooper());
		private final List<ActivityController<? extends Activity>> activites = new ArrayList<>();
		private int toastsVus;
		private boolean fini;

		Session(BufferedReader entree, PrintStream sortie) {
			this.entree = entree;
			this.sortie = sortie;
		}

		void jouer() {
			Looper.myQueue().addIdleHandler(this);
			try {
				lancer();
				systeme();
				afficher();
				String ligne;
				while (!fini && (ligne = lire()) != null) {
					agir(ligne);
					if (!fini) {
						systeme();
						afficher();
					}
				}
			} catch (RuntimeException e) {
				for (Throwable t = e; t != null; t = t.getCause()) {
					if (t instanceof FinEntree) {
						return;
					}
				}
				throw e;
			} finally {
				Looper.myQueue().removeIdleHandler(this);
			}
		}

		/** Starts the app from its launcher activity: the splash shows, then the first window once time has passed. */
		private void lancer() {
			Intent lancement = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
			ouvrir(lancement);
			afficher();
			shadowOf(Looper.getMainLooper()).runToEndOfTasks();
		}

		/** Android's part: start the activities asked for and close those that finish, until nothing is left to do. */
		private void systeme() {
			boolean encore = true;
			while (encore) {
				encore = false;
				shadowOf(Looper.getMainLooper()).idle();
				Intent demande = shadowOf(application).getNextStartedActivity();
				if (demande != null) {
					ouvrir(demande);
					encore = true;
				}
				for (ActivityController<? extends Activity> activite : new ArrayList<>(activites)) {
					if (activite.get().isFinishing()) {
						fermer(activite);
						encore = true;
					}
				}
			}
			if (activites.isEmpty()) {
				sortie.println("(the app ended)");
				fini = true;
			}
		}

		private void ouvrir(Intent intention) {
			ActivityController<? extends Activity> dessous = sommet();
			if (dessous != null) {
				dessous.pause();
			}
			ActivityController<? extends Activity> activite;
			try {
				activite = Robolectric.buildActivity(Class.forName(intention.getComponent().getClassName()).asSubclass(Activity.class), intention);
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
			activites.add(activite);
			activite.setup();
			if (dessous != null) {
				dessous.stop();
			}
		}

		private void fermer(ActivityController<? extends Activity> activite) {
			boolean auSommet = activite == sommet();
			activites.remove(activite);
			if (auSommet) {
				activite.pause();
				if (sommet() != null) {
					sommet().restart().resume();
				}
				activite.stop();
			}
			activite.destroy();
		}

		private ActivityController<? extends Activity> sommet() {
			return activites.isEmpty() ? null : activites.get(activites.size() - 1);
		}

		private String lire() {
			try {
				String ligne = entree.readLine();
				if (ligne != null) {
					sortie.println("> " + ligne);
				}
				return ligne;
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}

		/** A dialog is open: the app's code waits for the answer, so the next line is read here, while it waits. */
		@Override
		public boolean queueIdle() {
			AlertDialog dialogue = dialogueOuvert();
			if (dialogue != null && !fini) {
				afficher();
				String ligne;
				View bouton = null;
				while (bouton == null && (ligne = lire()) != null) {
					int quel = ligne.trim().equals("no") ? AlertDialog.BUTTON_NEGATIVE
							: ligne.trim().matches("yes|ok") ? AlertDialog.BUTTON_POSITIVE : 0;
					bouton = quel != 0 && dialogue.getButton(quel).getVisibility() == View.VISIBLE ? dialogue.getButton(quel) : null;
					if (bouton == null) {
						sortie.println("(a dialog is open: answer it with one of its buttons)");
					}
				}
				if (bouton == null) {
					fini = true;
					principal.post(() -> {
						throw new FinEntree();
					});
				} else {
					principal.post(bouton::performClick);
				}
			}
			return true;
		}

		private AlertDialog dialogueOuvert() {
			Dialog dialogue = ShadowDialog.getLatestDialog();
			return dialogue instanceof AlertDialog && dialogue.isShowing() ? (AlertDialog) dialogue : null;
		}

		private void agir(String ligne) {
			String[] mots = ligne.trim().split("\\s+", 3);
			View vue = mots.length > 1 ? trouver(mots[1]) : null;
			switch (mots[0]) {
				case "tap":
				case "hold":
					View cible = vue != null ? cliquable(vue) : null;
					if (cible == null) {
						break;
					}
					if (mots[0].equals("tap")) {
						cible.performClick();
					} else {
						cible.performLongClick();
					}
					return;
				case "type":
					EditText saisie = vue != null ? premier(vue, EditText.class) : null;
					if (saisie == null) {
						break;
					}
					saisie.setText(mots.length > 2 ? mots[2] : "");
					return;
				case "pick":
					Spinner liste = vue != null ? premier(vue, Spinner.class) : null;
					if (liste == null || mots.length < 3) {
						break;
					}
					liste.setSelection(Integer.parseInt(mots[2].trim()));
					return;
				case "back":
					Activity activite = sommet().get();
					ActionBar barre = activite.getActionBar();
					if (barre != null && barre.isShowing() && (barre.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0) {
						shadowOf(activite).clickMenuItem(android.R.id.home);
					} else {
						activite.onBackPressed();
					}
					return;
				case "restart":
					for (ActivityController<? extends Activity> a : new ArrayList<>(activites)) {
						a.get().finish();
						fermer(a);
					}
					lancer();
					return;
				case "yes":
				case "no":
				case "ok":
					sortie.println("(no dialog is open)");
					return;
				default:
					sortie.println("(actions: tap NAME, hold NAME, type NAME TEXT, pick NAME N, yes, no, ok, back, restart)");
					return;
			}
			sortie.println("(nothing to " + mots[0] + (mots.length > 1 ? " named " + mots[1] : "") + " on the screen)");
		}

		/** The shown control of that name on the current screen; CELL.NAME names a control inside another. */
		private View trouver(String nom) {
			View vue = sommet().get().getWindow().getDecorView();
			for (String partie : nom.split("\\.")) {
				List<View> trouvees = new ArrayList<>();
				chercher(vue, partie, trouvees);
				vue = trouvees.isEmpty() ? null : trouvees.get(0);
				if (vue == null) {
					return null;
				}
			}
			return vue;
		}

		private static void chercher(View vue, String nom, List<View> trouvees) {
			if (vue.getVisibility() != View.VISIBLE) {
				return;
			}
			if (nom.equals(vue.getTag())) {
				trouvees.add(vue);
			} else if (vue instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) vue).getChildCount(); i++) {
					chercher(((ViewGroup) vue).getChildAt(i), nom, trouvees);
				}
			}
		}

		private static View cliquable(View vue) {
			if (vue.hasOnClickListeners() || vue.isLongClickable() || vue instanceof CompoundButton) {
				return vue;
			}
			if (vue instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) vue).getChildCount(); i++) {
					View cible = cliquable(((ViewGroup) vue).getChildAt(i));
					if (cible != null) {
						return cible;
					}
				}
			}
			return null;
		}

		private static <T extends View> T premier(View vue, Class<T> type) {
			if (type.isInstance(vue)) {
				return type.cast(vue);
			}
			if (vue instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) vue).getChildCount(); i++) {
					T trouvee = premier(((ViewGroup) vue).getChildAt(i), type);
					if (trouvee != null) {
						return trouvee;
					}
				}
			}
			return null;
		}

		/** Prints the screen: title, each shown control, the last toast if new, the open dialog. */
		private void afficher() {
			ActivityController<? extends Activity> sommet = sommet();
			if (sommet == null) {
				return;
			}
			Activity activite = sommet.get();
			ActionBar barre = activite.getActionBar();
			boolean retour = barre != null && barre.isShowing() && (barre.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
			sortie.println("=== " + texte(activite.getTitle()) + (retour ? "   [<- back]" : "") + " ===");
			View contenu = activite.findViewById(android.R.id.content);
			if (contenu != null) {
				parcourir(contenu, "  ");
			}
			if (ShadowToast.shownToastCount() > toastsVus) {
				toastsVus = ShadowToast.shownToastCount();
				sortie.println("  toast: \"" + texte(ShadowToast.getTextOfLatestToast()) + "\"");
			}
			AlertDialog dialogue = dialogueOuvert();
			if (dialogue != null) {
				StringBuilder boutons = new StringBuilder();
				String[] reponses = {"yes/ok", "no"};
				int[] quels = {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE};
				for (int i = 0; i < 2; i++) {
					TextView bouton = dialogue.getButton(quels[i]);
					if (bouton != null && bouton.getVisibility() == View.VISIBLE) {
						boutons.append("  [").append(reponses[i]).append(": ").append(texte(bouton.getText())).append(']');
					}
				}
				sortie.println("  dialog: \"" + texte(shadowOf(dialogue).getMessage()) + "\"" + boutons);
			}
		}

		private void parcourir(View vue, String retrait) {
			if (vue.getVisibility() != View.VISIBLE) {
				return;
			}
			if (vue.getTag() instanceof String && !((String) vue.getTag()).isEmpty()) {
				controle((String) vue.getTag(), vue, retrait);
			} else if (vue instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) vue).getChildCount(); i++) {
					parcourir(((ViewGroup) vue).getChildAt(i), retrait);
				}
			} else if (vue instanceof TextView) {
				sortie.println(retrait + "\"" + texte(((TextView) vue).getText()) + "\"");
			}
		}

		/** A control: its name, its caption if it shows one before its main view, then what that view shows. */
		private void controle(String nom, View vue, String retrait) {
			String libelle = "";
			if (vue instanceof LinearLayout && ((ViewGroup) vue).getChildCount() == 2
					&& ((ViewGroup) vue).getChildAt(0).getClass() == TextView.class) {
				libelle = " " + texte(((TextView) ((ViewGroup) vue).getChildAt(0)).getText());
				vue = ((ViewGroup) vue).getChildAt(1);
			}
			String ligne = retrait + nom + ":" + libelle;
			if (vue instanceof EditText) {
				String valeur = ((EditText) vue).getText().toString();
				boolean cache = (((EditText) vue).getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0;
				sortie.println(ligne + " [" + (cache ? "*".repeat(valeur.length()) : valeur) + "]");
			} else if (vue instanceof Spinner) {
				// row 0 of a combo is its empty selection; the elements follow from 1
				Spinner liste = (Spinner) vue;
				StringBuilder elements = new StringBuilder();
				for (int i = 1; i < liste.getCount(); i++) {
					elements.append("  ").append(i).append(":\"").append(texte(liste.getItemAtPosition(i).toString())).append('"');
				}
				Object choisi = liste.getSelectedItem();
				sortie.println(ligne + " <" + (choisi != null ? texte(choisi.toString()) : "") + ">" + elements);
			} else if (vue instanceof CompoundButton) {
				sortie.println(ligne + (((CompoundButton) vue).isChecked() ? " [x] " : " [ ] ") + texte(((CompoundButton) vue).getText()));
			} else if (vue instanceof TextView) {
				sortie.println(ligne + (vue.hasOnClickListeners() ? " (" + texte(((TextView) vue).getText()) + ")"
						: " \"" + texte(((TextView) vue).getText()) + "\""));
			} else if (vue instanceof ImageView) {
				int id = ((ImageView) vue).getDrawable() != null ? shadowOf(((ImageView) vue).getDrawable()).getCreatedFromResId() : 0;
				sortie.println(ligne + " image " + (id > 0 ? application.getResources().getResourceEntryName(id) : "(none)"));
			} else if (vue instanceof ProgressBar) {
				sortie.println(ligne + (((ProgressBar) vue).isIndeterminate() ? " (busy)" : " " + ((ProgressBar) vue).getProgress() + "%"));
			} else if (vue instanceof LinearLayout && premier(vue, CompoundButton.class) != null) {
				sortie.println(ligne);
				for (int i = 0; i < ((ViewGroup) vue).getChildCount(); i++) {
					CheckBox option = (CheckBox) ((ViewGroup) vue).getChildAt(i);
					sortie.println(retrait + "  " + (option.isChecked() ? "[x] " : "[ ] ") + texte(option.getText()));
				}
			} else if (vue instanceof LinearLayout && ((LinearLayout) vue).getOrientation() == LinearLayout.VERTICAL) {
				sortie.println(ligne);
				for (int i = 0; i < ((ViewGroup) vue).getChildCount(); i++) {
					ViewGroup rangee = (ViewGroup) ((ViewGroup) vue).getChildAt(i);
					StringBuilder cellules = new StringBuilder("|");
					for (int j = 0; j < rangee.getChildCount(); j++) {
						cellules.append(' ').append(texte(((TextView) rangee.getChildAt(j)).getText())).append(" |");
					}
					sortie.println(retrait + "  " + cellules);
				}
			} else if (vue instanceof ViewGroup) {
				sortie.println(ligne);
				for (int i = 0; i < ((ViewGroup) vue).getChildCount(); i++) {
					parcourir(((ViewGroup) vue).getChildAt(i), retrait + "  ");
				}
			}
		}

		private static String texte(CharSequence texte) {
			return texte == null ? "" : texte.toString().trim().replaceAll("\\s+", " ");
		}
	}
}
