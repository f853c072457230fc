/*
 * Holds the current attribution session and profile in process-wide state flows and derives
 * identifier strings from them. Each identifier getter yields an empty string while no session is
 * set. query and extendedQuery join the non-empty key/value pairs, drop the final character, and
 * pass the text through ByteCompressor.
 */
package app.listener

import app.activity.tracker.SessionManager
import app.attribution.Attribution
import app.attribution.AttributionExtras
import app.util.crypto.decodeText
import app.util3.ByteCompressor
import com.x.q.NativeStringDecoder
import kotlinx.coroutines.flow.MutableStateFlow

object SessionState {

    /**
     * Both flows start as null. The public getters expose them as mutable, so any caller can
     * assign a new value.
     */
    private val sessionFlow = MutableStateFlow<Attribution?>(null)
    private val profileFlow = MutableStateFlow<AttributionExtras?>(null)

    val session: MutableStateFlow<Attribution?> get() = sessionFlow
    val profile: MutableStateFlow<AttributionExtras?> get() = profileFlow

    val currentProfile: AttributionExtras? get() = profileFlow.value

    val deviceId get() = session.value?.deviceId.orEmpty()
    val accountId get() = session.value?.accountId.orEmpty()
    val userId get() = session.value?.userId.orEmpty()
    val appVersion get() = session.value?.appVersion.orEmpty()

    /**
     * Stays false until a session exists whose deviceId, userId and accountId are all non-empty.
     * appVersion is not checked.
     */
    val isReady get() = deviceId.isNotEmpty() && userId.isNotEmpty() && accountId.isNotEmpty()

    // Non-empty key/value pairs joined with separators; the trailing separator is dropped.
    val query: String
        get() {
            val raw = buildString {
                // With an empty accountId nothing is appended, and dropLast(1) on an empty string
                // returns an empty string. In that case userId is left out even when it is set.
                if (accountId.isNotEmpty()) {
                    val params = mapOf(
                        decodeText(byteArrayOf(), 76) to accountId,
                        NativeStringDecoder.decodeString(byteArrayOf(), 233) to userId,
                    ).filter { it.value.isNotEmpty() }

                    for ((k, v) in params) append("$k${decodeText(byteArrayOf(), 184)}$v${decodeText(byteArrayOf(), 86)}")
                }
            }.dropLast(1)

            return compressStringToBase64(raw)
        }

    val extendedQuery: String
        get() {
            val raw = buildString {
                // Each entry calls SessionManager.getInstance() again, and its values are read
                // every time this getter runs.
                val params = mapOf(
                    decodeText(byteArrayOf(), 184) to SessionManager.getInstance().config.sessionId,
                    decodeText(byteArrayOf(), 28) to SessionManager.getInstance().config.profileId,
                    NativeStringDecoder.decodeString(byteArrayOf(), 33) to SessionManager.getInstance().config.version,
                    decodeText(byteArrayOf(), 14) to deviceId
                ).filter { it.value.isNotEmpty() }

                for ((k, v) in params) append("$k${decodeText(byteArrayOf(), 14)}$v${decodeText(byteArrayOf(), 17)}")
            }.dropLast(1)

            return compressStringToBase64(raw)
        }

    private fun compressStringToBase64(input: String): String {
        val bytes = input.toByteArray(Charsets.UTF_8)
        val compressed = ByteCompressor.compress(bytes, false)
        // decodeToString reads the compressed bytes as UTF-8 text.
        return compressed.decodeToString()
    }

}
