/*
 * Empty WebChromeClient subclass that keeps every default callback behaviour.
 */
package app.webview;

import android.webkit.WebChromeClient;

public class ChromeClient extends WebChromeClient {
}
