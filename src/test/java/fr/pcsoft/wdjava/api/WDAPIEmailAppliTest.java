/*
 * Checks that the mail-app functions start Android activities, observed through Robolectric's
 * shadow of the application: launching the mail app, composing a mailto message with or without
 * subject and body, and recording an error when no activity can take the intent.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import fr.pcsoft.wdjava.core.application.AppManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device's mail app, opened through Android intents. */
@RunWith(RobolectricTestRunner.class)
public class WDAPIEmailAppliTest {

	@Test
	public void opensTheMailAppOrANewMessageAndReportsAMissingApp() {
		Application app = RuntimeEnvironment.getApplication();
		// Started intents are recorded on this application, so the runtime must be given it as
		// context first.
		AppManager.getInstance().setContext(app);
		WDAPIEmail.emailLanceAppli();
		Intent i = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, i.getAction());
		assertTrue(i.getSelector().hasCategory(Intent.CATEGORY_APP_EMAIL));
		// NEW_TASK is needed because the activity is started from an application context, not from
		// an activity.
		assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		WDAPIEmail.emailOuvreMessagerie("bar@localhost", "Pedido", "3 cajas");
		i = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, i.getAction());
		assertEquals("mailto", i.getData().getScheme());
		assertArrayEquals(new String[] {"bar@localhost"}, i.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Pedido", i.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("3 cajas", i.getStringExtra(Intent.EXTRA_TEXT));
		WDAPIEmail.emailOuvreMessagerie("bar@localhost");
		i = shadowOf(app).getNextStartedActivity();
		// With only a recipient, neither a subject nor a body extra is added.
		assertFalse(i.hasExtra(Intent.EXTRA_SUBJECT) || i.hasExtra(Intent.EXTRA_TEXT));

		// From here Robolectric refuses intents that no activity resolves, so the call starts
		// nothing and leaves its error as the last error instead.
		shadowOf(app).checkActivities(true);
		WDAPIEmail.emailOuvreMessagerie();
		assertNull(shadowOf(app).getNextStartedActivity());
		assertTrue(WDErreurManager.getDerniereErreur().startsWith("EMAIL_OUVRE_MESSAGERIE : Aucune application de messagerie"));
	}
}
