// Stand-in for the GDT ad SDK: native ad load results.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;
import java.util.List;

public interface NativeADUnifiedListener {
  void onADLoaded(List<NativeUnifiedADData> list);

  void onNoAD(AdError error);
}
