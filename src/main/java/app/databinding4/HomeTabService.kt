/*
 * Registered with DRouter as the home tab provider, it supplies the tab's name from resources, a
 * decoded tag and URL, a fixed type and two icons.
 */
package app.databinding4

import app.core.viewmodel.AppContextHolder
import app.core.home.HomeModule as ServiceProvider2
import app.util.crypto.decodeText
import com.didi.drouter.annotation.Service
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

@Service(function = [ServiceProvider2::class])
class HomeTabService:ServiceProvider2{

    companion object {
        /**
         * Runs once, when the companion object is first initialized, and the decoded result is
         * discarded.
         */
        init {
            decodeText(byteArrayOf(), 239)
        }
    }

    override fun getName(): String {
        return AppContextHolder.application.resources.getString(R.string.home_tab_name)
    }


    override fun getTag(): String {
        return NativeStringDecoder.decodeString(byteArrayOf(), 90)
    }

    override fun getUrl(): String {
        return NativeStringDecoder.decodeString(byteArrayOf(), 99)
    }

    override fun getType(): Int {
        return 30006
    }

    override fun getSelectedIcon(): Int {
        return R.drawable.ic_home_tab_selected
    }

    override fun getIcon(): Int {
        return R.drawable.ic_home_tab
    }
}
