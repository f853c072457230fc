// Stand-in for the Sigmob common library: the device facts it keeps (the OAID).
package com.czhj.sdk.common;

public class ClientMetadata {
  private static final ClientMetadata INSTANCE = new ClientMetadata();
  private String oaid;

  public static ClientMetadata getInstance() {
    return INSTANCE;
  }

  public String getOAID() {
    return oaid;
  }
}
