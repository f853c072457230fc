package app.charge.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

/** Binding of layout q9v (the storage detail step: title, size and level texts, the selector and its overlay). */
public class FragmentChargeBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.usedSizeText, 2);
        sViewsWithIds.put(R.id.totalSizeText, 3);
        sViewsWithIds.put(R.id.currentSizeText, 4);
        sViewsWithIds.put(R.id.levelText, 5);
        sViewsWithIds.put(R.id.midText, 6);
        sViewsWithIds.put(R.id.maxText, 7);
        sViewsWithIds.put(R.id.baseText, 8);
        sViewsWithIds.put(R.id.overlayContainer, 9);
        sViewsWithIds.put(R.id.selectorButton, 10);
        sViewsWithIds.put(R.id.overlayAnchor, 11);
    }

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView usedSizeText;

    @NonNull
    public final android.widget.TextView totalSizeText;

    @NonNull
    public final android.widget.TextView currentSizeText;

    @NonNull
    public final android.widget.TextView levelText;

    @NonNull
    public final android.widget.TextView midText;

    @NonNull
    public final android.widget.TextView maxText;

    @NonNull
    public final android.widget.TextView baseText;

    @NonNull
    public final android.widget.FrameLayout overlayContainer;

    @NonNull
    public final android.widget.TextView selectorButton;

    @NonNull
    public final android.view.View overlayAnchor;

    public FragmentChargeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentChargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (android.widget.TextView) bindings[1];
        this.usedSizeText = (android.widget.TextView) bindings[2];
        this.totalSizeText = (android.widget.TextView) bindings[3];
        this.currentSizeText = (android.widget.TextView) bindings[4];
        this.levelText = (android.widget.TextView) bindings[5];
        this.midText = (android.widget.TextView) bindings[6];
        this.maxText = (android.widget.TextView) bindings[7];
        this.baseText = (android.widget.TextView) bindings[8];
        this.overlayContainer = (android.widget.FrameLayout) bindings[9];
        this.selectorButton = (android.widget.TextView) bindings[10];
        this.overlayAnchor = (android.view.View) bindings[11];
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
