/*
 * Binds a photo layout whose root is a LoggingLinearLayout, with a PhotoView, an ImageView and a
 * ConstraintLayout found by id. These are handed to BaseLayoutBinding. The class has no variables
 * or observed data, so executeBindings only clears the dirty flag. Construction clears the root's
 * tag, attaches the binding to the root and requests one rebind.
 */
package app.charge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;
import com.fentelio.LoggingLinearLayout;

public class PhotoViewBinding extends BaseLayoutBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These ids fill slots 1 to 3 after the root. The constructor passes them to the base class in
    // the order 2, 3, 1.
    sViewsWithIds.put(R.id.a4x, 1);
    sViewsWithIds.put(R.id.kwm, 2);
    sViewsWithIds.put(R.id.nrq, 3);
  }
  @NonNull private final LoggingLinearLayout rootLayout;

  private long dirtyFlags = -1L;

  public PhotoViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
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

  private PhotoViewBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.github.chrisbanes.photoview.PhotoView) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      );
    // Slot 0 is the root view, so the layout's root must be a LoggingLinearLayout or this cast
    // fails.
    this.rootLayout = (com.fentelio.LoggingLinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
