/*
 * Concrete binding for a toolbar-style layout of image buttons, text views, thumbnail views, a
 * focus image view and an inset-aware view, all passed to the ToolbarBinding base. It binds no
 * expressions and observes nothing: the local field count is 0, onFieldChange always returns
 * false, and executeBindings only clears the dirty flags. All its work happens once, at
 * construction, when mapBindings finds the thirteen views by id and the base class receives them.
 */
package app.charge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

public class ToolbarButtonsBinding extends ToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot 0 of the 14-slot array is the root, found by its binding tag; slots 1 to 13 are
        // filled by view id from this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.eha, 1);
        sViewsWithIds.put(R.id.ug2, 2);
        sViewsWithIds.put(R.id.d1x, 3);
        sViewsWithIds.put(R.id.cuq, 4);
        sViewsWithIds.put(R.id.uu2, 5);
        sViewsWithIds.put(R.id.an, 6);
        sViewsWithIds.put(R.id.fxe, 7);
        sViewsWithIds.put(R.id.hdf, 8);
        sViewsWithIds.put(R.id.me3, 9);
        sViewsWithIds.put(R.id.lno, 10);
        sViewsWithIds.put(R.id.f5o, 11);
        sViewsWithIds.put(R.id.n2x, 12);
        sViewsWithIds.put(R.id.coh, 13);
    }

    public ToolbarButtonsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ToolbarButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in its own parameter order, not in slot order, so
        // each cast names the slot it reads.
        super(bindingComponent, root, 0
                , (com.telretra.FocusImageView) bindings[13]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
                , (com.fenrora.InsetAwareView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (com.app.ThumbnailView) bindings[5]
                , (com.app.ThumbnailView) bindings[8]
        );
        // All bits stay set during construction; invalidateAll then narrows the flags to the
        // single 0x1 bit.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used, because there are no variables or observed fields to track
            // separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variables are declared; any id returns true with nothing stored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
