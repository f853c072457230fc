// Stand-in for the Pangle plugin framework (Zeus): its checksum (MD5, as lower-case hex).
package com.bytedance.pangle.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class f {
  public static String a(String text) {
    return text == null ? null : a(text.getBytes(StandardCharsets.UTF_8));
  }

  public static String a(byte[] data) {
    try {
      StringBuilder sb = new StringBuilder();
      for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02x", b));
      return sb.toString();
    } catch (Exception e) {
      return null;
    }
  }
}
