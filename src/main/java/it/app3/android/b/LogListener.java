/*
 * Receives log entries forwarded by Logger: numeric level, tag and message.
 */
package it.app3.android.b;

public interface LogListener {
	void log(int level, String tag, String message);
}
