/*
 * Concrete AvatarBadgeBinding for a ConstraintLayout card with no variables: views are gathered
 * once through ViewDataBinding.mapBindings and cast to the types the base constructor expects, and
 * the binding then only tracks one dirty flag between invalidateAll, which queues a rebind, and
 * executeBindings, which clears it.
 */
package app.ui.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

public class ConstraintCardBinding extends AvatarBadgeBinding {
    /**
     * Five view ids map to slots 1 to 5; slot 0, the root ConstraintLayout, comes from its layout
     * tag, giving the array size 6 passed below.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.mxa, 1);
        viewIdMap.put(R.id.qpw, 2);
        viewIdMap.put(R.id.gpf, 3);
        viewIdMap.put(R.id.d84, 4);
        viewIdMap.put(R.id.qne, 5);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public ConstraintCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }
    private ConstraintCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced slot by slot: 4 is the title, 2 the avatar, 1 the label layout, 5 the badge and 3
        // the caption, so R.id.d84 names the title view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 1 before requestRebind makes hasPendingBindings report true
                // until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
