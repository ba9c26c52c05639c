/*
 * Turns a cache key such as a URL into a string usable as a file name: the MD5 digest of the key's
 * bytes, Base64-encoded with the URL-safe alphabet.
 */
package it.app3.android.blowfish.cache;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CacheKeys
{
	public static String hashKey(String key)
	{
		String base64;
		try
		{
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] rawMd5 = md.digest(key.getBytes());
			// Android Base64 without NO_WRAP adds line breaks, so each one becomes "-"; a 16-byte
			// digest gives 24 characters plus a trailing "-".
			base64 = Base64.encodeToString(rawMd5, Base64.URL_SAFE).replace("\n", "-").replace("\r", "-");
		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
			base64 = Base64.encodeToString(key.getBytes(), Base64.URL_SAFE).replace("\n", "-").replace("\r", "-");
		}
		return base64;
	}
}
