// Stand-in for the GDT ad SDK: express ad loader. No network: a load answers with one plain ad view.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;
import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {
  public interface NativeExpressADListener {
    void onNoAD(AdError error);

    void onADLoaded(List<NativeExpressADView> views);

    void onRenderFail(NativeExpressADView view);

    void onRenderSuccess(NativeExpressADView view);

    void onADExposure(NativeExpressADView view);

    void onADClicked(NativeExpressADView view);

    void onADClosed(NativeExpressADView view);

    void onADLeftApplication(NativeExpressADView view);
  }

  private final Context context;
  private final NativeExpressADListener listener;

  public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
    this.context = context;
    this.listener = listener;
  }

  public void setVideoOption(VideoOption option) {
  }

  public void loadAD(int count) {
    new Handler(Looper.getMainLooper()).post(() -> {
      List<NativeExpressADView> views = new ArrayList<>();
      views.add(new NativeExpressADView(context, listener));
      listener.onADLoaded(views);
    });
  }
}
