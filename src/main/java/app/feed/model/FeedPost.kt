/*
 * Holds one feed post as Gson maps it from short JSON keys, with every field kept as text,
 * including the comment count. Its tagList splits the tag string so ItemListBinder can copy title,
 * source, picture, tags and user name into chapter entries.
 */
package app.feed.model

import app.util.crypto.decodeText
import com.google.gson.annotations.SerializedName
import com.x.q.NativeStringDecoder
import java.io.Serializable

class FeedPost : Serializable {
    @SerializedName("f")
    var source = ""

    @SerializedName("u")
    var userName = ""

    @SerializedName("t")
    var postTitle = ""

    @SerializedName("p")
    var picture = ""

    @SerializedName("i")
    var tags = ""

    @SerializedName("cmt_num")
    var commentCount = ""

    @SerializedName("display")
    var displayName: String? = ""

    @SerializedName("c")
    var content: String? = ""

    // Splits the tag string into its separate entries
    val tagList: List<String>
        get() {
            val result = ArrayList<String>()
            // Empty tags give an empty list rather than the blank pieces split would return.
            if (tags.isNotEmpty()) {
                val parts = tags.split(NativeStringDecoder.decode(byteArrayOf(), 140))
                for (tag in parts) {
                    result.add(tag)
                }
            }
            return result
        }

    override fun toString(): String {
        // Joins each field after a decoded text piece and closes with a parenthesis; a null
        // displayName or content prints as null.
        return decodeText(byteArrayOf(), 31) + source +
            NativeStringDecoder.decode(byteArrayOf(), 235) + userName +
            NativeStringDecoder.decode(byteArrayOf(), 179) + postTitle +
            decodeText(byteArrayOf(), 170) + picture +
            NativeStringDecoder.decode(byteArrayOf(), 162) + tags +
            decodeText(byteArrayOf(), 227) + commentCount +
            decodeText(byteArrayOf(), 109) + displayName +
            decodeText(byteArrayOf(), 115) + content + ")"
    }
}
