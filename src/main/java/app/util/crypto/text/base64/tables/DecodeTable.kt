package app.util.crypto.text.base64.tables

/** Base64 alphabet lookup for [app.util.crypto.Base64Xor]: -1 marks skipped characters, -2 marks padding. */
object DecodeTable {
    @JvmField
    val table = IntArray(256)

    init {
        table.fill(-1)
        val alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
        for (i in alphabet.indices) {
            table[alphabet[i].code] = i
        }
        table['='.code] = -2
    }
}
