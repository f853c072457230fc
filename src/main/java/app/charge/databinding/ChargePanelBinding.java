package app.charge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

/** Binding of layout kog: the charge panel: its title bar, two mode tabs, the idle, success and loading animations, the progress text, a hint and the main button. */
public class ChargePanelBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_view, 1);
        sViewsWithIds.put(R.id.overlay, 2);
        sViewsWithIds.put(R.id.left_tab, 3);
        sViewsWithIds.put(R.id.right_tab, 4);
        sViewsWithIds.put(R.id.idle_animation, 5);
        sViewsWithIds.put(R.id.success_animation, 6);
        sViewsWithIds.put(R.id.loading_view, 7);
        sViewsWithIds.put(R.id.loading_animation, 8);
        sViewsWithIds.put(R.id.progress_text, 9);
        sViewsWithIds.put(R.id.hint_view, 10);
        sViewsWithIds.put(R.id.primary_button, 11);
    }

    @NonNull
    public final android.view.View backgroundView;

    @NonNull
    public final com.jalrato.TitleBar overlay;

    @NonNull
    public final android.widget.TextView leftTab;

    @NonNull
    public final android.widget.TextView rightTab;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView idleAnimation;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView successAnimation;

    @NonNull
    public final android.view.View loadingView;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loadingAnimation;

    @NonNull
    public final android.widget.TextView progressText;

    @NonNull
    public final android.view.View hintView;

    @NonNull
    public final android.widget.TextView primaryButton;

    public ChargePanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ChargePanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backgroundView = (android.view.View) bindings[1];
        this.overlay = (com.jalrato.TitleBar) bindings[2];
        this.leftTab = (android.widget.TextView) bindings[3];
        this.rightTab = (android.widget.TextView) bindings[4];
        this.idleAnimation = (com.airbnb.lottie.LottieAnimationView) bindings[5];
        this.successAnimation = (com.airbnb.lottie.LottieAnimationView) bindings[6];
        this.loadingView = (android.view.View) bindings[7];
        this.loadingAnimation = (com.airbnb.lottie.LottieAnimationView) bindings[8];
        this.progressText = (android.widget.TextView) bindings[9];
        this.hintView = (android.view.View) bindings[10];
        this.primaryButton = (android.widget.TextView) bindings[11];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
