/*
 * Wraps a metadata lookup in a Callable, so a string setting can be read on demand and falls back
 * to a default.
 */
package app.request.builder

import android.content.Context
import app.core.viewmodel.AppContextHolder
import app.cache.MetaDataReader
import java.util.concurrent.Callable

open class AdStatusHelper(
    private val context: Context = AppContextHolder.getAppContext(),
    private val key: String,
    private val defaultValue: String = ""
) : Callable<String> {
    /**
     * A null result from the reader is replaced by defaultValue, so this never returns null.
     */
    override fun call(): String =
        MetaDataReader.readMetaData(context, key, defaultValue) ?: defaultValue
}
