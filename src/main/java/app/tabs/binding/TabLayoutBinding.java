package app.tabs.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

/**
 * Concrete tab layout binding built on TabBindingBase, so the icon and title views are mapped and
 * passed up but only the root ConstraintLayout is retained. The constructor chain maps three slots
 * from the root, tags the root with this binding and starts one pending rebind. Because there are
 * no variables or observed fields, the dirty flag is the only state: invalidateAll sets it to 1,
 * and executeBindings clears it.
 */
public class TabLayoutBinding extends TabBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps ids to array slots: 1 for the icon view, 2 for the title view; slot 0 holds the
        // root.
        sViewsWithIds.put(R.id.tli, 1);
        sViewsWithIds.put(R.id.e8l, 2);
    }

    public TabLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TabLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] localFields) {
        super(bindingComponent, root, 0, (AppCompatImageView)localFields[1], (AppCompatTextView)localFields[2]);
        // Starts as all bits set; invalidateAll below replaces it with 1 before construction ends.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)localFields[0];
        // The root's tag is cleared so setRootTag can associate this binding with the root view.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: right after construction dirtyFlags is 1, so this returns true until
            // executeBindings runs.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int index, @Nullable Object object) {
        // Returns true for every id without storing the object.
        return true;
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int i) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to bind, so a rebind just marks the state clean.
            this.dirtyFlags = 0L;
        }
    }
}
