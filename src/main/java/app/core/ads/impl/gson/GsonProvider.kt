/*
 * Builds one default Gson on the first getGson call and returns that instance thereafter.
 */
package app.core.ads.impl.gson

import app.ads.sdk.core.config.AdConfig
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class GsonProvider : AdConfig.GsonProvider {
    private val gsonLazy = lazy { GsonBuilder().create() }

    override fun getGson(): Gson = gsonLazy.value
}
