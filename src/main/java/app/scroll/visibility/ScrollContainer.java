/*
 * Lets a view expose its scrolled children and the one currently scrolling.
 */
package app.scroll.visibility;

import android.view.View;

import java.util.List;

public interface ScrollContainer {

    List<View> getScrolledViews();

    View getCurrentScrollerView();

}
