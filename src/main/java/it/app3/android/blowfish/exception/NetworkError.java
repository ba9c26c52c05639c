/*
 * A checked request failure; a BlowFishError handler also catches it.
 */
package it.app3.android.blowfish.exception;

/**
 * The connection failed and no cached response could stand in.
 */
public class NetworkError extends BlowFishError {

	private static final long serialVersionUID = 1L;
}
