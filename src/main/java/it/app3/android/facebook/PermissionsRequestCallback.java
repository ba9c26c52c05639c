/*
 * Reads the response of the permissions request made by checkPermissions. It passes the first
 * entry of the data array, as JSON text, to the PermissionsCallback. An error or a missing graph
 * object ends in onFailure.
 */
package it.app3.android.facebook;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphObject;

import org.json.JSONArray;

class PermissionsRequestCallback implements Request.Callback{
	
	final PermissionsCallback callback;
	final FacebookManager manager;
	
	PermissionsRequestCallback(FacebookManager manager, PermissionsCallback callback) {
		this.manager = manager;
		this.callback = callback;
	}
	
	@Override
    public void onCompleted(Response response) {
        
		if ( response.getError() != null ) {
		
			callback.onFailure();
          
		} else if (response != null && response.getGraphObject() != null) {
			
			GraphObject graphObject = response.getGraphObject();
			JSONArray perms = (JSONArray)graphObject.getProperty("data");
			// If the data property is missing or the array is empty, the call below throws inside
			// this block, which reports onFailure.
			try {
				callback.onPermissions(perms.getJSONObject(0).toString());
			} catch (Exception e) {
				e.printStackTrace();
				callback.onFailure();
			}
		} else {
			callback.onFailure();
		}
		
		return;
	}
}
