// Stand-in for the GDT ad SDK: native ad video events.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADMediaListener {
  void onVideoInit();

  void onVideoLoading();

  void onVideoReady();

  void onVideoLoaded(int totalDuration);

  void onVideoStart();

  void onVideoPause();

  void onVideoResume();

  void onVideoCompleted();

  void onVideoError(AdError error);

  void onVideoStop();

  void onVideoClicked();
}
