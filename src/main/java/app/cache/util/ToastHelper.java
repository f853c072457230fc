package app.cache.util;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.bytedance.sdk.dp.DPToastType;

/** Shows the content SDK's short messages as toasts. */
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
        int duration = longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast toast;
        if (view != null) {
            toast = new Toast(context.getApplicationContext());
            toast.setView(view);
            toast.setDuration(duration);
        } else {
            toast = Toast.makeText(context.getApplicationContext(), message, duration);
        }
        if (gravity != 0) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.show();
    }
}
