package app.assets.picker

import app.account.model.AppConfig
import app.text.builder.TextHelper
import com.x.q.NativeStringDecoder

object EntryFormatter : (AppConfig.ConfigItem) -> CharSequence {

    override fun invoke(oo: AppConfig.ConfigItem): CharSequence =
        if (oo.options().isNullOrEmpty()) {
            // Without options only key, value and label are shown
            "${oo.key()}:${oo.value()}" +
                    NativeStringDecoder.decodeString(byteArrayOf(), 14) +
                    oo.label() +
                    "]"
        } else {
            val builder = StringBuilder()
                .append(oo.key())
                .append(':')
                .append(oo.value())
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 166))
                .append(oo.label())
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 124))
            TextHelper.appendStringCharToString(
                builder,
                oo.options()!!.joinToString(
                    NativeStringDecoder.decodeString(byteArrayOf(), 145)
                ) { it },
                ')'
            )
        }
}
