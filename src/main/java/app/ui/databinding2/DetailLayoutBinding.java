/*
 * Binds the detail layout to DetailBindingBase. mapBindings fills a seven-slot array from the root
 * and six ids, and the private constructor casts those slots into the base's views and keeps slot
 * 0 as rootLayout. It then marks the binding dirty. Nothing is bound to data, so executeBindings
 * only clears the dirty flag.
 */
package app.ui.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.huandg.charge.R;
import com.telledor.widget.TitleBarView;

public class DetailLayoutBinding extends DetailBindingBase {

    /**
     * The 7 passed to mapBindings is these six slots plus slot 0 for the root, so adding an id
     * here needs that count raised to match.
     */
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.lmv, 1);
        VIEWS_WITH_IDS.put(R.id.zuw, 2);
        VIEWS_WITH_IDS.put(R.id.gpf, 3);
        VIEWS_WITH_IDS.put(R.id.d84, 4);
        VIEWS_WITH_IDS.put(R.id.ro2, 5);
        VIEWS_WITH_IDS.put(R.id.rnj, 6);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public DetailLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEWS_WITH_IDS));
    }

    // views are mapped once and handed over to the super constructor
    private DetailLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot table: gpf in slot 3 becomes titleView, ro2 in slot 5 becomes
        // listView, rnj in slot 6 becomes container, and zuw in slot 2 becomes customView. A
        // layout whose view at one of these ids has another type throws ClassCastException here.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[4]
                , (TitleBarView) bindings[2]
                , (FrameLayout) bindings[6]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[3]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the root carried so mapBindings could find it, then setRootTag records
        // this binding on the root view.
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
