/*
 * Binds a layout that nests a SearchFormBinding through an include, and links that nested
 * binding's refreshes to this one. The views are collected once by mapBindings. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner each handle this binding's own
 * dirtyFlags first and then forward to contentBinding, so parent and child refresh together. No
 * variables are bound, and dirtyFlags is the only state, read and written under the instance lock.
 */
package app.charge.core.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.huandg.charge.R;

public class FormWithIncludeBindingImpl extends ChargeBaseBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);

  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    includedLayouts.setIncludes(1, new String[] {}, new int[] {2}, new int[] {R.layout.mrq});
    viewIdMap.put(R.id.ma9, 3);
    viewIdMap.put(R.id.juk, 4);
  }

  /**
   * Bit 0x1 marks a change reported by the nested form, 0x2 marks a full invalidation, and 0 means
   * nothing is pending.
   */
  public long dirtyFlags = -1L;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final LinearLayout bottomBar;

  public FormWithIncludeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once and returns a 5-entry array indexed as set up in the static
    // block.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
  }

  // Takes the views collected once by mapBindings.
  private FormWithIncludeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (ImageView) bindings[4], (TextView) bindings[3],
        (SearchFormBinding) bindings[2]);
    this.topBar = (LinearLayout) bindings[0];
    this.topBar.setTag(null);
    this.bottomBar = (LinearLayout) bindings[1];
    this.bottomBar.setTag(null);
    // Registers the nested form as a child so it is rebound along with this binding.
    this.setContainedBinding(this.contentBinding);
    setRootTag(root);
    // Leaves dirtyFlags at 0x2, so the first executeBindings pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    contentBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (contentBinding.hasPendingBindings()) {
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
    this.contentBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings()  {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
    // Flags are cleared before the nested form's pending bindings run, so a change it reports
    // during this pass sets 0x1 again instead of being lost.
    ViewDataBinding.executeBindingsOn(contentBinding);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the nested form, the only slot allowed by the count 1 passed to the
        // superclass.
        return onChangeContentBinding((SearchFormBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeContentBinding(SearchFormBinding contentBinding, int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
            // Field id 0 sets 0x1, so hasPendingBindings reports true until the next
            // executeBindings; any other field id returns false.
            dirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
}
