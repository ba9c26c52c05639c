/*
 * Name and value of one HTTP header added to outgoing requests.
 */
package it.app3.android.blowfish;

public final class Header {
  protected String name;
  protected String value;
  public String getName() {
    return name;
  }
  public String getValue() {
    return value;
  }
}
