package lib.module.tabs.util

import lib.module.tabs.log.TabLog

/** A resource id as hex, for the tab logs. */
fun formatId(id: Int): String = "0x" + Integer.toHexString(id)

fun logDebug(message: String) = TabLog.logDebug(message)
