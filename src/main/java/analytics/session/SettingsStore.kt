package analytics.session

import app.logging2.AdLogger
import com.x.q.NativeStringDecoder

object SettingsStore : AdLogger() {
    private var value = NativeStringDecoder.decodeString(byteArrayOf(), 241)

    public override var tag: String
        get() = value
        set(value) {
            SettingsStore.value = value
        }
}
