// Stand-in for the GDT ad SDK: native ad loader. No network: a load answers with one plain ad.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.Collections;

public class NativeUnifiedAD {
  private final String posId;
  private final NativeADUnifiedListener listener;

  public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
    this.posId = posId;
    this.listener = listener;
  }

  public void setMinVideoDuration(int seconds) {
  }

  public void setMaxVideoDuration(int seconds) {
  }

  public void loadData(int count) {
    new Handler(Looper.getMainLooper()).post(
        () -> listener.onADLoaded(Collections.singletonList(new NativeUnifiedADData(posId))));
  }
}
