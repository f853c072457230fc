/*
 * Binds a layout whose root is a ConstraintLayout holding eight identified child views. The
 * constructor maps these views into a nine-slot array, passes eight of them to ListLayoutBinding
 * and keeps slot 0 as rootLayout. No variables or observable fields are bound, so the dirty flag
 * only records whether executeBindings has run since the last invalidateAll.
 */
package app.ui.binding.item;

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

public class HomeLayoutBinding extends ListLayoutBinding  {

    /**
     * Maps each child view id to its slot in the array built by mapBindings. Slot 0 is left for
     * the root, which is why the array size passed below is 9.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gr6, 1);
        sViewsWithIds.put(R.id.b00, 2);
        sViewsWithIds.put(R.id.oy7, 3);
        sViewsWithIds.put(R.id.kyo, 4);
        sViewsWithIds.put(R.id.w7x, 5);
        sViewsWithIds.put(R.id.zhm, 6);
        sViewsWithIds.put(R.id.h_v, 7);
        sViewsWithIds.put(R.id.vln, 8);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public HomeLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    /**
     * The slot order differs from the parent's parameter order. For example, the view at slot 4
     * becomes contentView and the view at slot 8 becomes headerContainer.
     */
    private HomeLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[7]
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the root's tag before setRootTag lets the root carry this binding instead of
        // the layout tag that the mapper compared.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flag makes hasPendingBindings return false until the next invalidateAll; there
     * are no views to update.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
