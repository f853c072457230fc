/*
 * Hides the navigation bar of the activity that owns a view, driven by messages on a WeakHandler
 * bound to the main looper. A message with what 100 carries a View in obj. onMessage resolves that
 * view's activity through findActivity and passes its window and decor view to
 * SystemUiUtils.applySystemUiFlags with HIDE_NAVIGATION, which also adds the immersive-sticky and
 * fullscreen flags. Messages with any other code are ignored, and any throwable raised while
 * handling is swallowed.
 */
package app.ui.immersive;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;

import app.cache.util.WeakHandler;

/**
 * ImmersiveHelper
 * 沉浸式布局帮助类
 **/
public class ImmersiveHelper implements WeakHandler.MessageListener {
    public boolean enabled;

    public Context context;

    public boolean paused = false;
    public int retryCount = 0;
    public int pendingId = -1;
    public WeakHandler handler;

    public ImmersiveHelper(Context context) {
        // Binding to the main looper means onMessage runs on the UI thread, where view and window
        // changes are made.
        this.handler = new WeakHandler(Looper.getMainLooper(), this);
        this.context = context;
    }

    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
            case 100:
                try {
                    Object obj = msg.obj;
                    // A non-View payload becomes null, so findActivity falls back to the context
                    // held by this helper.
                    if (obj instanceof View) {
                        obj = (View) obj;
                    } else {
                        obj = null;
                    }
                    Activity parentActivity = findActivity((View) obj);

                    if (parentActivity != null) {
                        Window win = parentActivity.getWindow();
                        if (win != null) {
                            SystemUiUtils.applySystemUiFlags(win, win.getDecorView(),
                                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            );

                        }
                    }
                } catch (Throwable throwable) {
                }
                break;
        }
    }

    /**
     * findActivity
     * 根据当前控件或者持有的context 获取activity
     **/
    public final Activity findActivity(View view) {
        // Checks run in a fixed order: the view's context, then the held context, then the base
        // context of each when it is a ContextWrapper. Only one wrapper level is unwrapped, so a
        // context wrapped twice yields null.
        Activity activity = null;
        //根据当前控件获取activity
        if (view != null && view.getContext() instanceof Activity) {
            activity = (Activity) view.getContext();
        }

        //根据持有的context获取activity
        if (activity == null && (context instanceof Activity)) {
            activity = (Activity) context;
        }

        //根据控件的上下文获取activity, 通过Wrapper
        if (activity == null && view != null && view.getContext() instanceof ContextWrapper) {
            ContextWrapper wrapper = (ContextWrapper) view.getContext();
            if (wrapper.getBaseContext() != null && (wrapper.getBaseContext() instanceof Activity)) {
                activity = (Activity) wrapper.getBaseContext();
            }
        }

        //根据持有的context获取activity, 通过Wrapper
        if (activity == null && (context instanceof ContextWrapper)) {
            ContextWrapper wrapper = (ContextWrapper) context;
            if (wrapper.getBaseContext() != null && (wrapper.getBaseContext() instanceof Activity)) {
                activity = (Activity) wrapper.getBaseContext();
            }
        }

        return activity;
    }

}
