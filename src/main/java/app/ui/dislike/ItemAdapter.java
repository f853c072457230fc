package app.ui.dislike;

import android.app.Activity;
import android.view.View;

/**
 * Shows the dislike pop-up of a feed item, one at a time.
 */
public class ItemAdapter {
    private static final ItemAdapter INSTANCE = new ItemAdapter();

    public Transaction2 showing;

    public static ItemAdapter getInstance() {
        return INSTANCE;
    }

    public void showDislike(Activity activity, View anchor, Transaction2.DislikeListener listener) {
        if (activity == null || activity.isFinishing() || anchor == null) {
            return;
        }
        if (showing != null && showing.isShowing()) {
            showing.dismiss();
        }
        showing = new Transaction2(activity, listener);
        showing.showAsDropDown(anchor);
    }
}
