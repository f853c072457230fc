/*
 * Registers a second HomeModule implementation shaped like FirstChargeProvider, with a
 * resource-backed name, decoded description, empty tag, fixed type code and two icons, but its
 * description comes from TextDecoder instead of StringDecoder.
 */
package app.binding.mapper2

import com.didi.drouter.annotation.Service
import com.huandg.charge.R
import app.util.crypto.text.codec.TextDecoder
import app.core.viewmodel.AppContextHolder
import app.core.home.HomeModule

@Service(function = [HomeModule::class])
class SecondChargeProvider : HomeModule {

    companion object {
        init {
            // Runs the string decoder once when the class is loaded.
            TextDecoder.decodeText(byteArrayOf(), 12)
        }
    }

    override fun getName(): String {
        // Looked up in resources on every call; nothing is cached.
        return AppContextHolder.application.resources.getString(R.string.fz_)
    }

    override fun getDescription(): String {
        // Decoded afresh on each call.
        return TextDecoder.decodeText(byteArrayOf(), 112)
    }

    override fun getTag(): String {
        return ""
    }

    override fun getType(): Int {
        return 10086
    }

    override fun getIconRes(): Int {
        return R.drawable.f6k
    }

    override fun getIconResSelected(): Int {
        return R.drawable.tvi
    }

}
