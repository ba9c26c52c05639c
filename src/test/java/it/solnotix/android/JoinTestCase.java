package it.solnotix.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.Signature;

import it.solnotix.android.ui.RegisterToEventActivity;

import java.nio.file.Files;
import java.nio.file.Path;

import org.json.JSONObject;
import org.junit.Before;

import stubserver.StubServer;

/** Helpers for the tests of joining an event: the splash, the code keypad, alerts and the server's data. */
public abstract class JoinTestCase extends AppTestCase {

	/** An installed package is signed; Robolectric's package has no signatures, which the Facebook key hash reads. */
	@Before
	public void signPackage() {
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
				new Signature[] {new Signature("0a0b")};
	}

	/** Restarts the server stand-in on a copy of its data with one key changed. */
	protected void restartServer(String key, Object value) throws Exception {
		// The base club data is read, one key is replaced, and the result is written to a
		// temporary file.
		JSONObject data = new JSONObject(new String(Files.readAllBytes(Path.of("stubs/server/club.json")), "UTF-8"));
		Path file = Files.createTempFile("club", ".json");
		Files.write(file, data.put(key, value).toString().getBytes("UTF-8"));
		server.stop();
		// The property is set only around start and cleared in finally, so later starts read the
		// default data even if this start throws. The temporary file is deleted as soon as start
		// returns.
		System.setProperty("stubserver.data", file.toString());
		try {
			server = StubServer.start(Integer.parseInt(app.getString(R.string.server_port)));
		} finally {
			System.clearProperty("stubserver.data");
			Files.delete(file);
		}
	}

	protected void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	/** Answers the newest alert with a button (AlertDialog.BUTTON_POSITIVE or BUTTON_NEGATIVE). */
	protected void answer(int button) throws Exception {
		alert().getButton(button).performClick();
		// Idling runs the work that the button's click posted.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/** The launcher's splash, and the keypad screen it opens. */
	protected RegisterToEventActivity keypad() throws Exception {
		// Launching the launcher intent runs the splash, which starts the next screen; that screen
		// is launched as the keypad.
		launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		return launch(nextStarted());
	}

	/** Types a code on the keypad, presses next and confirms it. */
	protected void sendCode(RegisterToEventActivity keypad, String code) throws Exception {
		type(keypad, code);
		click(keypad, R.id.next_imagebutton);
		// The code is confirmed through an alert, so its positive button is pressed.
		answer(AlertDialog.BUTTON_POSITIVE);
	}

	protected String started(Intent intent) {
		return intent.getComponent().getClassName();
	}
}
