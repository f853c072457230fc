/*
 * Keeps a plain enabled flag that setEnabled mirrors into stateData. A second LiveData,
 * enabledData, is written only by postEnabled. The two LiveData never update each other.
 */
package app.settings.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.charge.ui.base.BaseStateViewModel;

public final class ToggleViewModel extends BaseStateViewModel {
    private boolean enabled;
    private final MutableLiveData<Boolean> enabledData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> stateData = new MutableLiveData<>();

    /**
     * Bit 1 of the mask forces z to true, so a call with mask 1 and false still sets enabledData
     * to true.
     */
    public static void postEnabled$default(ToggleViewModel toggleViewModel, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = true;
        }
        toggleViewModel.postEnabled(z);
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final MutableLiveData<Boolean> getEnabledData() {
        return this.enabledData;
    }

    public final void setEnabled(boolean z) {
        this.enabled = z;
        // The field is set first, so an observer of stateData that calls isEnabled already sees
        // the new value.
        this.stateData.setValue(z);
    }

    public final MutableLiveData<Boolean> getStateData() {
        return this.stateData;
    }

    /**
     * Calls setValue rather than postValue, so the caller must be on the main thread; it leaves
     * the enabled field and stateData unchanged.
     */
    public final void postEnabled(boolean z) {
        this.enabledData.setValue(z);
    }
}
