package app.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.charge.ui.base.BaseStateViewModel

/** View model of the charge panel (`ChargePanelFragment`): the mode its two tabs select. */
class ChargePanelViewModel : BaseStateViewModel() {

    private val mode = MutableLiveData<Int>()

    fun modeChanges(): LiveData<Int> = mode

    fun selectMode(newMode: Int) {
        mode.value = newMode
    }
}

/** The name [SpeedViewModelFactory] makes this view model under. */
typealias Transaction2 = ChargePanelViewModel
