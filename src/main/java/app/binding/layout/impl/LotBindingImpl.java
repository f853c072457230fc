/*
 * Binds the lot layout without any variables or expressions. The constructor collects the layout's
 * views once with mapBindings, hands them to the superclass and claims the root view. Rebinding is
 * then driven only by the mDirtyFlags bitmask: invalidateAll sets it, hasPendingBindings reads it
 * and executeBindings clears it.
 */
package app.binding.layout.impl;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

public class LotBindingImpl extends LotBinding {

  @Nullable
  public static final SparseIntArray viewIds;

  static {
    // Each view id maps to its slot in the array that mapBindings fills; slot 0 holds the root, so
    // six ids need an array of 7.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.lmv, 1);
    viewIds.put(R.id.ofz, 2);
    viewIds.put(R.id.bcr, 3);
    viewIds.put(R.id.zsv, 4);
    viewIds.put(R.id.xwg, 5);
    viewIds.put(R.id.f5b, 6);
  }

  // views
  @NonNull
  public final LinearLayout root;

  public LotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, (SparseIntArray) viewIds));
  }

  private LotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
    // Slot order follows viewIds: 5 is the container, 1 and 2 are the icon and title, and 6, 4 and
    // 3 are the label, value and unit.
    super(bindingComponent, root, 0 ,(androidx.appcompat.widget.LinearLayoutCompat) views[5], (androidx.appcompat.widget.AppCompatImageView) views[1], (androidx.appcompat.widget.AppCompatTextView) views[2], (android.widget.TextView) views[6], (android.widget.TextView) views[4], (android.widget.TextView) views[3]);
    this.root = (LinearLayout) views[0];
    // Clearing the root tag removes the layout tag that the mapper checked, and setRootTag then
    // links the view back to this binding.
    this.root.setTag((Object) null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Bit 1 is the only dirty bit this binding uses.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variableInfo) {
    // Returns true for any variable id without storing anything, since the layout declares no
    // variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, there are no observable fields to react to.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
