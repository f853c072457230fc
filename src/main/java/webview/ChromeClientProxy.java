/*
 * Extends ChromeClient and forwards page load progress to an optional WebEventListener. Console
 * messages that arrive as ConsoleMessage objects are split into message, line number and source id
 * and routed through the three-argument handler, so both console paths reach the same superclass
 * handling.
 */
package webview;

import android.webkit.ConsoleMessage;
import android.webkit.WebView;

import java.util.Objects;

import app.webview.ChromeClient;

/**
 * 将WebChromeClient的各种事件，封装起来，供外部调用方使用
 */
public class ChromeClientProxy extends ChromeClient {

    public WebEventListener listener;

    public ChromeClientProxy(WebEventListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        super.onConsoleMessage(message, lineNumber, sourceID);
        if (listener != null) {
            Objects.requireNonNull(listener);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The listener may be null, and then progress is handled by the superclass alone.
        if (listener != null) {
            listener.onProgressChanged(newProgress);
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // A non-null message is routed to the three-argument overload and false is returned, which
        // leaves WebView's default console handling in place; a null message goes straight to the
        // superclass.
        if (consoleMessage != null) {
            onConsoleMessage(consoleMessage.message(), consoleMessage.lineNumber(),
                    consoleMessage.sourceId());
            return false;
        }
        return super.onConsoleMessage(consoleMessage);
    }
}
