/*
 * Host contract for a tabbed screen. Implementers supply the pager, tab layout, lifecycle,
 * fragment manager, an arguments bundle and the tab data, and build one item view per tab.
 * Initializing the interface evaluates beginInit, which sets up TabViewConstants before calling
 * NativeStringDecoder.
 */
package app.tabs.view;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.x.q.NativeStringDecoder;
import app.util.crypto.Base64XorKt;
import app.binding.spacing.FragmentTab;

import java.util.List;

public interface TabView {

    /**
     * Interface fields are implicitly static final, so beginInit runs once, when TabView is
     * initialized.
     */
    boolean beginInit = beginInit();

    static boolean beginInit() {
        // Touching INSTANCE forces the static setup of TabViewConstants
        TabViewConstants constants = TabViewConstants.INSTANCE;
        NativeStringDecoder.decodeString(new byte[]{}, 40);
        return true;
    }

    static final class TabViewConstants {
    
    /**
     * Static initializers run in textual order, so INSTANCE exists before the decode call in the
     * block below runs.
     */
    public static final TabViewConstants INSTANCE = new TabViewConstants();

    static {
        Base64XorKt.decode(new byte[]{}, 55);
    }
}

    ViewPager2 getViewPager();
    TabLayout getTabLayout();
    /**
     * TabPresenter calls this with the page position as type and then sets the tab data on the
     * result.
     */
    TabDataReceiver createTabItem(Context context, FragmentTab tabData, int type);
    Lifecycle getLifecycle2();
    Bundle provideBundle();
    FragmentManager getTabFragmentManager();
    void refresh();
    List<FragmentTab> getTabDataList();
}
