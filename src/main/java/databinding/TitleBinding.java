/*
 * Binds a title to a layout's TextView. setTitle stores the text, sets bit 2 and requests a
 * rebind, and executeBindings copies the title into the view when bit 2 or the full-invalidate bit
 * 4 is set. The view model can be set but is only stored and never triggers a rebind.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.core.net.api.StateCodes;
import app.assets.picker.SwitchViewModel;

import com.huandg.charge.R;

public class TitleBinding extends BaseTitleBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Replaced by 4 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  static {
    // Views without bindings, in slots 2 to 4 of the 5 that mapBindings fills; slot 1 is titleView
    // and slot 0 the root.
    sViewsWithIds.put(R.id.qxd, 2);
    sViewsWithIds.put(R.id.o1i, 3);
    sViewsWithIds.put(R.id.ygl, 4);
  }

  public TitleBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
    this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public void setTitle(@Nullable CharSequence charSequence) {
    this.title = charSequence;
    synchronized (this) {
      this.mDirtyFlags |= 2;
    }
    notifyPropertyChanged(StateCodes.TITLE);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long j;
    synchronized (this) {
      j = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    CharSequence charSequence = this.title;
    // Mask 6 is bit 2 from setTitle or bit 4 from invalidateAll. After setTitle, j = 2 and 2 & 6 =
    // 2, so the text is set; a null title is passed to the adapter as it is.
    if ((j & 6L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, charSequence);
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
      this.mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(@Nullable SwitchViewModel switchViewModel) {
    // Sets no dirty bit and requests no rebind, so a new model does not change the views.
    this.viewModel = switchViewModel;
  }

  @Override
  public boolean setVariable(int i, @Nullable Object obj) {
    // Handles both the view-model and title ids; any other id returns false.
    if (StateCodes.VIEW_MODEL == i) {
      setViewModel((SwitchViewModel) obj);
    }
    else {
      if (StateCodes.TITLE != i) {
        return false;
      }
      setTitle((CharSequence) obj);
    }
    return true;
  }

  private TitleBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
    super(dataBindingComponent, view, 0, (RecyclerView) objArr[2], (Flow) objArr[4],
      (ConstraintLayout) objArr[3], (TextView) objArr[1]);

    this.mboundView0 = (ConstraintLayout) objArr[0];
    this.mboundView0.setTag(null);
    this.titleView.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int i, Object obj, int i2) {
    // The constructor registers no observed fields (count 0), so no change is ever reported.
    return false;
  }
}
