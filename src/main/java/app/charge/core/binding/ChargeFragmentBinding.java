/*
 * Binds a layout with a ConstraintLayout root to SearchFormBinding through eight id-mapped views:
 * six TextViews, one EditText and one plain View. mapBindings fills a nine-slot array, and the
 * private constructor casts each slot, hands it up, tags the root and calls invalidateAll. Nothing
 * is bound from variables, so executeBindings only clears dirtyFlags.
 */
package app.charge.core.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.huandg.charge.R;

public class ChargeFragmentBinding extends SearchFormBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The numbers 1 to 8 are indexes into the bindings array; index 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.kkf, 1);
        sViewsWithIds.put(R.id.otz, 2);
        sViewsWithIds.put(R.id.trx, 3);
        sViewsWithIds.put(R.id.quj, 4);
        sViewsWithIds.put(R.id.ygy, 5);
        sViewsWithIds.put(R.id.ipv, 6);
        sViewsWithIds.put(R.id.q9l, 7);
        sViewsWithIds.put(R.id.zik, 8);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ChargeFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 must be one more than the largest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ChargeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow SearchFormBinding's parameter order, not slot order. For example,
        // slot 6 is cast to EditText and slot 7 to View, so if the layout changes one of those
        // view types, the cast throws ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[4], (EditText) bindings[6],
                (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[5],
                (View) bindings[7]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 1 and queues a rebind.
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
        // Drops the variable and returns true for any id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * invalidateAll replaces this with 1 during construction, and any nonzero value makes
     * hasPendingBindings true.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
}
