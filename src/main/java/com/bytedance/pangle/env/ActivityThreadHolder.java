package com.bytedance.pangle.env;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.MethodUtils;
import com.x.q.ksPA;

import app.util.crypto.ooOoOooo;

/**
 * Lazily resolves an object through a reflective static call. When that fails off the main thread,
 * the lookup is retried on the main thread and the caller waits for it for a limited time.
 */
public class ActivityThreadHolder {

  private static Class activityThreadClass;

  private static Object activityThread = null;

  public static Object setActivityThread(Object obj) {
    activityThread = obj;
    return activityThread;
  }

  public static Class getActivityThreadClass() {
    return activityThreadClass;
  }

  public static final Object getActivityThread() {
    if (activityThread != null)
      return activityThread;
    try {
      synchronized (ActivityThreadHolder.class) {
        if (activityThread == null) {
          if (activityThreadClass == null)
            activityThreadClass = Class.forName(ooOoOooo.ooOoOooo(new byte[]{}, 253));
          activityThread =
              MethodUtils.invokeStaticMethod(activityThreadClass, ksPA.ooOoOooo(new byte[]{}, 22));
        }

        if (activityThread == null && Looper.myLooper() != Looper.getMainLooper()) {
          final Object lock = new Object();

          // Retry the lookup on the main thread and wake the waiting caller when done.
          new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
              try {
                setActivityThread(MethodUtils.invokeStaticMethod(getActivityThreadClass(),
                    ooOoOooo.ooOoOooo(new byte[]{}, 189)));
              } catch (Exception e) {
                ZeusLogger.errReport(ksPA.ooOoOooo(new byte[]{}, 4),
                    ooOoOooo.ooOoOooo(new byte[]{}, 128), e);
              } finally {
                synchronized (lock) {
                  lock.notify();
                }
              }
            }
          });

          if (activityThread == null) {
            synchronized (lock) {
              try {
                lock.wait(5_000);
              } catch (InterruptedException e) {
                ZeusLogger.errReport(ooOoOooo.ooOoOooo(new byte[]{}, 62),
                    ksPA.ooOoOooo(new byte[]{}, 95), e);
              }
            }
          }
        }
      }
    } catch (Exception e) {
      ZeusLogger.errReport(ksPA.ooOoOooo(new byte[]{}, 247),
          ooOoOooo.ooOoOooo(new byte[]{}, 153), e);
    }
    return activityThread;
  }
}
