package app.ui.fragment.delegate;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * A page that lives inside a host fragment: {@link #getFragment()} hosts it in an androidx fragment,
 * {@link #getFragment2()} in a framework one; the host hands its lifecycle on to the hooks below.
 */
public abstract class BaseFragment extends FragmentDelegate implements FragmentLifecycle, com.bytedance.sdk.dp.IDPWidget {

    public Activity activity;
    public View rootView;
    public Fragment supportFragment;
    public android.app.Fragment frameworkFragment;

    /** The layout to show: a layout id, or a ready view. */
    public abstract Object getLayoutId();

    public Fragment getFragment() {
        if (supportFragment == null) {
            DelegateFragment fragment = new DelegateFragment();
            fragment.delegate = this;
            supportFragment = fragment;
        }
        return supportFragment;
    }

    public android.app.Fragment getFragment2() {
        if (frameworkFragment == null) {
            LegacyDelegateFragment fragment = new LegacyDelegateFragment();
            fragment.delegate = this;
            frameworkFragment = fragment;
        }
        return frameworkFragment;
    }

    public boolean useSupportFragments() {
        return supportFragment != null;
    }

    public boolean isCompactMode() {
        return useSupportFragments();
    }

    @Nullable
    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        onCreate(savedInstanceState);
        Object layout = getLayoutId();
        if (layout instanceof View) {
            rootView = (View) layout;
        } else if (layout instanceof Integer) {
            rootView = inflater.inflate((Integer) layout, container, false);
        }
        return rootView;
    }

    public void restoreState(@Nullable Bundle savedInstanceState) {
    }

    public void initView(View rootView) {
        initViews(rootView);
        onViewCreated(rootView);
    }

    public void initPresenter() {
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
    }

    public void initViews(View root) {
    }

    public void onViewCreated(View view) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onShow() {
    }

    public void onHide() {
    }

    /** Whether a back press may close the page; a page with a panel open closes the panel instead. */
    public boolean canBackPress() {
        return true;
    }

    @Override
    public void resume() {
        onResume();
    }

    @Override
    public void pause() {
        onPause();
    }

    @Override
    public void stop() {
        onStop();
    }

    @Override
    public void destroyView() {
        onDestroyView();
    }

    @Override
    public void destroy() {
        onDestroy();
    }

    @Override
    public void detach() {
        activity = null;
    }

    @Override
    public void setUserVisible(boolean isUserVisible) {
        dispatchUserVisibleHint(isUserVisible);
    }

    @Override
    public void hiddenChanged(boolean hidden) {
        dispatchUserVisibleHint(!hidden);
    }

    public void dispatchUserVisibleHint(boolean visible) {
        if (visible) {
            onShow();
        } else {
            onHide();
        }
    }

    public void dispatchPrimaryChange(boolean isPrimary) {
    }

    /** Puts the scene's pendant view over the page. */
    public void addLuckView(View view) {
        if (view != null && rootView instanceof ViewGroup) {
            ((ViewGroup) rootView).addView(view);
        }
    }

    public void setSceneLabel(View view) {
        addLuckView(view);
    }

    public View getView() {
        return rootView;
    }

    public View findView(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) findView(id);
    }

    @Nullable
    public Bundle getArguments() {
        if (supportFragment != null) {
            return supportFragment.getArguments();
        }
        return frameworkFragment == null ? null : frameworkFragment.getArguments();
    }

    public boolean isAdded() {
        if (supportFragment != null) {
            return supportFragment.isAdded();
        }
        return frameworkFragment != null && frameworkFragment.isAdded();
    }

    public boolean isAlive() {
        return isAdded();
    }

    public boolean isActive() {
        return isAdded();
    }

    public FragmentManager getChildFragmentManager() {
        return supportFragment == null ? null : supportFragment.getChildFragmentManager();
    }

    public android.app.FragmentManager getFragmentManager() {
        return frameworkFragment == null ? null : frameworkFragment.getChildFragmentManager();
    }

    public Activity getActivity() {
        if (activity == null && supportFragment != null) {
            activity = supportFragment.getActivity();
        }
        if (activity == null && frameworkFragment != null) {
            activity = frameworkFragment.getActivity();
        }
        return activity;
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    public Context getContext() {
        Activity host = getActivity();
        if (host != null) {
            return host;
        }
        return rootView == null ? null : rootView.getContext();
    }

    /** The page's context, or the app's while the page is not shown yet. */
    public Context getHostContext() {
        Context context = getContext();
        return context != null ? context : app.cleanup.AppContextHolder.appContext;
    }

    public Context getAppContext() {
        Context context = getContext();
        return context == null ? null : context.getApplicationContext();
    }

    public Resources getResources() {
        Context context = getContext();
        return context == null ? null : context.getResources();
    }

    public Resources getHostResources() {
        return getResources();
    }
}
