/*
 * Loads the club's event of the requested type with a GET, keyed by the cached club id. Only a
 * Current event is written to AppCache; results for other types are parsed and then dropped in
 * handleEvent.
 */
package it.solnotix.android.request;

import it.app3.android.blowfish.Request.Method;
import it.solnotix.android.AppCache;
import it.solnotix.android.util.EventTypeNames;
import it.solnotix.android.model.Event;

import it.app3.android.b.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class EventRequest extends BaseRequest {

	protected final Event.Type eventType;
	
	public EventRequest(Event.Type eventType) {
		this.eventType = eventType;
		this.setPath("/event");
		this.setMethod(Method.Get);
		this.addQueryParameter("idClub", Integer.toString(AppCache.getClubId()));
		this.addQueryParameter("which", EventTypeNames.toName(eventType));
	}	

	@Override
	public Object parseJson(JSONObject json, boolean fromCache) throws JSONException {
		return parseEvent(json, fromCache);
	}
	
	public void handleEvent(Event event, boolean fromCache) {
		// A null event still reaches AppCache.setEvent, so a response with no event clears the
		// cached current event.
		if (eventType == Event.Type.Current) {
			if (event != null) {
				Logger.debug(TAG, "Event: " + event.toString());
			}
			AppCache.setEvent(event);
		}
	}
	
	public Event parseEvent(JSONObject json, boolean fromCache) throws JSONException {
		// isNull is true both for a missing key and for a JSON null, so in either case the result
		// is null rather than a JSONException.
		if (json.isNull("event")) return null;
		JSONObject eventObject = json.getJSONObject("event");
		return new Event(eventObject);
	}

	@Override
	public void handleResult(Object object, boolean fromCache) {
		handleEvent((Event) object, fromCache);
	}

}
