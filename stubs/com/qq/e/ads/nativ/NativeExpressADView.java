// Stand-in for the GDT ad SDK: a rendered express ad: a plain view; render() reports success and, once shown, exposure.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;

public class NativeExpressADView extends FrameLayout implements IBidding {
  private final Handler main = new Handler(Looper.getMainLooper());
  private final NativeExpressAD.NativeExpressADListener listener;
  private final AdData data = () -> 0;
  private boolean destroyed;

  NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
    super(context);
    this.listener = listener;
    setBackgroundColor(Color.LTGRAY);
  }

  public AdData getBoundData() {
    return data;
  }

  public void setMediaListener(NativeExpressMediaListener mediaListener) {
  }

  public void render() {
    main.post(() -> listener.onRenderSuccess(this));
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    main.post(() -> listener.onADExposure(this));
  }

  public boolean isValid() {
    return !destroyed;
  }

  public void destroy() {
    destroyed = true;
  }

  public void sendWinNotification(int price) {
  }

  public void sendLossNotification(int price, int reason, String winnerId) {
  }
}
