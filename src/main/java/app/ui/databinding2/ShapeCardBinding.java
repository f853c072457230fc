/*
 * Binds a card layout with a shaped image and an icon. mapBindings fills three slots via sViewIds,
 * and the constructor passes slot 2, slot 1 and root slot 0 to ShapeImageBinding, which stores
 * them as shapeImage, iconImage and rootLayout. After that only dirtyFlags changes, going to 1 on
 * invalidateAll and to 0 on executeBindings.
 */
package app.ui.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.huandg.charge.R;

public class ShapeCardBinding extends ShapeImageBinding {

    public static final SparseIntArray sViewIds = new SparseIntArray();

    // view id -> index in the mapped bindings array
    static {
        // qpw takes slot 1 and is cast to ImageView; in ChargeDetailBinding the same id is slot 9.
        sViewIds.put(R.id.qpw, 1);
        sViewIds.put(R.id.dgv, 2);
    }

    public long dirtyFlags = -1;
    public ShapeCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewIds));
    }

    private ShapeCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ShapeableImageView)bindings[2], (ImageView)bindings[1], (ConstraintLayout)bindings[0]);
        // Reads rootLayout as set by the superclass constructor, which has already run at this
        // point.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                // Any non-zero value, including the initial -1, counts as pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            this.dirtyFlags = 0;
        }
    }
}
