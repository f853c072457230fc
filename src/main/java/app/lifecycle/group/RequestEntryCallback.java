package app.lifecycle.group;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.core.request.model.RequestState;
import app.router.ServiceRegistry;

/** Runs a request once every handler has passed it: finds the target registered for its path and starts it. */
public class RequestEntryCallback implements RequestListener.Completion {
    public final RequestEntry entry;

    public RequestEntryCallback(RequestEntry entry) {
        this.entry = entry;
    }

    @Override
    public void onComplete() {
        UriRequest request = entry.request;
        String path = request.uri.getPath();
        Object target = ServiceRegistry.route(path);
        Builder builder = new Builder(path, target instanceof Fragment ? (Fragment) target : null);
        builder.manager = new GroupManager(request, builder, entry.listener);
        StartTask task = new StartTask(new RequestState(path), request, new ItemAdapter(target), builder, entry.listener);
        // on the main thread the target starts at once, so a caller reads its result when start() returns
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
