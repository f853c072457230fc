/*
 * Concrete BaseListBinding for a LinearLayout containing two text views and a RecyclerView; it
 * resolves them once with ViewDataBinding.mapBindings, and since the layout binds no variables,
 * invalidateAll and executeBindings only set and clear one dirty flag.
 */
package app.ui.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

public class LinearListBinding extends BaseListBinding {
    /**
     * Three ids map to slots 1 to 3 and slot 0 is the root, so mapBindings is given size 4; these
     * slot numbers belong to this map only, even where ids repeat in other bindings.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.gpf, 1);
        viewIdMap.put(R.id.d84, 2);
        viewIdMap.put(R.id.ro2, 3);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public LinearListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }
    private LinearListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed as slot 2 TextView, slot 3 RecyclerView, slot 1 TextView; swapping the two
        // TextView slots would still compile but bind the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction, when invalidateAll sets the flag to 1, until executeBindings
        // resets it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
