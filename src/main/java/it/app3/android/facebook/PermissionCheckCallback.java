/*
 * Maps a permission check onto a PendingAction. A failed check, or permissions text lacking
 * publish_actions, leads to onNoPermission.
 */
package it.app3.android.facebook;

class PermissionCheckCallback implements PermissionsCallback {
	
	final PendingAction action;
	final FacebookManager manager;
	
	PermissionCheckCallback(FacebookManager manager, PendingAction action) {
		this.manager = manager;
		this.action = action;
	}
	
	@Override
	public void onFailure() {
		action.onNoPermission();
	}
	
	@Override
	public void onPermissions(String permissions) {
		
		// This is a substring test on the JSON text of the first permissions entry.
		if (permissions.contains("publish_actions")) {
			action.onHasPermission();
		} else {
			action.onNoPermission();
		}
	}
}
