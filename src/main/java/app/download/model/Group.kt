/*
 * Mutable data holder pairing an optional StringPair header and a Long id, zero by default, with a
 * nullable list of ItemDetails entries.
 */
package app.download.model

import app.util.crypto.Base64Xor as Base64XorKt

data class Group( var header: StringPair? = null, var id: Long = 0L,
    var items: List<ItemDetails>? = null ) {

    override fun toString(): String {
        return Base64XorKt.decode(byteArrayOf(), 183) + header +
                Base64XorKt.decode(byteArrayOf(), 140) + id +
                Base64XorKt.decode(byteArrayOf(), 197) + items + ")"
    }
}
