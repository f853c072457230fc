// Stand-in for the Pangle ad SDK under its vk (openvk) names: the start settings.
package com.bykv.vk.openvk;

public class TTVfConfig {
  public final String data;

  private TTVfConfig(String data) {
    this.data = data;
  }

  public static class Builder {
    private String data;

    public Builder data(String data) {
      this.data = data;
      return this;
    }

    public TTVfConfig build() {
      return new TTVfConfig(data);
    }
  }
}
