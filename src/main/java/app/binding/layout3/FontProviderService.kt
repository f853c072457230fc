/*
 * Registers a ServiceContract implementation with DRouter. getName and getId decode their results
 * again on every call, and the other getters return fixed values.
 */
package app.binding.layout3

import app.core.context.service.ServiceContract
import app.util.crypto.text.decoder.decodeText
import com.didi.drouter.annotation.Service
import com.x.q.NativeStringDecoder

/**
 * 通过 DRouter 注册的 ServiceContract 实现。
 */
@Service(function = [ServiceContract::class])
class FontProviderService : ServiceContract {

    override fun getName(): String {
        return NativeStringDecoder.decodeString(byteArrayOf(), 44)
    }

    override fun getId(): Any {
        return decodeText(byteArrayOf(), 205)
    }

    fun getAlias(): Any = ""

    fun getLabel(): Any = ""

    fun getGroup(): Any = ""

    companion object {
        @JvmField
        val tag: String = NativeStringDecoder.decodeString(byteArrayOf(), 255)
    }
}
