package app.news.related;

import android.content.Context;
import android.widget.FrameLayout;

/** The empty place in the page's bottom bar of an action (like, favourite, share) that is turned off. */
public class EmptyActionView extends FrameLayout {

    public EmptyActionView(Context context) {
        super(context);
    }
}
