/*
 * Concrete binding for a ConstraintLayout-rooted layout with two id-mapped views and no bound
 * variables. The public constructor maps the view tree into a three-slot array. The private
 * constructor hands those slots to the superclass, tags the root and calls invalidateAll. From
 * then on dirtyFlags only records whether executeBindings has run, because executeBindings writes
 * to no view.
 */
package app.charge.databinding;

import android.view.View;

import com.huandg.charge.R;

public class ButtonListPanelBinding extends ChargeListBinding{

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    private static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        // mk0 goes to slot 1 and gy0 to slot 2. The private constructor casts slot 1 to
        // RecyclerView and slot 2 to Button, so these numbers and those casts must change
        // together.
        viewIdMap.put(R.id.mk0, 1);
        viewIdMap.put(R.id.gy0, 2);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public ButtonListPanelBinding(
        @androidx.annotation.Nullable androidx.databinding.DataBindingComponent rootBinding,
        @androidx.annotation.NonNull android.view.View rootView
    ) {
        // The count 3 is one past the highest slot, 2, because slot 0 holds the root layout.
        this(rootBinding, rootView, androidx.databinding.ViewDataBinding.mapBindings(rootBinding, rootView, 3, includedLayouts, viewIdMap));
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object androidView) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object androidObject, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private ButtonListPanelBinding(androidx.databinding.DataBindingComponent rootBinding,  View rootView, Object[] bindings) {
        super(rootBinding,
            rootView,
            0
            ,(android.widget.Button) bindings[2]
            ,(androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

}
