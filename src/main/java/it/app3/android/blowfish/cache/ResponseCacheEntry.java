/*
 * A cached response: the raw body bytes plus the timestamp in milliseconds that ExpiringCache
 * compares against its age limit.
 */
package it.app3.android.blowfish.cache;

import java.io.Serializable;

public class ResponseCacheEntry implements Serializable
{

	private static final long serialVersionUID = 7998257113140850794L;
	
	public final byte[] mData;
	public final long mDate;
	
	public ResponseCacheEntry(byte[] data, long date)
	{
		// Keeps the caller's array itself, not a copy.
		this.mData = data;
		this.mDate = date;
	}

}
