/*
 * Cuts a string at its first dot when it ends with a dot, logging either outcome.
 */
package app.text.dot

import app.net.logging.facade.LogFacade

fun String.stripTrailingDot(): String =
    if (endsWith(".")) {
        // indexOf finds the first dot, so "1.5." becomes "1".
        val index = indexOf(".")
        LogFacade.errorFormatted("", "deleteDot: $index  " + this.substring(0, index))
        this.substring(0, index)
    } else {
        LogFacade.errorFormatted("", "deleteDot: $this")
        this
    }
