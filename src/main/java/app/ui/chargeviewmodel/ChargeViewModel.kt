/*
 * Holds charging state for a screen. The connection flag, remaining time and saved item live in
 * the CacheStorage object, the item list comes from the repository's LiveData, and elapsed time is
 * kept in a local LiveData. startCharging checks the stored item first: if it has an id, it binds
 * the service to that id; otherwise it asks the repository to start charging. Repository calls run
 * in viewModelScope, so they are cancelled when the ViewModel is cleared.
 */
package app.ui.chargeviewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.charge.ui.base.BaseStateViewModel
import app.charge.ui.model.MediaItem
import app.resource.media.data.cache.CacheStorage
import app.feature.items.viewmodel.ChargeRepository
import com.x.q.ksPA
import kotlinx.coroutines.launch

class ChargeViewModel(
    private val repository: ChargeRepository
) : BaseStateViewModel() {

    /**
     * Refers to the CacheStorage object itself, so every ChargeViewModel reads and writes the same
     * store.
     */
    val service: CacheStorage by lazy {
        CacheStorage
    }

    fun isConnected(): Boolean =
        service.getBoolean()

    fun getRemainingTime(): Long =
        service.getLong()

    /**
     * Exposes the repository's own LiveData instance, so observers here see the repository's
     * updates directly.
     */
    val itemsLiveData: MutableLiveData<List<MediaItem>> =
        repository.items

    /**
     * Seeded with 0 through postValue, which applies the value on the main thread after
     * construction.
     */
    val elapsedLiveData = MutableLiveData<Long>().apply {
        postValue(0L)
    }

    fun setElapsed(value: Long) {
        elapsedLiveData.postValue(value)
    }

    /**
     * Adds delta to the value currently held. For example, with 30 held and a delta of 5, it posts
     * 35.
     */
    fun addElapsed(delta: Long) {
        elapsedLiveData.postValue(
            elapsedLiveData.value!! + delta
        )
    }

    /**
     * Reads the stored remaining time and writes back the sum. For example, 600 stored plus 120
     * stores 720.
     */
    fun extendCharging(seconds: Long) {
        service.putLong(
            getRemainingTime() + seconds
        )
    }

    /**
     * The stored item is the page that runIfServiceReady reads, so a later startCharging takes the
     * bind path when this item has an id.
     */
    fun saveRecord(item: MediaItem) {
        service.putPage(item)
    }

    /**
     * The productId and tag defaults are computed by ksPA.ooOoOooo on each call that omits them.
     */
    fun startCharging(
        context: Context,
        productId: String = ksPA.ooOoOooo(byteArrayOf(), 114),
        orderId: Int = 1,
        powerLimit: Int = Int.MAX_VALUE,
        tag: String = ksPA.ooOoOooo(byteArrayOf(), 182)
    ) {
        // The online branch ignores productId, orderId, powerLimit and tag and only binds using
        // the stored item's id as a string.
        runIfServiceReady(
            online = { item ->
                bindService(context, item.id.toString())
            },
            offline = {
                viewModelScope.launch {
                    repository.startCharging(
                        context = context,
                        productId = productId,
                        orderId = orderId,
                        powerLimit = powerLimit,
                        tag = tag
                    )
                }
            }
        )
    }

    fun bindService(
        context: Context,
        deviceId: String
    ) {
        viewModelScope.launch {
            repository.bindService(
                context = context,
                deviceId = deviceId
            )
        }
    }

    // Runs online with the stored item when it carries an id, otherwise offline.
    private fun runIfServiceReady(
        online: (MediaItem) -> Unit,
        offline: () -> Unit
    ) {
        val item = service.getPage()
        // A missing page and a page with a null id both take the offline branch.
        if (item?.id != null) {
            online(item)
        } else {
            offline()
        }
    }


    /**
     * The cast is unchecked, so create returns a ChargeViewModel whichever modelClass is
     * requested.
     */
    class ChargeViewModelFactory(
        private val repository: ChargeRepository
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ChargeViewModel(repository) as T
    }
}
