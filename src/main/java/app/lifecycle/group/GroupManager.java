package app.lifecycle.group;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core.util.Logger2;

/** Keeps each running request until it is done, then hands its result to its listener; a request whose
 * lifecycle is destroyed first ends without a result. */
public class GroupManager {
    private static final Map<String, GroupManager> running = new ConcurrentHashMap<>();
    private static final Handler main = new Handler(Looper.getMainLooper());

    public final UriRequest request;
    public final Builder builder;
    public final LifecycleListener listener;
    private final long started = SystemClock.elapsedRealtime();

    public final LifecycleEventObserver lifecycleObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY && running.remove(getRequest().requestId) != null) {
            source.getLifecycle().removeObserver(getObserver());
        }
    };

    public GroupManager(UriRequest request, Builder builder, LifecycleListener listener) {
        this.request = request;
        this.builder = builder;
        this.listener = listener;
        running.put(request.requestId, this);
        if (request.lifecycle != null) {
            main.post(new ObserverAddTask(this, request));
        }
    }

    private UriRequest getRequest() {
        return request;
    }

    private LifecycleEventObserver getObserver() {
        return lifecycleObserver;
    }

    public static void notifyRequestDone(UriRequest request, String reason) {
        GroupManager manager = running.remove(request.requestId);
        if (manager == null) return;
        Logger2.INSTANCE.debug("%s %s", request.requestId, reason);
        manager.builder.timeout = SystemClock.elapsedRealtime() - manager.started;
        if (request.lifecycle != null) {
            main.post(new ObserverRemoveTask(manager.builder));
        }
        if (manager.listener == null) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            manager.listener.onLifecycleEvent(manager.builder);
        } else {
            main.post(() -> manager.listener.onLifecycleEvent(manager.builder));
        }
    }
}
