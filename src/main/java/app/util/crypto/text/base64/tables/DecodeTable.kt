package app.util.crypto.text.base64.tables

/** Base64 alphabet lookup for [app.util.crypto.Base64Xor]: -1 marks skipped characters, -2 marks padding. */
object DecodeTable {
    @JvmField
    val table: IntArray = IntArray(256) { -1 }.also { t ->
        val alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
        alphabet.forEachIndexed { i, c -> t[c.code] = i }
        t['='.code] = -2
    }
}
