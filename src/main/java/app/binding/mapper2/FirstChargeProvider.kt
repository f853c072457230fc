/*
 * Supplies one home module entry to the HomeModule service registry: a name read from app string
 * resources, a description produced by StringDecoder, an empty tag, a fixed type code and a pair
 * of normal and selected icons.
 */
package app.binding.mapper2

import com.didi.drouter.annotation.Service
import com.huandg.charge.R
import com.x.q.StringDecoder
import app.util.crypto.text.codec.TextDecoder
import app.core.viewmodel.AppContextHolder
import app.core.home.HomeModule

@Service(function = [HomeModule::class])
class FirstChargeProvider : HomeModule {

    companion object {
        init {
            // Runs the string decoder once when the class is loaded.
            TextDecoder.decodeText(byteArrayOf(), 20)
        }
    }

    override fun getName(): String {
        return AppContextHolder.application.resources.getString(R.string.zk9)
    }

    override fun getDescription(): String {
        return StringDecoder.decode(byteArrayOf(), 180)
    }

    override fun getTag(): String {
        return ""
    }

    override fun getType(): Int {
        // Fixed code, distinct from the 10086 that SecondChargeProvider returns.
        return 10088
    }

    override fun getIconRes(): Int {
        return R.drawable.uq1
    }

    override fun getIconResSelected(): Int {
        return R.drawable.k88
    }

}
