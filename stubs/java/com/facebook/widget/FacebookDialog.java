// Stand-in for the Facebook Android SDK 3.x class com.facebook.widget.FacebookDialog (native share
// dialog), members the app calls only. The Facebook app is never installed here, so
// ShareDialogBuilder.canPresent() is always false (the app then posts to the feed instead),
// build() refuses, and handleActivityResult finds no pending call and calls nothing.
package com.facebook.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class FacebookDialog {

	private static final String TAG = "FacebookStub";

	public interface Callback {
		void onComplete(PendingCall pendingCall, Bundle data);

		void onError(PendingCall pendingCall, Exception error, Bundle data);
	}

	public static class PendingCall {
		private final int requestCode;

		public PendingCall(int requestCode) {
			this.requestCode = requestCode;
		}

		@Override
		public String toString() {
			return "PendingCall{requestCode=" + requestCode + "}";
		}
	}

	private FacebookDialog() {
	}

	/** No dialog is ever presented, so there is no result to hand to the callback: returns false. */
	public static boolean handleActivityResult(Context context, PendingCall appCall, int requestCode, Intent data, Callback callback) {
		Log.d(TAG, "handleActivityResult " + appCall + " requestCode=" + requestCode + ": no pending dialog");
		return false;
	}

	public PendingCall present() {
		throw new IllegalStateException("Facebook stand-in: the native share dialog cannot be presented");
	}

	public static class ShareDialogBuilder {

		public ShareDialogBuilder(Activity activity) {
		}

		public boolean canPresent() {
			return false;
		}

		public ShareDialogBuilder setLink(String link) {
			return this;
		}

		public ShareDialogBuilder setName(String name) {
			return this;
		}

		public ShareDialogBuilder setCaption(String caption) {
			return this;
		}

		public ShareDialogBuilder setDescription(String description) {
			return this;
		}

		public ShareDialogBuilder setPicture(String picture) {
			return this;
		}

		public FacebookDialog build() {
			throw new IllegalStateException("Facebook stand-in: the native share dialog cannot be presented (canPresent() is false)");
		}
	}
}
