package app.content.feed.core.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;

/** The content pages' dialog base: a plain dialog in the given theme. */
public class AdBase extends Dialog {

    public AdBase(Context context, int themeResId) {
        super(context, themeResId);
    }
}
