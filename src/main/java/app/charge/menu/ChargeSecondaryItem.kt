/*
 * Describes a second DRouter-registered HomeModule entry that supplies the host with its type
 * code, icons, name and subtitle. It mirrors ChargeFeatureItem, except that it calls
 * NativeStringDecoder directly for its subtitle.
 */
package app.charge.menu

import app.core.viewmodel.AppContextHolder
import app.core.home.HomeModule
import com.didi.drouter.annotation.Service
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

@Service(function = [HomeModule::class])
class ChargeSecondaryItem : HomeModule {

    companion object {
        // Runs the decoder once when the class loads.
        init {
            // The return value is ignored, so the call is there only for its effect at class load.
            NativeStringDecoder.decodeString(byteArrayOf(), 108)
        }
    }

    override fun getType(): Int {
        // 101 separates this entry from ChargeFeatureItem's 102.
        return 101
    }

    override fun getIconRes(): Int {
        return R.drawable.lf8
    }

    /**
     * The name is looked up from application resources each time it is read.
     */
    override fun getName() = AppContextHolder.application.resources.getString(R.string.w3t)

    /**
     * The subtitle is decoded fresh on each call.
     */
    override fun getSubtitle() = NativeStringDecoder.decodeString(byteArrayOf(), 238)

    override fun getTag() = ""

    override fun getBadgeIconRes() = R.drawable.rj2

}
