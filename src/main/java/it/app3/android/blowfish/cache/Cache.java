/*
 * Cache of response entries keyed by URL, with lookup, store and clear.
 */
package it.app3.android.blowfish.cache;

public interface Cache
{
	public ResponseCacheEntry get(String url);
	public ResponseCacheEntry getStale(String url);
	public void clear();
	public boolean put(String url, ResponseCacheEntry entry);

}
