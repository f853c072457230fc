package app.reader.state

import android.content.Context
import android.net.wifi.WifiManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.charge.main.page.content.PageEvent
import app.context.AppContext

/** The current Wi-Fi connection, shared by the network screens: the network their checks run on and its page. */
class ContentViewModel : ViewModel() {

    val pageState = PageLiveData(currentPage())

    private fun wifiManager() =
        AppContext.getAppContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    private fun currentPage(): Page {
        val info = wifiManager().connectionInfo
        return Page(if (info.networkId != -1) PageEvent.PageState.READY else PageEvent.PageState.IDLE, info.ssid)
    }

    fun getCurrentContent(): WifiNetwork {
        val info = wifiManager().connectionInfo
        val scan = wifiManager().scanResults.firstOrNull { it.BSSID == info.bssid }
        return WifiNetwork(info.ssid, info.bssid ?: "", info.rssi, info.networkId != -1, capabilities = scan?.capabilities ?: "")
    }

    fun loadCurrentPage() {
        pageState.value = currentPage()
    }

    class PageLiveData(page: Page) : MutableLiveData<Page>(page) {
        override fun getValue(): Page = super.getValue()!!
    }

    companion object {
        @JvmField
        val instance = ContentViewModel()

        @JvmStatic
        fun getInstance() = instance
    }
}
