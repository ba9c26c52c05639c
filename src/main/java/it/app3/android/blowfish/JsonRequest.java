/*
 * Request whose raw response body is decoded as UTF-8 text and parsed as a JSON object, which is
 * then passed to the subclass's parseJson. A body that is not valid UTF-8 or not a JSON object, or
 * a JSONException thrown by parseJson, becomes a ConsumeRawResponseError. Other exceptions from
 * parseJson pass through unchanged.
 */
package it.app3.android.blowfish;

import it.app3.android.blowfish.exception.ConsumeRawResponseError;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonRequest extends Request
{
	public abstract Object parseJson(JSONObject jsonObject, boolean fromCache) throws JSONException;

	@Override
	public Object parseResponse(byte[] rawResponse, boolean fromCache) throws ConsumeRawResponseError
	{
		JSONObject jsonObject;
		try
		{
			// Any failure here, including a null body or a top-level JSON array such as "[1]", is
			// turned into ConsumeRawResponseError.
			String json = new String(rawResponse, "UTF-8");
			jsonObject = new JSONObject(json);
		}
		catch (Exception e)
		{
			throw new ConsumeRawResponseError();
		}

		try
		{
			return parseJson(jsonObject, fromCache);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			throw new ConsumeRawResponseError();
		}
	}

}
