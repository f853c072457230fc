/*
 * Forwards every IDPLiveService and AdViewFactory call to a single AdViewFactory that is built by
 * reflection when the class initializes. If that class cannot be found or constructed, delegate
 * stays null and each method does nothing, returning null or false. The shared static instance
 * lets callers use the proxy without knowing whether a live implementation is present. Every
 * method reads delegate at call time, so assigning the public field later takes effect
 * immediately.
 */
package app.dp.widgetfactory;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import app.dp.content.sdk.core.live.AdViewController;
import app.dp.content.sdk.core.live.AdViewFactory;
import app.dp.content.sdk.core.live.DrawEventListener;
import app.cache.util.Logger2;
import app.cache.util.Reflector;
import app.util.crypto.Base64XorKt;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.IDPLiveService;
import com.bytedance.sdk.dp.IDPWidgetFactory;

public class LiveServiceProxy implements IDPLiveService, AdViewFactory {
    public static AdViewFactory delegate;
    /**
     * instance is created before the static block runs. This order does not matter because no
     * method captures delegate at construction.
     */
    public static LiveServiceProxy instance = new LiveServiceProxy();

    static {
        try {
            // Only Reflector.ReflectException is caught, and on that path delegate keeps its
            // default null.
            Reflector f = Reflector.forName(Base64XorKt.decodeText(new byte[]{}, 223));
            f.findConstructor();
            delegate = (AdViewFactory) f.newInstance();
        } catch (Reflector.ReflectException e) {
        }
    }

    @Override
    public View createLiveView(Context context, int i, int i2) {
        // Copying delegate into a local before the null check means the call uses the same
        // reference that was checked.
        AdViewFactory factory = delegate;
        if (factory != null) {
            return factory.createLiveView(context, i, i2);
        }
        return null;
    }

    @Override
    public View createLiveEntrance(Context context, String str, int i, int i2, int i3) {
        AdViewFactory factory = delegate;
        if (factory != null) {
            return factory.createLiveEntrance(context, str, i, i2, i3);
        }
        return null;
    }

    @Override
    public void initLive(@NonNull DPSdkConfig.LiveConfig liveConfig, @NonNull Context context) {
        AdViewFactory factory = delegate;
        if (factory != null) {
            factory.initLive(liveConfig, context);
        }
    }

    @Override
    public void loadEntrance(@NonNull Context context, @NonNull IDPWidgetFactory.ILiveEntranceCallback callback) {
        AdViewFactory factory = delegate;
        if (factory != null) {
            factory.loadEntrance(context, callback);
        }
    }

    @Override
    public void attachLiveView(View view) {
        AdViewFactory factory = delegate;
        if (factory != null) {
            factory.attachLiveView(view);
        }
    }

    @Override
    public void setLiveListener(@NonNull DrawEventListener drawEventListener) {
        AdViewFactory factory = delegate;
        if (factory != null) {
            factory.setLiveListener(drawEventListener);
        }
    }

    @Override
    public void bindLiveEntrance(View view, String str, String str2, String str3, String str4, boolean z, boolean z2, boolean z3) {
        AdViewFactory factory = delegate;
        if (factory != null) {
            factory.bindLiveEntrance(view, str, str2, str3, str4, z, z2, z3);
        }
    }

    @Override
    @Nullable
    public AdViewController createLiveRoom(@NonNull Context context, String str, String str2) {
        AdViewFactory factory = delegate;
        if (factory == null) {
            return null;
        }
        return factory.createLiveRoom(context, str, str2);
    }

    @Override
    public boolean checkLive() {
        if (delegate == null) {
            return false;
        }
        boolean result = delegate.checkLive();
        // The checkLive result is logged through Logger2.error with a null throwable before it is
        // returned.
        Logger2.error(Base64XorKt.decodeText(new byte[]{}, 68), Base64XorKt.decodeText(new byte[]{}, 123) + result, null);
        return result;
    }

    @Override
    public void setLiveVisible(View view, boolean b) {
        if (delegate == null) {
            return;
        }
        delegate.setLiveVisible(view, b);
    }

    @Override
    public boolean isLiveInited() {
        if (delegate == null) {
            return false;
        }
        // isLiveInited does not use a separate query on the delegate. It reports the same value as
        // checkLive, but without the logging.
        return delegate.checkLive();
    }

    @Override
    public LiveData<Boolean> observeLiveStatus(View view) {
        // Both LiveData getters return null rather than an empty LiveData when there is no
        // delegate, so callers must null-check before observing.
        if (delegate == null) {
            return null;
        }
        return delegate.observeLiveStatus(view);
    }

    @Override
    public LiveData<Boolean> getLiveStatus(View view) {
        if (delegate == null) {
            return null;
        }
        return delegate.getLiveStatus(view);
    }

    @Override
    public void releaseLiveView(View view) {
        if (delegate == null) {
            return;
        }
        delegate.releaseLiveView(view);
    }
}
