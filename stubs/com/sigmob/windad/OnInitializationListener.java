// Stand-in for the Sigmob ad SDK: the start result.
package com.sigmob.windad;

public interface OnInitializationListener {
  void OnInitializationSuccess();

  void OnInitializationFail(String error);
}
