package app.actions

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.device.ResourceHelper
import app.dialog3.PermissionRequester
import app.cache.model.TransferTask
import app.ad2.BaseChargePage
import app.ad2.ItemRegistry
import app.router.launcher.Router2 as Router
import app.util.crypto.text.decode.decodeText
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

open class ChargeGuideHandler : BaseChargePage() {

    override fun showWithCallback(context: Context, callback: ((Boolean) -> Unit)?): Boolean {
        if (context is FragmentActivity) {
            // Once permission is granted, open the target page and close this one.
            PermissionRequester.requestPermission(context) { granted ->
                if (granted) {
                    Router.getInstance()
                        .build(decodeText(byteArrayOf(), 35))
                        .navigation()
                    onFinish()
                }
                callback?.invoke(granted)
            }
        }
        return true
    }

    override fun getIconRes(): Int = R.drawable.jdi

    override fun createConfig(): TransferTask {
        val item = ItemRegistry.SettingsHelperInstance
        return TransferTask(
            id = 18,
            url = NativeStringDecoder.decode(byteArrayOf(), 26),
            name = ResourceHelper.getString(R.string.f5f),
            path = if (item.currentStatus().isEnabled() ||
                item.currentStatus().isActive()) {
                ResourceHelper.getString(R.string.r3i)
            } else {
                ResourceHelper.getString(R.string.uqy)
            },
            title = "",
            summary = ResourceHelper.getString(R.string.e8b),
            statusText = ResourceHelper.getString(R.string.hhe),
            detailText = "",
            category = NativeStringDecoder.decode(byteArrayOf(), 35),
            note = ResourceHelper.getString(R.string.i43),
            paused = false
        )
    }
}
