/*
 * Binds a layout that has no variables to its views. The static table gives eleven view ids slots
 * 1 to 11 of a twelve-slot array, with slot 0 kept for the root ConstraintLayout. The constructor
 * then hands those views to DetailLayoutBindingBase. A single dirty flag tracks whether a rebind
 * is pending: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it, each under the object's own lock.
 */
package app.ui.databinding.detail.layout;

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
import com.telledor.progress.CircleProgressView;

public class DetailLayoutBinding extends DetailLayoutBindingBase {

    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * Starts at -1, which is non-zero and so counts as pending, until the constructor's
     * invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // Each slot number here must match the array index the private constructor casts for that
        // view, and slot 0 stays free for the root.
        viewIndexMap.put(R.id.crq, 1);
        viewIndexMap.put(R.id.tjf, 2);
        viewIndexMap.put(R.id.cdv, 3);
        viewIndexMap.put(R.id.qw1, 4);
        viewIndexMap.put(R.id.v8r, 5);
        viewIndexMap.put(R.id.iik, 6);
        viewIndexMap.put(R.id.af2, 7);
        viewIndexMap.put(R.id.uq_, 8);
        viewIndexMap.put(R.id.xu, 9);
        viewIndexMap.put(R.id.hw5, 10);
        viewIndexMap.put(R.id.k7b, 11);
    }

    public DetailLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size, one slot for the root plus one for each of the eleven mapped
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIndexMap));
    }

    // The views are mapped once and then handed to the base class.
    private DetailLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView)bindings[6],
                (CircleProgressView)bindings[9],
                (TextView)bindings[7],
                (ImageView)bindings[1],
                (TextView)bindings[11],
                (TextView)bindings[10],
                (TextView)bindings[2],
                (TextView)bindings[3],
                (TextView)bindings[5],
                (TextView)bindings[4],
                (View)bindings[8]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty so the first executeBindings call has work to clear.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No values are written to any view, so executing only resets the flag, and
            // hasPendingBindings then returns false.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Accepts every variable id and ignores the value, so callers always see success.
        return true;
    }
}
