/*
 * Binds a list header whose root is a ConstraintLayout, with two text views and a RecyclerView
 * found by id. They are passed to BaseListBinding. There are no variables or observed fields, so
 * executeBindings just clears the dirty flag without writing any view. Construction clears the
 * root's tag, attaches the binding to the root and requests one rebind.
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

public class ListHeaderBinding extends BaseListBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The three ids fill slots 1 to 3 in order, which are the same slots the constructor passes to
    // the base class.
    sViewsWithIds.put(R.id.az6, 1);
    sViewsWithIds.put(R.id.izz, 2);
    sViewsWithIds.put(R.id.m22, 3);
  }
  @NonNull private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public ListHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 4 is one root slot plus three id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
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
        // Only 0x1 or 0 is ever stored here, and executeBindings resets it to 0.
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

  private ListHeaderBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
