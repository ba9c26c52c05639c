/*
 * Reads a player profile from JSON using only opt lookups with defaults, so every key may be
 * missing. The birthdate is tried in the ISO format and then in the date-time format. Static
 * helpers check whether a player is fully set up and whether it belongs to a given event. Screens
 * pass a Player as a Serializable intent extra.
 */
package it.solnotix.android.model;

import it.solnotix.android.SolnoTix;
import it.solnotix.android.util.GenderUtils;
import it.solnotix.android.util.PlayerStateUtils;

import java.io.Serializable;
import java.util.Date;

import org.json.JSONObject;

public class Player implements Serializable {

	private static final long serialVersionUID = 5884800075525890421L;

	protected int id;
	protected String nickname;
	protected String uuid;
	protected Gender gender;
	protected Date birthdate;
	protected String tokenFB;
	protected String tokenTW;
	protected String meCode;
	protected State state;
	protected int idInstallation;
	protected int idEvent;

	public Player(JSONObject json) {
		parseJson(json);
	}

	/**
	 * Rejects a null player, a nickname that is null, empty or the literal "null", and the Waiting
	 * and Registering states. Any other state, including Banned or Exited, passes.
	 */
	public static boolean isValid(Player player) {
		return (player != null && player.nickname != null && !"".equals(player.nickname) && !"null".equals(player.nickname) && player
				.getState() != State.Waiting && player.getState() != State.Registering);
	}

	/**
	 * A missing idEvent parses as 0, so such a player belongs to event 0.
	 */
	public static boolean belongsToEvent(Player player, int idEvent) {
		return (player != null && player.getIdEvent() == idEvent);
	}

	public int getId() {
		return id;
	}

	public void setState(State state) {
		this.state = state;
	}

	public void parseJson(JSONObject json) {
		id = json.optInt("idPlayer");
		idInstallation = json.optInt("idInstallation");
		idEvent = json.optInt("idEvent");
		nickname = json.optString("nick", "");
		uuid = json.optString("uuid", "");
		tokenFB = json.optString("tokenFB", "");
		tokenTW = json.optString("tokenTW", "");
		meCode = json.optString("meCode", "");
		// A missing gender defaults to "M" and a missing state to "PAUSED" before the utility
		// classes convert them.
		gender = GenderUtils.parseGender(json.optString("gender", "M"));
		state = PlayerStateUtils.parsePlayerState(json.optString("state", "PAUSED"));
		// Any failure, including a missing key, falls through to the second format. If that also
		// fails, birthdate keeps its prior value, which is null on a new Player.
		try {
			birthdate = SolnoTix.getIsoFormat().parse(json.getString("birthdate"));
		} catch (Exception e) {
			e.printStackTrace();
			try {
				birthdate = SolnoTix.getDateTimeFormat().parse(json.getString("birthdate"));
			} catch (Exception e2) {
				e2.printStackTrace();
			}

		}
	}

	public int getIdEvent() {
		return idEvent;
	}

	public Date getBirthdate() {
		return birthdate;
	}

	public String getNickname() {
		return nickname;
	}

	public String getMeCode() {
		return meCode;
	}

	public Gender getGender() {
		return gender;
	}

	public State getState() {
		return state;
	}

	public static enum Gender {

		Male, Female
	}

	public static enum State {

		Waiting, Registering, Playing, Paused, Exited, Banned
	}
}
