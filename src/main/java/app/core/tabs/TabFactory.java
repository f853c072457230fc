/*
 * Lists the available tab ids and builds a TabController from a context, a TabInfo and a position.
 */
package app.core.tabs;

import android.content.Context;

import java.util.List;

public interface TabFactory {
   List<Integer> getTabIds();

   TabController createTab(Context type, TabInfo oldSize, int pos);
}
