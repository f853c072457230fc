package app.tabs.view;

import app.binding.spacing.FragmentTab;
import app.core.tabs.TabController;

public interface TabDataReceiver extends TabController {
    
    // Sets the tab data for the view
    public abstract void setTabData(FragmentTab tabData);
}
