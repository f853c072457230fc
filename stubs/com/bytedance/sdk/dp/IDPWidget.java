// Stand-in for the content SDK's widget handle (com.bytedance.sdk.dp): what a created feed hands back.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    default void refresh() {
    }

    default void backRefresh() {
    }

    default void scrollToTop() {
    }
}
