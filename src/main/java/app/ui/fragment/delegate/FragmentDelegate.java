/*
 * Receives the lifecycle calls forwarded by DelegateFragment and LegacyDelegateFragment, one
 * method per host callback, in order from createView to detach.
 */
package app.ui.fragment.delegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDelegate {

    @Nullable
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        throw null;
    }

    public void resume() {
        throw null;
    }

    public void pause() {
        throw null;
    }

    /**
     * stop, destroyView and destroy do nothing by default, so a subclass overrides only the ones
     * it needs.
     */
    public void stop() {
    }

    public void destroyView() {
    }

    public void destroy() {
    }

    public void detach() {
        throw null;
    }

    public void setUserVisible(boolean isUserVisible) {
        throw null;
    }

    public void hiddenChanged(boolean hidden) {
        throw null;
    }
}
