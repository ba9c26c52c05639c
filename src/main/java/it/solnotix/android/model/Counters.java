/*
 * Holds a sent count and a received count read from JSON. Both keys are required integers, so a
 * missing or non-integer value makes the constructor or parseJson throw JSONException.
 */
package it.solnotix.android.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Counters implements Serializable {

	private static final long serialVersionUID = 7513196370413981984L;

	protected int sent;
	protected int received;

	public Counters(JSONObject json) throws JSONException {
		parseJson(json);
	}

	public int getSent() {
		return sent;
	}

	/**
	 * If received is missing, sent has already been overwritten when the exception is thrown.
	 */
	public void parseJson(JSONObject json) throws JSONException {
		sent = json.getInt("sent");
		received = json.getInt("received");
	}

	public int getReceived() {
		return received;
	}

	@Override
	public String toString() {
		return "Counters [sent=" + sent + ", received=" + received + "]";
	}
}
