// Stand-in for the ad SDK's web view (outside code): a plain WebView, and the callbacks its page client hands on
// (page start, finish and error; a deep link's result; the page's own listener).
package com.kwad.sdk.core.webview;

import android.content.Context;
import android.webkit.WebView;

public class KsAdWebView extends WebView {
    public KsAdWebView(Context context) {
        super(context);
    }

    public interface WebViewListener {
    }

    public interface PageCallback {
        void onPageStart();

        void onPageFinished();

        void onReceivedHttpError(int errorCode, String description, String failingUrl);
    }

    public interface DeepLinkCallback {
        void onSuccess();

        void onFailed();
    }
}
