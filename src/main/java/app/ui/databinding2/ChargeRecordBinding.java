/*
 * Binds a record layout rooted in a LinearLayout. mapBindings fills three slots via sViewIds: slot
 * 1 as a TextView and slot 2 as a RecyclerView go to TextRecyclerBinding, and slot 0 is kept as
 * rootLayout. Like the other concrete bindings here, it carries only a dirty flag, set by
 * invalidateAll and cleared by executeBindings.
 */
package app.ui.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.huandg.charge.R;

public class ChargeRecordBinding extends TextRecyclerBinding {

    // views
    @NonNull
    public final LinearLayout rootLayout;

    public static final SparseIntArray sViewIds = new SparseIntArray();

    // view id -> index in the mapped bindings array
    static {
        // d84 maps to slot 1 here, though ChargeDetailBinding and TextBinding give it slots 4 and
        // 3.
        sViewIds.put(R.id.d84, 1);
        sViewIds.put(R.id.ro2, 2);
    }

    public long dirtyFlags = -1;
    public ChargeRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewIds));
    }

    private ChargeRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView)bindings[1], (RecyclerView)bindings[2]);
        // The root must be a LinearLayout; any other type throws ClassCastException here.
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now.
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
        // Returns true for any id without keeping the value.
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
