/*
 * Concrete binding that shows one LabeledValue as an icon plus a label in a ConstraintLayout row.
 * setItem or invalidateAll marks dirtyFlags and requests a rebind. executeBindings takes and
 * clears the flags under the lock, then applies the item's index as an image resource and its
 * label as text.
 */
package app.databinding7.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding7.StatusCodes;
import app.databinding7.prompt.TabBinding;
import app.ui.dialog2.LabeledValue;

public class ItemBinding extends TabBinding {
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Bit 1 is a new item and bit 2 a full invalidation. executeBindings checks both through mask
     * 3.
     */
    private long dirtyFlags;
    
    /**
     * Kept privately here, unlike the icon and label views, which the superclass receives.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    
    public ItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the ImageView at 1 and the TextView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = dirtyFlags;
            dirtyFlags = 0L;
        }
        int iconRes = 0;
        String label = null;
        LabeledValue labeledValue = item;
        long changed = dirtyFlag & 3L;
        // With a null item, resource 0 and a null label are still applied, because the second
        // check depends only on the flags.
        if (changed != 0L && labeledValue != null) {
            // getIndex() is fed to setImageResource, so it must be a drawable resource id or 0.
            iconRes = labeledValue.getIndex();
            label = labeledValue.getLabel();
        }
        if (changed != 0L) {
            iconView.setImageResource(iconRes);
            TextViewBindingAdapter.setText(labelText, label);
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
            // Setting 2 makes the next pass rebind the row even before any item is assigned.
            dirtyFlags = 2L;
        }
        requestRebind();
    }
    
    @Override
    public void setItem(@Nullable LabeledValue items) {
        item = items;
        synchronized (this) {
            // OR-ing preserves an invalidation bit that may already be pending.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(StatusCodes.ITEM);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for ITEM. Any other variable id is left unhandled.
        if (StatusCodes.ITEM == variableId) {
            setItem((LabeledValue) variable);
            return true;
        } else {
            return false;
        }
    }
    
    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        // Overwritten to 2 by invalidateAll at the end, which also schedules the first bind.
        dirtyFlags = -1L;
        iconView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    static {
        // No views are looked up by id, so mapBindings finds all three by their layout tags.
        sViewsWithIds = null;
    }
}
