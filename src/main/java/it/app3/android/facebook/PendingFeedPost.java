/*
 * Holds the fields of a feed post while publish permission is checked. With permission it posts at
 * once. Without it, it requests publish permissions, and FeedPostPermissionHandler then posts from
 * these stored fields or reports failure.
 */
package it.app3.android.facebook;

class PendingFeedPost implements PendingAction {
	
	final FacebookManager manager;
	
	final String name, caption, description, link, picture;
	final ShareListener listener;
	
	PendingFeedPost(FacebookManager manager, String name, String caption, String description, String link, String picture, ShareListener listener) {
		this.manager = manager;
		this.name = name;
		this.caption = caption;
		this.description = description;
		this.link = link;
		this.picture = picture;
		this.listener = listener;
	}

	@Override
	public void onHasPermission() {
		manager.postFeed(name, caption, description, link, picture, listener);
	}
	
	@Override
	public void onNoPermission() {
		// request for permissions
		manager.requestPublishPermissions(new FeedPostPermissionHandler(this));
	}
}
