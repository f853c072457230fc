/*
 * An empty WebViewClient subclass that adds no behaviour of its own.
 */
package app.webview;

import android.webkit.WebViewClient;

public class DefaultWebViewClient extends WebViewClient {
}
