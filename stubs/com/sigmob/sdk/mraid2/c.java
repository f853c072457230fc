// Stand-in for the Sigmob ad SDK: the callback its MRAID web bridge answers through.
package com.sigmob.sdk.mraid2;

public interface c {
  void a(String message);
}
