/*
 * Exposes the app's string resource ids for the app name and the OK label.
 */
package it.app3.android.resources;

public final class StringIds
{
	public static final int app_name;
	public static final int ok;

	static {
		app_name = it.app3.android.R.string.app_name;
		ok = it.app3.android.R.string.ok;
	}
}
