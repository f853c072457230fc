/*
 * Concrete binding for a charge-detail layout that shows or hides its views from a Boolean
 * LiveData on a ConnectionViewModel. setItem stores the view model and schedules a rebind.
 * executeBindings then reads the model's connected LiveData, registers it as local field 0 and
 * sets the visibilities from its value. When that LiveData reports a change, onFieldChange and
 * onLiveDataChanged set a dirty bit so the next rebind runs again. In mDirtyFlags, 0x1 marks a
 * LiveData change, 0x2 a new item and 0x4 a full invalidation.
 */
package app.charge.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;
import app.binding5.IntConstants;
import app.settings.viewmodel.ConnectionViewModel;

public class LiveDataVisibilityBinding extends ChargeDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View overlayView;
    @NonNull
    private final TextView titleText2;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Views found by id rather than by binding tag go into slots 8 to 11 of the 12-slot array
        // that mapBindings fills; slots 0 to 7 come from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.k9h, 8);
        sViewsWithIds.put(R.id.wmv, 9);
        sViewsWithIds.put(R.id.cxl, 10);
        sViewsWithIds.put(R.id.psq, 11);
    }

    public LiveDataVisibilityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LiveDataVisibilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot, which the connected
        // LiveData later occupies.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[11]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (com.fenrora.EventInputView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (com.widget.date.DateCheckBoxView) bindings[10]
                , (android.widget.TextView) bindings[1]
                , (com.jalrato.TitleBar) bindings[8]
                , (android.widget.ImageView) bindings[9]
        );
        // All bits stay set until invalidateAll below narrows the flags to 0x4, so the binding
        // counts as pending while it is being built.
        this.mDirtyFlags = -1L;
        // The tags that marked these views for mapBindings are cleared once the views have been
        // captured.
        this.titleText.setTag(null);
        this.molecularText.setTag(null);
        this.valueView.setTag(null);
        this.yText.setTag(null);
        this.chartTitle.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.overlayView = (View) bindings[3];
        this.overlayView.setTag(null);
        this.titleText2 = (TextView) bindings[4];
        this.titleText2.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id IntConstants.VALUE_4 is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (IntConstants.VALUE_4 == variableId) {
            setItem((ConnectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable final ConnectionViewModel Item) {
        // A null item is allowed: executeBindings then finds no LiveData and falls back to the
        // not-connected visibilities.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(IntConstants.VALUE_4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> object, int fieldId) {
        // A change reported with any other field id is ignored and returns false, so no rebind
        // follows.
        if (fieldId == IntConstants.VALUE_0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and reset under the lock, so a change that arrives during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean androidxDatabindingViewDataBindingSafeUnboxItemConnectedLiveDataVie = false;
        int itemConnectedLiveDataViewVis = 0;
        int itemConnectedLiveDataPanelVis = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemConnectedLiveData = null;
        java.lang.Boolean itemConnectedLiveDataValue = null;
        ConnectionViewModel Item = item;

        // The mask 0x7 covers the LiveData, item and invalidate bits, so any one of them rebuilds
        // the visibilities; with no bit set, nothing is read or written.
        if ((dirtyFlags & 0x7L) != 0) {



            if ((dirtyFlags & 0x7L) != 0) {
                    if (Item != null) {
                        // read Item.connectedLiveData
                        itemConnectedLiveData = Item.getConnectedLiveData();
                    }
                    // This runs even when the LiveData is null, so a previously observed LiveData
                    // is unregistered when the item is cleared or replaced.
                    updateLiveDataRegistration(0, itemConnectedLiveData);


                    if (itemConnectedLiveData != null) {
                        // read Item.connectedLiveData.getValue()
                        itemConnectedLiveDataValue = itemConnectedLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Item.connectedLiveData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxItemConnectedLiveDataVie = androidx.databinding.ViewDataBinding.safeUnbox(itemConnectedLiveDataValue);
                if((dirtyFlags & 0x7L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItemConnectedLiveDataVie) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Item.connectedLiveData.getValue()) ? View.VISIBLE : View.GONE
                itemConnectedLiveDataPanelVis = (androidxDatabindingViewDataBindingSafeUnboxItemConnectedLiveDataVie) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read androidx.databinding.ViewDataBinding.safeUnbox(Item.connectedLiveData.getValue()) ? View.INVISIBLE : View.VISIBLE
                itemConnectedLiveDataViewVis = (androidxDatabindingViewDataBindingSafeUnboxItemConnectedLiveDataVie) ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
            }
        }
        // With a true value, valueView becomes VISIBLE and the other six views INVISIBLE. With
        // false, a null value or a null item, valueView becomes GONE and the other six VISIBLE,
        // because safeUnbox turns null into false. All seven views are updated together.
        if ((dirtyFlags & 0x7L) != 0) {

            this.titleText.setVisibility(itemConnectedLiveDataViewVis);
            this.molecularText.setVisibility(itemConnectedLiveDataViewVis);
            this.valueView.setVisibility(itemConnectedLiveDataPanelVis);
            this.yText.setVisibility(itemConnectedLiveDataViewVis);
            this.chartTitle.setVisibility(itemConnectedLiveDataViewVis);
            this.overlayView.setVisibility(itemConnectedLiveDataViewVis);
            this.titleText2.setVisibility(itemConnectedLiveDataViewVis);
        }
    }
}
