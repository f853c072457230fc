/*
 * Binds a SwitchViewModel to a layout with a checkbox, buttons and a list. The checkbox shows the
 * model's checked LiveData and writes clicks back into it, handlerButton forwards clicks to the
 * model's onClick, and firstView and secondButton route clicks through ClickListener to
 * onFirstClick or onSecondClick. Dirty bits choose what executeBindings redoes: 1 for a LiveData
 * change, 2 for a new model, 4 for a full invalidate.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.core.net.api.StateCodes;
import app.assets.picker.SwitchViewModel;
import click.ClickListener;

import com.huandg.charge.R;

public class SwitchBinding extends BaseSwitchBinding implements ClickListener.ItemClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Writes the checkbox state back into the view model.
  private InverseBindingListener checkChangeListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      boolean checked = SwitchBinding.this.checkBox.isChecked();
      SwitchViewModel viewModel = SwitchBinding.this.viewModel;
      // With no model or no LiveData the new state is dropped and only the checkbox changes.
      if (viewModel != null) {
        MutableLiveData<Boolean> checkedLiveData = viewModel.getCheckedLiveData();
        if (checkedLiveData != null) {
          checkedLiveData.setValue(checked);
        }
      }
    }
  };

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Replaced by 4 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  @Nullable
  private final View.OnClickListener firstClickListener;

  @Nullable
  private final View.OnClickListener secondClickListener;

  /**
   * Created once and reused across rebinds; attach only swaps the model it calls.
   */
  private ClickHandler viewmodelOnClickAndroidViewViewListener;

  public static class ClickHandler implements View.OnClickListener {
    private SwitchViewModel value;

    @Override
    public void onClick(View view) {
      this.value.onClick(view);
    }

    public ClickHandler attach(SwitchViewModel switchViewModel) {
      this.value = switchViewModel;
      // Returning null for a null model leaves the button with no listener at all.
      return switchViewModel == null ? null : this;
    }
  }

  static {
    // Slots 5 to 7 hold views without bindings; slot 0 is the root and slots 1 to 4 are the views
    // whose tags the constructor clears.
    sViewsWithIds.put(R.id.qxd, 5);
    sViewsWithIds.put(R.id.o1i, 6);
    sViewsWithIds.put(R.id.ygl, 7);
  }

  public SwitchBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
    // 8 slots: the root, four bound views and the three ids above.
    this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
  }

  private boolean onLiveDataChanged(MutableLiveData<Boolean> checkedLiveData, int i) {
    // Only a change to the whole LiveData value sets bit 1; other field ids return false and cause
    // no rebind.
    if (i != StateCodes.ALL) {
      return false;
    }
    synchronized (this) {
      this.mDirtyFlags |= 1;
    }
    return true;
  }

  @Override
  public void executeBindings() {
    long j;
    synchronized (this) {
      j = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    boolean safeUnbox = false;
    SwitchViewModel viewModel = this.viewModel;
    ClickHandler onClickListener = null;
    // Mask 7 covers all three bits, because a LiveData change, a new model and a full invalidate
    // all need the checked value read again.
    if ((j & 7L) != 0) {
      MutableLiveData<Boolean> checkedLiveData = null;
      if (viewModel != null) {
        checkedLiveData = viewModel.getCheckedLiveData();
      }

      // Observes the LiveData in slot 0, so its later changes come back through onFieldChange with
      // i equal to 0; a new model's LiveData takes over that slot.
      updateLiveDataRegistration(0, checkedLiveData);

      if (checkedLiveData != null) {
        // safeUnbox maps a null value to false, so an unset LiveData shows an unchecked box.
        safeUnbox = ViewDataBinding.safeUnbox(checkedLiveData.getValue());
      }

      // The handler is rebuilt only for a new model (bit 2) or a full invalidate (bit 4). For
      // example, j = 1 after a LiveData change gives 1 & 6 = 0, so this block is skipped and the
      // button's listener stays as it is.
      if ((6 & j) != 0 && viewModel != null) {
        ClickHandler clickHandler = this.viewmodelOnClickAndroidViewViewListener;
        if (clickHandler == null) {
          clickHandler = new ClickHandler();
          this.viewmodelOnClickAndroidViewViewListener = clickHandler;
        }

        onClickListener = clickHandler.attach(viewModel);
      }
    }

    if ((j & 7L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.checkBox, safeUnbox);
    }

    if ((4 & j) != 0) {
      // These listeners never depend on the model, so they are installed only on a full
      // invalidate.
      CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.checkChangeListener);
      this.secondButton.setOnClickListener(this.secondClickListener);
      this.firstView.setOnClickListener(this.firstClickListener);
    }

    if ((j & 6L) != 0) {
      // onClickListener is null when there is no model, which clears the button's listener.
      this.handlerButton.setOnClickListener(onClickListener);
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
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final void onItemClick(int i, View view) {
    // Position 1 comes from firstView's listener and 2 from secondButton's; any other position
    // does nothing.
    if (i != 1) {
      if (i == 2) {
        SwitchViewModel viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          viewModel.onSecondClick();
        }
      }
    } else {
      SwitchViewModel viewModel2 = this.viewModel;
      if ((viewModel2 != null ? true : false)) {
        viewModel2.onFirstClick();
      }
    }
  }

  @Override
  public void setViewModel(@Nullable SwitchViewModel switchViewModel) {
    this.viewModel = switchViewModel;
    synchronized (this) {
      // Bit 2 makes the next executeBindings re-read the checked value, re-register the LiveData
      // and reattach the click handler.
      this.mDirtyFlags |= 2;
    }
    notifyPropertyChanged(StateCodes.VIEW_MODEL);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int i, Object obj, int i2) {
    if (i != 0) {
      return false;
    }
    // Field 0 is the only observed object, the checked LiveData registered in executeBindings.
    return onLiveDataChanged((MutableLiveData) obj, i2);
  }

  @Override
  public boolean setVariable(int i, @Nullable Object obj) {
    if (StateCodes.VIEW_MODEL != i) {
      return false;
    }
    setViewModel((SwitchViewModel) obj);
    return true;
  }

  private SwitchBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
    // 1 is the number of observed fields, matching the single LiveData slot.
    super(dataBindingComponent, view, 1, (RecyclerView) objArr[5], (CheckBox) objArr[2],
      (Button) objArr[3], (Button) objArr[4], (Flow) objArr[7], (ConstraintLayout) objArr[6], (TextView) objArr[1]);

    this.mboundView0 = (ConstraintLayout) objArr[0];
    this.mboundView0.setTag(null);
    this.checkBox.setTag(null);
    this.secondButton.setTag(null);
    this.handlerButton.setTag(null);
    this.firstView.setTag(null);
    setRootTag(view);
    // Built once here and installed on the full invalidate that follows; positions 1 and 2 pick
    // the branch in onItemClick.
    this.firstClickListener = new ClickListener(this, 1);
    this.secondClickListener = new ClickListener(this, 2);
    invalidateAll();
  }
}
