package app.cache.model

import app.util.crypto.decodeText
import com.strings.decoder.StringDecoder

data class Playlist(val title: String, val timestamp: Long, var enabled: Boolean, var pinned: Boolean, var items: List<CachedPage>? = null) {
	override fun toString(): String {
		return StringDecoder.decode(byteArrayOf(), 26) + title + StringDecoder.decode(byteArrayOf(), 214) + timestamp + decodeText(byteArrayOf(), 5) + enabled + StringDecoder.decode(byteArrayOf(), 193) + pinned + decodeText(byteArrayOf(), 191) + items + ")"
	}
}
