/*
 * A request for a Uri that gets a sequential id when it is built and records the Uri string in its
 * extras. Calling start fills in the context, wraps the request and its listener in a
 * RequestEntry, and builds a priority queue holding one handler per registered class. It then
 * hands the queue, the request and an entry callback to ResultDispatcher.
 */
package app.lifecycle.group;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;
import androidx.lifecycle.Lifecycle;

import java.util.PriorityQueue;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.util.AppInfo;
import app.core.util.Logger2;
import app.util.crypto.text.decode.StringDecoder;

public class UriRequest extends RequestBase<UriRequest> {
    /**
     * This counter is shared by every instance, so ids run "0", "1", "2" and so on, one per
     * construction.
     */
    public static final AtomicInteger idCounter = new AtomicInteger(0); // Request ID 计数器

    public Uri uri;

    // 请求id
    public String requestId;

    // 优先级
    public int priority;

    // 延迟处理时间，单位毫秒
    public long delayMillis;

    public Lifecycle lifecycle;

    public Context context;

    public UriRequest(@NonNull Uri uri) {
        this.uri = uri;
        this.requestId = String.valueOf(idCounter.getAndIncrement());

        // The Uri is stored as a string, so it travels with the extras Bundle.
        extras.putString(StringDecoder.decode(new byte[]{}, 208), uri.toString());

    }

    public void start(Context context, LifecycleListener listener) {
        // A null context falls back to the application context, so the stored context is never
        // null here unless that is null too.
        if (context == null) {
            context = AppInfo.application;
        }
        this.context = context;

        //包装目标对象到请求
        RequestEntry e = new RequestEntry();

        e.request = this;
        e.listener = listener;

        Logger2.INSTANCE.warn(StringDecoder.decode(new byte[]{}, 176));
        Logger2.INSTANCE.warn(StringDecoder.decode(new byte[]{}, 38)
                , e.request.requestId, e.request.uri, e.listener != null);

        UriRequest request = e.request;
        RequestEntryCallback callback = new RequestEntryCallback(e);
        Logger2.INSTANCE.warn(StringDecoder.decode(new byte[]{}, 105), request.requestId);

        // 按优先级排列所有已注册类的实例，再交给分发器
        Set set = new ArraySet<>(HandlerRegistry.handlerClasses);
        // Five is only the initial capacity; the queue grows as needed and orders handlers with
        // HandlerComparator.
        PriorityQueue queue = new PriorityQueue<>(5, new HandlerRegistry.HandlerComparator(null));
        for (Class c : (Set<Class>) set) {
            // Each registered class contributes exactly one handler instance to the queue.
            queue.add(HandlerRegistry.getHandler(c));
        }
        ResultDispatcher.dispatch(queue, request, callback);
    }
}
