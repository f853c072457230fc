/*
 * Runs on countdown completion: it sets statusText to a decoded string, reports 0 through the
 * fragment's pageCallback, then sends an analytics event.
 */
package app.charge.ui.detail

import analytics.events.AnalyticsEvents
import app.charge.databinding.UserInfo
import app.util.crypto.decodeText

/**
 * 更新副标题、通知页面回调并上报事件
 */
class ResetAction(private val binding: UserInfo, private val fragment: ChargeStatusFragment) : () -> Unit {
    override fun invoke() {
        binding.statusText.setText("${decodeText(byteArrayOf(), 64)}")
        fragment.pageCallback(0)
        AnalyticsEvents.sendEventValue03("${decodeText(byteArrayOf(), 143)}")
    }
}
