package app.cache.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.dp.DPToastType;

import toast.ApplicationToast;

/** Shows the content SDK's short messages as toasts, one at a time through the toast queue. */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void showSimpleToast(Context context, String message, DPToastType type) {
        showToast(context, null, 0, 0, 0, message, false, type);
    }

    /**
     * Shows [message], or [view] when one is given, at [gravity] (0 keeps the default place),
     * for the long duration when [longDuration] is set.
     */
    public static void showToast(Context context, View view, int gravity, int xOffset, int yOffset,
            String message, boolean longDuration, DPToastType type) {
        if (context == null || (view == null && (message == null || message.isEmpty()))) {
            return;
        }
        Context appContext = context.getApplicationContext();
        if (view == null) {
            TextView text = new TextView(appContext);
            text.setText(message);
            view = text;
        }
        ApplicationToast toast = new ApplicationToast(appContext, view);
        toast.duration = longDuration ? ApplicationToast.LONG : ApplicationToast.SHORT;
        if (gravity != 0) {
            toast.gravity = gravity;
            toast.xOffset = xOffset;
            toast.yOffset = yOffset;
        }
        toast.show();
    }
}
