package app.analytics.umeng

import com.x.q.NativeStringDecoder

class ClassPresence private constructor() {
    companion object {
        // True when the class named by the decoded string can be loaded.
        @JvmStatic
        val isAvailable: Boolean
            get() = runCatching {
                Class.forName(NativeStringDecoder.decodeString(byteArrayOf(), 158))
            }.isSuccess
    }
}
