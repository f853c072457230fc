// Stand-in for the GDT ad SDK: one native ad. Binding it to a view shows it: exposure is reported once it is bound.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;
import java.util.Collections;
import java.util.List;

public class NativeUnifiedADData implements IBidding, AdData {
  private final Handler main = new Handler(Looper.getMainLooper());
  private final String posId;
  private NativeADEventListener eventListener;
  private boolean destroyed;

  NativeUnifiedADData(String posId) {
    this.posId = posId;
  }

  public String getTitle() {
    return "Ad " + posId;
  }

  public String getDesc() {
    return "";
  }

  public String getIconUrl() {
    return "";
  }

  public String getButtonText() {
    return null;
  }

  public int getAdPatternType() {
    return 1;
  }

  public List<String> getImgList() {
    return Collections.emptyList();
  }

  public void setNativeAdEventListener(NativeADEventListener listener) {
    eventListener = listener;
  }

  public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
      List<View> clickViews) {
    View logo = new View(context);
    logo.setBackgroundColor(Color.GRAY);
    container.addView(logo, logoParams);
    if (eventListener != null) main.post(eventListener::onADExposed);
  }

  public void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener listener) {
    view.setBackgroundColor(Color.DKGRAY);
    main.post(() -> {
      listener.onVideoInit();
      listener.onVideoReady();
      listener.onVideoStart();
      listener.onVideoCompleted();
    });
  }

  public void bindImageViews(List<ImageView> views, int defaultImage) {
    for (ImageView view : views) view.setImageResource(defaultImage);
  }

  public boolean isValid() {
    return !destroyed;
  }

  public int getECPM() {
    return 0;
  }

  public void destroy() {
    destroyed = true;
  }

  public void sendWinNotification(int price) {
  }

  public void sendLossNotification(int price, int reason, String winnerId) {
  }
}
