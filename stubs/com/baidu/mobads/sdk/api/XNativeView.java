// Stand-in for the Baidu ad SDK: the view a feed video plays in: a plain view; render() runs start and completion.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class XNativeView extends FrameLayout {
  private INativeVideoListener listener;
  private NativeResponse item;

  public XNativeView(Context context) {
    super(context);
  }

  public void setShowProgress(boolean show) {
  }

  public void setProgressBarColor(int color) {
  }

  public void setProgressBackgroundColor(int color) {
  }

  public void setProgressHeightInDp(int dp) {
  }

  public void setNativeVideoListener(INativeVideoListener listener) {
    this.listener = listener;
  }

  public void setNativeItem(NativeResponse item) {
    this.item = item;
  }

  public void render() {
    if (item == null || listener == null) return;
    listener.onRenderingStart();
    listener.onCompletion();
  }
}
