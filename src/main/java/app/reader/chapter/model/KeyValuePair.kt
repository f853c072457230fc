/*
 * Holds an immutable pair of non-null strings that can be parceled. writeToParcel writes first and
 * then second, and the creator reads them back in that same order to rebuild the pair.
 */
package app.reader.chapter.model

import android.os.Parcel
import android.os.Parcelable
import app.util.crypto.text.codec.decodeText

data class KeyValuePair(val first: String, val second: String): Parcelable {
    override fun toString(): String {
        // Replaces the data class's generated toString and joins decoded fragments with first and
        // second, ending in ')'.
        return (decodeText(byteArrayOf(), 63) + first + decodeText(byteArrayOf(), 152)).toString() + second + ')'
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KeyValuePair> = KeyValuePairCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(first)
        parcel.writeString(second)
    }

    class KeyValuePairCreator : Parcelable.Creator<KeyValuePair> {
        override fun newArray(size: Int): Array<KeyValuePair?> {
            return arrayOfNulls<KeyValuePair>(size)
        }

        override fun createFromParcel(parcel: Parcel): KeyValuePair {
            // The !! is needed because both parameters are non-null; a null string in the parcel
            // here throws NullPointerException.
            return KeyValuePair(parcel.readString()!!, parcel.readString()!!)
        }
    }
}
