/*
 * Binds a layout holding a Banner and a LinearLayout. The public constructor maps the inflated
 * tree into a three-slot array. The private constructor hands slots 1 and 2 to the BannerBinding
 * constructor and keeps slot 0 as the root ConstraintLayout. No variables or observable fields are
 * bound, so the rebind cycle only moves mDirtyFlags between 1 after invalidateAll and 0 after
 * executeBindings.
 */
package app.ui.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;
import com.youth.banner.Banner;

public class BannerLayoutBinding extends BannerBinding {

    /**
     * Maps view ids to slots in the array from mapBindings: R.id.p2 fills slot 1 and R.id.lq7
     * fills slot 2, leaving slot 0 for the root, which is why mapBindings is given a count of 3.
     */
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.p2, 1);
        VIEWS_WITH_IDS.put(R.id.lq7, 2);
    }
    /**
     * Starts at -1, with all bits set, but the constructor's invalidateAll replaces it with 1
     * before anything reads it.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public BannerLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    // views are mapped once and handed over to the super constructor
    private BannerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Banner) bindings[1]
                , (LinearLayout) bindings[2]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
