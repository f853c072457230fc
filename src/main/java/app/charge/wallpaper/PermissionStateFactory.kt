/*
 * Function object that builds a tagged logger from a decodeText tag; the fragment's lazy logger
 * uses it.
 */
package app.charge.wallpaper

import app.net.logging.facade.LogFacade
import app.util.crypto.decodeText

internal object PermissionStateFactory : () -> LogFacade.TagLogger {
    override fun invoke(): LogFacade.TagLogger = LogFacade.getTaggedLogger(
        decodeText(byteArrayOf(), 4),
    )
}
