/*
 * Small helpers that send event and debug messages to Logger2 at info and debug level and turn
 * resource ids into entry names.
 */
package app.home.binding.track

import app.common.base.context.FragmentUtils
import app.common.base.context.Logger2
import com.x.q.NativeStringDecoder

object TrackUtils {
    @JvmStatic
    fun trackEvent(tag: Any, msg: String) {
        Logger2.logInfo(NativeStringDecoder.decodeString(byteArrayOf(), 32), msg)
    }

    @JvmStatic
    fun trackDebug(tag: Any, msg: String) {
        Logger2.logDebug(NativeStringDecoder.decodeString(byteArrayOf(), 223), msg)
    }

    @JvmStatic
    fun getResourceName(resId: Int): String {
        // Any failure, such as an unknown id, yields an empty name instead of an exception.
        return try {
            FragmentUtils.getApplication().getResources().getResourceEntryName(resId)
        } catch (e: Exception) {
            ""
        }
    }
}
