package toast;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import java.lang.reflect.Field;

/** One toast of the app's toast queue (ToastHandler): its view, place, duration (ms) and priority. */
public class ApplicationToast extends CompatToast {

    public static final int SHORT = 2000;
    public static final int LONG = 3500;

    public static Object toastProxy;

    public Context context;
    public View view;
    public Toast toast;
    public int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    public int xOffset;
    public int yOffset;
    public int duration = SHORT;
    public int windowAnimations = android.R.style.Animation_Toast;

    public ApplicationToast(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    /** Shown now: it keeps its place at the head of the queue. */
    @Override
    public boolean isPinned() {
        return toast != null;
    }

    /** Queues this toast; it shows when no toast of a higher priority is waiting. */
    public void show() {
        ToastHandler handler = ToastHandler.SingletonHolder.INSTANCE;
        boolean idle = handler.queue.isEmpty();
        handler.queue.add(this);
        ToastRegistry.INSTANCE.sort(handler.queue);
        if (idle) {
            handler.showNext();
        }
    }

    public static Object readField(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /** Hands messages on to the toast's own handler; a failure of the window it shows in is dropped. */
    public static class SafeHandler extends Handler {
        private final Handler handler;

        public SafeHandler(Handler handler) {
            super(handler.getLooper());
            this.handler = handler;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                handler.dispatchMessage(msg);
            } catch (RuntimeException ignored) {
            }
        }
    }
}
