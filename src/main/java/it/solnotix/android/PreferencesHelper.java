/*
 * Reads four boolean flags and writes three of them in one private SharedPreferences file opened
 * by init. Setters commit on the calling thread; getters supply a default when a key is absent.
 */
package it.solnotix.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class PreferencesHelper {

	/**
	 * Before init this is null: getters then throw NullPointerException, while setters catch it
	 * and only print the trace.
	 */
	protected static SharedPreferences prefs;

	public static synchronized void init(Context context) {
		prefs = context.getSharedPreferences("metoo_pref", Context.MODE_PRIVATE);
	}

	public static void setShowGuide(boolean showGuide) {
		try {
			Editor editor = prefs.edit();
			editor.putBoolean("show_guide", showGuide);
			// commit writes synchronously, so the stored value is on disk before the setter
			// returns.
			editor.commit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static boolean getShowGuide() {
		return prefs.getBoolean("show_guide", true);
	}

	public static void setPagerAnim(boolean pagerAnim) {
		try {
			Editor editor = prefs.edit();
			editor.putBoolean("pager_anim", pagerAnim);
			editor.commit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static boolean getPagerAnim() {
		return prefs.getBoolean("pager_anim", true);
	}

	public static void setReceiveNotif(boolean receiveNotif) {
		try {
			Editor editor = prefs.edit();
			editor.putBoolean("receive_notif", receiveNotif);
			editor.commit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Defaults to false, unlike the other three flags, which default to true.
	 */
	public static boolean getAutoFb() {
		return prefs.getBoolean("auto_fb", false);
	}

	public static boolean getReceiveNotif() {
		return prefs.getBoolean("receive_notif", true);
	}

}
