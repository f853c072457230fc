/*
 * Concrete binding for a layout whose root includes a child layout, R.layout.cyk, bound as an
 * AnimationStateView, alongside a Lottie animation view, a text view and a frame. It binds no
 * expressions of its own. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each forward to the included child binding, which keeps the two in step. A child change with id
 * IntConstants.VALUE_0 sets dirty bit 0x1, and a full invalidation sets 0x2.
 */
package app.charge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;
import app.binding5.IntConstants;
import app.databinding7.databinding.AnimationStateView;

public class LottieIncludeBinding2 extends ViewBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root (slot 0) includes R.layout.cyk, whose binding goes into slot 1 of the 5-slot
        // array; slots 2 to 4 are found by view id.
        sIncludes.setIncludes(0,
                new String[]{},
                new int[]{1},
                new int[]{R.layout.cyk});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.d_l, 2);
        sViewsWithIds.put(R.id.xzg, 3);
        sViewsWithIds.put(R.id.myb, 4);
    }

    public LottieIncludeBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LottieIncludeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.airbnb.lottie.LottieAnimationView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (AnimationStateView) bindings[1]
                , (android.widget.FrameLayout) bindings[4]
        );
        this.mDirtyFlags = -1L;
        // Makes the included binding a child of this one, so rebinds the child requests are
        // handled through this parent.
        setContainedBinding(this.animationState);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind here also refreshes the included layout.
        animationState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (animationState.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
            case 0:
                return onChildChanged((AnimationStateView) object, fieldId);
        }
        return false;
    }

    private boolean onChildChanged(AnimationStateView object, int fieldId) {
        // Other field ids are ignored and return false.
        if (fieldId == IntConstants.VALUE_0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any LiveData it observes follows this layout's
        // lifecycle.
        animationState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound directly here, so the flags are only cleared before the child's
            // pending bindings run.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(animationState);
    }
}
