/*
 * Holds a name, value and label as an immutable data class whose text form joins the three fields
 * between decoded strings.
 */
package app.ads.model.list

import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

data class QueryParams(val name: String, val value: String, val label: String) {
    override fun toString(): String {
        return decodeText(byteArrayOf(), 103) + name +
            NativeStringDecoder.decode(byteArrayOf(), 200) + value +
            NativeStringDecoder.decode(byteArrayOf(), 79) + label + ")"
    }
}
