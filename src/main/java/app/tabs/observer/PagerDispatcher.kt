/*
 * Tab-strip service that relays values through LiveData: addListener and selectTab post into
 * itemData and positionData, observeCount hands positions to a lifecycle-bound callback, and
 * onCountChanged forwards pageIndexData values.
 */
package app.tabs.observer

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.core.home.HomeModule
import app.core.tabs.TabStrip
import app.core.tabs.TabTag
import com.didi.drouter.annotation.Service

@Service(function = [TabStrip::class], cache = 2)
class PagerDispatcher : TabStrip {

    val itemData = MutableLiveData<HomeModule>()
    val pageIndexData = MutableLiveData<Int>()
    val positionData = MutableLiveData<Int>()
    var pageListener: TabTag? = null

    override fun addTab(tab: TabTag) {
        // Replaces any earlier tab, so only the most recent one is held.
        pageListener = tab
    }

    override fun addListener(listener: HomeModule) {
        itemData.postValue(listener)
    }

    override fun selectTab(position: Int) {
        // postValue hands the value to the main thread later; several quick posts before delivery
        // can arrive as only the last one.
        positionData.postValue(position)
    }

    override fun onCountChanged(onCountChanged: (Int) -> Unit) {
        pageIndexData.observeForever {
            onCountChanged(it)
        }
    }

    override fun observeCount(owner: LifecycleOwner, onCountObserved: (Int) -> Unit) {
        // The callback runs only while owner is at least started, and a new observer gets the
        // latest posted position at once.
        positionData.observe(owner) {
            onCountObserved(it)
        }
    }

    override fun clearTabs() {

    }
}
