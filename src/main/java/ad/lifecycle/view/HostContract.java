/*
 * Describes what a host must supply: a container view, its activity and lifecycle, and the layout
 * and title resource ids.
 */
package ad.lifecycle.view;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

public interface HostContract {
    ViewGroup getContainer();

    FragmentActivity getActivity3();

    Lifecycle getLifecycle3();

    int getLayoutRes();

    int getTitleRes();
}
