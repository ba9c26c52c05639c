// Stand-in for the Facebook Android SDK 3.x class com.facebook.RequestAsyncTask: execute() posts
// the requests to the main looper, where each is answered by the stand-in and its Callback runs.
// It is not an android.os.AsyncTask; no background thread is involved.
package com.facebook;

public class RequestAsyncTask {

	private final Request[] requests;

	public RequestAsyncTask(Request... requests) {
		this.requests = requests.clone();
	}

	public RequestAsyncTask execute() {
		StubBackend.postToMain(new Runnable() {
			@Override
			public void run() {
				// Answered in order here; the SDK sends one HTTP batch off the main thread.
				for (Request request : requests) {
					Response response = StubBackend.answer(request);
					if (request.callback != null) {
						request.callback.onCompleted(response);
					}
				}
			}
		});
		return this;
	}
}
