/*
 * An action held until a publish permission check picks which method runs.
 */
package it.app3.android.facebook;

public interface PendingAction {
	
	public void onHasPermission();
	public void onNoPermission();
}
