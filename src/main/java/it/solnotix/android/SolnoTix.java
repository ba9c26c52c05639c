/*
 * Application subclass whose onCreate initializes AppCache and PreferencesHelper, reads server
 * settings from string resources, starts crash reporting and Parse push, then subscribes push
 * channels from the cached club, player and installation. Static members expose the current
 * activities, a shared request executor, a network config built from the server settings, and
 * shared date formats.
 */
package it.solnotix.android;

import android.app.Application;
import android.content.Context;

import com.bugsense.trace.BugSenseHandler;
import com.parse.Parse;
import com.parse.ParseInstallation;
import com.parse.PushService;

import it.app3.android.blowfish.NetworkConfig;
import it.app3.android.blowfish.RequestExecutor;
import it.app3.android.blowfish.cache.NullCache;
import it.app3.android.blowfish.credentials.DefaultCredentialsSource;
import it.solnotix.android.push2.PushChannels;
import it.solnotix.android.util.GenderUtils;
import it.solnotix.android.ui.FacebookLoginActivity;
import it.solnotix.android.ui.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class SolnoTix extends Application {

	public static MainActivity mainActivity;
	public static FacebookLoginActivity loginActivity;

	protected static RequestExecutor blowfish;

	protected static String installationId;
	protected static String serverHost;
	protected static String serverPort;
	protected static String serverBasePath;
	public static long sessionTimeout = 30000;

	/**
	 * These instances are shared by every caller of the getters, and SimpleDateFormat keeps
	 * mutable state, so uses from several threads must not overlap. Z prints the offset without a
	 * colon, e.g. +0100.
	 */
	protected static final SimpleDateFormat isoFormat = new SimpleDateFormat(
			"yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());

	protected static final SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd", Locale.getDefault());

	protected static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss", Locale.getDefault());

	/**
	 * Requires PreferencesHelper.init; receive_notif defaults to true, so with no stored
	 * preference the news channel is subscribed.
	 */
	public static void updateNotifications(Context context) {
		if (PreferencesHelper.getReceiveNotif())
			PushChannels.subscribeNews(context);
		else
			PushChannels.unsubscribeNews(context);
	}

	public static synchronized void setLoginActivity(
			FacebookLoginActivity loginActivity) {
		SolnoTix.loginActivity = loginActivity;
	}

	public static synchronized void setMainActivity(MainActivity mainActivity) {
		SolnoTix.mainActivity = mainActivity;
	}

	public static synchronized boolean isMainActive() {
		// Both checks run under the same class lock as setMainActivity, so mainActivity cannot be
		// cleared between the null check and isResumed.
		return hasMainActivity() && mainActivity.isResumed();
	}

	public static synchronized boolean hasMainActivity() {
		return mainActivity != null;
	}

	public static synchronized FacebookLoginActivity getLoginActivity() {
		return loginActivity;
	}

	public static RequestExecutor getBlowfish() {
		if (blowfish == null)
			blowfish = RequestExecutor.create();
		return blowfish;
	}

	/**
	 * serverPort must parse as an int; before onCreate sets it, it is null and parseInt throws
	 * NumberFormatException.
	 */
	public static NetworkConfig createNetworkConfig() {
		NetworkConfig config = NetworkConfig.create(serverHost, serverBasePath,
				Integer.parseInt(serverPort));
		config.setAuthenticator(new DefaultCredentialsSource());
		config.setCache(new NullCache());
		return config;
	}

	public static String getParseInstallationId() {
		return installationId;
	}

	public static SimpleDateFormat getIsoFormat() {
		return isoFormat;
	}

	public static SimpleDateFormat getDateFormat() {
		return dateFormat;
	}

	public static SimpleDateFormat getDateTimeFormat() {
		return dateTimeFormat;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// These run first because the channel code below reads AppCache and updateNotifications
		// reads PreferencesHelper.
		AppCache.init(getApplicationContext());
		PreferencesHelper.init(getApplicationContext());

		serverHost = getString(StringIds.server_host);
		serverPort = getString(StringIds.server_port);
		serverBasePath = getString(StringIds.server_base_path);

		BugSenseHandler.initAndStartSession(getApplicationContext(),
				getString(StringIds.bugsense_appid));

		Parse.setLogLevel(5);
		Parse.initialize(this, getString(StringIds.parse_appid),
				getString(StringIds.parse_client_key));

		PushService.setDefaultPushCallback(getApplicationContext(),
				MainActivity.class);

		// Kept in a static so getParseInstallationId returns it without querying Parse again.
		installationId = ParseInstallation.getCurrentInstallation()
				.getInstallationId();

		PushChannels.subscribeCategory(getApplicationContext(),
				AppCache.getClubId());

		// Group and year channels are subscribed only when a stored player has a birthdate. The
		// gender is passed as its code, as the other callers do.
		if (AppCache.getPlayer() != null
				&& AppCache.getPlayer().getBirthdate() != null) {
			// After the first non-null getPlayer, the player is cached, so the repeated calls here
			// read disk at most once.
			PushChannels.subscribeGroup(
					getApplicationContext(),
					GenderUtils.genderCode(AppCache.getPlayer().getGender()));
			PushChannels
					.subscribeYear(getApplicationContext(), AppCache
							.getPlayer().getBirthdate());
		}

		// getInstallation returns null when the stored parse id is empty, so such an installation
		// gets no id channel.
		if (AppCache.getInstallation() != null)
			PushChannels.subscribeIdChannel(getApplicationContext(),
					AppCache.getInstallation().getIdInstallation());

		updateNotifications(getApplicationContext());

	}
}
