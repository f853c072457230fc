/*
 * Concrete binding for a ConstraintLayout-rooted layout that embeds the included layout cyk as a
 * child binding, plus three id-mapped views. The constructors map the tree into five slots, hand
 * them to the superclass, link the child binding, tag the root and call invalidateAll. After that,
 * invalidateAll, executeBindings and setLifecycleOwner each handle this binding first and then
 * reach the child. hasPendingBindings is true when either this binding or the child is dirty.
 */
package app.charge.databinding;

import android.view.View;

import com.huandg.charge.R;
import app.charge.main.BR;
import app.util.crypto.Base64XorKt;

public class LottieIncludeBinding extends BaseConstraintPanelBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    private static final android.util.SparseIntArray viewIdMap;
    static {
        // Five entries match the five binding slots. setIncludes on slot 0 says the root holds one
        // include, tagged with the string that decodeText returns, which fills slot 1 and is built
        // from layout cyk.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0,
            new String[] {Base64XorKt.decodeText(new byte[] {72, 50, 56, 73, 97, 122, 120, 114, 70, 57, 43, 84, 105, 116, 119, 103, 78, 120, 85, 83, 53, 65, 68, 57, 76, 81, 61, 61, 10},78)},
            new int[] {1},
            new int[] {R.layout.cyk});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.o_u, 2);
        viewIdMap.put(R.id.myb, 3);
        viewIdMap.put(R.id.ygo, 4);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 2, and
     * executeBindings clears it to 0.
     */
    private long dirtyFlags = -1L;

    public LottieIncludeBinding(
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
        executeBindingsOn(mContainedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked outside the lock because it keeps its own state. A dirty child
        // makes this binding pending even when dirtyFlags is 0.
        if(mContainedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object androidView) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        mContainedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object androidObject, int fieldId) {
        // Local field 0 is the included binding, the single local field announced by passing 1 to
        // the superclass constructor. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChildFieldChanged((app.databinding7.databinding.AnimationStateView)androidObject, fieldId);
        }
        return false;
    }

    // Any change in the included binding marks this binding dirty.
    private boolean onChildFieldChanged(app.databinding7.databinding.AnimationStateView childAndroidObject, int fieldId) {
        // Only BR._all counts. A change to a single property of the child returns false and leaves
        // the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private LottieIncludeBinding(androidx.databinding.DataBindingComponent rootBinding,  View rootView, Object[] bindings) {
        super(rootBinding,
            rootView,
            1
            ,(com.airbnb.lottie.LottieAnimationView) bindings[2]
            ,(app.databinding7.databinding.AnimationStateView) bindings[1]
            ,(android.widget.FrameLayout) bindings[3]
            ,(android.widget.TextView) bindings[4]
        );
        setContainedBinding(mContainedBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mContainedBinding.setLifecycleOwner(lifecycleOwner);
    }

}
