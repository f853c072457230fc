/*
 * Binds a card with a LottieAnimationView and three TextViews to LottieTextBinding. mapBindings
 * fills five slots, and the private constructor casts slots 1 to 4 into the base's views and keeps
 * slot 0 as rootLayout. invalidateAll then marks it dirty and requests a rebind. No data is bound,
 * so executeBindings only resets mDirtyFlags to 0.
 */
package app.ui.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.huandg.charge.R;

public class LottieCardBinding extends LottieTextBinding {

    /**
     * Slot 0 is reserved for the root, so these four ids need the 5 passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.nu5, 1);
        VIEWS_WITH_IDS.put(R.id.gpf, 2);
        VIEWS_WITH_IDS.put(R.id.d84, 3);
        VIEWS_WITH_IDS.put(R.id.wmo, 4);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public LottieCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    // views are mapped once and handed over to the super constructor
    private LottieCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base constructor order differs from slot order: slot 4 (wmo) and slot 3 (d84) come first
        // as TextViews, slot 1 (nu5) is cast to LottieAnimationView, and slot 2 (gpf) comes last.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (LottieAnimationView) bindings[1]
                , (TextView) bindings[2]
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
