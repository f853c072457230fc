package app.ads.loader.store

import app.state.bundle.Transform
import app.storage.MmkvStore

/** Reads the app's stored values by key: a string through [apply], a flag through [isFlagSet]. */
class PreferenceFunction : Transform<String, String> {

    override fun apply(key: String): String = MmkvStore.getInstance().getString(key, "")

    companion object {
        @JvmStatic
        fun isFlagSet(key: String): Boolean = MmkvStore.getInstance().getBoolean(key, false)
    }
}
