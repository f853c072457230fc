package app.tabs.state;

import app.ui.tabs.TabPagerBinder;

public final class TabPresenter implements TabPagerBinder.BinderConfig {
    public final TabPagerController view;

    public TabPresenter(TabPagerController view) {
        this.view = view;
    }

}
