package app.dp.init

import app.log.format.PrefixedLogTree

/** Logs one value at a priority (android.util.Log's levels) through the app's log tree. */
object Logger2 {
    @JvmStatic
    fun log(priority: Int, value: Any?) {
        PrefixedLogTree.getInstance().log(priority, Logger2::class.java.simpleName, value.toString(), null)
    }
}
