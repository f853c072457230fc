/*
 * Turns a bid slot into one log entry and passes it to the ad logger. The only entry point is
 * accept. It joins decoded separators with the slot's context label, error, name, token, finished
 * label, context count, position, payload code and format suffix. It also builds a second string
 * from the context value and the network, closed by ']'. Both strings go to AdLogger along with a
 * value looked up from ConfigValueHolder.
 */
package ads.config.core

import ad.space.BidSlot
import app.logging2.AdLogger
import app.state.bundle.Action2
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import app.util.reflect.ConfigValueHolder
import com.x.q.NativeStringDecoder

/**
 * Used as an Action2 consumer of BidSlot, it keeps no per-instance state, so one instance can
 * serve any number of slots.
 */
class RequestLogger : Action2<BidSlot> {
    companion object {
        val TAG: String = NativeStringDecoder.decodeString(byteArrayOf(), 198)
    }


    private fun contextLabel(slot: BidSlot): String { return slot.context.label }
    private fun contextValue(slot: BidSlot): String { return slot.context.params.value }
    private fun errorOf(slot: BidSlot): String { return slot.error }
    private fun nameOf(slot: BidSlot): String { return slot.name }
    private fun networkOf(slot: BidSlot): String { return slot.network }
    private fun tokenOf(slot: BidSlot): String { return slot.token }

    /**
     * Returns one of two decoded labels depending on slot.finished.
     */
    private fun finishedLabel(slot: BidSlot): String {
        return if (slot.finished) decodeText(byteArrayOf(), 4) else decodeText(byteArrayOf(), 131)
    }


    // Branches follow the declaration order of the slot's format type
    private fun formatInfo(slot: BidSlot): String {
        // The branches match on ordinal, so reordering or inserting format constants changes which
        // text each format gets. An ordinal of 12 or more throws NoWhenBranchMatchedException, and
        // only ordinals 0 and 1 append slot.id.
        return when (slot.format.ordinal) {
            0 -> decodeText(byteArrayOf(), 228) + slot.id
            1 -> decodeText(byteArrayOf(), 209) + slot.id
            2 -> decodeText(byteArrayOf(), 173)
            3 -> NativeStringDecoder.decodeString(byteArrayOf(), 217)
            4 -> decodeText(byteArrayOf(), 60)
            5 -> NativeStringDecoder.decodeString(byteArrayOf(), 238)
            6 -> decodeText(byteArrayOf(), 39)
            7 -> NativeStringDecoder.decodeString(byteArrayOf(), 57)
            8 -> decodeText(byteArrayOf(), 101)
            9 -> decodeText(byteArrayOf(), 184)
            10 -> NativeStringDecoder.decodeString(byteArrayOf(), 195)
            11 -> decodeText(byteArrayOf(), 245)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun accept(slot: BidSlot) {
        // The concatenation order fixes the field order in the message, and each field has its own
        // decoded separator before it, so adding a field means adding both.
        val message = decodeText(byteArrayOf(), 113) + contextLabel(slot) + decodeText(byteArrayOf(), 99) + errorOf(slot) + decodeText(byteArrayOf(), 240) + nameOf(slot) + decodeText(byteArrayOf(), 111) + tokenOf(slot) + decodeText(byteArrayOf(), 253) + finishedLabel(slot) + NativeStringDecoder.decodeString(byteArrayOf(), 16) + slot.context.count + decodeText(byteArrayOf(), 211) + slot.position + NativeStringDecoder.decodeString(byteArrayOf(), 209) + slot.getPayloadCode() + decodeText(byteArrayOf(), 128) + formatInfo(slot)
        // The helper receives the builder, which already holds the decoded prefix, the context
        // value and a separator, plus the network and ']'.
        val text = TextHelper.appendStringCharToString(StringBuilder().append(decodeText(byteArrayOf(), 7)).append(contextValue(slot)).append(decodeText(byteArrayOf(), 131)), networkOf(slot), ']')
        // The first argument is looked up again on every call rather than cached, and null is
        // passed as the last argument.
        AdLogger.log(ConfigValueHolder.lookup(NativeStringDecoder.decodeString(byteArrayOf(), 19)), text, message, null)
    }
}
