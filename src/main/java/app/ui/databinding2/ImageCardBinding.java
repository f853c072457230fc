/*
 * Binds a card layout to ShapeImageTextBinding. mapBindings fills five slots from the root and
 * four ids, and the private constructor casts slots 1 to 4 into three TextViews and a
 * ShapeableImageView for the base class. It keeps slot 0 as rootLayout and marks the binding
 * dirty. No variables or observable fields exist, so a rebind only resets mDirtyFlags.
 */
package app.ui.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.huandg.charge.R;

public class ImageCardBinding extends ShapeImageTextBinding {

    /**
     * Slot 0 is the root, so the 5 given to mapBindings is these four ids plus one.
     */
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.xea, 1);
        VIEWS_WITH_IDS.put(R.id.gdt, 2);
        VIEWS_WITH_IDS.put(R.id.d84, 3);
        VIEWS_WITH_IDS.put(R.id.qpw, 4);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ImageCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    // views are mapped once and handed over to the super constructor
    private ImageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is fixed by the base constructor, not by slot order: slot 3 (d84) goes
        // first, then slot 4 (qpw) as the ShapeableImageView, then slot 2 (gdt), with slot 1 (xea)
        // last.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (ShapeableImageView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
