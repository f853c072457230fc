/*
 * Holds one tab's group, request code, flags, title, subtitle, tag and optional Fragment, plus a
 * mutable position, and gives it value equality. equals and hashCode both read the seven
 * constructor properties, and position takes part in neither.
 */
package app.binding.spacing

import androidx.fragment.app.Fragment
import app.util.crypto.StringCipher
import app.text.builder.TextHelper
import com.x.q.NativeStringDecoder

class FragmentTab(
    val groupId: Int,
    val requestCode: Int,
    val flags: Int,
    val title: String,
    val subtitle: String,
    val tag: String,
    var fragment: Fragment? = null,
) {
    /**
     * Not read by equals, hashCode or toString, so changing it never changes how tabs compare.
     */
    var position: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FragmentTab) return false

        if (groupId != other.groupId) return false
        if (requestCode != other.requestCode) return false
        if (flags != other.flags) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (tag != other.tag) return false
        // Compared with the fragment's own equals, so a tab holding a null fragment equals only
        // tabs whose fragment is also null.
        if (fragment != other.fragment) return false

        return true
    }

    override fun hashCode(): Int {
        var result = groupId.hashCode()
        result = 31 * result + requestCode.hashCode()
        result = 31 * result + flags.hashCode()
        // Each string field is folded into the running hash by the shared helper.
        result = TextHelper.mixHash(title, 31 * result, 31)
        result = TextHelper.mixHash(subtitle, result, 31)
        result = TextHelper.mixHash(tag, result, 31)
        // The fragment hash is added rather than multiplied in, and a null fragment adds 0.
        result += fragment?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        // Each property follows a label from a decoder call; the fragment prints through its own
        // toString or as null, and a closing parenthesis ends the text.
        return NativeStringDecoder.decodeString(byteArrayOf(), 237) + groupId +
                StringCipher.decodeText(byteArrayOf(), 94) + requestCode +
                NativeStringDecoder.decodeString(byteArrayOf(), 125) + flags +
                StringCipher.decodeText(byteArrayOf(), 176) + title +
                StringCipher.decodeText(byteArrayOf(), 128) + subtitle +
                NativeStringDecoder.decodeString(byteArrayOf(), 184) + tag +
                StringCipher.decodeText(byteArrayOf(), 92) + fragment + ")"
    }
}
