package app.ui.component.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame layout the circular-reveal layout draws over. */
public class BaseRevealLayout extends FrameLayout {

    public BaseRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
