/*
 * Function object that builds a tagged logger; the tag is produced by the native string decoder
 * each time it is invoked.
 */
package app.charge.wallpaper

import app.net.logging.facade.LogFacade
import com.x.q.NativeStringDecoder

internal object DefaultConfigFactory : () -> LogFacade.TagLogger {
    override fun invoke(): LogFacade.TagLogger = LogFacade.getTaggedLogger(
        NativeStringDecoder.staticDecodeString(byteArrayOf(), 84),
    )
}
