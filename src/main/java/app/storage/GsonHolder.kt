/*
 * Holds one shared Gson instance with default settings, built on first access.
 */
package app.storage

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonHolder {
    val gsonLazy = lazy { GsonBuilder().create() }
    val gson: Gson by gsonLazy
}
