// Stand-in for the BugSense crash reporter (com.bugsense.trace.BugSenseHandler): only
// initAndStartSession, which just logs its arguments.
package com.bugsense.trace;

import android.content.Context;
import android.util.Log;

public class BugSenseHandler {

	private BugSenseHandler() {
	}

	public static void initAndStartSession(Context context, String apiKey) {
		// Only logs; the real handler starts crash reporting.
		Log.d("BugSenseStub", "initAndStartSession apiKey=" + apiKey);
	}
}
