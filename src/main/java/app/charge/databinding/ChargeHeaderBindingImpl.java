/*
 * Concrete binding for a layout whose root is a ConstraintLayout with two children that carry ids,
 * an ImageView and a TextView. The public constructor walks the view tree once with mapBindings,
 * which turns ids into array slots, and the private constructor hands those slots to
 * ChargeHeaderBinding2. No variable is handled and no observable field is tracked, so the
 * invalidateAll, hasPendingBindings and executeBindings cycle only sets and clears a number.
 */
package app.charge.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

public class ChargeHeaderBindingImpl extends ChargeHeaderBinding2 {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at -1, so hasPendingBindings reports true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Slot 0 is kept for the root, so these ids take slots 1 and 2, which is why mapBindings
        // is asked for 3 entries.
        viewIdMap.put(R.id.il5, 1);
        viewIdMap.put(R.id.rjm, 2);
    }

    public ChargeHeaderBindingImpl(@Nullable DataBindingComponent component,
            @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, includes, viewIdMap));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    private ChargeHeaderBindingImpl(DataBindingComponent component, View view,
            Object[] bindings) {
        super(component, view, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag tags the root view with this binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

}
