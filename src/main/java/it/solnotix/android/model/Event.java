/*
 * Models an event as an id plus start and end dates parsed from JSON, with a static check of
 * whether the current time falls inside that span. Both dates are read first in SolnoTix's ISO
 * format and then, if that fails, in its date-time format.
 */
package it.solnotix.android.model;

import it.app3.android.b.Logger;
import it.app3.android.ut.adapter.AbstractModel;
import it.solnotix.android.SolnoTix;

import java.text.ParseException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Event extends AbstractModel {

	private static final long serialVersionUID = 6535484677159851488L;

	protected int id;
	protected Date startDate;
	protected Date endDate;

	public Event() {
	}

	public Event(JSONObject json) throws JSONException {
		parseJson(json);
	}

	/**
	 * The event must not be null, because it is logged before the checks. Both bounds are
	 * inclusive, and a null start or end date makes the event inactive.
	 */
	public static boolean isActive(Event event) {
		Date now = new Date();
		Logger.debug("Event", "event saved: " + event.toString());
		return (event.getStartDate() != null && event.getEndDate() != null && !now.after(event.getEndDate()) && !now.before(event
				.getStartDate()));
	}

	public int getId() {
		return id;
	}

	/**
	 * A parse failure on either date reparses both dates in the second format, and a failure there
	 * becomes a JSONException. A missing idEvent, start or end key throws JSONException directly.
	 */
	public void parseJson(JSONObject json) throws JSONException {
		id = json.getInt("idEvent");
		try {
			startDate = SolnoTix.getIsoFormat().parse(json.getString("start"));
			endDate = SolnoTix.getIsoFormat().parse(json.getString("end"));
		} catch (ParseException ex) {
			ex.printStackTrace();
			// falls back to the second date format
			try {
				startDate = SolnoTix.getDateTimeFormat().parse(json.getString("start"));
				endDate = SolnoTix.getDateTimeFormat().parse(json.getString("end"));
			} catch (ParseException ex2) {
				ex2.printStackTrace();
				throw new JSONException("date parse exception");
			}
		}
	}

	public Date getStartDate() {
		return startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	@Override
	public String toString() {
		return "Event [id=" + id + ", startDate=" + startDate + ", endDate=" + endDate + "]";
	}

	public static enum Type {

		Current, Next, Ended
	}
}
