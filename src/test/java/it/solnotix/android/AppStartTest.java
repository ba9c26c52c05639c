/*
 * Checks the push channels that SolnoTix.onCreate subscribes. A fresh start gets only the club
 * channel and news. A restart with a stored installation and player, and notifications off, gets
 * the installation, gender and birth-year channels instead of news.
 */
package it.solnotix.android;

import static org.junit.Assert.assertEquals;

import com.parse.PushService;

import it.solnotix.android.model.Player;

import java.util.Arrays;
import java.util.HashSet;

import org.json.JSONObject;
import org.junit.Test;

/** Job 1: SolnoTix.onCreate reads the stores and subscribes the push channels. */
public class AppStartTest extends AppTestCase {

	@Test
	public void firstStartSubscribesClubAndNews() {
		assertEquals(new HashSet<String>(Arrays.asList("C_7", "news")), PushService.getSubscriptions(app));
	}

	@Test
	public void restartSubscribesStoredInstallationAndPlayerWithoutNewsWhenOff() throws Exception {
		storeInstallationAndEvent();
		AppCache.setPlayer(new Player(new JSONObject(
				"{\"idPlayer\":5,\"idEvent\":12,\"nick\":\"anna\",\"gender\":\"F\",\"state\":\"PLAYING\",\"birthdate\":\"1995-06-01T12:00:00+0000\"}")));
		PreferencesHelper.setReceiveNotif(false);
		// Clearing the stored channels and the in-memory caches makes onCreate rebuild the
		// subscriptions from the persisted stores alone.
		app.getSharedPreferences("parse_stub", 0).edit().remove("channels").commit();
		AppCache.installation = null;
		AppCache.player = null;

		app.onCreate();

		// The installation id is read after onCreate, because the expected channel name contains
		// it.
		int idInstallation = AppCache.getInstallation().getIdInstallation();
		assertEquals(new HashSet<String>(Arrays.asList("C_7", "I_" + idInstallation, "G_F", "Y_1995")),
				PushService.getSubscriptions(app));
	}
}
