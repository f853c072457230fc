/*
 * Binds the main screen layout to DualListBinding. mapBindings walks the root with ten ids into an
 * eleven-slot array. The private constructor casts slots 1 to 10 into two RecyclerViews, a
 * TitleBarView, five TextViews, a FrameLayout and an ImageView for the base class. Slot 0 becomes
 * rootLayout, its tag is cleared and the binding is stored on the root. invalidateAll then queues
 * a first rebind that only clears mDirtyFlags, since nothing is bound to data.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.huandg.charge.R;
import com.telledor.widget.TitleBarView;

public class MainLayoutBinding extends DualListBinding {

    /**
     * Ten ids fill slots 1 to 10 and slot 0 is the root, which gives the count of 11 used by
     * mapBindings.
     */
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.rv1, 1);
        VIEWS_WITH_IDS.put(R.id.hv0, 2);
        VIEWS_WITH_IDS.put(R.id.giv, 3);
        VIEWS_WITH_IDS.put(R.id.snw, 4);
        VIEWS_WITH_IDS.put(R.id.tjf, 5);
        VIEWS_WITH_IDS.put(R.id.bgx, 6);
        VIEWS_WITH_IDS.put(R.id.cdv, 7);
        VIEWS_WITH_IDS.put(R.id.m2n, 8);
        VIEWS_WITH_IDS.put(R.id.wmo, 9);
        VIEWS_WITH_IDS.put(R.id.vln, 10);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public MainLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEWS_WITH_IDS));
    }

    // views are mapped once and handed over to the super constructor
    private MainLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not the slot numbers. The first is slot 9
        // (wmo) as a TextView, then slot 10 (vln) as the FrameLayout. Slot 8 (m2n) and slot 6
        // (bgx) are the two RecyclerViews, and slot 1 (rv1) comes last as the ImageView.
        super(bindingComponent, root, 0
                , (TextView) bindings[9]
                , (FrameLayout) bindings[10]
                , (RecyclerView) bindings[8]
                , (TitleBarView) bindings[2]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (ImageView) bindings[1]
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
