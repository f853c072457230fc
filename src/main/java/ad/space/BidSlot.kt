package ad.space

import app.init2.ads.config.core.ChildRule
import app.ads.sdk.core.config.loader.AdLoader
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

data class BidSlot(
    val context: AdViewHolder,
    val format: ItemAdapter,
    val id: String = ""
) {

    var listener: ApiClientFactory? = null

    internal var payload: AdLoader? = null

    internal var finished = false

    internal var response: ChildRule? = null

    var position = 0

    var name: String = ""
    var description: String = ""
    var network: String = ""
    var token: String = ""
    var error: String = ""
    var url: String = ""


    fun resolveName(): String {
        return payload?.getAdName() ?: ""
    }

    // Bidding formats fall back to the response's eCPM while no payload is set.
    fun resolveEcpm(): Int {
        if (format.matches(ItemAdapter.BIDDING)) {
            return payload?.getEcpm() ?: run {
                response?.getEcpm() ?: -1
            }
        }
        return payload?.getEcpm() ?: -1
    }

    fun getPayloadCode(): Int = payload?.getCode() ?: -1

    fun toDebugString(): String = TextHelper.appendDecodedAndBuild(byteArrayOf(), 9, StringBuilder().apply {
        append(NativeStringDecoder.decodeString(byteArrayOf(), 134)).append(context.getKey())
        append(decodeText(byteArrayOf(), 57)).append(network)
        append(NativeStringDecoder.decodeString(byteArrayOf(), 172)).append(context.getLabel())
        append(decodeText(byteArrayOf(), 23)).append(name)
        append(decodeText(byteArrayOf(), 131)).append(description)
        append(NativeStringDecoder.decodeString(byteArrayOf(), 137)).append(token)
        append(decodeText(byteArrayOf(), 99)).append(error)
        append(NativeStringDecoder.decodeString(byteArrayOf(), 41)).append(url)
        append(NativeStringDecoder.decodeString(byteArrayOf(), 123)).append(position)
    })

}
