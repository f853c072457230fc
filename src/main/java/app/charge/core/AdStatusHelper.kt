/*
 * Acts as a receiver registrar service that, on register and on unregister, saves a preference
 * from a decoded value; the two calls differ only in the number passed to the decoder.
 */
package app.charge.core

import android.content.Context
import app.ui.util.savePreference
import app.receiver.contract.ReceiverRegistrar
import com.didi.drouter.annotation.Service
import com.x.q.NativeStringDecoder

@Service(cache = 2, function = [ReceiverRegistrar::class])
class AdStatusHelper : ReceiverRegistrar {

    override fun register(context: Context) {
        savePreference(context, NativeStringDecoder.decode(byteArrayOf(), 127))
    }

    override fun unregister(context: Context) {
        savePreference(context, NativeStringDecoder.decode(byteArrayOf(), 32))
    }
}
