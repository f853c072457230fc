/*
 * Wraps a DFA delegate that is created asynchronously. The constructor checks that the container
 * is initialized, that an app id and a context are present, and that the environment is valid,
 * then schedules GDTApkManager$1. Until that task marks the delegate ready, loadGDTApk only counts
 * requests in pendingLoads; after that it forwards them. startInstall forwards only when a
 * delegate exists.
 */
package com.qq.e.ads.dfa;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.comm.EnvironmentChecker;
import com.qq.e.comm.managers.ManagerContainer;
import com.qq.e.comm.pi.DFA;
import com.qq.e.comm.util.GDTLogger;
import com.x.q.NativeStringDecoder;

import java.util.concurrent.atomic.AtomicInteger;

import app.util.crypto.Base64XorKt;

/** APK管理类，用于加载和安装APK。 */
public class GDTApkManager {

    public DFA apkDelegate;
    public Context context;
    /**
     * True only when every constructor check passed; otherwise all loads are ignored.
     */
    public boolean initialized = false;
    public boolean delegateReady = false;

    /**
     * Atomic so that increments from callers and the decrement loop in GDTApkManager$1 do not lose
     * counts.
     */
    public AtomicInteger pendingLoads = new AtomicInteger(0);

    public GDTApkManager(final Context context, final IGDTApkListener callBack) {
        // Returns silently, leaving initialized false.
        if (!ManagerContainer.getInstance().isInitialized()) {
            return;
        }
        if (TextUtils.isEmpty(ManagerContainer.getInstance().getAppId()) || context == null) {
            GDTLogger.e(NativeStringDecoder.decodeString(new byte[]{}, 195));
            return;
        }
        if (!EnvironmentChecker.isValid(context)) {
            GDTLogger.e(Base64XorKt.decodeText(new byte[]{}, 104));
            return;
        }
        initialized = true;
        this.context = context;
        ManagerContainer.executor.execute(new GDTApkManager$1(this, callBack));
    }

    /**
     * 加载APK。委托尚未就绪时先计数，就绪后补发。
     */
    public final void loadGDTApk() {
        if (!initialized) {
            return;
        }
        if (!delegateReady) {
            pendingLoads.incrementAndGet();
            return;
        }
        if (apkDelegate != null) {
            apkDelegate.loadGDTApk();
        } else {
            GDTLogger.e(NativeStringDecoder.decodeString(new byte[]{}, 113));
        }
    }

    /**
     * An install requested before the delegate exists is dropped, not queued.
     */
    public final void startInstall(GDTApk apk) {
        if (apkDelegate != null) {
            apkDelegate.startInstall(context, apk);
        }
    }

}
