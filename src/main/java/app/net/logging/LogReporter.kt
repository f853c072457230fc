/*
 * Turns each report from RequestLogInterceptor into two records: a line written through a
 * PrefixedLogTree logger and a key-value event sent to the service from LogServiceHolder. A null
 * error selects the success branch, which logs at info level. A non-null error selects the failure
 * branch, which logs at warn level, adds the error text to the line and adds one more map entry
 * holding error.toString(). Both branches start the line with '[' and the url, then let TextHelper
 * append decoded text together with the status code and the duration.
 */
package app.net.logging

import app.log.facade.LogServiceHolder
import app.log.format.PrefixedLogTree
import app.util.crypto.codec.decodeText
import app.text.builder.TextHelper
import com.x.q.NativeStringDecoder

class LogReporter : RequestLogInterceptor.Listener {
    override fun report(url: String, code: Int, durationMs: Long, error: Throwable?) {
        if (error == null) {
            val logger = PrefixedLogTree.getInstance()
                .createMessage(NativeStringDecoder.decodeString(byteArrayOf(), 54))
            val tag = NativeStringDecoder.decodeString(byteArrayOf(), 232)
            val builder = StringBuilder()
            builder.append('[')
            builder.append(url)
            // TextHelper appends decoded text and then the code, so the order of these two calls
            // sets the order of the values in the line.
            TextHelper.appendDecodedInt(byteArrayOf(), 237, builder, code)
            TextHelper.appendDecodedLong(byteArrayOf(), 57, builder, durationMs)
            // finishDecoded closes the builder and produces the final message string.
            logger.info(
                tag,
                TextHelper.finishDecoded(byteArrayOf(), 135, builder)
            )

            // Event map values must be strings, so the code and duration are converted with
            // toString; url is the encoded path passed in by the interceptor.
            LogServiceHolder.get().logMessage(
                NativeStringDecoder.decodeString(byteArrayOf(), 218),
                mutableMapOf(
                    NativeStringDecoder.decodeString(byteArrayOf(), 114) to url,
                    decodeText(byteArrayOf(), 1) to NativeStringDecoder.decodeString(byteArrayOf(), 70),
                    decodeText(byteArrayOf(), 222) to code.toString(),
                    NativeStringDecoder.decodeString(byteArrayOf(), 75) to durationMs.toString()
                )
            )
        } else {
            val logger = PrefixedLogTree.getInstance()
                .createMessage(decodeText(byteArrayOf(), 212))
            val tag = NativeStringDecoder.decodeString(byteArrayOf(), 211)
            val builder = StringBuilder()
            builder.append('[')
            builder.append(url)
            TextHelper.appendDecodedInt(byteArrayOf(), 89, builder, code)
            TextHelper.appendDecodedLong(byteArrayOf(), 109, builder, durationMs)
            // On failure, the error's own string form comes after the code and duration, and a ')'
            // closes the line.
            logger.warn(
                tag,
                builder.append(NativeStringDecoder.decodeString(byteArrayOf(), 33)).append(error).append(')')
                    .toString()
            )

            // Carries the same fields as the success event, plus an entry with the error's text.
            LogServiceHolder.get().logMessage(
                decodeText(byteArrayOf(), 148),
                mutableMapOf(
                    decodeText(byteArrayOf(), 244) to url,
                    NativeStringDecoder.decodeString(byteArrayOf(), 217) to decodeText(byteArrayOf(), 65),
                    decodeText(byteArrayOf(), 9) to code.toString(),
                    decodeText(byteArrayOf(), 110) to durationMs.toString(),
                    NativeStringDecoder.decodeString(byteArrayOf(), 176) to error.toString()
                )
            )
        }
    }
}
