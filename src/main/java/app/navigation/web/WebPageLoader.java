/*
 * Contract for binding a WebView to a context and lifecycle owner, then loading URLs into it.
 */
package app.navigation.web;

import android.content.Context;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwner;

public interface WebPageLoader {
    void bind(Context context, LifecycleOwner lifecycleOwner, WebView webView);

    void loadUrl(WebView webView, String url);
}
