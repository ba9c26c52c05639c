/*
 * Result of reading granted permissions; onPermissions gets the first entry as JSON text.
 */
package it.app3.android.facebook;

public interface PermissionsCallback {
	
	public void onFailure();
	public void onPermissions(String permissions);
}
