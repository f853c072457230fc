package app.content.sdk.core.ui.widget.like;

import android.app.Activity;

/** Makes the like button's touch handler for a page. */
public class TouchHandlerFactory {

    public static TouchHandler create(Activity activity) {
        return new TouchHandler(activity);
    }
}
