/*
 * Finishes a pending feed post after a publish permission request. When granted, it posts the
 * stored fields; when denied, it fails that post's ShareListener.
 */
package it.app3.android.facebook;

class FeedPostPermissionHandler implements PermissionRequestCallback {
			
	final PendingFeedPost parent;
	
	FeedPostPermissionHandler(PendingFeedPost parent) {
		this.parent = parent;
	}

	@Override
	public void onGranted() {
		parent.manager.postFeed(parent.name, parent.caption, parent.description, parent.link, parent.picture, parent.listener);
	}
	
	@Override
	public void onDenied() {
		parent.listener.onFailure();
	}
	
}
