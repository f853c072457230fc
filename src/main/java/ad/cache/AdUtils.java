/*
 * Helpers that probe the classpath for ad SDK classes and choose an AdViewFactory to match, plus a
 * layout helper that centers a container's first child. Both hasKnownSdk and createViewFactory
 * rely on classExists, fed with class names produced by decoder calls.
 */
package ad.cache;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.util.crypto.StringDecoder;
import com.x.q.NativeStringDecoder;

import ad.express.draw.feed.AdLoaderFactory;
import ad.vf.adapter.AdAdapterFactory;

public class AdUtils {

    /**
     * Only the child at index 0 is changed: it is sized to wrap its content and centered by
     * gravity; a null container returns at once.
     */
    public static void centerChild(FrameLayout container) {
        if (container == null) return;

        try {
            View view = container.getChildAt(0);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            view.setLayoutParams(lp);
        } catch (Throwable e) {
            // A missing child or foreign layout params leave the layout unchanged.
        }
    }

    /**
     * Returns false for null or empty names without a lookup. Only ClassNotFoundException is
     * caught, so other errors from loading or initializing the class reach the caller.
     */
    public static boolean classExists(String className) {
        if (TextUtils.isEmpty(className)) {
            return false;
        }
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * The || operators short-circuit, so checks stop at the first name that loads.
     */
    public static boolean hasKnownSdk() {
        return classExists(StringDecoder.decode(new byte[]{}, 45)) ||
                classExists(StringDecoder.decode(new byte[]{}, 217)) ||
                classExists(NativeStringDecoder.decodeString(new byte[]{}, 250));
    }

    /**
     * When no class loads, DefaultAdViewFactory is returned, so the result is never null; the two
     * AdLoaderFactory branches are different classes from separate packages.
     */
    public static AdViewFactory createViewFactory() {
        // Picks the factory of the first ad SDK found on the classpath.
        if (classExists(StringDecoder.decode(new byte[]{}, 89)))
            return new AdAdapterFactory();
        else if (classExists(NativeStringDecoder.decodeString(new byte[]{}, 239)))
            return new ad.loader.AdLoaderFactory();
        else if (classExists(StringDecoder.decode(new byte[]{}, 54)))
            return new AdLoaderFactory();
        else
            return new DefaultAdViewFactory();
    }
}
