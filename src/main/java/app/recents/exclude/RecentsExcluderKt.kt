package app.recents.exclude

import android.app.ActivityManager
import app.core.net.api.AppSdk
import app.core.viewmodel.BaseActivity
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun BaseActivity.setExcludeFromRecents(excluded: Boolean, useAsync: Boolean = true) {
    if (!useAsync) {
        val manager = getSystemService(NativeStringDecoder.decodeString(byteArrayOf(), 201)) as? ActivityManager
        manager?.appTasks?.forEach { it.setExcludeFromRecents(excluded) }
    } else {
        GlobalScope.launch {
            val manager = getSystemService(NativeStringDecoder.decodeString(byteArrayOf(), 27)) as? ActivityManager
            manager?.appTasks?.forEach { it.setExcludeFromRecents(excluded) }
        }
    }
}

fun BaseActivity.excludeIfAllowed() {
    if (!isExcludedFromRecents()) {
        setExcludeFromRecents(false)
    }
}

fun BaseActivity.excludeByProcessName() {
    val channel = AppSdk.getChannel()
    val shouldExclude = !AppSdk.isAgreed() &&
                        !channel.startsWith(decodeText(byteArrayOf(), 54), ignoreCase = true)

    setExcludeFromRecents(shouldExclude)
}
