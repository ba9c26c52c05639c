/*
 * Cache that stores nothing: lookups return null and put returns false, so every request behaves
 * as a cache miss.
 */
package it.app3.android.blowfish.cache;

public class NullCache implements Cache
{
	@Override
	public ResponseCacheEntry get(String url)
	{
		return null;
	}

	@Override
	public void clear()
	{
	}

	@Override
	public boolean put(String url, ResponseCacheEntry entry)
	{
		return false;
	}

	@Override
	public ResponseCacheEntry getStale(String url)
	{
		return null;
	}

}
