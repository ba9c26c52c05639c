package it.solnotix.android;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import it.solnotix.android.ui.RegisterToEventActivity;
import it.solnotix.android.ui.SplashActivity;

import org.junit.Test;

/** Job 2: the launcher opens the splash, which registers the installation and finds the current event. */
public class SplashTest extends AppTestCase {

	@Test
	public void launcherSplashRegistersInstallationAndOpensRegisterToEvent() throws Exception {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		launch(launch);

		assertEquals(RegisterToEventActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertEquals(12, AppCache.getEvent().getId());
		assertEquals(SolnoTix.getInstallationId2(), AppCache.getInstallation().getParseId());
	}
}
