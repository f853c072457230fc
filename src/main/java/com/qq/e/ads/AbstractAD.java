/*
 * Base for ad loaders. startLoad fetches a factory on a background executor, then on the main
 * thread asks the subclass's createAd for the ad. It reports the outcome through onLoaded or
 * onError with a numeric code. The volatile flags are written from both threads and read through
 * isReady and isFinished. postError keeps every onError call on the main thread.
 */
package com.qq.e.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.managers.a;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;
import app.text.builder.TextHelper;

public abstract class AbstractAD<T> {

  public volatile boolean started;
  public volatile boolean finished = false;
  public volatile boolean loading = false;
  public T ad;
  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  public final void startLoad(final Context context, final String traceId, final String adData) {
    // started is set even when loading stops early. Error 2003 follows when a.b().d() is false,
    // and 4002 when com.qq.e.comm.a.a(context) is false. Neither case sets finished.
    started = true;
    if (a.b().d()) {
      // The token is read on the calling thread, before the background task runs.
      final String token = a.b().a();
      if (!com.qq.e.comm.a.a(context)) {
        GDTLogger.e(NativeStringDecoder.decodeString(new byte[]{}, 243));
        postError(4002);
        return;
      }
      loading = true;
      a.g.execute(new Runnable() {
        @Override
        public void run() {
          try {
            final POFactory poFactory = a.b().c().getPOFactory();
            mainHandler.post(new Runnable() {
              @Override
              public void run() {
                // onLoaded is inside this try, so a throw from it also ends as error 2001. Error
                // 200102 means no factory, and 200103 means createAd returned null.
                try {
                  if (poFactory != null) {
                    ad = createAd(context, poFactory, token, traceId, adData);
                    finished = true;
                    if (ad == null) {
                      postError(200103);
                    } else {
                      onLoaded(ad);
                    }
                  } else {
                    finished = true;
                    postError(200102);
                  }
                } catch (Throwable e) {
                  GDTLogger.e(NativeStringDecoder.decodeString(new byte[]{}, 78), e);
                  finished = true;
                  postError(2001);
                }
              }
            });
          } catch (Throwable e) {
            GDTLogger.e(Base64XorKt.decodeText(new byte[]{}, 156), e);
            finished = true;
            postError(200102);
          }
        }
      });
    } else {
      postError(2003);
    }
  }

  public abstract T createAd(Context context, POFactory poFactory, String token, String traceId, String adData);

  public final void postError(final int errCode) {
    // On the main thread onError runs at once, possibly before startLoad returns. On other threads
    // it is posted.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      onError(errCode);
    } else {
      mainHandler.post(new Runnable() {
        @Override
        public void run() {
          onError(errCode);
        }
      });
    }
  }

  public abstract void onLoaded(T ad);

  public abstract void onError(int errCode);

  public final boolean isReady() {
    // True once the background task is submitted, even before a result. finished marks that a
    // result has arrived.
    return started && loading;
  }

  public final boolean isFinished() {
    return finished;
  }

  public final void loadAd(Context context, String traceId) {
    // Invalid arguments report 2001 without setting started. This path passes an empty adData,
    // while loadAdWithPosId requires a non-empty one.
    if (context == null || TextUtils.isEmpty(traceId)) {
      GDTLogger.e(Base64XorKt.decodeText(new byte[]{}, 203));
      postError(2001);
      return;
    }
    startLoad(context, traceId, "");
  }

  public final void loadAdWithPosId(Context context, String traceId, String adData) {
    if (context == null || TextUtils.isEmpty(traceId) || TextUtils.isEmpty(adData)) {
      GDTLogger.e(Base64XorKt.decodeText(new byte[]{}, 177));
      postError(2001);
      return;
    }
    startLoad(context, traceId, adData);
  }

  public final void logError(String memberName) {
    StringBuilder builder = new StringBuilder();
    builder.append(getClass().getSimpleName());
    TextHelper.appendDecodedWithSuffix(new byte[]{}, 87, builder, memberName);
    GDTLogger.e(builder.append(NativeStringDecoder.decodeString(new byte[]{}, 215)).toString());
  }
}
