/*
 * Routes WebView page events to the optional callbacks in a ClientConfig and records load-stat
 * events keyed by the inherited mUniqueId. shouldOverrideUrlLoading blocks every navigation unless
 * a config is set and active. Otherwise shouldHandleUrl sorts URLs by prefix: some load in the
 * WebView, some launch an Intent, and the rest go through handleDownload when URL handling is on.
 * ClientConfig is a mutable holder with chainable setters, and setClientConfig must run before
 * navigation is allowed; it also pushes the hybrid flag into the base client.
 */
package com.kwad.sdk.core.webview.client;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.param.AdLogListener;
import com.kwad.sdk.core.download.deeplink.DeepLinkHelper;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.cache2.LoadStatReporter;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;
import app.text.builder.TextHelper;

public class WebViewClientImpl extends BaseWebViewClient {
    /**
     * This stays null until setClientConfig runs, so each callback checks it before use.
     */
    private ClientConfig mClientConfig;

    /**
     * Setters return this so a config can be built in one chained expression.
     */
    public static final class ClientConfig {
        private KsAdWebView.WebViewListener mWebViewListener;
        private AdTemplate mAdTemplate;
        private final Context mContext;
        private KsAdWebView.PageCallback mPageCallback;
        private KsAdWebView.DeepLinkCallback mErrorCallback;
        private boolean mLogEnabled;
        private int mSceneType;
        private boolean mLoadingEnabled;
        private boolean mHandleUrlEnabled;
        private boolean mNeedHybridLoad;
        private boolean mTimeoutEnabled;
        private boolean mHybridFlagEnabled;
        /**
         * The constructor fixes this at 600 ms and nothing in this class changes it.
         */
        private long mTimeoutMillis;
        /**
         * A value of 0 counts as never active, because isActive requires a positive time.
         */
        private long mLastActiveTime;

        /**
         * Loading, URL handling and the hybrid load default to on. Timeout, logging and the hybrid
         * flag default to off, and the scene type defaults to 0.
         */
        public ClientConfig(Context context) {
            this.mLoadingEnabled = true;
            this.mHandleUrlEnabled = true;
            this.mNeedHybridLoad = true;
            this.mTimeoutMillis = 600L;
            this.mLastActiveTime = 0L;
            this.mContext = context;
        }

        private boolean isTimeoutEnabled() {
            return this.mTimeoutEnabled;
        }

        public final boolean isHandleUrlEnabled() {
            return this.mHandleUrlEnabled;
        }

        public final boolean isLoadingEnabled() {
            return this.mLoadingEnabled;
        }

        /**
         * This reads mNeedHybridLoad, which the constructor sets to true, not mHybridFlagEnabled.
         */
        public final boolean isHybridFlagged() {
            return this.mNeedHybridLoad;
        }

        public final boolean isHybridFlagEnabled() {
            return this.mHybridFlagEnabled;
        }

        public final KsAdWebView.WebViewListener getWebViewListener() {
            return this.mWebViewListener;
        }

        public final KsAdWebView.PageCallback getPageCallback() {
            return this.mPageCallback;
        }

        public final KsAdWebView.DeepLinkCallback getErrorCallback() {
            return this.mErrorCallback;
        }

        public final Context getContext() {
            return this.mContext;
        }

        public final AdTemplate getAdTemplate() {
            return this.mAdTemplate;
        }

        public final AdLogListener createAdLogParam() {
            // The log flag becomes 1 when logging is enabled and 0 otherwise.
            return AdLogListener.create().setSceneType(this.mSceneType).setLogFlag(this.mLogEnabled ? 1 : 0);
        }

        // With the timeout enabled, the config is active only shortly after the last active time.
        public final boolean isActive() {
            // With mTimeoutMillis at 600 and a last active time of 1000, a current time of 1500
            // gives 500 and returns true, while 1700 gives 700 and returns false. With timeout off
            // the result is always true.
            if (isTimeoutEnabled()) {
                long currentTimeMillis = System.currentTimeMillis();
                long lastActiveTime = this.mLastActiveTime;
                return lastActiveTime > 0 && currentTimeMillis - lastActiveTime <= this.mTimeoutMillis;
            }
            return true;
        }

        /**
         * The argument is not read, and each call turns the timeout on.
         */
        public final ClientConfig enableTimeout(boolean enabled) {
            this.mTimeoutEnabled = true;
            return this;
        }

        /**
         * The value is compared with System.currentTimeMillis, so it must be epoch milliseconds.
         */
        public final void setLastActiveTime(long lastActiveTime) {
            this.mLastActiveTime = lastActiveTime;
        }

        public final ClientConfig setAdTemplate(AdTemplate adTemplate) {
            this.mAdTemplate = adTemplate;
            return this;
        }

        public final ClientConfig setErrorCallback(KsAdWebView.DeepLinkCallback callback) {
            this.mErrorCallback = callback;
            return this;
        }

        public final ClientConfig setHandleUrlEnabled(boolean enabled) {
            this.mHandleUrlEnabled = enabled;
            return this;
        }

        public final ClientConfig setLoadingEnabled(boolean enabled) {
            this.mLoadingEnabled = enabled;
            return this;
        }

        public final ClientConfig enableHybridFlag(boolean enabled) {
            // The argument is not read, and each call sets the hybrid flag.
            this.mHybridFlagEnabled = true;
            return this;
        }

        public final ClientConfig setPageCallback(KsAdWebView.PageCallback callback) {
            this.mPageCallback = callback;
            return this;
        }

        public final ClientConfig setSceneType(int sceneType) {
            this.mSceneType = sceneType;
            return this;
        }

        public final ClientConfig enableLog(boolean enabled) {
            // The argument is not read, and each call turns logging on.
            this.mLogEnabled = true;
            return this;
        }

        public final ClientConfig setWebViewListener(KsAdWebView.WebViewListener listener) {
            this.mWebViewListener = listener;
            return this;
        }
    }

    /**
     * Each load-stat event recorded by this client is keyed by this id.
     */
    public final void setUniqueId(String str) {
        this.mUniqueId = str;
    }

    public final ClientConfig getClientConfig() {
        return this.mClientConfig;
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        // The event is recorded after the base class has handled the finished page and before the
        // optional page callback runs.
        LoadStatReporter.recordEvent(this.mUniqueId, Base64XorKt.decode(new byte[]{}, 6));
        ClientConfig clientConfig = this.mClientConfig;
        if (clientConfig != null && clientConfig.getPageCallback() != null) {
            this.mClientConfig.getPageCallback().onPageFinished();
        }
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        LoadStatReporter.recordEvent(this.mUniqueId, NativeStringDecoder.decode(new byte[]{}, 109));
        ClientConfig clientConfig = this.mClientConfig;
        if (clientConfig != null && clientConfig.getPageCallback() != null) {
            this.mClientConfig.getPageCallback().onPageStart();
        }
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        super.onReceivedError(webView, i, str, str2);
        String suffix = NativeStringDecoder.decode(new byte[]{}, 192);
        TextHelper.append(new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 158)), i, suffix);
        ClientConfig clientConfig = this.mClientConfig;
        if (clientConfig != null && clientConfig.getPageCallback() != null) {
            // The callback receives the error code, its description and the failing URL.
            this.mClientConfig.getPageCallback().onReceivedHttpError(i, str, str2);
        }
        // The failing URL is passed first and the description second, the reverse of the
        // callback's order.
        LoadStatReporter.reportLoadFailure(str2, str);
    }

    @Override // android.webkit.WebViewClient
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        // Returning true tells the WebView the app has dealt with the lost renderer. That happens
        // on API 26 and later when the detail reports a crash, or when the base class returns
        // true, and otherwise the method falls through to false.
        if ((Build.VERSION.SDK_INT >= 26 && renderProcessGoneDetail != null && renderProcessGoneDetail.didCrash()) || super.onRenderProcessGone(webView, renderProcessGoneDetail)) {
            return true;
        }
        return false;
    }

    public final void setClientConfig(ClientConfig clientConfig) {
        this.mClientConfig = clientConfig;
        // The config is read immediately, so passing null throws NullPointerException.
        setNeedHybridLoad(clientConfig.isHybridFlagged());
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        LogManager.w(NativeStringDecoder.decode(new byte[]{}, 165), Base64XorKt.decode(new byte[]{}, 1) + str);
        LoadStatReporter.recordEvent(this.mUniqueId, Base64XorKt.decode(new byte[]{}, 186));
        ClientConfig clientConfig = this.mClientConfig;
        // Returning true cancels the navigation. For example, with the timeout enabled and no last
        // active time set, every URL is blocked.
        if (clientConfig != null && clientConfig.isActive()) {
            // A true result means the URL was consumed, while false lets the base class decide.
            if (shouldHandleUrl(str)) {
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, str);
        }
        return true;
    }

    private boolean shouldHandleUrl(String str) {
        try {
            // URLs with these two prefixes return false, so the WebView loads them itself.
            if (str.startsWith(Base64XorKt.decode(new byte[]{}, 206)) || str.startsWith(NativeStringDecoder.decode(new byte[]{}, 60))) {
                return false;
            }
            if (str.startsWith(NativeStringDecoder.decode(new byte[]{}, 149)) || str.startsWith(NativeStringDecoder.decode(new byte[]{}, 1))) {
                // These two prefixes start an Intent with the URL as its data. The URL counts as
                // handled even with no config, in which case nothing is launched.
                Intent intent = new Intent(NativeStringDecoder.decode(new byte[]{}, 160), Uri.parse(str));
                ClientConfig clientConfig = this.mClientConfig;
                if (clientConfig != null) {
                    clientConfig.getContext().startActivity(intent);
                }
                return true;
            }
            ClientConfig clientConfig2 = this.mClientConfig;
            // Without a config, no deep link can be opened, so the WebView decides.
            if (clientConfig2 == null) {
                return false;
            }
            // With URL handling on, every remaining URL is consumed, whatever result
            // handleDownload returns.
            if (clientConfig2.isHandleUrlEnabled()) {
                handleDownload(this.mClientConfig, str);
                return true;
            }
            // With URL handling off, only URLs matching isIntentUrl's prefixes are consumed, and
            // they are not opened.
            return isIntentUrl(str);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
            return false;
        }
    }

    public static int handleDownload(@NonNull ClientConfig clientConfig, String str) {
        // A result of 1 fires the success callback and a success report. Any other value fires the
        // failure callback, and -1 also sends a failure report, so 0 only triggers the callback.
        // The code is returned to the caller.
        int openDeepLink = DeepLinkHelper.openDeepLink(clientConfig.getContext(), str);
        if (openDeepLink == 1) {
            if (clientConfig.getErrorCallback() != null) {
                clientConfig.getErrorCallback().onSuccess();
            }
            AdLogReporter.reportDeepLinkSuccess(clientConfig.getAdTemplate(), "", 2, null);
        } else {
            if (clientConfig.getErrorCallback() != null) {
                clientConfig.getErrorCallback().onFailed();
            }
            if (openDeepLink == -1) {
                AdLogReporter.reportDeepLinkFailure(clientConfig.getAdTemplate(), "", 2, null);
            }
        }
        return openDeepLink;
    }

    private static boolean isIntentUrl(String str) {
        // A null or empty URL is never treated as an intent URL.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // A URL matching any of these four prefixes returns true.
        if (!str.startsWith(NativeStringDecoder.decode(new byte[]{}, 147)) && !str.startsWith(NativeStringDecoder.decode(new byte[]{}, 2)) && !str.startsWith(NativeStringDecoder.decode(new byte[]{}, 9))) {
            if (str.startsWith(NativeStringDecoder.decode(new byte[]{}, 130))) {
                return true;
            }
            return false;
        }
        return true;
    }
}
