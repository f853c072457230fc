package app.ui.view

import android.view.View
import java.util.concurrent.TimeUnit

/**
 * 防抖点击事件的 OnClickListener 实现
 * @param delayMillis 点击之间的最小间隔时间，默认为 500 毫秒
 * @param unit 时间单位，默认为毫秒
 * @param action 点击事件的回调
 */
class ThrottledClickListener(
    private val delayMillis: Long = 500,
    private val unit: TimeUnit = TimeUnit.MILLISECONDS,
    private var action: (v: View?) -> Unit
) : View.OnClickListener {

    // 记录上次点击事件的时间
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        val elapsedTime = currentTime - lastClickTime

        // 如果距离上次点击的时间超过了预设的时间间隔，则执行
        if (elapsedTime > unit.toMillis(delayMillis)) {
            lastClickTime = currentTime
            action(v)
        }
    }
}
