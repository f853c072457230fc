package app.core.tabs;

import android.view.View;

public interface TabController {
  View getTabRootView();

  boolean isEnabled();

  void refresh();

  void scrollTo(int x, int y);

  void setSize(int width, int height);
}
