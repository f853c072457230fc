/*
 * Wraps a hybrid ad: the constructor stores the setting and listener and starts loading, and
 * createAd builds the underlying ad from them through the factory. onLoaded and onError both
 * release loadLatch, so a loadUrl call made before loading finishes waits on it in a background
 * thread before forwarding the URL.
 */
package com.qq.e.ads.hybrid;

import android.content.Context;

import com.qq.e.ads.AbstractAD;
import com.qq.e.comm.pi.HADI;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.AdErrorConvertor;
import com.qq.e.comm.util.GDTLogger;
import com.x.q.NativeStringDecoder;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.util.crypto.Base64XorKt;

public class HybridAD extends AbstractAD implements HADI {

  /**
   * Count of one, released once by success or by error; any later countDown calls have no effect.
   */
  public CountDownLatch loadLatch = new CountDownLatch(1);

  public HybridADSetting setting;
  public HybridADListener listener;

  public HybridAD(Context context, HybridADSetting setting, HybridADListener listener) {

    // Assigned before loadAd so createHybridAD has them if loading creates the ad right away.
    this.setting = setting;
    this.listener = listener;

    this.loadAd(context, NativeStringDecoder.decode(new byte[] {}, 239));
  }

  public HADI createHybridAD(POFactory poFactory) {
    return poFactory.getHybridAD(setting, listener);
  }

  @Override
  public Object createAd(Context context, POFactory poFactory, String appId, String posId, String extraPosId) {
    return createHybridAD(poFactory);
  }

  @Override
  public void onLoaded(Object loadedAd) {
    HADI hybridAD = (HADI) loadedAd;
    markLoaded();
  }

  @Override
  public void onError(int errorCode) {
    if (listener != null) {
      listener.onError(AdErrorConvertor.formatErrorCode(errorCode));
    }
    // Wakes any waiting loadUrl thread rather than leaving it to time out.
    loadLatch.countDown();
  }

  public void markLoaded() {
    loadLatch.countDown();
  }

  @Override
  public void loadUrl(final String url) {
    if (!isReady()) {
      return;
    }

    if (!isFinished()) {
      new Thread(new Runnable() {

        @Override
        public void run() {
          try {
            // Wait up to 30 seconds for loading to finish before giving up.
            loadLatch.await(30, TimeUnit.SECONDS);
            // The latch also opens on error or after the timeout, so the state is checked again
            // before forwarding; otherwise error 2001 is posted.
            if (isFinished() && ad != null) {
              ((HADI) ad).loadUrl(url);
            } else {
              GDTLogger.e(NativeStringDecoder.decode(new byte[] {}, 108));
              postError(2001);
            }
          } catch (InterruptedException e) {
            GDTLogger.e(Base64XorKt.decode(new byte[] {}, 79));
            postError(2001);
          }
        }
      }).start();
    } else {
      // Loading is already finished, so the URL goes straight to the ad on the caller's thread.
      if (ad != null) {
        ((HADI) ad).loadUrl(url);
      } else {
        logError(NativeStringDecoder.decode(new byte[] {}, 224));
      }
    }
  }
}
