/*
 * Result of asking for new publish permissions, reported by SessionOpenCallback.
 */
package it.app3.android.facebook;

public interface PermissionRequestCallback {
	
	public void onGranted();
	public void onDenied();
}
