/*
 * Supplies a per-install identifier string, cached in a static field and persisted in a file named
 * INSTALLATION in the app's files directory. getInstallationId tries the cache, then the file, and
 * only when both give nothing builds a UUID from device identifiers and writes it back. The method
 * is synchronized, so concurrent first calls do not build or write the id twice.
 */
package it.solnotix.android.push2;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class InstallationId
{
	private static String installationId = null;

	public synchronized static String getInstallationId(Context context) 
	{
		if (installationId == null) 
		{
			File installationFile = new File(context.getFilesDir(), "INSTALLATION");
			try 
			{
				installationId = readInstallationFile(installationFile);
			} 
			catch (Exception e) {}

			if (installationId == null) 
			{
				// no stored id yet: derive one from the device identifiers and persist it
				TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				// Appending an empty string turns a null identifier into the text "null", so the
				// hashCode calls below never hit null.
				String deviceId = telephonyManager.getDeviceId() + "";
				String simSerial = telephonyManager.getSimSerialNumber() + "";
				String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + "";
				
				// The mask stops the SIM hash from sign-extending: a SIM hash of -1 left unmasked
				// would set all 64 low-half bits and erase the device-id half.
				installationId = new UUID(androidId.hashCode(), ((long) deviceId.hashCode() << 32) | (simSerial.hashCode() & 0xffffffffL)).toString();
				try 
				{
					writeInstallationFile(installationFile, installationId);
				} 
				catch (Exception e) {}
			}
		}
		return installationId;
	}

	private static String readInstallationFile(File installationFile) throws IOException 
	{
		RandomAccessFile f = new RandomAccessFile(installationFile, "r");
		byte[] bytes = new byte[(int) f.length()];
		f.readFully(bytes);
		f.close();
		
		return new String(bytes);
	}

	private static void writeInstallationFile(File installationFile, String installationId) throws IOException 
	{
		FileOutputStream out = new FileOutputStream(installationFile);
		out.write(installationId.getBytes());
		out.close();
	}
}
