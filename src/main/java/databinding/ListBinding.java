/*
 * Binding for a layout that holds a RecyclerView, a LinearLayout and a CheckBox under a root
 * ConstraintLayout. It binds no variables or observable fields, so a rebind only clears the dirty
 * flag that invalidateAll sets.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.huandg.charge.R;

public class ListBinding extends BaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts with all bits set; the constructor's invalidateAll replaces it with 1.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;

  static {
    // Maps each view id to its slot in the array filled by mapBindings; slot 0 is the root, and
    // the private constructor casts slots 1 to 3.
    sViewsWithIds.put(R.id.n0j, 1);
    sViewsWithIds.put(R.id.iza, 2);
    sViewsWithIds.put(R.id.ium, 3);
  }

  public ListBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
    // 4 is the slot count: the root plus the three ids above.
    this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int i, Object obj, int i2) {
    return false;
  }

  @Override
  public boolean setVariable(int i, @Nullable Object obj) {
    // Reports any variable as handled although nothing is stored, since no expression reads one.
    return true;
  }

  private ListBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
    // 0 is the number of observed fields, which is why onFieldChange always returns false.
    super(dataBindingComponent, view, 0, (CheckBox) objArr[3], (LinearLayout) objArr[2],
      (RecyclerView) objArr[1]);

    this.mboundView0 = (ConstraintLayout) objArr[0];
    this.mboundView0.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
}
