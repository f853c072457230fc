/*
 * Binds the main screen layout and embeds one included layout as an ImageTextBinding, which the
 * superclass holds as headerBinding. Because mapBindings receives includedLayouts, it puts the
 * included binding in slot 1, while slots 2 to 9 come from sViewsWithIds. The constructor
 * registers headerBinding as a contained binding. invalidateAll, executeBindings,
 * hasPendingBindings and setLifecycleOwner all forward to it, so parent and child stay in step.
 * Local field 0 watches the included binding: a whole-object change sets dirty bit 0x1, while
 * invalidateAll sets 0x2.
 */
package app.charge.core.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.huandg.charge.R;

public class MainScreenBinding extends SearchListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        // Ten is the total slot count and matches the size passed to mapBindings.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The include sits under root index 0. It has no tag strings, goes into slot 1 and is
        // inflated from R.layout.lxk.
        includedLayouts.setIncludes(0
            , new String[] {}
            , new int[] {1}
            , new int[] {R.layout.lxk});
    }
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.kfw, 2);
        sViewsWithIds.put(R.id.dmc, 3);
        sViewsWithIds.put(R.id.j_4, 4);
        sViewsWithIds.put(R.id.pss, 5);
        sViewsWithIds.put(R.id.kix, 6);
        sViewsWithIds.put(R.id.eik, 7);
        sViewsWithIds.put(R.id.l64, 8);
        sViewsWithIds.put(R.id.que, 9);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MainScreenBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, sViewsWithIds));
    }

    private MainScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field 0 for the included binding. Slot 1 is cast to
        // ImageTextBinding because includedLayouts puts a binding object there, not a view.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[2], (RecyclerView) bindings[5],
                (View) bindings[7], (ConstraintLayout) bindings[6], (EditText) bindings[3], (TextView) bindings[9],
                (RecyclerView) bindings[8], (ImageTextBinding) bindings[1], (ImageView) bindings[4]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Marks headerBinding as contained in this binding, so the child's rebinds run from this
        // parent's executeBindings.
        setContainedBinding(this.headerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs the child's pending bindings after this binding's own flags are cleared.
        executeBindingsOn(headerBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Bit 0x2 is kept apart from the 0x1 bit that onChangeTabBinding sets, and
                    // either bit makes hasPendingBindings true.
                    dirtyFlags = 0x2L;
        }
        // Invalidates the child too, so both rebind in the same pass.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts for the parent even when the parent's dirtyFlags is 0.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same lifecycle owner as the parent.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTabBinding((app.charge.core.binding.ImageTextBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 under the lock and returns true only for field id 0. Other field ids mark
     * nothing and return false.
     */
    private boolean onChangeTabBinding(app.charge.core.binding.ImageTextBinding TabBinding, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Overwritten with 0x2 by invalidateAll during construction.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
}
