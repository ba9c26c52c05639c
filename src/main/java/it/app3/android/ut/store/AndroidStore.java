/*
 * Saves and loads single Java-serialized objects as whole files in one of three app directories
 * chosen by StoreType. saveObject serializes into memory, replaces the file and writes the bytes;
 * loadObject reads the file into a byte array and deserializes it. Failures are printed rather
 * than thrown: a failed load returns null, and a failed save reports nothing to the caller.
 */
package it.app3.android.ut.store;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class AndroidStore {

	private static final String TAG = AndroidStore.class.getSimpleName();

	private Context context;

	// ---------------------------------------------------
	// Constructor
	// ---------------------------------------------------
	public AndroidStore(Context context) {
		this.context = context;
	}

	// ---------------------------------------------------
	// Private Methods
	// ---------------------------------------------------
	private Object deserialize(byte[] objectData) throws IOException {
		// Returns null if the stored class cannot be resolved; other read errors propagate as
		// IOException to loadObject.
		ByteArrayInputStream bais = new ByteArrayInputStream(objectData);
		ObjectInput in = new ObjectInputStream(bais);
		Object o = null;
		try {
			o = in.readObject();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		bais.close();
		in.close();
		return o;
	}

	private byte[] serialize(Object object) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(baos);
		oos.writeObject(object);
		oos.flush();
		// Closing the object stream pushes everything into baos; a ByteArrayOutputStream stays
		// readable after close, so toByteArray still returns the full data.
		oos.close();
		baos.close();
		return baos.toByteArray();
	}

	protected File getDirectory(StoreType type) {
		File directory = null;
		switch (type) {
		case Persistent:
			directory = context.getFilesDir();
			break;
		case PersistentExternal:
			// getExternalFilesDir returns null when shared storage is unavailable, so
			// PersistentExternal falls back to internal storage.
			directory = context.getExternalFilesDir(null);
			if (directory == null) {
				directory = context.getFilesDir();
			}
			break;
		case Cache:
			directory = context.getCacheDir();
			break;
		}
		return directory;
	}

	// ---------------------------------------------------
	// Public Methods
	// ---------------------------------------------------
	public Object loadObject(String fileName, StoreType type) {
		Object object = null;
		File file = new File(getDirectory(type), fileName);
		Log.d(TAG, "loadObject file: " + file.getAbsolutePath());
		if (file.exists()) {
			try {
				byte[] byteData = new byte[(int) file.length()];
				// initialize the FileInputStream to be used to read the File
				// instance
				// into the array of bytes
				try (FileInputStream fileIn = new FileInputStream(file)) {
					// read data from the file into the array of bytes
					fileIn.read(byteData);
				}
				// Any IOException from reading or deserializing is printed below and object stays
				// null, the same result as a missing file.
				object = deserialize(byteData);
			} catch (FileNotFoundException ex) {
				ex.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return object;
	}

	public void saveObject(String fileName, Object object, StoreType type) {
		File toSave = new File(getDirectory(type), fileName);
		// The previous file is removed before serialize runs, so an exception there leaves no file
		// and the next load returns null.
		toSave.delete();
		try {
			toSave.createNewFile();
			try (FileOutputStream outStream = new FileOutputStream(toSave)) {
				// A null object is still written as a serialized null, so a later load returns
				// null just as for a missing file.
				outStream.write(serialize(object));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Direzionamento del salvataggio
	 */
	public enum StoreType {
		/**
		 * Cartella interna
		 */
		Persistent,
		/**
		 * Cartella esterna (se esiste)
		 */
		PersistentExternal,
		/**
		 * Cartella generale del sistema (per sovrascrivibili)
		 */
		Cache

	}

}
