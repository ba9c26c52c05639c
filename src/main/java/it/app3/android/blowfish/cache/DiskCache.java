/*
 * Stores each response entry as one "<key>.cache" file in a directory under the app's cache dir,
 * or in the cache dir itself when no name is given. A file holds the entry's date as 8 big-endian
 * bytes followed by the raw data. writeEntry and readEntry share that layout; bytesToLong and
 * longToBytes convert the date.
 */
package it.app3.android.blowfish.cache;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class DiskCache
{
	protected File directory;

	private DiskCache()
	{
	}
	
	public static DiskCache create(Context context, String cacheName)
	{
		DiskCache cache = new DiskCache();
		if (cacheName != null)
		{
			cache.directory = new File(context.getCacheDir(), cacheName);
		}
		else
		{
			cache.directory = context.getCacheDir();
		}
		return cache;
	}
	
	/**
	 * Depth-first delete that stops at the first child it cannot delete and returns false, leaving
	 * the rest in place.
	 */
	private boolean deleteRecursive(File fileOrDirectory)
	{
		if (fileOrDirectory.isDirectory())
		{
			for (String child : fileOrDirectory.list())
			{
				boolean childSuccess = deleteRecursive(new File(fileOrDirectory, child));
				if (!childSuccess)
				{
					return false;
				}
			}
		}
		// The directory itself is deleted too, so clear() removes the cache folder; writeEntry
		// recreates it through mkdirs on the next write.
		return fileOrDirectory.delete();
	}
	
	protected long bytesToLong(byte[] bytes)
	{
		ByteBuffer buffer = ByteBuffer.allocate(Long.SIZE / Byte.SIZE);
		buffer.put(bytes);
		((Buffer) buffer).flip();//need flip 
		return buffer.getLong();
	}
	
	protected ResponseCacheEntry readEntry(String key)
	{
		ResponseCacheEntry response = null;
		try
		{
			File f = new File(directory, key + ".cache");
			if (f.exists())
			{
				try (FileInputStream fis = new FileInputStream(f))
				{
					byte[] rawDate = new byte[Long.SIZE / Byte.SIZE];
					// The data length is whatever remains after the 8 date bytes; a file shorter
					// than 8 bytes makes this throw, which the catch below turns into a null
					// result.
					byte[] data = new byte[fis.available() - Long.SIZE / Byte.SIZE];
					fis.read(rawDate, 0, Long.SIZE / Byte.SIZE);
					fis.read(data, 0, fis.available());
					response = new ResponseCacheEntry(data, bytesToLong(rawDate));
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return response;
	}
	
	public boolean clear()
	{
		// With a null cacheName the directory is the app's whole cache dir, so everything in it is
		// deleted.
		return deleteRecursive(directory);
	}

	protected boolean writeEntry(ResponseCacheEntry entry, String key)
	{
		boolean success;
		try
		{
			File f = new File(directory, key + ".cache");
			if (f.exists())
			{
				f.delete();
			}
			// Creates the named cache folder on first write or after clear() removed it.
			f.getParentFile().mkdirs();
			
			Log.d("DISK", "file: " + f.getAbsolutePath());
			
			try (FileOutputStream fos = new FileOutputStream(f))
			{
				fos.write(longToBytes(entry.mDate));
				fos.write(entry.mData);
			}
			success = true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			success = false;
		}
		
		return success;
	}
	
	protected byte[] longToBytes(long x)
	{
	    ByteBuffer buffer = ByteBuffer.allocate(Long.SIZE / Byte.SIZE);
	    buffer.putLong(x);
	    return buffer.array();
	}


}
