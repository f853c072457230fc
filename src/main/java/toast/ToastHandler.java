/*
 * Shows queued ApplicationToast entries one at a time from one shared Handler and removes each
 * after its duration. showToast builds an Android Toast from the entry's view, gravity and
 * offsets, applies reflective tweaks, shows it, and posts a what=2 message delayed by the entry's
 * duration. handleMessage takes that message, drops the entry from the shared queue, cancels its
 * toast and calls showNext. showNext then walks the queue head, skipping entries outranked by the
 * one behind them.
 */
package toast;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedList;

public class ToastHandler extends Handler {

    public static final int NO_FLAGS = 0;

    /**
     * Holder idiom: INSTANCE is created when the holder class is first used, and the private
     * constructor means no other ToastHandler can be made from outside.
     */
    public static class SingletonHolder {
        public static final ToastHandler INSTANCE = new ToastHandler();
    }

    /**
     * Pending entries, head first; handleMessage and showNext both read and change this list.
     */
    public final LinkedList<ApplicationToast> queue = new LinkedList<>();

    private ToastHandler() {
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg == null) {
            return;
        }
        switch (msg.what) {
            // Message 2 is the delayed end-of-display signal posted by showToast.
            case 2:
                ApplicationToast splendidToast = (ApplicationToast) msg.obj;

                // Removing the entry first keeps showNext from picking the finished entry again.
                queue.remove(splendidToast);

                if (splendidToast.toast != null) {
                    splendidToast.toast.cancel();
                    // Clearing the reference means a later showToast for this entry creates a
                    // fresh Toast.
                    splendidToast.toast = null;
                }

                showNext();
        }

    }

    public final void showToast(@NonNull ApplicationToast ap) {
        if (ap.context != null && ap.view != null) {
            ap.toast = new Toast(ap.context);
            ap.toast.setView(ap.view);
            ap.toast.setGravity(ap.gravity, ap.xOffset, ap.yOffset);

            // Only exactly 3500 ms maps to LENGTH_LONG; any other value, e.g. 2000 or 4000, shows
            // as LENGTH_SHORT. The removal message below still uses the raw duration.
            if (ap.duration == 3500) {
                ap.toast.setDuration(Toast.LENGTH_LONG);
            } else {
                ap.toast.setDuration(Toast.LENGTH_SHORT);
            }

            // Wraps the handler held by the toast's inner object.
            if (ap.toast != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // Reflection failures are swallowed, so the toast is still shown without the
                // wrapped handler.
                try {
                    Field innerField = Toast.class.getDeclaredField(Base64XorKt.decodeText(new byte[]{}, 8));
                    innerField.setAccessible(true);

                    Field handlerField = innerField.getType().getDeclaredField(NativeStringDecoder.decodeString(new byte[]{}, 47));
                    handlerField.setAccessible(true);

                    Object inner = innerField.get(ap.toast);

                    Handler handler = (Handler) handlerField.get(inner);

                    // SafeHandler wraps the original handler; this step runs only below API 26.
                    handlerField.set(inner, new ApplicationToast.SafeHandler(handler));
                } catch (Throwable ignored) {
                }
            }

            // Installs a shared proxy when notifications are disabled.
            Context context = ap.context;
            if (ap.toast != null && !NotificationManagerCompat.from(context).areNotificationsEnabled()
                    && !VendorRomCheck.isVendorRom()) {
                // Runs only on API 26 and 27 and only while the static toastProxy is null. Any
                // failure resets toastProxy to null, so a later toast tries again.
                if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
                        && ApplicationToast.toastProxy == null) {
                    try {
                        Method staticMethod = Toast.class.getDeclaredMethod(NativeStringDecoder.decodeString(new byte[]{}, 147));
                        staticMethod.setAccessible(true);

                        Object original = staticMethod.invoke(null);
                        Class proxyInterface = Class.forName(NativeStringDecoder.decodeString(new byte[]{}, 191));

                        // The proxy implements the looked-up interface and sends its calls to an
                        // EventHandler built around the object returned by the static method.
                        ApplicationToast.toastProxy = Proxy.newProxyInstance(ap.toast.getClass().getClassLoader(), new Class[]{proxyInterface}, new EventHandler(original));

                        Field proxyField = Toast.class.getDeclaredField(NativeStringDecoder.decodeString(new byte[]{}, 166));
                        proxyField.setAccessible(true);
                        proxyField.set(ap.toast, ApplicationToast.toastProxy);
                    } catch (Throwable ignored) {
                        ApplicationToast.toastProxy = null;
                    }
                }
            }

            //setAnimation
            try {
                // Sets windowAnimations on the layout params read from the toast's inner object.
                // This is skipped quietly if a field is missing or the params are not
                // WindowManager.LayoutParams.
                Object inner = ApplicationToast.readField(ap.toast, NativeStringDecoder.decodeString(new byte[]{}, 138));
                if (inner != null) {
                    Object params = ApplicationToast.readField(inner, Base64XorKt.decodeText(new byte[]{}, 186));
                    if (params instanceof WindowManager.LayoutParams)
                        ((WindowManager.LayoutParams) params).windowAnimations = ap.windowAnimations;
                }
            } catch (Throwable ignored) {
            }


            // ap.toast is non-null here because it was assigned at the top of this branch.
            ap.toast.show();
        }

        // Runs even when context or view is null, so an entry that cannot show still leaves after
        // its duration and the queue moves on. Pending removal messages are dropped first, so only
        // this entry's timer stays active.
        removeMessages(2);
        Message message = obtainMessage(2);
        message.obj = ap;
        sendMessageDelayed(message, ap.duration);
    }

    public final void showNext() {
        if (queue.isEmpty()) {
            return;
        }

        ApplicationToast nextSplendidToast = queue.peek();
        // A null head is polled off and the walk repeats.
        if (nextSplendidToast == null) {
            queue.poll();
            showNext();
        } else {
            if (queue.size() > 1) {
                // If the second entry's priority is equal or higher, the head is dropped and the
                // walk repeats. For example, [1, 3] shows 3, [3, 1] shows 3 and [2, 2] shows the
                // second 2. Only the first two entries are compared at each step.
                if (queue.get(1).priority >= nextSplendidToast.priority) {
                    queue.remove(nextSplendidToast);
                    showNext();
                } else {
                    showToast(nextSplendidToast);
                }
            } else {
                showToast(nextSplendidToast);
            }
        }
    }

}
