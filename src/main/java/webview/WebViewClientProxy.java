/*
 * Extends DefaultWebViewClient and forwards page start, page finish and each error callback it
 * overrides to an optional WebEventListener. Each override lets the superclass handle the event
 * first and then notifies the listener, except for SSL errors, which are reported before super
 * runs. All error paths end in the single onLoadError(url, code, description), so the listener
 * cannot tell an HTTP status from a network or SSL code by the callback alone.
 */
package webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import app.webview.DefaultWebViewClient;

/**
 * 将WebViewClient的各种事件，封装起来，供外部调用方使用
 */
public class WebViewClientProxy extends DefaultWebViewClient {

    public WebEventListener listener;

    public WebViewClientProxy(WebEventListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onPageFinished(final WebView view, String url) {
        super.onPageFinished(view, url);
        if (listener != null) {
            listener.onPageFinished(url);
        }
    }

    @Override
    public void onPageStarted(final WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (listener != null) {
            listener.onPageStarted(url);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (listener != null) {
            // The argument order changes here: failingUrl moves to the front to match onLoadError.
            listener.onLoadError(failingUrl, errorCode, description);
        }

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                    WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        // An HTTP error passes the response status code, such as 404, as errorCode, with the
        // reason phrase as the description.
        if (listener != null) {
            listener
                    .onLoadError(request.getUrl().toString(), errorResponse.getStatusCode(),
                            errorResponse.getReasonPhrase());
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (listener != null) {
            // An SSL error passes the primary error constant as errorCode and the error's toString
            // text as the description, and the listener is called before super runs.
            listener.onLoadError(error.getUrl(), error.getPrimaryError(), error.toString());
        }
        super.onReceivedSslError(view, handler, error);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        try {
            // The newer callback is turned into the legacy argument set and handed to the
            // superclass's legacy method rather than this class's legacy override, so the listener
            // is notified once, not twice.
            int errorCode = error.getErrorCode();
            // String.valueOf turns a null description into the text "null" instead of throwing.
            String description = String.valueOf(error.getDescription());
            String url = request.getUrl().toString();
            super.onReceivedError(view, errorCode, description, url);
            if (listener != null) {
                listener.onLoadError(url, errorCode, description);
            }
        } catch (Throwable ignored) {
            // If any step above throws, for example on a null request or error, the event goes to
            // the superclass unchanged and the listener may never be notified.
            super.onReceivedError(view, request, error);
        }
    }
}
