package app.core.net.api.privacy

import androidx.lifecycle.MutableLiveData
import app.cache.db.PrefsStore
import com.x.q.NativeStringDecoder

/** Whether the user agreed to the privacy terms: kept in the prefs store, published as live data. */
object PrivacyState {

    private val key: String = NativeStringDecoder.decodeString(byteArrayOf(), 0x31)

    private val agreedState = MutableLiveData(false)

    @JvmStatic
    fun getAgreedState(): MutableLiveData<Boolean> = agreedState

    /** Reads the stored agreement into [getAgreedState]. */
    @JvmStatic
    fun fetchConfig() {
        agreedState.postValue(PrefsStore.getBoolean(key, false))
    }

    @JvmStatic
    fun setAgreed(agreed: Boolean) {
        PrefsStore.putBoolean(key, agreed)
        agreedState.postValue(agreed)
    }
}
