/*
 * Requests the package at an ApkInfo's packageUrl, with its filePath, through the r builder chain,
 * and relays the outcome to a DownloadCallback. Start and failure are also reported through
 * LoadStatReporter. download stamps the ApkInfo with the start time via setDownloadId, which
 * LoadStatReporter later subtracts from the current time to get elapsed milliseconds.
 */
package com.kwad.sdk.core.webview.download;

import androidx.annotation.NonNull;

import com.kwad.framework.filedownloader.m;
import com.kwad.framework.filedownloader.r;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.webview.cache2.LoadStatReporter;
import com.kwad.sdk.g.apkinfo.ApkInfo;
import com.kwad.sdk.theme.ContextHelper2;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

public final class PackageDownloader {

    public static void download(ApkInfo apkInfo, @NonNull final DownloadCallback callback) {
        LogManager.d(NativeStringDecoder.decodeString(new byte[]{}, 216), Base64XorKt.decodeText(new byte[]{}, 143) + apkInfo.packageUrl);
        callback.onDownloadStart(apkInfo);
        // Must precede reportPackageState, whose interval is the current time minus this stamp;
        // here that interval comes out near zero.
        apkInfo.setDownloadId(System.currentTimeMillis());
        LoadStatReporter.reportPackageState(apkInfo, 1);

        r.al(ContextHelper2.getApplication());
        r.uZ();
        r.bd(apkInfo.packageUrl)
                .e(apkInfo)
                .ba(apkInfo.filePath)
                .bb(true)
                .a(new m() {

                    // 下载完成
                    @Override
                    public final void c(com.kwad.framework.filedownloader.a_2 task) {
                        super.c(task);
                        // Only the status value -3 from task.ua() leads to onDownloadSuccess; any
                        // other value is reported as failState 1 with the value appended to the
                        // reason.
                        if (task.ua() == -3) {
                            callback.onDownloadSuccess(apkInfo);
                        } else {
                            callback.onDownloadFailed(apkInfo);
                            LoadStatReporter.reportPackageFailure(apkInfo, 0, 1, Base64XorKt.decodeText(new byte[]{}, 77) + task.ua());
                        }
                    }

                    // 下载失败
                    @Override
                    public final void a(com.kwad.framework.filedownloader.a_2 task, Throwable throwable) {
                        super.a(task, throwable);
                        LoadStatReporter.reportPackageFailure(apkInfo, 0, 1, throwable.getMessage());
                        // Passes task.getTag() cast to ApkInfo rather than the captured apkInfo,
                        // so a tag of another type makes the cast throw.
                        callback.onDownloadFailed((ApkInfo) task.getTag());
                    }
                }).start();
    }

    /**
     * onDownloadStart is called synchronously at the top of download, before the start stamp is
     * set or anything is reported.
     */
    public interface DownloadCallback {
        void onDownloadStart(ApkInfo hybridInfo);

        void onDownloadSuccess(ApkInfo hybridInfo);

        void onDownloadFailed(ApkInfo hybridInfo);
    }
}
