/*
 * Starts an activity for result from a headless fragment added to a given activity, then passes
 * the result to an adapter registered in pendingRequests under the request code. The two Host
 * fragments share one flow: startRequest stores the intent and code and commits the fragment. Its
 * onCreate calls restoreState, which restores a saved code and calls launch. onActivityResult
 * calls handleResult, which notifies the adapter, drops the pending entry and removes the
 * fragment. The code is written to instance state so a recreated fragment keeps its key.
 */
package app.lifecycle.group;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.fragment.app.FragmentActivity;

import app.core.util.Logger2;
import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ActivityResultRequest {
    public static final AtomicInteger requestCounter = new AtomicInteger(0);
    /**
     * Maps a request code to a weak reference to the requesting activity plus the adapter that
     * receives the result; handleResult reads the entry and then removes it.
     */
    public static final SparseArray<Pair<WeakReference<Activity>, LifecycleListener.LifecycleAdapter>>
            pendingRequests = new SparseArray<>();

    // 类加载时解码这两个字符串，结果不使用
    static {
        Base64XorKt.decodeText(new byte[] {  }, 101);
        NativeStringDecoder.decodeString(new byte[] {  }, 224);
    }

    public final Host host;
    public int requestCode;

    /**
     * Hides which fragment API is in use, so the request can launch and remove its fragment the
     * same way for support and platform activities.
     */
    public interface Host {
        ActivityResultRequest getRequest();

        void startRequest(Activity activity, Intent intent, int requestCode);

        void launch();

        void remove();
    }

    public static class SupportResultFragment extends androidx.fragment.app.Fragment implements Host {
        /**
         * Each fragment owns one request, built with the fragment itself as its host.
         */
        public final ActivityResultRequest request = new ActivityResultRequest(this);
        public Intent intent;
        public int requestCode;

        @Override
        public void startRequest(Activity activity, Intent intent, int requestCode) {
            this.intent = intent;
            this.requestCode = requestCode;
            // The cast means this host works only for a FragmentActivity; any other Activity
            // throws ClassCastException here.
            androidx.fragment.app.FragmentTransaction ft = ((FragmentActivity) activity)
                    .getSupportFragmentManager()
                    .beginTransaction();
            // The fragment is added without a view, and commit runs later, so launching happens
            // afterwards in onCreate rather than inside this method.
            ft.add(this, NativeStringDecoder.decodeString(new byte[] {  }, 96));
            ft.commit();
        }

        @Override
        public void launch() {
            // A fragment recreated after a configuration change or process death has no intent, so
            // it does not start the activity a second time.
            if (intent == null) return;
            // The options bundle comes from an extra on the same intent; if the extra is absent
            // the bundle is null and plain options are used.
            Bundle bundle = intent.getBundleExtra(NativeStringDecoder.decodeString(new byte[] {  }, 151));
            startActivityForResult(intent, requestCode, bundle);
        }

        @Override
        public ActivityResultRequest getRequest() {
            return request;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // getActivity() is the current host activity, which handleResult compares with the
            // activity stored for this request code.
            handleResult(request, getActivity(), resultCode, data);
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // restoreState both restores the code and calls launch, so creating the fragment is
            // what starts the target activity.
            request.restoreState(savedInstanceState);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
        }

        @Override
        public void onSaveInstanceState(@NonNull Bundle outState) {
            super.onSaveInstanceState(outState);
            // 保存请求码
            saveState(request, outState);
        }

        @Override
        public void remove() {
            // getFragmentManager returns null once the fragment is detached, and in that case
            // nothing is removed.
            androidx.fragment.app.FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.remove(this);
                ft.commit();
            }
        }
    }

    /**
     * Same flow as the support version, but with platform fragments, so any Activity can host it
     * without a cast.
     */
    public static class PlainResultFragment extends Fragment implements Host {

        public final ActivityResultRequest request = new ActivityResultRequest(this);
        public Intent intent;
        public int requestCode;

        @Override
        public void startRequest(Activity activity, Intent intent, int requestCode) {
            this.intent = intent;
            this.requestCode = requestCode;
            FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
            ft.add(this, NativeStringDecoder.decodeString(new byte[] {  }, 73));
            ft.commit();
        }

        @Override
        public void launch() {
            if (intent == null) return;
            Bundle bundle = intent.getBundleExtra(Base64XorKt.decodeText(new byte[] {  }, 210));
            startActivityForResult(intent, requestCode, bundle);
        }

        @Override
        public ActivityResultRequest getRequest() {
            return request;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            handleResult(request, getActivity(), resultCode, data);
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            request.restoreState(savedInstanceState);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            saveState(request, outState);
        }

        @Override
        public void remove() {
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.remove(this);
                ft.commit();
            }
        }
    }

    /**
     * Private, so requests exist only inside these fragments, one request per fragment.
     */
    private ActivityResultRequest(Host host) {
        this.host = host;
    }

    /**
     * Writes request.requestCode, the key that handleResult uses for pendingRequests, not the
     * fragment's own requestCode field.
     */
    public static void saveState(ActivityResultRequest request, Bundle outState) {
        outState.putInt(Base64XorKt.decodeText(new byte[] {  }, 115), request.requestCode);
    }

    public void restoreState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // getInt gives 0 if the key was never saved, so a missing value becomes request code
            // 0.
            requestCode = savedInstanceState.getInt(Base64XorKt.decodeText(new byte[] {  }, 135));
        }
        host.launch();
    }

    public static void handleResult(
            ActivityResultRequest request, Activity activity,
            int resultCode, Intent data) {

        // The lookup is by request.requestCode; a code with no registered entry yields null.
        Pair<WeakReference<Activity>, LifecycleListener.LifecycleAdapter> pair =
                pendingRequests.get(request.requestCode);

        // The adapter is called before the activity check, so a result is delivered even when the
        // activity differs from the stored one.
        if (pair != null && pair.second != null) {
            Logger2.INSTANCE.warn(Base64XorKt.decodeText(new byte[] {  }, 114));
            pair.second.onActivityResult(resultCode, data);
        }

        // A cleared weak reference gives null, which differs from a live activity, so this only
        // logs; it does not stop delivery or cleanup.
        if (pair == null || pair.first == null || pair.first.get() != activity) {
            Logger2.INSTANCE.debug(NativeStringDecoder.decodeString(new byte[] {  }, 17));
        }

        Logger2.INSTANCE.warn(NativeStringDecoder.decodeString(new byte[] {  }, 68), request.requestCode);
        // The entry and the fragment are removed unconditionally, so each request code is handled
        // at most once.
        pendingRequests.remove(request.requestCode);
        request.host.remove();
    }
}
