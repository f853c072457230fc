/*
 * Describes one home-screen entry that DRouter registers as a HomeModule service. The host reads
 * its type code, icon, badge, name and subtitle through the getters, and each getter computes its
 * value on every call with no shared state.
 */
package app.charge.menu

import app.core.viewmodel.AppContextHolder
import app.core.home.HomeModule
import app.util.crypto.text.codec.decodeText
import com.didi.drouter.annotation.Service
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

/**
 * Registering under HomeModule lets a router lookup of that interface return this class together
 * with ChargeSecondaryItem.
 */
@Service(function = [HomeModule::class])
class ChargeFeatureItem : HomeModule {

    companion object {
        // Runs the decoder once when the class loads.
        init {
            // The result is discarded, so the call matters only for its side effects.
            NativeStringDecoder.decodeString(byteArrayOf(), 242)
        }
    }

    override fun getType(): Int{
        // 102 keeps this entry distinct from ChargeSecondaryItem, which returns 101.
        return 102
    }

    override fun getIconRes(): Int = R.drawable.y5k

    /**
     * The name is read from application resources on each call.
     */
    override fun getName() = AppContextHolder.application.resources.getString(R.string.ngv)

    /**
     * The subtitle is decoded again on every call and is never cached.
     */
    override fun getSubtitle() = decodeText(byteArrayOf(), 121)

    override fun getTag() = ""

    override fun getBadgeIconRes() = R.drawable.gah

}
