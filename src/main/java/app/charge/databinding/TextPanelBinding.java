/*
 * Concrete binding for a LinearLayout-rooted layout whose only id-mapped view, v77, is passed to
 * the superclass as a TextView. Construction maps the tree into two slots, tags the root and calls
 * invalidateAll. With no variables or observed fields, executeBindings only clears the dirty flag.
 */
package app.charge.databinding;

import android.view.View;

import com.huandg.charge.R;

public class TextPanelBinding extends TextLayoutBinding{

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    private static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.v77, 1);
    }

    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public TextPanelBinding(
        @androidx.annotation.Nullable androidx.databinding.DataBindingComponent rootBinding,
        @androidx.annotation.NonNull android.view.View rootView
    ) {
        this(rootBinding, rootView, androidx.databinding.ViewDataBinding.mapBindings(rootBinding, rootView, 2, includedLayouts, viewIdMap));
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object androidView) {
        // Returns true for every id but keeps no value, so setting a variable never marks the
        // binding dirty or requests a rebind.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object androidObject, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private TextPanelBinding(androidx.databinding.DataBindingComponent rootBinding,  View rootView, Object[] bindings) {
        super(rootBinding,
            rootView,
            0
            ,(android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared here, and then setRootTag stores this binding on the root view
        // so it can be looked up from the view later.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

}
