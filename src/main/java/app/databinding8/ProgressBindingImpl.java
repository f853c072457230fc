/*
 * Concrete data binding for a layout with a ConstraintLayout root, two FrameLayouts and a
 * ProgressBar; it binds no values, so its overrides only track whether a rebind is pending.
 */
package app.databinding8;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

public class ProgressBindingImpl extends Transaction2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

	static {
		// Ids vrs, j06 and g41 take slots 1, 2 and 3; slot 0 is the root, giving the count of 4
		// passed to mapBindings.
		sViewsWithIds.put(R.id.vrs, 1);
        sViewsWithIds.put(R.id.j06, 2);
        sViewsWithIds.put(R.id.g41, 3);
    }

    public ProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

	private ProgressBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
		// Arguments follow the superclass parameter order, not slot order: slot 3 (g41), slot 1
		// (vrs), slot 2 (j06, the ProgressBar), then slot 0 (root).
		super(bindingComponent, root, 0, (FrameLayout) bindings[3], (FrameLayout) bindings[1], (ProgressBar) bindings[2], (ConstraintLayout) bindings[0]);
		mDirtyFlags = -1L;
		rootLayout.setTag(null);
		setRootTag(root);

        invalidateAll();
    }

	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Accepts any variable id and stores nothing, since no view here reads a variable.
		return true;
	}

}
