package app.settings.viewmodel

import androidx.lifecycle.MutableLiveData
import app.charge.ui.base.BaseStateViewModel
import app.display.util.ChildRule
import app.drawable.items.CalendarDefaults
import com.x.q.NativeStringDecoder
import java.util.Date

/**
 * Shared ViewModel for the connection state and the selected node.
 *
 * - [connectedLiveData] tracks boolean connection state.
 * - [nodeLiveData] tracks the currently selected node ([CalendarDefaults]).
 * - [setNode] updates the in-memory state and persists it via [ChildRule].
 */
class ConnectionViewModel : BaseStateViewModel() {

    val connectedLiveData by lazy { MutableLiveData<Boolean>() }
    val nodeLiveData by lazy { MutableLiveData<CalendarDefaults>() }
    fun setConnected(connected: Boolean) {
        connectedLiveData.value = connected
    }

    /**
     * Loads the previously persisted node from [ChildRule].
     *
     * If none exists, assigns a default node ([CalendarDefaults] with the
     * current timestamp).
     */
    fun loadCurrentNode() {
        val config = ChildRule.readSavedConfig()
        if (config != null) {
            nodeLiveData.value = config
        } else {
            nodeLiveData.value = app.drawable.items.CalendarDefaults(
                com.x.q.NativeStringDecoder.decodeString(byteArrayOf(), 111),
                java.util.Date().time
            )
        }
    }

    /**
     * Selects a new node and persists the selection via [ChildRule].
     *
     * @param config The selected node.
     */
    fun setNode(config: app.drawable.items.CalendarDefaults) {
        nodeLiveData.value = config
        ChildRule.saveConfig(config)
    }

}
