/*
 * Contract for a holder of one fragment that is bound to a lifecycle, observed or fetched,
 * refreshed and finally destroyed.
 */
package app.fragment.api;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;

public interface FragmentController {
    void bindLifecycle(LifecycleOwner lifecycleOwner);

    Observable<Fragment> observeFragment();

    void refresh();

    Fragment getFragment();

    void destroy();
}
