/*
 * Formats a minute count as hours and minutes, each number followed by a decoded suffix.
 */
package app.databinding4

import app.text.builder.TextHelper
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

object DurationFormatter {
    fun formatDuration(totalMinutes: Int): String {
        val h = totalMinutes / 60
        val m = totalMinutes % 60

        // For 135 minutes, h=2 and m=15 and both parts are appended; a zero part is skipped, so 0
        // gives an empty string.
        return buildString {
            if(h>0)append(TextHelper.newBuilderWithInt(h).append(decodeText(byteArrayOf(), 186)).toString())
            if(m>0)append(TextHelper.newBuilderWithInt(m).append(NativeStringDecoder.decodeString(byteArrayOf(), 253)).toString())
        }
    }
}
