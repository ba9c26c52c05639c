/*
 * Credentials source that supplies no provider, returning null.
 */
package it.app3.android.blowfish.credentials;

import org.apache.http.client.CredentialsProvider;

public class DefaultCredentialsSource implements CredentialsSource
{
	@Override
	public CredentialsProvider getCredentialsProvider() {
		return null;
	}
}
