/*
 * Reads two integer ids and an ISO-format date from JSON. Metoo builds one from its optional match
 * object.
 */
package it.solnotix.android.model;

import it.solnotix.android.SolnoTix;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Match implements Serializable {

	private static final long serialVersionUID = -4669815743560469587L;

	protected int idFirst;
	protected int idSecond;
	protected Date date;

	public Match(JSONObject json) throws JSONException {
		parseJson(json);
	}

	public void parseJson(JSONObject json) throws JSONException {
		idFirst = json.getInt("idFirst");
		idSecond = json.getInt("idSecond");
		// An unparseable date is only printed and leaves date unchanged, which is null on a new
		// Match. A missing date key still throws JSONException.
		try {
			date = SolnoTix.getIsoFormat().parse(json.getString("date"));
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
}
