/*
 * Supplies the CredentialsProvider used for HTTP authentication.
 */
package it.app3.android.blowfish.credentials;

import org.apache.http.client.CredentialsProvider;

public interface CredentialsSource
{
	public CredentialsProvider getCredentialsProvider();
}
