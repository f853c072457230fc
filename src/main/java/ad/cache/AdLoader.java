/*
 * Defines the shared request path for ad loaders bound to one CacheKey slot. Both
 * requestWithCallback and startLoad report a first open for the slot and notify the IDPAdListener
 * that AdCache keeps under slot.index. They then hand off to a subclass hook: performLoad with a
 * callback, or finishLoad with none.
 */
package ad.cache;

import static app.util.crypto.Base64XorKt.decodeText;
import static com.x.q.NativeStringDecoder.decodeString;

import android.text.TextUtils;

import com.bytedance.sdk.dp.IDPAdListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cache.util.Logger2;

public abstract class AdLoader {
    public CacheKey slot;
    /**
     * Set by startLoad and cleared nowhere in this class; until a subclass or caller resets it,
     * later startLoad calls only log and return.
     */
    public boolean loading = false;

    public AdLoader(CacheKey key) {
        this.slot = key;
    }

    public void requestWithCallback(SdkHolder viewModel, LoadCallback callback) {
        // A missing viewModel also stops here, so neither the request event nor performLoad
        // happens.
        if (slot == null || TextUtils.isEmpty(slot.key) || viewModel == null) {
            return;
        }

        EventReporter.getInstance().reportFirstOpen(slot);

        // 通知请求事件
        Map<Integer, IDPAdListener> listeners = AdCache.getInstance().listeners;
        if (listeners != null) {
            // The listener receives a one-entry map whose value is the slot key.
            HashMap<String, Object> params = new HashMap<>();
            params.put(decodeText(new byte[]{}, 17), slot.key);
            IDPAdListener listener = listeners.get(slot.index);
            if (listener != null) {
                listener.onDPAdRequest(params);
            }
        }

        performLoad(viewModel, callback);
    }

    public abstract void performLoad(SdkHolder viewModel, LoadCallback callback);

    public void startLoad() {
        if (slot == null || TextUtils.isEmpty(slot.key)) {
            return;
        }

        if (loading) {
            Logger2.error(decodeText(new byte[]{}, 46), decodeString(new byte[]{}, 130) + slot.key, null);
            return;
        }

        // The flag is set before notifying and loading, so a startLoad call made from within
        // finishLoad is rejected by the check above.
        loading = true;
        Logger2.error(decodeString(new byte[]{}, 133), decodeString(new byte[]{}, 18) + slot.key, null);

        EventReporter.getInstance().reportFirstOpen(slot);

        Map<Integer, IDPAdListener> listeners = AdCache.getInstance().listeners;
        if (listeners != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put(decodeText(new byte[]{}, 73), slot.key);
            IDPAdListener listener = listeners.get(slot.index);
            if (listener != null) {
                listener.onDPAdRequest(params);
            }
        }

        finishLoad();
    }

    public abstract void finishLoad();

    public String getTag() {
        return null;
    }

    public interface LoadCallback {
        void onSuccess(List<NativeAd> ads);
        void onError(int code, String message);
    }
}
