/*
 * Sends each entry straight to Android logcat through Log.println, appending a decoded text and
 * the stack trace when a throwable is passed.
 */
package app.log.format

import android.util.Log
import app.text.builder.TextHelper
import com.x.q.NativeStringDecoder

class LogcatTree : Logger2 {
    override fun log(priority: Int, tag: String, message: String, t: Throwable?) {
        // Gated by the shared singleton's flag, which starts false, so output is dropped until it
        // is switched on.
        if (!PrefixedLogTree.getInstance().enabled) return

        val messagePart = if (t != null) {
            TextHelper.newBuilderWith(message)
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 164))
                .append(Log.getStackTraceString(t))
                .toString()
        } else {
            message
        }

        Log.println(priority, tag, messagePart)
    }
}
