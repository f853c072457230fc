/*
 * Holds a native ad's copy, with a toString that places a decoded label before each field value
 * and ends with ")".
 */
package app.ads.model

import android.text.SpannableString
import app.util.crypto.string.codec.decodeText
import com.x.q.NativeStringDecoder

/** All text and visual descriptors used to render a native ad. */
data class AdCopy(
    val headline: String = "",
    val body: String = "",
    val callToAction: String = "",
    val iconRes: Int = -1,
    val styledLabel: SpannableString? = null,
) {

    /**
     * Fields print in declaration order, and a null styledLabel prints as "null".
     */
    override fun toString(): String {
        return NativeStringDecoder.decode(byteArrayOf(), 14) +
            headline + NativeStringDecoder.decode(byteArrayOf(), 201) +
            body + decodeText(byteArrayOf(), 238) +
            callToAction + NativeStringDecoder.decode(byteArrayOf(), 233) +
            iconRes + decodeText(byteArrayOf(), 38) + styledLabel + ")"
    }

}
