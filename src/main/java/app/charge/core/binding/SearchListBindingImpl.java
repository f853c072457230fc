/*
 * Binds a ConstraintLayout root whose include holds a nested ImageTextBinding. The root's own
 * views are collected once by mapBindings. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each handle this binding's dirtyFlags first and then forward to imageBlock,
 * keeping both in step. No variables are bound.
 */
package app.charge.core.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.huandg.charge.R;

public class SearchListBindingImpl extends ImageTextListBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);

  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    includedLayouts.setIncludes(0, new String[] {}, new int[] {1}, new int[] {R.layout.lxk});
    viewIdMap.put(R.id.n85, 2);
    viewIdMap.put(R.id.r8c, 3);
  }

  /**
   * Bit 0x1 is a change reported by imageBlock, 0x2 a full invalidation; 0 means nothing is
   * pending.
   */
  public long dirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  public SearchListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
  }

  // Takes the views collected once by mapBindings.
  private SearchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (ImageTextBinding) bindings[1], (TextView) bindings[3],
        (RecyclerView) bindings[2]);
    // Runs after super has assigned imageBlock, so the child is registered with a non-null field.
    this.setContainedBinding(this.imageBlock);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets 0x2 and also invalidates imageBlock, so both bind on the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    imageBlock.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (imageBlock.hasPendingBindings()) {
            return true;
        }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.imageBlock.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings()  {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
    // Flags are cleared before the child runs, so a change the child reports during this pass
    // leaves 0x1 set for the next one.
    ViewDataBinding.executeBindingsOn(imageBlock);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the nested binding, the only slot allowed by the count 1 given to the
        // superclass.
        return onChangeImageBlock((ImageTextBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeImageBlock(ImageTextBinding imageBlock, int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
            // Field id 0 sets 0x1, so hasPendingBindings stays true until executeBindings; any
            // other id returns false.
            dirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
}
