package it.solnotix.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.facebook.Session;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/**
 * Runs the app as Robolectric starts it from its manifest, against the server stand-in on the
 * port that the app's strings name. The app keeps its stores in statics, so they are emptied after
 * each test, before the next test's SolnoTix.onCreate.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	protected StubServer server;
	protected SolnoTix app;

	@Before
	public void startServer() throws Exception {
		app = (SolnoTix) RuntimeEnvironment.getApplication();
		server = StubServer.start(Integer.parseInt(app.getString(StringIds.server_port)));
	}

	@After
	public void stopServer() {
		server.stop();
		AppCache.installation = null;
		AppCache.player = null;
		AppCache.counters = null;
		AppCache.event = null;
		AppCache.news = null;
		SolnoTix.mainActivity = null;
		SolnoTix.loginActivity = null;
		SolnoTix.blowfish = null;
		Session.reset();
		com.facebook.Request.clearFeedPosts();
	}

	/** Idles the main looper until the condition holds: the app's requests answer on worker threads. */
	protected void waitUntil(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call())
				return;
			Thread.sleep(20);
		}
		fail("condition not reached in time");
	}

	/** The next screen that the app started, waited for. */
	protected Intent nextStarted() throws Exception {
		final Intent[] next = new Intent[1];
		waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
		return next[0];
	}

	/** The newest alert, waited for. */
	protected AlertDialog alert() throws Exception {
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	protected String alertMessage() throws Exception {
		return shadowOf(alert()).getMessage().toString();
	}

	/** Starts the screen that an intent names, as the system would. */
	@SuppressWarnings("unchecked")
	protected <T extends Activity> T launch(Intent intent) throws Exception {
		assertNotNull(intent);
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Registers this device with the server stand-in and joins the current event with a code, as a player who went through registration. */
	protected void storeInstallationAndEvent() throws Exception {
		it.solnotix.android.request.InstallationRequest installation = new it.solnotix.android.request.InstallationRequest(app);
		SolnoTix.getBlowfish().execute(installation);
		it.solnotix.android.request.EventRequest event = new it.solnotix.android.request.EventRequest(it.solnotix.android.model.Event.Type.Current);
		SolnoTix.getBlowfish().execute(event);
		waitUntil(() -> AppCache.getInstallation() != null && AppCache.getEvent() != null);
	}
}
