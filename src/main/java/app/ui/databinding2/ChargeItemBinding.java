/*
 * Binds an item layout with an image and a text view. mapBindings fills three slots using
 * sViewIds, slots 1 and 2 go to the ImageTextBindingBase constructor, and slot 0 becomes
 * rootLayout. invalidateAll sets dirtyFlags to 1 and requests a rebind, and executeBindings only
 * resets it to 0, so hasPendingBindings is true in between.
 */
package app.ui.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.huandg.charge.R;

public class ChargeItemBinding extends ImageTextBindingBase {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public static final SparseIntArray sViewIds = new SparseIntArray();

    // view id -> index in the mapped bindings array
    static {
        sViewIds.put(R.id.tli, 1);
        sViewIds.put(R.id.e8l, 2);
    }

    public long dirtyFlags = -1;
    public ChargeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 3 sizes the array for the root plus the two ids in sViewIds; an id absent from
        // the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewIds));
    }

    private ChargeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatImageView)bindings[1], (AppCompatTextView)bindings[2]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Slot 0 must have been filled by mapBindings, or this call throws NullPointerException.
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
        // Returns false because no observable fields are registered (local field count 0).
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
