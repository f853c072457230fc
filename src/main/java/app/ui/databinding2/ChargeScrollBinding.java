/*
 * Concrete binding for a layout rooted at a NestedScrollView with no variables: the constructor
 * collects its views through ViewDataBinding.mapBindings and hands three to LottieBinding, and the
 * remaining methods only manage one dirty flag, set by invalidateAll and cleared by
 * executeBindings.
 */
package app.ui.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

public class ChargeScrollBinding extends LottieBinding {
    /**
     * Maps view ids to binding-array slots 1 to 3; slot 0 is the root, found by its layout tag, so
     * mapBindings gets size 4.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.qxk, 1);
        viewIdMap.put(R.id.f9a, 2);
        viewIdMap.put(R.id.v8r, 3);
    }
    @NonNull
    public final NestedScrollView scrollView;

    public ChargeScrollBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }
    private ChargeScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go out in 2, 3, 1 order: TitleBarView, TextView, then LottieAnimationView; zero
        // local fields means nothing observable is watched.
        super(bindingComponent, root, 0
            , (com.telledor.widget.TitleBarView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Records this binding on the root view so the library can look it up from that view.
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
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
