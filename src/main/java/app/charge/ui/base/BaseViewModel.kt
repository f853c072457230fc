/*
 * Holds a screen's loading and error state as LiveData: showError and clearError set a Message2
 * flag and text on stateLiveData, which must happen on the main thread, and getScope hands out the
 * lifecycle coroutine scope.
 */
package app.charge.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope as lifecycleViewModelScope
import app.ui.model.Message2
import kotlinx.coroutines.CoroutineScope

abstract class BaseViewModel : BaseStateViewModel() {
    val loadingLiveData = MutableLiveData<Boolean>()
    val stateLiveData = MutableLiveData<Message2>()

    private val viewModelScope by lazy { lifecycleViewModelScope }

    fun getScope(): CoroutineScope {
        return viewModelScope
    }

    fun clearError() {
        stateLiveData.value = Message2(false)
    }

    fun showError(content: String = "") {
        stateLiveData.value = Message2(true, content)
    }
}
