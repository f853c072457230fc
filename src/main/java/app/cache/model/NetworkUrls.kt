package app.cache.model

import app.device.GsonHelper
import app.util.crypto.decodeText
import com.google.gson.annotations.SerializedName
import com.strings.decoder.StringDecoder

data class NetworkUrls(
	@SerializedName("wifi_url")
	val wifiUrl: String?,
	@SerializedName("3g_url")
	val threeGUrl: String?,
	@SerializedName("4g_url")
	val fourGUrl: String?,
	@SerializedName("5g_url")
	val fiveGUrl: String?
) {
	override fun toString(): String {
		return decodeText(byteArrayOf(), 46) + wifiUrl + decodeText(byteArrayOf(), 103) + threeGUrl + StringDecoder.decode(byteArrayOf(), 240) + fourGUrl + StringDecoder.decode(byteArrayOf(), 12) + fiveGUrl + ")"
	}
	
	companion object {
		fun parse(key: String): NetworkUrls? {
			return GsonHelper.fromJson5(key, NetworkUrls::class.java)
		}
	}
}
