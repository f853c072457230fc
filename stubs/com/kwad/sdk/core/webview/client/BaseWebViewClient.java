// Stand-in for the ad SDK's base web page client (outside code): with hybrid loading on, a page's requests are
// answered from the SDK's offline web packages (in-tree PreloadManager) where one holds the resource; the page's
// unique id keys its load records.
package com.kwad.sdk.core.webview.client;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.kwad.sdk.core.webview.cache.PreloadManager;

public class BaseWebViewClient extends WebViewClient {
    protected String mUniqueId;
    private boolean needHybridLoad;

    public void setNeedHybridLoad(boolean needHybridLoad) {
        this.needHybridLoad = needHybridLoad;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (needHybridLoad) {
            WebResourceResponse response = PreloadManager.getInstance().shouldInterceptRequest(request.getUrl().toString(), mUniqueId);
            if (response != null) {
                return response;
            }
        }
        return super.shouldInterceptRequest(view, request);
    }
}
