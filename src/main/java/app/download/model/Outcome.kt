package app.download.model

import com.x.q.NativeStringDecoder
import app.util.crypto.Base64Xor as Base64XorKt

data class Outcome<T>(var status: Int, var message: String? = null, var payload: T? = null) {

    val isOk: Boolean get() = status == STATUS_OK

    override fun toString(): String {
        return NativeStringDecoder.decode(byteArrayOf(), 157) + status +
                NativeStringDecoder.decode(byteArrayOf(), 141) + message +
                Base64XorKt.decode(byteArrayOf(), 218) + payload + ")"
    }

    companion object {
        val STATUS_OK = 0
        val STATUS_FAILED = 1
        fun <T> create(status: Int = STATUS_FAILED, message: String? = Base64XorKt.decode(byteArrayOf(), 126)): Outcome<T> {
            return Outcome(status, message)
        }

        fun <T> createOk(payload: T?): Outcome<T> {
            return Outcome(STATUS_OK, NativeStringDecoder.decode(byteArrayOf(), 164), payload)
        }

        fun <T> success(payload: T?): Outcome<T> = createOk(payload)

        fun <T> failure(message: String?): Outcome<T> = create(message = message)
    }
}
