package app.news.related;

import android.content.Context;
import android.widget.FrameLayout;

/** An empty cell of the article page's bottom bar, standing where an action is turned off so the others keep their places. */
public class ReportFactory extends FrameLayout {
    public ReportFactory(Context context) {
        super(context);
    }
}
