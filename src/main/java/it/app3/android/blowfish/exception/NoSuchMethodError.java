/*
 * A checked request failure, caught wherever BlowFishError is caught.
 */
package it.app3.android.blowfish.exception;

/**
 * The request names a method the executor cannot send.
 */
public class NoSuchMethodError extends BlowFishError {

	private static final long serialVersionUID = 1L;
}
