/*
 * Binds a status screen to a ChargeViewModel, pushing its title, count and visibility LiveData
 * into a title bar and three text views. A call to setViewModel, or a change to an observed
 * LiveData, sets bits in dirtyFlags and asks for a rebind. executeBindings then takes and clears
 * those bits under the lock. It re-reads only the LiveData whose mask is hit, re-registers their
 * observers and writes the affected views. onFieldChange routes each observer callback by its
 * local field id, 0 to 2, to the handler that sets the matching bit.
 */
package app.charge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.huandg.charge.R;
import com.x.q.NativeStringDecoder;
import app.util.crypto.Base64XorKt;
import app.settings.viewmodel.ChargeViewModel;
import app.binding5.IntConstants;

public class ChargeStatusBinding extends BaseStatusBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Covers slots 5 to 13 of the 14-slot array from mapBindings. The remaining slots are filled
   * from the layout's own binding tags and its root.
   */
  @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.uwy, 5);
    sViewsWithIds.put(R.id.v0a, 6);
    sViewsWithIds.put(R.id.c4f, 7);
    sViewsWithIds.put(R.id.pb8, 8);
    sViewsWithIds.put(R.id.s_n, 9);
    sViewsWithIds.put(R.id.j81, 10);
    sViewsWithIds.put(R.id.j_t, 11);
    sViewsWithIds.put(R.id.uoc, 12);
    sViewsWithIds.put(R.id.zdy, 13);
  }
  @NonNull private final ConstraintLayout rootLayout;

  // Bits 0-2: title, count and visibility LiveData; bit 3: view model; bit 4: full rebind.
  private long dirtyFlags = -1L;

  public ChargeStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, sViewsWithIds));
  }

  @Override
  @SuppressWarnings("unchecked")
  public void executeBindings() {
    long dirtyFlags;
    // Copy the flags, then clear them under the lock. A change flagged while the views are being
    // written then sets fresh bits and schedules another pass, so it is not lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ChargeViewModel model = viewModel;

    String titleValue = null;
    String subtitleText = null;
    int visibility = 0;
    String titleText = null;

    if ((dirtyFlags & 0x1fL) != 0) {

      // 0x19 covers bits 0, 3 and 4: a title change, a new view model or a full rebind. For
      // example, a count-only change leaves dirtyFlags at 0x2. Since 0x2 & 0x19 is 0, this block
      // is skipped.
      if ((dirtyFlags & 0x19L) != 0) {
        LiveData<String> title = null;
        if (model != null) {
          title = model.getTitle();
        }
        // This runs even when title is null, so an observer left on an earlier view model's
        // LiveData is dropped. The id 0 is the one onFieldChange later reports for this LiveData.
        updateLiveDataRegistration(0, title);

        if (title != null) {
          titleValue = title.getValue();
        }
      }

      if ((dirtyFlags & 0x1aL) != 0) {
        LiveData<Integer> count = null;
        if (model != null) {
          count = model.getCount();
        }
        updateLiveDataRegistration(1, count);

        // safeUnbox turns a null LiveData or a null value into 0, so a missing count is treated as
        // zero.
        boolean countIsZero = ViewDataBinding.safeUnbox(count != null ? count.getValue() : null) == 0;
        if (countIsZero) {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
        }
        else {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
        }

        // Both texts depend only on countIsZero and are written to titleView and subtitleView
        // further down.
        subtitleText = ((countIsZero) ? (NativeStringDecoder.decodeString(new byte[]{}, 127)) : (Base64XorKt.decodeText(new byte[]{}, 188)));

        titleText = ((countIsZero)
            ? (NativeStringDecoder.decodeString(new byte[]{104,-12,90,-79,37,-109,103,88,-41,94,-21,-56,-88,7,-32,-12,93}, 87))
            : (NativeStringDecoder.decodeString(new byte[]{100,-8,86,-66,15,-123,113,78,-63,72,-3,-34,-66,17,-10,-30,75}, 193)));
      }

      if ((dirtyFlags & 0x1cL) != 0) {
        LiveData<Boolean> isVisible = null;
        if (model != null) {
          isVisible = model.isVisible();
        }
        updateLiveDataRegistration(2, isVisible);

        // A null LiveData or null value unboxes to false, which hides the title bar with GONE.
        boolean visible = ViewDataBinding.safeUnbox(isVisible != null ? isVisible.getValue() : null);
        if (visible) {
                dirtyFlags |= 0x400L;
        }
        else {
                dirtyFlags |= 0x200L;
        }

        if (visible) {
          visibility = View.VISIBLE;
        } else {
          visibility = View.GONE;
        }
      }
    }

    // Each write uses the same mask as the block that computed its value, so a view is touched
    // only when its source may have changed.
    if ((dirtyFlags & 0x1cL) != 0) {
      this.titleBar.setVisibility(visibility);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      TextViewBindingAdapter.setText(this.titleView, titleText);
      TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      // The title LiveData's value is written to countView.
      TextViewBindingAdapter.setText(this.countView, titleValue);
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
        // Bit 0x10 lies inside all three masks, so the next pass reloads every LiveData and
        // rewrites every view.
        dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 0 to 2 match the updateLiveDataRegistration calls in executeBindings. Any other id
    // returns false and triggers no rebind.
    switch (localFieldId) {
      case 0 :
        return onTitleChanged((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onCountChanged((MutableLiveData<Integer>) object, fieldId);
      case 2 :
        return onVisibilityChanged((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onTitleChanged(MutableLiveData<String> ViewModelTitle, int fieldId) {
    // Only a callback for IntConstants.ALL_FIELDS marks the bit and returns true. The other two
    // handlers follow the same rule.
    if (fieldId == IntConstants.ALL_FIELDS) {
      synchronized (this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onCountChanged(MutableLiveData<Integer> ViewModelCount, int fieldId) {
    if (fieldId == IntConstants.ALL_FIELDS) {
      synchronized (this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onVisibilityChanged(MutableLiveData<Boolean> ViewModelIsVisible, int fieldId) {
    if (fieldId == IntConstants.ALL_FIELDS) {
      synchronized (this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any variable id other than IntConstants.VIEW_MODEL is refused with false and nothing is
    // stored.
    if (IntConstants.VIEW_MODEL == variableId) {
      setViewModel((ChargeViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ChargeViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
        // Bit 3 lies inside all three masks, so a new view model causes all three LiveData to be
        // re-read and re-registered.
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(IntConstants.VIEW_MODEL);
    super.requestRebind();
  }

  private ChargeStatusBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The value 3 is the number of local fields, ids 0 to 2, that can hold LiveData observers.
    super(bindingComponent, root, 3
      , (android.widget.ImageView) bindings[12]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[11]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[4]
      , (com.jalrato.TitleBar) bindings[6]
      , (android.widget.TextView) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[10]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.TextView) bindings[7]
      );
    // These four views and the root have their tags cleared. setRootTag then attaches this binding
    // to the root, and invalidateAll schedules the first full pass.
    this.titleBar.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.countView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
