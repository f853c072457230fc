/*
 * Describes an ad slot, with a toString that shows only the four constructor values, each after a
 * decoded label.
 */
package app.ads.model

import com.x.q.NativeStringDecoder

data class AdSlot2(
    val priority: Int = -1,
    val position: Int = -1,
    val placement: String = "",
    val unitId: String = ""
) {
    /**
     * retries and label are declared outside the constructor, so the data-class equals, hashCode
     * and copy ignore them.
     */
    var retries = -1

    @JvmField
    var label = ""

    fun setLabel(label: String) {
        this.label = label
    }

    override fun toString(): String {
        return buildString {
            append(NativeStringDecoder.decode(byteArrayOf(), 132)).append(priority)
            append(NativeStringDecoder.decode(byteArrayOf(), 235)).append(position)
            append(NativeStringDecoder.decode(byteArrayOf(), 39)).append(placement)
            append(NativeStringDecoder.decode(byteArrayOf(), 7)).append(unitId)
            append(')')
        }
    }

}
