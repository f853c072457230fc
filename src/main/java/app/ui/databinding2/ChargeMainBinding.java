/*
 * Binds the main layout. mapBindings fills seven slots via sViewIds, and the constructor casts
 * slots 1 to 6 into the order ContainerListBinding expects, keeps slot 0 as rootLayout, then
 * invalidates itself. The binding has no variables, so each rebind only clears dirtyFlags and
 * leaves the views as the layout set them.
 */
package app.ui.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.huandg.charge.R;
import com.telledor.widget.TitleBarView;

public class ChargeMainBinding extends ContainerListBinding {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public static final SparseIntArray sViewIds = new SparseIntArray();

    // view id -> index in the mapped bindings array
    static {
        // Slot numbers here are local to this class: vln is 6 here and 10 in ChargeDetailBinding.
        sViewIds.put(R.id.rv1, 1);
        sViewIds.put(R.id.hoz, 2);
        sViewIds.put(R.id.ygy, 3);
        sViewIds.put(R.id.mt5, 4);
        sViewIds.put(R.id.wmo, 5);
        sViewIds.put(R.id.vln, 6);
    }

    public long dirtyFlags = -1;
    public ChargeMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewIds));
    }

    private ChargeMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the RecyclerView and goes third, slot 1 is the ImageView and goes fifth, and
        // slot 2 is the TitleBarView and goes last.
        super(bindingComponent, root, 0,
                (TextView)bindings[5], (FrameLayout)bindings[6], (RecyclerView)bindings[4],
                (TextView)bindings[3], (ImageView)bindings[1], (TitleBarView)bindings[2]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 1, so hasPendingBindings returns true until the scheduled
        // executeBindings runs.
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
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
