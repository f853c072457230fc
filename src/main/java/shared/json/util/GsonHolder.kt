package shared.json.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** The Gson that the app module provides; the module sets it when it makes its own. */
object GsonHolder {
    @JvmStatic
    var gson: Gson = GsonBuilder().create()
}
