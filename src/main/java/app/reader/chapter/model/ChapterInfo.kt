/*
 * Holds descriptive fields of a chapter, a list of page strings, an optional KeyValuePair link and
 * a callback for page results, and makes the object Parcelable. Writing puts one int into the
 * parcel, and the companion's creator reads that int and returns a new instance from the
 * no-argument constructor. A parceled copy therefore comes back with every property at its
 * default. The MODE constants are plain ints in the companion.
 */
package app.reader.chapter.model

import android.os.Parcel
import android.os.Parcelable
import app.download.model.ResultCallback
import app.util.crypto.text.codec.decodeText
import com.x.q.NativeStringDecoder

open class ChapterInfo : Parcelable {
    var author: String? = null
    var summary: String? = null
    var hint: String? = null
    var subtitle: String? = null
    var pageCount: Int = 0
    var heading: String? = null
    var description: String? = null
    var pages: List<String>? = null
    var enabled: Boolean = false
    var name: String? = null
    var link: KeyValuePair? = null
    var visible: Boolean = false
    var ratio: Double = 0.0
    var path: String? = null
    var tag: String? = null
    var origin: String? = null
    var key: String = decodeText(byteArrayOf(), 6)
    /**
     * Starts at -1, and a copy read from a parcel also holds -1.
     */
    var timestamp: Long = -1L

    @Transient
    var pageObserver: ResultCallback<ViewBundle>? = null

    /**
     * Joins decoded fragments with pageCount, heading, description, name, summary, pages and hint,
     * ending in ')'. The other properties are left out.
     */
    override fun toString(): String {
        return (NativeStringDecoder.decodeString(byteArrayOf(), 156) + pageCount + NativeStringDecoder.decodeString(byteArrayOf(), 25) + heading + decodeText(byteArrayOf(), 223) + description + NativeStringDecoder.decodeString(byteArrayOf(), 9) + name + decodeText(
            byteArrayOf(), 181
        ) + summary + NativeStringDecoder.decodeString(byteArrayOf(), 236) + pages + decodeText(byteArrayOf(), 226)).toString() + hint + ')'
    }

    companion object {
        const val MODE_THREE: Int = 3

        const val MODE_NONE: Int = 0

        const val MODE_FIVE: Int = 5

        const val MODE_ONE: Int = 1

        @JvmField
        val CREATOR: Parcelable.Creator<ChapterInfo> = ChapterInfoCreator()

        const val MODE_FOUR: Int = 4
    }

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is parceled; the properties are not written.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class ChapterInfoCreator : Parcelable.Creator<ChapterInfo> {
        override fun newArray(size: Int): Array<ChapterInfo?> {
            return arrayOfNulls<ChapterInfo>(size)
        }

        override fun createFromParcel(parcel: Parcel): ChapterInfo {
            // Reads the marker int so the parcel position matches what writeToParcel wrote; its
            // value is ignored.
            parcel.readInt()
            return ChapterInfo()
        }
    }
}
