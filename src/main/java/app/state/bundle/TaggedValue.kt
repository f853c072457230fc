/*
 * Wraps an optional value with an integer kind and a label; the companion builds default-kind
 * instances that carry a value and alt-kind instances that carry only a label, with default labels
 * from BuiltIn.decodeText.
 */
package app.state.bundle

import app.util.crypto.text.codec.BuiltIn

data class TaggedValue<T>(
    var kind: Int,
    var label: String? = null,
    var value: T? = null,
) {
    /**
     * True only when kind is 0, the default kind.
     */
    val isDefaultKind: Boolean
        get() = kind == getDefaultKind()

    companion object {
        private val DEFAULT_KIND: Int = 0
        private val ALT_KIND: Int = 1

        fun getDefaultKind(): Int = DEFAULT_KIND

        fun getAltKind(): Int = ALT_KIND

        fun <T> ofValue(value: T): TaggedValue<T> {
            return TaggedValue(getDefaultKind(), BuiltIn.decodeText(byteArrayOf(), 0xDE), value = value)
        }

        fun <T> ofKindAndLabel(
            kind: Int = getAltKind(),
            label: String? = BuiltIn.decodeText(byteArrayOf(), 0x48),
        ): TaggedValue<T> {
            return TaggedValue(kind, label)
        }
    }
}
