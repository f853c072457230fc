/*
 * Runs a FragmentDelegate inside an AndroidX Fragment and forwards each lifecycle callback to it
 * after the superclass call. Setup follows a fixed order: onAttach hands over the Activity,
 * onCreateView asks the delegate for its view, and onViewCreated restores state, initialises the
 * view and builds the presenter. When delegate is null, every forward is skipped.
 */
package app.ui.fragment.delegate;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class DelegateFragment extends Fragment {

    /**
     * Assign this before onAttach runs; if it is still null then, the Activity is never passed on.
     */
    public FragmentDelegate delegate;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (delegate != null) {
            // This cast is outside the try, so a delegate that is not a BaseFragment throws here.
            // Only the Activity cast is guarded, and if it fails the field keeps its earlier
            // value.
            BaseFragment adapter = (BaseFragment) delegate;
            try {
                adapter.activity = (Activity) context;
            } catch (Throwable e) {
                // context is not an Activity; leave it unset
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (delegate != null) {
            return delegate.createView(inflater, container, savedInstanceState);
        }
        // With no delegate, the fragment falls back to the superclass view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (delegate != null) {
            BaseFragment adapter = (BaseFragment) delegate;
            // restoreState runs before initView, and initView receives the delegate's rootView
            // field rather than the view argument.
            adapter.restoreState(savedInstanceState);
            adapter.initView(adapter.rootView);
            // The presenter is built last, so DelegateBase attaches it to a delegate whose view is
            // already set up.
            adapter.initPresenter();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (delegate != null) {
            delegate.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (delegate != null) {
            delegate.pause();
        }
    }

    @Override
    public void onStart() {
        // onStart is not forwarded, because FragmentDelegate has no matching hook.
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (delegate != null) {
            delegate.stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (delegate != null) {
            delegate.destroyView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (delegate != null) {
            delegate.destroy();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (delegate != null) {
            // detach is the last forward; DelegateBase releases its presenter here.
            delegate.detach();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (delegate != null) {
            delegate.setUserVisible(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (delegate != null) {
            delegate.hiddenChanged(hidden);
        }
    }
}
