/*
 * Concrete binding for a RelativeLayout-rooted layout with four id-mapped views and nothing to
 * bind. The public constructor maps the tree into five slots. The private constructor hands slots
 * 1 to 4 to the superclass, tags the root and calls invalidateAll. After that, dirtyFlags only
 * shows whether executeBindings has cleared it.
 */
package app.charge.databinding;

import android.view.View;

import com.huandg.charge.R;

public class RelativePanelBinding extends BaseRelativePanelBinding{

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    private static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.gpf, 1);
        viewIdMap.put(R.id.jrp, 2);
        viewIdMap.put(R.id.r0y, 3);
        viewIdMap.put(R.id.eyu, 4);
    }

    private final android.widget.RelativeLayout rootLayout;

    /**
     * Starts at -1 so the binding reads as pending from creation. The constructor's invalidateAll
     * sets it to 1, and executeBindings sets it to 0.
     */
    private long dirtyFlags = -1L;

    public RelativePanelBinding(
        @androidx.annotation.Nullable androidx.databinding.DataBindingComponent rootBinding,
        @androidx.annotation.NonNull android.view.View rootView
    ) {
        this(rootBinding, rootView, androidx.databinding.ViewDataBinding.mapBindings(rootBinding, rootView, 5, includedLayouts, viewIdMap));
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

    private RelativePanelBinding(androidx.databinding.DataBindingComponent rootBinding,  View rootView, Object[] bindings) {
        // Slots are passed out of order: slot 4 (id eyu) is the ImageView passed first, and slot 1
        // (id gpf) is the last TextView. The map and these casts must agree.
        super(rootBinding,
            rootView,
            0
            ,(android.widget.ImageView) bindings[4]
            ,(android.widget.TextView) bindings[2]
            ,(android.widget.TextView) bindings[3]
            ,(android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

}
