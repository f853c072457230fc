package ad.lifecycle.view;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

public interface HostContract {
    ViewGroup getContainer();

    FragmentActivity getHostActivity();

    Lifecycle getHostLifecycle();

    int getLayoutRes();

    int getTitleRes();
}
