/*
 * Binds a row layout whose root is a ConstraintLayout and which has four id-tagged children: two
 * text views, a LinearLayout and an image view. The children are handed to BaseInfoBinding. The
 * class holds no variables and observes no data, so executeBindings only clears the dirty flag and
 * updates no view. Construction clears the root's tag, attaches the binding to the root and
 * requests one rebind.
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

public class InfoRowBinding extends BaseInfoBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These ids fill slots 1 to 4, after the root in slot 0. The constructor reads slot 4 first,
    // so the argument order differs from the slot order.
    sViewsWithIds.put(R.id.qho, 1);
    sViewsWithIds.put(R.id.w4j, 2);
    sViewsWithIds.put(R.id.l2m, 3);
    sViewsWithIds.put(R.id.sa1, 4);
  }
  @NonNull private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public InfoRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 5 is one root slot plus four id slots, and it must match the highest index the
    // private constructor casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Only 0x1 or 0 is ever stored, so hasPendingBindings is true only between invalidateAll
        // and the next executeBindings.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  private InfoRowBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[4]
      , (android.widget.LinearLayout) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.ImageView) bindings[1]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
