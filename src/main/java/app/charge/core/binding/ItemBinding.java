/*
 * Binds a layout with a ConstraintLayout root to ImageTextBinding, passing an ImageView, a
 * StatusBarSpacerView and a TextView. mapBindings builds a four-slot array, and the private
 * constructor casts slots 3, 1 and 2, tags the root and calls invalidateAll. Nothing is bound from
 * variables, so executeBindings only resets dirtyFlags.
 */
package app.charge.core.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.huandg.charge.R;
import com.zenvafen.selection.StatusBarSpacerView;

public class ItemBinding extends ImageTextBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot indexes start at 1 because slot 0 holds the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlk, 1);
        sViewsWithIds.put(R.id.ghv, 2);
        sViewsWithIds.put(R.id.wmx, 3);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order 3, 1, 2 follows ImageTextBinding's parameter order. Slot 1 must really be
        // a StatusBarSpacerView in the layout, or the cast throws.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (StatusBarSpacerView) bindings[1],
                (TextView) bindings[2]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding as the root view's tag.
        setRootTag(root);
        // Sets dirtyFlags to 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Replaced by 1 through invalidateAll in the constructor.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
}
