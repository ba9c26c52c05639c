/*
 * Process-wide store for session data: installation, player, counters and event live in static
 * fields, are loaded lazily from AndroidStore files on first get and written through on each set.
 * The pending match and last match id are read from disk on every call. init must run first. All
 * methods except clearSession are synchronized on the class.
 */
package it.solnotix.android;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import it.app3.android.ut.store.AndroidStore;
import it.app3.android.ut.store.AndroidStore.StoreType;
import it.solnotix.android.model.Counters;
import it.solnotix.android.model.Event;
import it.solnotix.android.model.Installation;
import it.solnotix.android.model.Player;

import java.util.List;

public class AppCache {

	/**
	 * Before init this is null; the resulting NullPointerException is caught in each getter and
	 * setter, so gets return null or defaults and saves are dropped.
	 */
	protected static AndroidStore store;

	protected static Installation installation;
	protected static Player player;
	protected static Counters counters;
	protected static Event event;
	protected static List news;

	protected static int clubId;

	public static synchronized int getClubId() {
		return clubId;
	}

	public static synchronized void saveLastTime(long time) {
		try {
			// time is boxed to a Long before serializing.
			store.saveObject("METOO_LAST_TIME", time, StoreType.Persistent);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static synchronized void init(Context context) {
		store = new AndroidStore(context);
		// The resource must parse as a decimal int, otherwise NumberFormatException escapes init
		// after store has already been set.
		clubId = Integer.parseInt(context.getString(StringIds.club_id));
	}

	public static synchronized Installation getInstallation() {
		if (installation == null) {
			try {
				installation = (Installation) store.loadObject(
						"METOO_INSTALLATION", StoreType.Persistent);
				// An installation whose parse id is null or empty counts as absent: the field is
				// reset, null is returned, and the next call reads disk again.
				if (installation != null
						&& (installation.getParseId() == null || ""
								.equals(installation.getParseId())))
					installation = null;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return installation;
	}

	public static synchronized Player getPlayer() {
		// A null result is not cached, so while no file exists each call reads disk again.
		if (player == null) {
			try {
				player = (Player) store.loadObject("METOO_PLAYER",
						StoreType.Persistent);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return player;
	}

	public static synchronized Counters getCounters() {
		if (counters == null) {
			try {
				// If the file holds another type, the ClassCastException is caught and counters
				// stay null.
				counters = (Counters) store.loadObject("METOO_COUNTERS",
						StoreType.Persistent);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return counters;
	}

	public static synchronized int getSentCounter() {
		getCounters();
		// Loads from disk first if needed; with no counters the result is 0.
		return counters != null ? counters.getSent() : 0;
	}

	public static synchronized int getReceivedCounter() {
		getCounters();
		return counters != null ? counters.getReceived() : 0;
	}

	public static synchronized Event getEvent() {
		if (event == null) {
			try {
				event = (Event) store.loadObject("METOO_EVENT",
						StoreType.Persistent);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return event;
	}

	/**
	 * Reads the file on each call, so it reflects savePendingMatch at once; a saved null counts as
	 * no pending match.
	 */
	public static synchronized boolean hasPendingMatch() {
		Player p = null;
		try {
			p = (Player) store.loadObject("METOO_MATCH_PENDING",
					StoreType.Persistent);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return p != null;
	}

	public static synchronized Player getPendingMatch() {
		Player p = null;
		try {
			p = (Player) store.loadObject("METOO_MATCH_PENDING",
					StoreType.Persistent);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return p;
	}

	public static synchronized int getLastMatchId() {
		Integer lastMatchId = null;
		try {
			lastMatchId = (Integer) store.loadObject("METOO_LAST_MATCH_ID",
					StoreType.Persistent);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// -1 means no id was saved or the read failed.
		return lastMatchId == null ? -1 : lastMatchId.intValue();
	}

	public static synchronized void setCounters(Counters counters) {
		// Memory is updated before the write, so the field holds the new value even if persisting
		// fails.
		AppCache.counters = counters;
		try {
			store.saveObject("METOO_COUNTERS", counters, StoreType.Persistent);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static synchronized void setEvent(Event event) {
		AppCache.event = event;
		try {
			store.saveObject("METOO_EVENT", event, StoreType.Persistent);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static synchronized void setInstallation(Installation installation) {
		AppCache.installation = installation;
		try {
			store.saveObject("METOO_INSTALLATION", installation,
					StoreType.Persistent);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static synchronized void setPlayer(Player player) {
		AppCache.player = player;
		try {
			store.saveObject("METOO_PLAYER", player, StoreType.Persistent);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static synchronized void savePendingMatch(Player player) {
		try {
			store.saveObject("METOO_MATCH_PENDING", player, StoreType.Persistent);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static synchronized void saveLastMatchId(Integer lastMatchId) {
		try {
			store.saveObject("METOO_LAST_MATCH_ID", lastMatchId,
					StoreType.Persistent);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static synchronized void setNews(List news) {
		AppCache.news = news;
		try {
			store.saveObject("METOO_NEWS", news, StoreType.Persistent);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Returns 0 when the package manager cannot find this package.
	 */
	public static synchronized int getVersionCode(Context context) {
		int versionCode = 0;
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			versionCode = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return versionCode;
	}

	/**
	 * Not synchronized itself: each of the four writes takes the lock separately, so another
	 * thread can see a partly cleared session. Installation, news and last match id are left
	 * untouched.
	 */
	public static void clearSession() {
		setCounters(null);
		setPlayer(null);
		savePendingMatch(null);
		setEvent(null);
	}
}
