/*
 * Binds a layout with two TextViews and an ImageView to ImageTextPairBindingBase. A four-slot
 * mapBindings array supplies the three views by id and the root ConstraintLayout in slot 0, which
 * is cleared of its tag and registered with setRootTag. With no data variables, the only state is
 * mDirtyFlags, set to 1 by invalidateAll and cleared by executeBindings.
 */
package app.ui.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

public class ImageTextPairBinding extends ImageTextPairBindingBase {

    /**
     * The 4 passed to mapBindings counts these three ids plus the root's slot 0.
     */
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.gpf, 1);
        VIEWS_WITH_IDS.put(R.id.d84, 2);
        VIEWS_WITH_IDS.put(R.id.qpw, 3);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ImageTextPairBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }

    // views are mapped once and handed over to the super constructor
    private ImageTextPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced through the base constructor: slot 2 (d84) becomes primaryText, slot 3 (qpw)
        // becomes iconView and slot 1 (gpf) becomes secondaryText.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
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
