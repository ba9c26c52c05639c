/*
 * Base for every request in this package: a subclass sets its path, method and parameters in its
 * constructor, and the network config comes from SolnoTix.createNetworkConfig(). validate copies
 * the server's error payload into errorMessage and errorCode for callers to read.
 */
package it.solnotix.android.request;

import it.app3.android.b.Logger;
import it.app3.android.blowfish.JsonRequest;
import it.app3.android.blowfish.exception.ConsumeResponseError;
import it.solnotix.android.SolnoTix;

import org.json.JSONObject;

public abstract class BaseRequest extends JsonRequest {

	protected String errorMessage;
	protected String errorCode;

	public BaseRequest() {
		// Lets the body of a failed response reach validate, so the server's error object can be
		// read.
		this.setParseBodyOnError(true);
		this.setConfig(SolnoTix.createNetworkConfig());
	}

	@Override
	public void validate(String body, int responseCode) throws ConsumeResponseError {
		super.validate(body, responseCode);

		// the server wraps failures in an "Error" object with a message and a key text
		try {
			Logger.debug(TAG, "errorResponse: " + body);
			JSONObject jsonObject = new JSONObject(body);
			JSONObject error = jsonObject.getJSONObject("Error");
			this.errorMessage = error.getString("Message");
			this.errorCode = error.getString("KeyText");
			Logger.debug(TAG, "error code: " + errorCode);
			Logger.debug(TAG, "error message: " + errorMessage);
		} catch (Exception e) {
			// Any unreadable body or missing key ends up here. If Message was read but KeyText was
			// not, errorMessage holds the new text while errorCode keeps its earlier value.
			throw new ConsumeResponseError();
		}
	}
	
}
