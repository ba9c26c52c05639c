/*
 * Reads a device record from JSON: an integer idDevice plus uuid, description and platform
 * strings. Installation builds one from its nested device object.
 */
package it.solnotix.android.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Device implements Serializable {

	private static final long serialVersionUID = 1092843389193282159L;

	protected int idDevice;
	protected String uuid;
	protected String description;
	protected String platform;

	public Device(JSONObject json) throws JSONException {
		parseJson(json);
	}

	/**
	 * Every key is required. A missing one throws JSONException, and any fields parsed before it
	 * keep their new values.
	 */
	public void parseJson(JSONObject json) throws JSONException {
		idDevice = json.getInt("idDevice");
		uuid = json.getString("uuid");
		description = json.getString("description");
		platform = json.getString("platform");
	}

	@Override
	public String toString() {
		return "Device [idDevice=" + idDevice + ", uuid=" + uuid + ", description=" + description + ", platform=" + platform + "]";
	}
}
