/*
 * Contract for one tab. It exposes the tab's root view and enabled state, and supports refresh,
 * scrolling and sizing. updateTab does nothing unless overridden.
 */
package app.core.tabs;

import android.view.View;

public interface TabController {
  View getTabRootView();

  boolean isTabEnabled();

  void refresh();

  void scrollTabTo(int x, int y);

  void setSize(int width, int height);

  default void updateTab(int type, int position) {
  }
}
