/*
 * Cache backed by a DiskCache whose entries count as valid for maxAgeMillis after their stored
 * date. Keys are the URL passed through CacheKeys.hashKey, so get and put on the same URL reach
 * the same file. Expired entries stay on disk; get just ignores them until put overwrites them or
 * clear removes them.
 */
package it.app3.android.blowfish.cache;

import android.content.Context;

public class ExpiringCache implements Cache
{
	protected DiskCache diskCache;
	protected int maxAgeMillis;
	protected String cacheName;
	
	private ExpiringCache(){}
	
	public static ExpiringCache create(Context context, int maxAgeMillis)
	{
		return createNamed(context, maxAgeMillis, null);
	}
	
	public static ExpiringCache createNamed(Context context, int maxAgeMillis, String name)
	{
		ExpiringCache cache = new ExpiringCache();
		cache.setCacheName(name);
		cache.initialize(context, maxAgeMillis, name);
		return cache;
	}
	
	@Override
	public ResponseCacheEntry get(String url)
	{
		ResponseCacheEntry response = null;
		String key = CacheKeys.hashKey(url);
		ResponseCacheEntry cacheEntry = diskCache.readEntry(key);
		if (cacheEntry != null)
		{
			// Fresh only while the entry's date plus the age limit is still ahead of now: date
			// 1000 and maxAge 500 give a hit at now 1499 and null at 1500.
			if (cacheEntry.mDate + maxAgeMillis > System.currentTimeMillis())
			{
				response = cacheEntry;
			}
		}
		return response;
	}
	
	@Override
	public ResponseCacheEntry getStale(String url)
	{
		// Returns no entry for any URL, so no stale copy is ever served.
		return null;
	}
	
	@Override
	public void clear()
	{
		diskCache.clear();
	}

	/**
	 * A null cacheName places the files directly in the app's cache dir.
	 */
	protected void initialize(Context context, int maxAgeMillis, String cacheName)
	{
		diskCache = DiskCache.create(context, cacheName);
		this.maxAgeMillis = maxAgeMillis;
	}
	
	@Override
	public boolean put(String url, ResponseCacheEntry entry)
	{
		String key = CacheKeys.hashKey(url);
		// Expiry is measured from the mDate the caller put in the entry, not from the moment of
		// writing.
		return diskCache.writeEntry(entry, key);
	}

	public void setCacheName(String cacheName) {
		this.cacheName = cacheName;
	}
	
}
