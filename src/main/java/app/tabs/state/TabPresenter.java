/*
 * Configures each tab as TabPagerBinder creates it. The tab position indexes the adapter's items,
 * and the host builds an item view in the tab layout's context. The item receives the data, and
 * its root view becomes the tab's custom view.
 */
package app.tabs.state;

import app.binding.spacing.FragmentTab;
import app.tabs.view.TabDataReceiver;
import app.ui.tabs.TabPagerBinder;

import com.google.android.material.tabs.TabLayout;

public final class TabPresenter implements TabPagerBinder.BinderConfig {
    public final TabPagerController view;

    public TabPresenter(TabPagerController view) {
        this.view = view;
    }

    // Each page's tab shows the host's tab item for that page.
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // position must lie within the adapter's item list.
        FragmentTab data = view.getAdapter().getItems().get(position);
        // The page position is also passed as the item type argument.
        TabDataReceiver item = view.getHost().createTabItem(view.getTabLayout().getContext(), data, position);
        item.setTabData(data);
        tab.setCustomView(item.getTabRootView());
    }
}
