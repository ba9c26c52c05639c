/*
 * Base for errors that stand for an HTTP status code.
 */
package it.app3.android.blowfish.exception;

public abstract class StatusCodeError extends BlowFishError {

	private static final long serialVersionUID = 1216067338945251697L;

	abstract public int getStatusCode();
}
