/*
 * Static helpers for tearing down a WebView. clearWebView detaches its clients, takes it out of
 * its parent and destroys it, and ignores any failure from destroy. destroyWithSnapshot acts only
 * on an Activity that is finishing. It loads a decoded URL into the WebView and, when
 * screenshotThreshold is positive, lays an image of the root's first child over the whole root
 * view. The class also exposes a flag that is computed once, when the class loads, from
 * DeviceProbe.
 */
package app.webview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.ImageView;

import com.x.q.NativeStringDecoder;

import java.util.HashSet;

import app.cache.util.DeviceProbe;
import app.util.crypto.Base64XorKt;

public class WebViewHelper {

    /**
     * Evaluated once, when the class is initialised, and fixed for the rest of the process.
     */
    public static final boolean featureEnabled = DeviceProbe.isClassAvailable();

    /**
     * A snapshot of the page is taken on teardown only when this is positive.
     */
    public static int screenshotThreshold = -1;

    static {
        HashSet<String> entries = new HashSet<>();
        entries.add(Base64XorKt.decodeText(new byte[]{}, 32));
        entries.add(NativeStringDecoder.decodeString(new byte[]{}, 143));
        entries.add(NativeStringDecoder.decodeString(new byte[]{}, 244));
        entries.add(NativeStringDecoder.decodeString(new byte[]{}, 232));
        entries.add(Base64XorKt.decodeText(new byte[]{}, 211));
        entries.add(NativeStringDecoder.decodeString(new byte[]{}, 69));
        HashSet<String> moreEntries = new HashSet<>();
        moreEntries.add(NativeStringDecoder.decodeString(new byte[]{}, 208));
        moreEntries.add(Base64XorKt.decodeText(new byte[]{}, 154));
        moreEntries.add(Base64XorKt.decodeText(new byte[]{}, 128));
        moreEntries.add(Base64XorKt.decodeText(new byte[]{}, 113));
        moreEntries.add(NativeStringDecoder.decodeString(new byte[]{}, 27));
        moreEntries.add(NativeStringDecoder.decodeString(new byte[]{}, 201));
    }

    /**
     * Detaches the WebView's clients, removes it from its parent and destroys it.
     */
    public static void clearWebView(WebView webView) {

        if (null == webView) {
            return;
        }
        // The clients are detached before the view is removed and destroyed.
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);

        ViewParent vp = webView.getParent();
        // Only a ViewGroup parent can remove the view. A WebView that is not attached to anything
        // skips this step.
        if ((null != vp) && vp instanceof ViewGroup) {
            ((ViewGroup) vp).removeView(webView);
        }
        webView.removeAllViews();

        // Any failure from destroy is swallowed, so the call always returns normally.
        try {
            webView.destroy();
        } catch (Throwable rr) {
        }
    }

    /**
     * When the Activity is finishing, loads a replacement URL and, if enabled,
     * covers the root view with a snapshot of its first child.
     */
    public static void destroyWithSnapshot(Context mActivity, WebView webView) {

        // The do/while(false) loop lets each check leave early with break.
        do {
            if ((null == mActivity) || (null == webView)) {
                break;
            }

            if (mActivity instanceof Activity) {
                Activity activity = (Activity) mActivity;
                // When the Activity is not finishing, the method does nothing.
                if (activity.isFinishing()) {
                    try {
                        // The URL is loaded before the threshold is checked, so it is loaded even
                        // when no snapshot will be taken.
                        webView.loadUrl(Base64XorKt.decodeText(new byte[]{}, 205));
                        if (screenshotThreshold <= 0) {
                            // no snapshot unless the threshold is positive
                            break;
                        }

                        View view = webView.getRootView();
                        if (view instanceof ViewGroup) {

                            ViewGroup viewGroup = (ViewGroup) view;
                            // If the root has no children, getChildAt returns null. The call on
                            // the next line then throws, the catch below absorbs it, and no
                            // snapshot is taken.
                            View desView = viewGroup.getChildAt(0);

                            // The drawing cache exists only while it is enabled, so the bitmap is
                            // made between turning it on and turning it off. A null cache makes
                            // createBitmap throw, and the catch absorbs that too.
                            desView.setDrawingCacheEnabled(true);
                            Bitmap shotBitmap = Bitmap.createBitmap(desView.getDrawingCache());
                            desView.setDrawingCacheEnabled(false);

                            ImageView shotImageView = new ImageView(activity);
                            shotImageView.setImageBitmap(shotBitmap);
                            shotImageView.setVisibility(View.VISIBLE);
                            // The image is added last and set to MATCH_PARENT in both directions,
                            // so it is drawn over the root's other children.
                            viewGroup.addView(shotImageView, new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        }
                    } catch (Exception e) {
                    }
                }
            }
        } while (false);
    }

}
