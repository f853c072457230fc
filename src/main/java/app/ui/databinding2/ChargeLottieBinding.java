/*
 * Binds a layout holding a title bar and a Lottie animation. mapBindings fills three slots through
 * sViewIds: slot 1 as a TitleBarView and slot 2 as a LottieAnimationView go to
 * LottieHolderBinding, and slot 0 is kept as rootLayout. The constructor ends with invalidateAll,
 * so a fresh binding has one pending pass, which only clears dirtyFlags.
 */
package app.ui.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.huandg.charge.R;
import com.telledor.widget.TitleBarView;

public class ChargeLottieBinding extends LottieHolderBinding {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public static final SparseIntArray sViewIds = new SparseIntArray();

    // view id -> index in the mapped bindings array
    static {
        // jk8 and vzd take slots 1 and 2; the 3 passed to mapBindings leaves room for exactly
        // these and the root.
        sViewIds.put(R.id.jk8, 1);
        sViewIds.put(R.id.vzd, 2);
    }

    public long dirtyFlags = -1;
    public ChargeLottieBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewIds));
    }

    private ChargeLottieBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TitleBarView)bindings[1], (LottieAnimationView)bindings[2]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set dirtyFlags to -1, replacing it with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The lock makes this 64-bit write atomic and visible to hasPendingBindings on other
        // threads.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
