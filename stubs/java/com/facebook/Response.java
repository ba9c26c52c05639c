// Stand-in for the Facebook Android SDK 3.x class com.facebook.Response: the answer a stand-in
// graph call gives, either a graph object or an error (getError() is null on success).
package com.facebook;

import com.facebook.model.GraphObject;

public class Response {

	private final Request request;
	private final GraphObject graphObject;
	private final FacebookRequestError error;

	Response(Request request, GraphObject graphObject, FacebookRequestError error) {
		this.request = request;
		this.graphObject = graphObject;
		this.error = error;
	}

	public final GraphObject getGraphObject() {
		return graphObject;
	}

	/** The graph object if it is an instance of the given type (the stand-in's objects are GraphUsers), else null. */
	public final <T extends GraphObject> T getGraphObjectAs(Class<T> graphObjectClass) {
		// Returns null unless the object already implements that type; the SDK instead wraps any
		// graph object as the requested interface.
		if (graphObjectClass.isInstance(graphObject)) {
			return graphObjectClass.cast(graphObject);
		}
		return null;
	}

	public final FacebookRequestError getError() {
		return error;
	}

	@Override
	public String toString() {
		return "Response{path=" + (request == null ? null : request.graphPath) + ", graphObject="
				+ (graphObject == null ? null : graphObject.getInnerJSONObject()) + ", error=" + error + "}";
	}
}
