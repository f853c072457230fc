/*
 * Caches an interstitial ad's material before display, choosing a strategy from SdkConfig2's
 * preload size. A negative size caches the whole file through DiskCache, a positive size caches a
 * leading part through a video cache proxy, and zero caches nothing. Each path records a download
 * size and type on the AdTemplate, and the final result sets the template's download status.
 * Failures are reported to both InterstitialReporter and InterstitialRealtimeReporter.
 */
package com.kwad.components.ad.interstitial.preload;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.interstitial.report.InterstitialReporter;
import com.kwad.components.ad.interstitial.report.realtime.InterstitialRealtimeReporter;
import com.kwad.sdk.core.config.SdkConfig2;
import com.kwad.sdk.core.diskcache.file.DiskCache;
import com.kwad.sdk.core.network.http.callback.NetworkCallback;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.videocache.VideoCacheProxy;
import com.kwad.sdk.core.videocache.factory.VideoCacheProxyFactory;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.FileUtils2;
import com.x.q.ksPA;

import java.io.File;

/**
 * 插屏广告预缓存
 */
public final class AdPreloader {

    /**
     * 预缓存 Ad 资源文件
     *
     * @param adTemplate Ad 数据
     * @return 是否缓存成功
     */
    public static boolean preloadAd(@NonNull AdTemplate adTemplate) {
        String materialUrl = AdInfoHelper.getMaterialUrl(AdTemplateUtils.getAdInfo(adTemplate));

        // Without a material URL the method reports a failure with a fixed reason and returns
        // before any download fields are set or a start is reported.
        if (TextUtils.isEmpty(materialUrl)) {
            InterstitialReporter.getInstance()
                    .reportCacheFailed(adTemplate, ksPA.ooOoOooo(new byte[]{}, 66));
            return false;
        }
        InterstitialReporter.getInstance()
                .reportCacheStart(adTemplate);

        // 小于 0：全文件缓存；大于 0：按 KB 缓存前段；等于 0：不缓存
        int preloadSizeKb = SdkConfig2.getPreloadSizeKb();
        String errorMsg = "";
        boolean isSuccess;

        if (preloadSizeKb < 0) {
            //全文件下载预缓存
            File file = DiskCache.getInstance()
                    .getFile(materialUrl);
            // An already valid cached file counts as success without calling store; otherwise the
            // store result decides success and its callback message becomes the error text.
            if (FileUtils2.isFileValid(file)) {
                isSuccess = true;
            } else {
                NetworkCallback callback = new NetworkCallback();
                isSuccess = DiskCache.getInstance()
                        .store(materialUrl, callback);
                errorMsg = callback.msg;
            }
            // The length is read after any store attempt, and a null file records 0.
            adTemplate.setDownloadSize(file != null ? file.length() : 0L);
            adTemplate.setDownloadType(2);
        } else if (preloadSizeKb > 0) {
            //分块预缓存
            NetworkCallback callback = new NetworkCallback();
            VideoCacheProxy proxy;
            // Cache modes 1 and 2 pick a proxy with different final arguments; any other mode uses
            // the default proxy.
            if (SdkConfig2.getVideoCacheMode() == 1) {
                proxy = VideoCacheProxyFactory.getProxy(ServiceProvider.getContext(),
                        1, 0);
            } else if (SdkConfig2.getVideoCacheMode() == 2) {
                proxy = VideoCacheProxyFactory.getProxy(ServiceProvider.getContext(),
                        1, 1);
            } else {
                proxy = VideoCacheProxyFactory.getDefaultProxy(ServiceProvider.getContext());
            }
            if (!proxy.isCached(materialUrl)) {
                // The size is converted to bytes; for example, 512 KB becomes 524288.
                isSuccess = proxy.preCache(materialUrl,
                        preloadSizeKb * 1024,
                        callback, null);
            } else {
                isSuccess = true;
            }
            errorMsg = callback.msg;
            // Records the requested prefix size rather than the bytes actually fetched, and is set
            // even when the material was already cached.
            adTemplate.setDownloadSize(preloadSizeKb * 1024L);
            adTemplate.setDownloadType(3);
        } else {
            //不进行预缓存
            adTemplate.setDownloadSize(0L);
            adTemplate.setDownloadType(1);
            // A zero size fetches nothing but still counts as success.
            isSuccess = true;
        }

        if (!isSuccess) {
            adTemplate.setDownloadStatus(2);
            InterstitialReporter.getInstance().reportCacheFailed(adTemplate, errorMsg);
            InterstitialRealtimeReporter.getInstance();
            InterstitialRealtimeReporter.reportCacheFailed(errorMsg, adTemplate);
        } else {
            adTemplate.setDownloadStatus(1);
        }

        return isSuccess;
    }
}
