package it.solnotix.android.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Object describing the response to a request metoo.
 * <p>
 * In case of a metoo with match the {@link #getMatch()} method returns a valid {@link Match}, in case of a metoo without match {@link #getMatch()}
 * return null instead.
 */
public class Metoo implements Serializable {

	private static final long serialVersionUID = 7565279029746757793L;

	protected Player player;
	protected Counters counters;
	protected Match match;

	public Metoo(JSONObject json) throws JSONException {
		parseJson(json);
	}

	public Counters getCounters() {
		return counters;
	}

	/**
	 * "player" and "counters" are required. Any failure building the match, including a missing
	 * "match" key, is swallowed. Match then stays null, which marks a metoo without a match.
	 */
	public void parseJson(JSONObject json) throws JSONException {
		player = new Player(json.getJSONObject("player"));
		counters = new Counters(json.getJSONObject("counters"));
		try {
			match = new Match(json.getJSONObject("match"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Match getMatch() {
		return match;
	}

}
