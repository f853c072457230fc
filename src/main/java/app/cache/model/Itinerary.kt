package app.cache.model

import app.util.crypto.decodeText
import com.strings.decoder.StringDecoder

data class Itinerary(
	val name: String,
	val count: Int,
	val start: AnimationSpec?,
	val middle: AnimationSpec?,
	val end: AnimationSpec?
) {
	override fun toString(): String {
		return StringDecoder.decode(byteArrayOf(), 225) + name + StringDecoder.decode(byteArrayOf(), 11) + count + decodeText(byteArrayOf(), 199) + start + decodeText(byteArrayOf(), 20) + middle + StringDecoder.decode(byteArrayOf(), 178) + end + ")"
	}
}
