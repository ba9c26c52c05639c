/*
 * A named byte array with a content type, sent as one part of a multipart POST.
 */
package it.app3.android.blowfish;

public final class BinaryPart {
  
  private String name;
  private byte[] data;
  private String contentType;
  public String getName() {
    return name;
  }
  public byte[] getData() {
    return data;
  }
  public String getContentType() {
    return contentType;
  }
  
}
