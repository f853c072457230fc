package app.core.charge.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.charge.ui.base.BaseStateViewModel;
import app.charge.ui.listener.BaseDialogFragment;
import app.download.model.ResultCallback;

/**
 * A charge page's step screen: binds its layout, sets up its toolbar, then runs its three steps in order, each
 * step's callback moving on to the next, and hands the last step's result to {@link #onToggled}.
 * Its view model is a field, so a step screen may keep a view model of its own under the same name. A step screen
 * may instead name its steps by the hooks below (page 10's does): each default step runs the hook of its place.
 */
public abstract class BaseMvvmFragment<T extends ViewDataBinding, VM extends BaseStateViewModel> extends BaseDialogFragment {

    public T binding;

    public VM viewModel;

    public abstract int getLayoutId();

    public abstract VM createViewModel();

    public abstract void setupToolbar();

    public void resetAnimation(ResultCallback<Boolean> callback) {
        onStartRequested(callback);
    }

    public void bindAnimation(ResultCallback<Boolean> callback) {
        onReadyFlow(callback);
    }

    public void startLoading(ResultCallback<Boolean> callback) {
        observeFlow(callback);
    }

    public void onToggled(boolean isPlaying) {
        setResult(isPlaying);
    }

    public void setupUi() {
        setupToolbar();
    }

    public void onBindEvents() {
    }

    public void onStartRequested(ResultCallback<Boolean> callback) {
        callback.accept(true);
    }

    public void onReadyFlow(ResultCallback<Boolean> callback) {
        callback.accept(true);
    }

    public void observeFlow(ResultCallback<Boolean> callback) {
        callback.accept(true);
    }

    public void setResult(boolean value) {
    }

    public void onDestroyHook() {
    }

    public VM requireViewModel() {
        return viewModel;
    }

    public kotlinx.coroutines.CoroutineScope fragmentScope() {
        return androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this);
    }

    public void onViewCreated() {
    }

    /** Observes the screen's own data, once its view is made. */
    public void observeData() {
        onBindEvents();
    }

    /** The screen is ready; its steps start next. */
    public void onReady() {
    }

    /** The screen goes out of sight (its host pauses). */
    public void onPauseFragment() {
    }

    public T getBinding() {
        return binding;
    }

    public VM animationViewModel() {
        return viewModel;
    }

    public VM getAnimationViewModel() {
        return viewModel;
    }

    public void observeViewModel() {
        viewModel.isFinish().observe(getViewLifecycleOwner(), isFinish -> {
            if (Boolean.TRUE.equals(isFinish) && getActivity() != null) getActivity().finish();
        });
        viewModel.getMsg().observe(getViewLifecycleOwner(), msg -> {
            if (msg.isEnabled()) showLoading(msg.getLabel());
            else dismissLoading();
        });
    }

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (viewModel == null) viewModel = createViewModel();
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        observeViewModel();
        observeData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        onDestroyHook();
        super.onDestroyView();
        if (binding != null) {
            binding.unbind();
            binding.setLifecycleOwner(null);
        }
    }

    @Override
    public void initView() {
        setupUi();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onPause() {
        super.onPause();
        onPauseFragment();
    }

    @Override
    public void onViewReady() {
        onReady();
        onViewCreated();
        resetAnimation(first -> bindAnimation(second -> startLoading(this::onToggled)));
    }
}
