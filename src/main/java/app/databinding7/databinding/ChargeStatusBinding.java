/*
 * Concrete binding that pushes one MenuFragment.MenuItem into the status layout. setStatus or
 * invalidateAll sets bits in dirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock, derives texts and gone-flags from the item, and writes them to
 * the views. The item's order value decides which views are hidden.
 */
package app.databinding7.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.huandg.charge.R;

import app.charge.settings.MenuFragment;
import app.databinding7.StatusCodes;
import app.image.transform.ViewBindingAdapters;

public class ChargeStatusBinding extends BaseChargeBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Bit 1 marks a new status item and bit 2 a full invalidation. Mask 3 in executeBindings
     * reacts to either.
     */
    private long dirtyFlags;
    
    public ChargeStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped from the layout. The slots are consumed by the private
        // constructor's casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    
    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are read and reset together under the lock, so a setStatus arriving during
            // binding sets fresh bits for the next pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        MenuFragment.MenuItem status = this.status;
        long changed = flags & 3L;
        CharSequence titleText = null;
        String subtitleText = null;
        boolean rootGone = false;
        boolean subtitleGone = false;
        boolean iconGone = false;
        if (changed != 0L) {
            // A null item leaves statusInt at 0. The root is then gone, the subtitle and icon stay
            // visible, and both texts are null.
            int statusInt = 0;
            if (status != null) {
                titleText = status.getTitle();
                statusInt = status.getOrder();
                subtitleText = status.getSubtitle();
            }
            // Only order 3 shows the root. For example, order 1 gives rootGone true, subtitleGone
            // true and iconGone false, while order 2 hides the icon instead.
            rootGone = statusInt != 3;
            subtitleGone = statusInt == 1;
            iconGone = statusInt == 2;
        }
        if (changed != 0L) {
            ViewBindingAdapters.bindGone(rootLayout, rootGone);
            ViewBindingAdapters.bindGone(statusIcon, iconGone);
            TextViewBindingAdapter.setText(this.subtitleText, subtitleText);
            ViewBindingAdapters.bindGone(this.subtitleText, subtitleGone);
            TextViewBindingAdapter.setText(this.titleText, titleText);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces the next executeBindings to rebind everything, even with no status set.
            dirtyFlags = 2L;
        }
        requestRebind();
    }
    
    @Override
    public void setStatus(@Nullable MenuFragment.MenuItem items) {
        status = items;
        synchronized (this) {
            // OR-ing keeps any bit already pending, such as the invalidation bit, so one rebind
            // can serve both.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(StatusCodes.STATUS);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so nothing is reported as changed.
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the STATUS id is accepted. Any other id returns false so the caller knows it was
        // not handled.
        if (StatusCodes.STATUS == variableId) {
            setStatus((MenuFragment.MenuItem) variable);
            return true;
        } else {
            return false;
        }
    }
    
    private ChargeStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (Barrier) bindings[5], (ConstraintLayout) bindings[0], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[1]);
        // invalidateAll then replaces this value with 2 and requests the first rebind.
        dirtyFlags = -1L;
        rootLayout.setTag(null);
        iconView.setTag(null);
        statusIcon.setTag(null);
        subtitleText.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    static {
        SparseIntArray array = new SparseIntArray();
        // The Barrier in slot 5 is located by this id rather than by a tag, which is also why its
        // tag is not reset below.
        array.put(R.id.uuj, 5);
        sViewsWithIds = array;
    }
}
