package toast;

import android.view.View;

/** Builds a toast of the toast queue: its text, place, duration and view. */
public interface ToastBuilder {

    ToastBuilder putString(int id, String value);

    void clear();

    ToastBuilder putInts(int id, int top, int bottom);

    ToastBuilder putInt(int image);

    ToastBuilder putView(View view);
}
