// Part of the stand-in for the Facebook Android SDK 3.x (no counterpart in the original SDK): the
// one implementation of the stand-in GraphObject / GraphUser, reading everything from a JSONObject.
package com.facebook.model;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class StubGraphObject implements GraphUser {

	private final JSONObject json;

	public StubGraphObject(JSONObject json) {
		this.json = json == null ? new JSONObject() : json;
	}

	@Override
	public Object getProperty(String propertyName) {
		Object value = json.opt(propertyName);
		return value == JSONObject.NULL ? null : value;
	}

	@Override
	public Map<String, Object> asMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		Iterator<String> keys = json.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			map.put(key, getProperty(key));
		}
		return map;
	}

	@Override
	public JSONObject getInnerJSONObject() {
		return json;
	}

	@Override
	public String getId() {
		return string("id");
	}

	@Override
	public String getFirstName() {
		return string("first_name");
	}

	@Override
	public String getBirthday() {
		return string("birthday");
	}

	private String string(String name) {
		Object value = getProperty(name);
		return value == null ? null : value.toString();
	}

	@Override
	public String toString() {
		return json.toString();
	}
}
