package ads.config.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** The app-wide ad session switch: whether session logging is on, whether a result came in, and its visibility. */
class SessionManager2 {
    private var enabled = false
    private var result = false
    private val visible = MutableStateFlow(false)

    /** Base URL of the page-config endpoint used while the switch is on. */
    var label: String = ""

    /** 0 while the session is on, 1 while it is off. */
    val state: Int get() = if (enabled) 0 else 1

    @get:JvmName("enabledFlag")
    val isEnabled: Boolean get() = enabled

    fun isEnabled(): Boolean = enabled

    fun setEnabled(enable: Boolean) {
        enabled = enable
        result = true
        visible.value = enable
    }

    fun hasResult(): Boolean = result

    /** The device and app values of the current session. */
    fun getStrategy(): ad.space.AppInfoProvider = AppListStore.instance.getInfo()

    fun observeVisibility(): Flow<Boolean> = visible

    fun logSources() {
        android.util.Log.d(SessionManager2::class.java.simpleName, "state=$state result=$result")
    }

    companion object {
        @get:JvmName("instanceRef")
        val instance: SessionManager2 by lazy { SessionManager2() }

        @JvmStatic
        fun getInstance(): SessionManager2 = instance
    }
}
