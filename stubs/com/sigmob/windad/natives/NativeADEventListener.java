// Stand-in for the Sigmob ad SDK: native ad events.
package com.sigmob.windad.natives;

import com.sigmob.windad.WindAdError;

public interface NativeADEventListener {
  void onAdExposed();

  void onAdClicked();

  void onAdDetailShow();

  void onAdDetailDismiss();

  void onAdError(WindAdError error);
}
