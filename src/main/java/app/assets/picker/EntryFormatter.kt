/*
 * Turns a config item into display text: k1 and l1 joined by a colon, then decoded separators
 * around m1, and, when path has entries, those entries joined and closed with ')'.
 */
package app.assets.picker

import app.account.model.AppConfig
import app.text.builder.TextHelper
import com.x.q.NativeStringDecoder

object EntryFormatter : (AppConfig.ConfigItem) -> CharSequence {

    override fun invoke(oo: AppConfig.ConfigItem): CharSequence =
        if (oo.path.isNullOrEmpty()) {
            // Without options only key, value and label are shown
            "${oo.k1}:${oo.l1}" +
                    NativeStringDecoder.decodeString(byteArrayOf(), 14) +
                    oo.m1 +
                    "]"
        } else {
            // The separators around m1 are decoded with indices 166 and 124, not the 14 used in
            // the short form.
            val builder = StringBuilder()
                .append(oo.k1)
                .append(':')
                .append(oo.l1)
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 166))
                .append(oo.m1)
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 124))
            // The builder, the joined path and ')' go to TextHelper, whose result is returned.
            TextHelper.appendStringCharToString(
                builder,
                oo.path!!.joinToString(
                    NativeStringDecoder.decodeString(byteArrayOf(), 145)
                ) { it },
                ')'
            )
        }
}
