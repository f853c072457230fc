/*
 * Concrete binding for a layout with a ConstraintLayout root and three children that carry ids.
 * mapBindings collects the root and those children into a four-slot array, and the private
 * constructor passes the children to ChargeStatusBinding3. setVariable handles one variable, a
 * Boolean item, while the dirty flag cycles between a nonzero value set by invalidateAll and 0 set
 * by executeBindings.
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

import app.binding5.IntConstants;
import com.huandg.charge.R;

public class ChargeStatusBindingImpl extends ChargeStatusBinding3 {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // The ids map to slots 1 to 3, and slot 0 holds the root, which gives the 4 passed to
        // mapBindings.
        viewIdMap.put(R.id.ecl, 1);
        viewIdMap.put(R.id.gpf, 2);
        viewIdMap.put(R.id.jrp, 3);
    }

    public ChargeStatusBindingImpl(@Nullable DataBindingComponent component,
            @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, includes, viewIdMap));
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
            // Any nonzero value marks pending work until executeBindings resets it to 0.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable Boolean item) {
        // Stores the value in the inherited field only; executeBindings reads no variable, so the
        // views stay as they are.
        this.item = item;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the id IntConstants.VALUE_5 is accepted, and its value must be a Boolean or null or
        // the cast throws ClassCastException; any other id returns false.
        if (IntConstants.VALUE_5 == variableId) {
            setItem((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ChargeStatusBindingImpl(DataBindingComponent component, View view,
            Object[] bindings) {
        // The superclass receives slot 3 first, then slots 1 and 2, so its parameter order differs
        // from the id order in the static block.
        super(component, view, 0
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

}
