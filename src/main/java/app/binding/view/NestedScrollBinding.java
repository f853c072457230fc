/*
 * Binds a layout whose root is a nested scroll view holding four frame layouts, with no variables
 * and no observed fields. A static table maps four view ids to slots 1 to 4 of the array that
 * mapBindings builds, and slot 0 holds the root. The private constructor casts each slot into its
 * field. Rebinding only clears the dirty flag, so a binding stays pending from construction until
 * executeBindings runs.
 */
package app.binding.view;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

public class NestedScrollBinding
        extends FourFrameBinding {

    @Nullable
    public static final SparseIntArray viewIdToIndex;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings is already true before invalidateAll
     * narrows it to 1.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final NestedScrollView scrollView;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.d4y, 1);
        viewIdToIndex.put(R.id.vqw, 2);
        viewIdToIndex.put(R.id.p2, 3);
        viewIdToIndex.put(R.id.hq5, 4);
    }

    public NestedScrollBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at index 0 plus the four mapped frames.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdToIndex));
    }

    private NestedScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 2 is left, 3 top, 1 right and 4 bottom.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2],
                (FrameLayout) bindings[3],
                (FrameLayout) bindings[1],
                (FrameLayout) bindings[4]);

        this.scrollView = (NestedScrollView) bindings[0];

        this.scrollView.setTag(null);

        this.setRootTag(root);

        this.invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {

            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (fieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }
}
