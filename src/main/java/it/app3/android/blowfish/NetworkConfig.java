/*
 * Holds the connection settings read by RequestExecutor: scheme, host, port, base URL, timeouts,
 * redirect policy, authenticator, headers and cache. create fills in the address parts and sets
 * the scheme to http, and the other fields keep their defaults until they are changed. The
 * executor uses this object to build the URL, set client timeouts and credentials, add headers,
 * and read or write cached responses.
 */
package it.app3.android.blowfish;

import it.app3.android.blowfish.credentials.CredentialsSource;
import it.app3.android.blowfish.cache.Cache;

import java.util.ArrayList;
import java.util.List;

// scheme://host:port/path
public final class NetworkConfig {
  public static enum Scheme {http, https}
  
  protected Scheme scheme;
  protected String host;
  protected String baseUrl;
  /**
   * create overwrites this default. In buildUrl's Sync branch, a request config port of 0 means
   * the queue config's port is used instead.
   */
  protected int port = 80;
  /**
   * Both timeouts are in milliseconds and are passed to HttpConnectionParams by applyParams.
   */
  protected int connectionTimeout = 5000;
  protected int socketTimeout = 15000;
  protected boolean handleRedirects;
  protected int maxRedirects = 1;
  protected CredentialsSource authenticator;
  /**
   * getHeaders returns this list itself, so headers added through it go out with every later
   * request that uses this config.
   */
  protected List<Header> headers = new ArrayList<Header>();
  /**
   * When this is null, requests using this config skip both the fresh and the stale cache lookups.
   */
  protected Cache cache;
  
  private NetworkConfig() {}

  public static NetworkConfig create(String host, String baseUrl, int port) {
    NetworkConfig c = new NetworkConfig();
    c.scheme = Scheme.http;
    c.host = host;
    c.baseUrl = baseUrl;
    c.port = port;
    return c;
  }
  public void setAuthenticator(CredentialsSource authenticator) {this.authenticator = authenticator;}
  public void setCache(Cache cache) {this.cache = cache;}
  public boolean isHandleRedirects() {
    return handleRedirects;
  }
  public int getMaxRedirects() {
    return maxRedirects;
  }
  public CredentialsSource getAuthenticator() {
    return authenticator;
  }
  public List<Header> getHeaders() {
    return headers;
  }
  public Scheme getScheme() {
    return scheme;
  }
  public String getHost() {
    return host;
  }
  public String getBaseUrl() {
    return baseUrl;
  }
  public int getPort() {
    return port;
  }
  public int getConnectionTimeout() {
    return connectionTimeout;
  }
  public int getSocketTimeout() {
    return socketTimeout;
  }
  public Cache getCache() {return cache;}
  
  
  @Override
  public String toString() {
    return "RequestConfig [mScheme=" + scheme + ", mHost=" + host
        + ", mBaseUrl=" + baseUrl + ", mPort=" + port
        + ", mConnectionTimeout=" + connectionTimeout + ", mSocketTimeout="
        + socketTimeout + ", mHandleRedirects=" + handleRedirects
        + ", mMaxRedirects=" + maxRedirects + ", mAuthenticator=" + authenticator
        + ", mCache=" + cache
        + ", mHeaders=" + headers + "]";
  }
}
