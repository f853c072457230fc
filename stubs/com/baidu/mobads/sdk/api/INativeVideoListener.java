// Stand-in for the Baidu ad SDK: feed video events.
package com.baidu.mobads.sdk.api;

public interface INativeVideoListener {
  void onRenderingStart();

  void onPause();

  void onResume();

  void onCompletion();

  void onError();
}
