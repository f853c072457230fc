package app.run.hotdata

import app.receiver.contract.ReceiverRegistrar
import app.util.service.lookup.resolveByClass

object HotDataServiceFactory : () -> ReceiverRegistrar? {
    override fun invoke(): ReceiverRegistrar? {
        val service = resolveByClass(byteArrayOf(), 242, "", ReceiverRegistrar::class.java)
        // The alias is only applied when it is not empty.
        if ("".isNotEmpty()) {
            service.feature.alias = ""
        }
        return service.create() as ReceiverRegistrar?
    }
}
