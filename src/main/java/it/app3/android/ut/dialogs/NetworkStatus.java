/*
 * Answers whether Wi-Fi or mobile data is connected by asking the platform's ConnectivityManager
 * about that network type. Both public checks go through one shared lookup.
 */
package it.app3.android.ut.dialogs;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether a kind of network is connected.
 */
public class NetworkStatus {

	public static boolean hasWifi(Context context) {
		return isConnected(context, ConnectivityManager.TYPE_WIFI);
	}

	public static boolean hasMobile(Context context) {
		return isConnected(context, ConnectivityManager.TYPE_MOBILE);
	}

	protected static boolean isConnected(Context context, int type) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getNetworkInfo(type);
		// A device without that kind of network gets null info, which counts as not connected.
		return info != null && info.isConnected();
	}
}
