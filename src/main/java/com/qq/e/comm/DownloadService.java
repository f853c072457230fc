/*
 * An Android Service that hands its lifecycle callbacks to an SVSD delegate, which does the actual
 * work. ensureDelegate builds the delegate on demand, and only when onStartCommand or onBind
 * receives an intent with a required non-empty string extra. Until then the other callbacks do
 * nothing, and onUnbind falls back to the base Service behaviour. The static
 * enterAPPDownloadListPage starts this service with an intent holding a package-name extra and an
 * action.
 */
package com.qq.e.comm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;
import android.text.TextUtils;

import com.qq.e.comm.pi.SVSD;
import com.qq.e.comm.util.GDTLogger;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

public class DownloadService extends Service {
    /**
     * Stays null until ensureDelegate succeeds, so callbacks that arrive before then are dropped.
     */
    public SVSD apkDownloadDelegate;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system can pass a null intent when it restarts the service, so this start is stopped
        // and not redelivered.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }

        // The empty check runs first, so no delegate is created for an intent without this extra.
        // That case logs a warning and returns START_NOT_STICKY.
        if (!TextUtils.isEmpty(intent.getStringExtra(Base64XorKt.decodeText(new byte[]{}, 159))) && ensureDelegate()) {
            return apkDownloadDelegate.onStartCommand(intent, flags, startId);
        }
        GDTLogger.w(NativeStringDecoder.decodeString(new byte[]{}, 246));
        return START_NOT_STICKY;
    }

    @Override
    public void onTrimMemory(int level) {
        if (apkDownloadDelegate != null) {
            apkDownloadDelegate.onTrimMemory(level);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        GDTLogger.d(NativeStringDecoder.decodeString(new byte[]{}, 114));
        // An existing delegate handles any bind, even one without the position id extra.
        if (apkDownloadDelegate != null) {
            return apkDownloadDelegate.onBind(intent);
        }
        String posId = intent.getStringExtra(NativeStringDecoder.decodeString(new byte[]{}, 88));
        GDTLogger.d(Base64XorKt.decodeText(new byte[]{}, 98) + posId);
        // Returning null refuses the bind when no delegate exists and none can be made.
        if (!TextUtils.isEmpty(posId) && ensureDelegate()) {
            return apkDownloadDelegate.onBind(intent);
        }
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (apkDownloadDelegate != null) {
            return apkDownloadDelegate.onUnbind(intent);
        }

        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        if (apkDownloadDelegate != null) {
            apkDownloadDelegate.onRebind(intent);
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        if (apkDownloadDelegate != null) {
            apkDownloadDelegate.onTaskRemoved(rootIntent);
        }
    }

    @Override
    public void onLowMemory() {
        if (apkDownloadDelegate != null) {
            apkDownloadDelegate.onLowMemory();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (apkDownloadDelegate != null) {
            apkDownloadDelegate.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onDestroy() {
        if (apkDownloadDelegate != null) {
            apkDownloadDelegate.onDestroy();
        }
    }

    // Lazily obtains the download service delegate from the SDK and creates it.
    public final boolean ensureDelegate() {
        // A failed attempt, or a false result from the manager check, leaves the field null, so a
        // later call tries again.
        if (apkDownloadDelegate == null) {
            try {
                if (com.qq.e.comm.managers.a.b().d()) {
                    apkDownloadDelegate = com.qq.e.comm.managers.a.b().c().getPOFactory().getAPKDownloadServiceDelegate(this);
                    // The delegate's onCreate is called here because the service's own onCreate
                    // ran before the delegate existed.
                    apkDownloadDelegate.onCreate();
                }
            } catch (Throwable e) {
                // The Throwable is logged and not rethrown, so the method returns false instead of
                // crashing the service.
                GDTLogger.e(Base64XorKt.decodeText(new byte[]{}, 73), e);
            }
        }
        return apkDownloadDelegate != null;
    }

    public static void enterAPPDownloadListPage(Context context) {
        // A null context only logs an error and starts nothing.
        if (context == null) {
            GDTLogger.e(NativeStringDecoder.decodeString(new byte[]{}, 159));
            return;
        }

        Intent intent = new Intent(context, DownloadService.class);
        String pkgName = com.qq.e.comm.managers.a.b().a();
        intent.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 96), pkgName);
        intent.setAction(Base64XorKt.decodeText(new byte[]{}, 183));
        context.startService(intent);
    }

}
