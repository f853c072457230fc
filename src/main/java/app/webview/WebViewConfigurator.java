/*
 * Applies one fixed set of WebSettings and view options to a WebView, shaped by two public flags
 * that are read when configure runs. The Context is held only weakly. First the user agent gets a
 * decoded suffix appended, and then configure stops if that Context has been collected. Otherwise
 * it removes three named JavaScript interfaces, enables JavaScript and DOM storage, limits file
 * access and sets zoom, the layer type and a long-click listener. Most steps are wrapped in their
 * own try block, so a setting the platform rejects does not stop the ones after it.
 */
package app.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.x.q.NativeStringDecoder;

import java.lang.ref.WeakReference;

import app.cache.util.ConsumeLongClickListener;
import app.cache.util.Logger2;
import app.cache.util.ScreenUtil;
import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

public class WebViewConfigurator {

    /**
     * Held weakly so this object does not keep an Activity alive. A cleared reference makes
     * configure skip everything after the user agent change.
     */
    public WeakReference<Context> contextRef = null;
    /**
     * Both flags default to true and are only read inside configure, so change them before calling
     * it.
     */
    public boolean zoomEnabled = true;
    public boolean hardwareLayer = true;

    public WebViewConfigurator(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void configure(WebView webView) {

        if ((null != webView) && (null != webView.getSettings())) {
            WebSettings webS = webView.getSettings();
            String userAgentString = webS.getUserAgentString();
            // TextUtils.isEmpty treats both null and "" as empty, so a missing user agent becomes
            // "" and ends up as just the decoded suffix.
            webS.setUserAgentString(TextHelper.newBuilderWith(TextUtils.isEmpty(userAgentString) ? "" : userAgentString)
                    .append(NativeStringDecoder.decodeString(new byte[]{}, 250)).toString());
        }

        if (null != webView) {
            // The user agent has already been changed by this point, so a collected Context still
            // leaves that one change applied.
            if (null == contextRef.get()) {
                return;
            }
            try {
                // A failure in any of these three removals is logged, and the ones after it in the
                // block are skipped, but the settings below still run.
                webView.removeJavascriptInterface(NativeStringDecoder.decodeString(new byte[]{}, 235));
                webView.removeJavascriptInterface(Base64XorKt.decodeText(new byte[]{}, 246));
                webView.removeJavascriptInterface(NativeStringDecoder.decodeString(new byte[]{}, 30));
            } catch (Throwable rr) {
                Logger2.verbose(rr.toString());
            }
            WebSettings webSet = webView.getSettings();
            try {
                // Lets media start playing without a tap from the user.
                webSet.setMediaPlaybackRequiresUserGesture(false);
            } catch (Throwable rr) {
                Logger2.verbose(rr.toString());
            }
            if (null == webSet) {
                return;
            }
            try {
                // In compatibility mode, a secure page may load some insecure content, following
                // the WebView's own rules for which kinds are allowed.
                webSet.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            } catch (Throwable rr) {
            }
            try {
                webSet.setJavaScriptEnabled(true);
            } catch (Throwable rr) {
            }

            try {
                // With zoom off, the built-in zoom controls are left at whatever they were set to
                // before.
                if (zoomEnabled) {
                    webSet.setSupportZoom(true);
                    webSet.setBuiltInZoomControls(true);
                } else {
                    webSet.setSupportZoom(false);
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
            // Overview mode together with a wide viewport makes the page honour its viewport meta
            // tag and start zoomed out to fit the screen width.
            webSet.setLoadWithOverviewMode(true);
            webSet.setUseWideViewPort(true);
            webSet.setDomStorageEnabled(true);
            webSet.setBlockNetworkImage(false);

            webSet.setAllowFileAccess(false);

            try {
                webSet.setAllowFileAccessFromFileURLs(false);
                webSet.setAllowUniversalAccessFromFileURLs(false);
            } catch (Throwable th) {
            }
            try {
                // Asks the WebView not to store passwords typed into forms, and ignores the call
                // if the platform rejects it.
                webSet.setSavePassword(false);
            } catch (Throwable rr) {
            }
            try {
                // The hardware layer is used when the flag is true, and no layer when it is false.
                if (!hardwareLayer) {
                    webView.setLayerType(android.view.View.LAYER_TYPE_NONE, null);
                } else if (hardwareLayer) {
                    webView.setLayerType(android.view.View.LAYER_TYPE_HARDWARE, null);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

            try {
                float ds = ScreenUtil.density;
                webView.setLongClickable(true);
                webView.setOnLongClickListener(new ConsumeLongClickListener());
                webView.setLongClickable(true);
                webView.setOnLongClickListener(new ConsumeLongClickListener());
            } catch (Throwable rr) {

            }
        }
    }
}
