// Stand-in for the GDT ad SDK: a rewarded video. No network: loadAD answers with one plain ad; showAD runs
// show, exposure, reward, completion and close in that order.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.qq.e.comm.pi.IBidding;
import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD implements IBidding {
  private final Handler main = new Handler(Looper.getMainLooper());
  private final String posId;
  private final RewardVideoADListener listener;
  private boolean loaded;
  private boolean shown;

  public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
    this.posId = posId;
    this.listener = listener;
  }

  public void loadAD() {
    main.post(() -> {
      loaded = true;
      listener.onADLoad();
      listener.onVideoCached();
    });
  }

  public void showAD() {
    if (!isValid()) return;
    shown = true;
    main.post(() -> {
      listener.onADShow();
      listener.onADExpose();
      Map<String, Object> reward = new HashMap<>();
      reward.put("transId", posId);
      listener.onReward(reward);
      listener.onVideoComplete();
      listener.onADClose();
    });
  }

  public boolean isValid() {
    return loaded && !shown;
  }

  public int getECPM() {
    return 0;
  }

  public void sendWinNotification(int price) {
  }

  public void sendLossNotification(int price, int reason, String winnerId) {
  }
}
