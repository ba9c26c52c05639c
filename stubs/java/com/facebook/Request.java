// Stand-in for the Facebook Android SDK 3.x class com.facebook.Request: a graph call the app builds
// with (session, path, parameters, method), a Callback and executeAsync. The call is answered by
// the stand-in from the test account set with Session.setTestAccount, and the Callback runs on the
// main looper. getFeedPosts/clearFeedPosts are additions for tests.
package com.facebook;

import android.os.Bundle;

import java.util.List;

public class Request {

	public interface Callback {
		void onCompleted(Response response);
	}

	final Session session;
	final String graphPath;
	final Bundle parameters;
	final HttpMethod httpMethod;
	Callback callback;

	public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod) {
		this.session = session;
		this.graphPath = graphPath;
		this.parameters = parameters == null ? null : new Bundle(parameters);
		this.httpMethod = httpMethod == null ? HttpMethod.GET : httpMethod;
	}

	public final void setCallback(Callback callback) {
		this.callback = callback;
	}

	/** Answers the call and delivers the Callback later, posted to the main looper. */
	public final RequestAsyncTask executeAsync() {
		// Unlike the SDK, no HTTP request is made and no background thread is used.
		RequestAsyncTask task = new RequestAsyncTask(this);
		task.execute();
		return task;
	}

	/** Test helper (not in the original API): copies of the parameters of every successful feed POST, oldest first. */
	public static List<Bundle> getFeedPosts() {
		return StubBackend.getFeedPosts();
	}

	/** Test helper (not in the original API): forgets the recorded feed posts. */
	public static void clearFeedPosts() {
		StubBackend.clearFeedPosts();
	}
}
