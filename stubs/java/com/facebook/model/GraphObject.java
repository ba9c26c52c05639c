// Stand-in for the Facebook Android SDK 3.x interface com.facebook.model.GraphObject: a graph
// answer backed by a JSONObject (members the app calls only). getProperty returns the raw
// org.json value (e.g. Integer, String, JSONArray), null when absent.
package com.facebook.model;

import org.json.JSONObject;

import java.util.Map;

public interface GraphObject {

	Object getProperty(String propertyName);

	Map<String, Object> asMap();

	JSONObject getInnerJSONObject();
}
