/*
 * Reads an installation record from JSON into three required integer ids, a version, an optional
 * parseObjectId stored as parseId, and a required nested device parsed into a Device.
 */
package it.solnotix.android.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Installation implements Serializable {

	private static final long serialVersionUID = 8697275054577718749L;

	protected int idInstallation;
	protected int idDevice;
	protected int idClub;
	protected int version;
	protected String parseId;

	protected Device device;

	public Installation(JSONObject json) throws JSONException {
		parseJson(json);
	}

	public int getIdInstallation() {
		return idInstallation;
	}

	public void parseJson(JSONObject json) throws JSONException {
		idInstallation = json.getInt("idInstallation");
		idDevice = json.getInt("idDevice");
		idClub = json.getInt("idClub");
		version = json.getInt("version");
		// optString gives an empty string rather than null when parseObjectId is absent.
		parseId = json.optString("parseObjectId");
		// This is parsed last, so a missing or bad device object throws only after the other
		// fields are set.
		device = new Device(json.getJSONObject("device"));
	}

	public String getParseId() {
		return parseId;
	}

	@Override
	public String toString() {
		return "Installation [idInstallation=" + idInstallation + ", idDevice=" + idDevice + ", idClub=" + idClub + ", version=" + version
				+ ", parseId=" + parseId + ", device=" + device + "]";
	}
}
