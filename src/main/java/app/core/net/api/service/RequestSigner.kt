/*
 * Collects request headers and query parameters from the AppSdk configuration, and signs parameter
 * lists with an MD5 digest keyed by the configured appKey. A caller takes getCommonParams or
 * getPublicParams, may add its own pairs, and passes the list to md5Sign, signWithFlag or
 * signBase64. Each signer sorts that list in place with keyComparator, joins it through
 * buildQuery, appends a separator and appKey, and hashes the result. The two Base64 variants then
 * append the digest to the same list and encode the rebuilt query. Because the list is mutated,
 * each list should be signed only once.
 */
package app.core.net.api.service

import app.core.net.api.AppSdk
import app.text.builder.TextHelper
import app.util.crypto.text.decode.decodeText
import com.x.q.NativeStringDecoder
import okio.ByteString.Companion.encodeUtf8

object RequestSigner {

    // Orders pairs by key, null entries last
    private val keyComparator = Comparator<Pair<String, String>?> { a, b ->
        when {
            a == null && b == null -> 0
            a == null -> 1
            b == null -> -1
            else -> a.first.compareTo(b.first)
        }
    }

    /**
     * Values are read from AppSdk.instance on every call, so a changed configuration appears in
     * the next map built.
     */
    fun getHeaders(): MutableMap<String, Any?> {
        val config = AppSdk.instance
        val headers = mutableMapOf<String, Any?>()
        headers[NativeStringDecoder.decodeString(byteArrayOf(), 98)] = config.getAppId()
        headers[NativeStringDecoder.decodeString(byteArrayOf(), 219)] = config.getChannel()
        headers[NativeStringDecoder.decodeString(byteArrayOf(), 84)] = config.getAppVersion()
        headers[decodeText(byteArrayOf(), 80)] = config.getSecretKey()
        headers[decodeText(byteArrayOf(), 9)] = config.getSdkChannel()
        return headers
    }

    fun getCommonParams(): MutableList<Pair<String, String>> {
        val config = AppSdk.instance.getConfig()
        val params = mutableListOf<Pair<String, String>>()
        params.add(NativeStringDecoder.decodeString(byteArrayOf(), 242) to config.language)
        params.add(NativeStringDecoder.decodeString(byteArrayOf(), 17) to config.sdkVersion)
        params.add(NativeStringDecoder.decodeString(byteArrayOf(), 105) to config.appId)
        params.add(NativeStringDecoder.decodeString(byteArrayOf(), 56) to config.buildType)
        params.add(NativeStringDecoder.decodeString(byteArrayOf(), 168) to decodeText(byteArrayOf(), 135))
        // A fresh millisecond timestamp on each call means two lists built at different moments
        // produce different digests.
        params.add(NativeStringDecoder.decodeString(byteArrayOf(), 7) to System.currentTimeMillis().toString())
        params.add(decodeText(byteArrayOf(), 224) to config.channel)
        params.add(decodeText(byteArrayOf(), 72) to config.deviceId)
        params.add(NativeStringDecoder.decodeString(byteArrayOf(), 132) to config.oaid)
        params.add(NativeStringDecoder.decodeString(byteArrayOf(), 101) to config.tenantId)
        params.add(decodeText(byteArrayOf(), 95) to config.manufacturer)
        return params
    }

    fun getPublicParams(): MutableList<Pair<String, String>> {
        val config = AppSdk.instance.getConfig()
        val params = mutableListOf<Pair<String, String>>()
        params.add(NativeStringDecoder.decodeString(byteArrayOf(), 19) to config.appId)
        params.add(NativeStringDecoder.decodeString(byteArrayOf(), 244) to config.buildType)
        params.add(NativeStringDecoder.decodeString(byteArrayOf(), 103) to decodeText(byteArrayOf(), 112))
        params.add(decodeText(byteArrayOf(), 188) to config.channel)
        return params
    }

    // MD5 hex of the sorted query string followed by the app key
    fun md5Sign(paramMap: MutableList<Pair<String, String>>): String {
        // Sorting before the query is built makes the digest independent of the order in which
        // pairs were added. The caller's list is reordered as a side effect.
        paramMap.sortWith(keyComparator)
        val config = AppSdk.instance.getConfig()
        val sb = TextHelper.newBuilderWith(buildQuery(paramMap))
                .append(decodeText(byteArrayOf(), 159)).append(config.appKey).toString()

        // okio's hex() turns the 16-byte MD5 into 32 lowercase hex characters.
        val md5 = sb.encodeUtf8().md5().hex()
        return md5
    }

    // Appends the signature and a flag value, then returns the query as URL-safe Base64
    fun signWithFlag(isFirst: Boolean, paramList: MutableList<Pair<String, String>>): String {
        paramList.sortWith(keyComparator)
        val config = AppSdk.instance.getConfig()
        val md5 = TextHelper.newBuilderWith(buildQuery(paramList))
            .append(decodeText(byteArrayOf(), 197)).append(config.appKey)
            .toString()
            .let {
                it.encodeUtf8().md5().hex()
            }
        // The signature and the flag are appended after sorting. They therefore sit at the end of
        // the encoded query and are not covered by the digest.
        paramList.add(decodeText(byteArrayOf(), 71) to md5)
        paramList.add(decodeText(byteArrayOf(), 116) to if (isFirst) NativeStringDecoder.decodeString(byteArrayOf(), 204) else decodeText(byteArrayOf(), 95))
        // base64Url uses '-' and '_' in place of '+' and '/'.
        return buildQuery(paramList).encodeUtf8().base64Url()
    }

    // Appends the signature, then returns the query as URL-safe Base64
    fun signBase64(paramList: MutableList<Pair<String, String>>): String {
        paramList.sortWith(keyComparator)
        val config = AppSdk.instance.getConfig()
        val md5 = TextHelper.newBuilderWith(buildQuery(paramList))
                .append(decodeText(byteArrayOf(), 223)).append(config.appKey)
                .toString()
                .let {
                    it.encodeUtf8().md5().hex()
                }
        // As in signWithFlag, the digest entry goes at the end of the list and is left out of the
        // input it signs.
        paramList.add(decodeText(byteArrayOf(), 84) to md5)
        return buildQuery(paramList).encodeUtf8().base64Url()
    }

    // Joins "key=value" entries, skipping pairs with an empty key or value
    private fun buildQuery(params: List<Pair<String, String>>): String {
        // Filtering also applies during signing, so a pair with an empty value is left out of both
        // the digest input and the encoded output. For example, [(a,1),(b,""),(c,3)] yields only
        // the a and c entries, joined by the separator.
        return params.asSequence()
            .filter(NonBlankPairPredicate)
            .joinToString(decodeText(byteArrayOf(), 232), transform = PairToQueryString)
    }

    private object NonBlankPairPredicate : (Pair<String, String>) -> Boolean {
        override fun invoke(pair: Pair<String, String>): Boolean {
            // This uses isNotEmpty rather than isNotBlank, so a value made only of spaces is kept.
            return pair.first.isNotEmpty() && pair.second.isNotEmpty()
        }
    }

    private object PairToQueryString : (Pair<String, String>) -> CharSequence {
        override fun invoke(pair: Pair<String, String>): CharSequence {
            // Neither the key nor the value is URL-encoded, so any '=' or separator character
            // inside them passes through unchanged.
            return pair.first + "=" + pair.second
        }
    }
}
