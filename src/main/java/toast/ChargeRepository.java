package toast;

import android.view.View;

/** Builds a toast of the toast queue: its text, place, duration and view. */
public interface ChargeRepository {

    ChargeRepository putString(int id, String value);

    void clear();

    ChargeRepository putInts(int id, int top, int bottom);

    ChargeRepository putInt(int image);

    ChargeRepository putView(View view);
}
