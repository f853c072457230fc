/*
 * Fetches the POFactory on the executor thread, then moves to the main thread to build the APK
 * delegate and replay any loads counted while it was not ready. It writes apkDelegate,
 * delegateReady and pendingLoads on the manager it was given.
 */
package com.qq.e.ads.dfa;

import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.managers.ManagerContainer;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

import app.util.crypto.Base64XorKt;

/** 在后台取得POFactory，再在主线程创建APK委托并补发等待中的加载请求。 */
public class GDTApkManager$1 implements Runnable {
    public final GDTApkManager manager;
    public final IGDTApkListener listener;

    public GDTApkManager$1(GDTApkManager manager, IGDTApkListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            // Only checked for null here; the main-thread block asks the container for the factory
            // again.
            final POFactory poFactory = ManagerContainer.getInstance().getFactoryProvider().getPOFactory();
            new Handler(Looper.getMainLooper()).post(new Runnable() {

                @Override
                public void run() {
                    try {
                        if (poFactory != null) {
                            manager.apkDelegate = ManagerContainer.getInstance().getFactoryProvider().getPOFactory()
                                    .getGDTApkDelegate(listener);
                            manager.delegateReady = true;
                            // delegateReady is already true, so each loadGDTApk call forwards
                            // instead of counting again. getAndDecrement tests the old value: with
                            // 2 pending, it loads twice and leaves the counter at -1.
                            while (manager.pendingLoads.getAndDecrement() > 0) {
                                manager.loadGDTApk();
                            }
                        }
                    } catch (Throwable e) {
                        GDTLogger.e(Base64XorKt.decodeText(new byte[]{}, 128), e);
                    } finally {
                        // Set even after an exception or a null factory, so later loads stop
                        // counting and log an error instead.
                        manager.delegateReady = true;
                    }
                }
            });
        } catch (Throwable t) {
            // If the background lookup fails, the error is only logged and delegateReady stays
            // false.
            GDTLogger.e(Base64XorKt.decodeText(new byte[]{}, 59), t);
        }
    }
}
