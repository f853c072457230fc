/*
 * Formats tick values into statusText, placing the received value plus one between two decoded
 * strings, so a tick of 0 shows 1.
 */
package app.charge.ui.detail

import app.charge.databinding.UserInfo
import com.x.q.NativeStringDecoder

/**
 * 根据回调的数值更新副标题文字
 */
class PageIndexUpdater(private val binding: UserInfo) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        setPageLabel(p1)
    }

    /**
     * 以数值加一拼接副标题文字
     */
    private fun setPageLabel(page: Int) = binding.statusText.setText(
        NativeStringDecoder.decodeString(byteArrayOf(), 130 ) + (page + 1) + NativeStringDecoder.decodeString(byteArrayOf(), 116 )
    )
}
