package app.icon.loader

import com.x.q.NativeStringDecoder

/**
 * Model for loading resources from ZIP files
 * @param zipPath Path to the ZIP file
 * @param entryName Name of the entry within the ZIP
 */
class ZipEntryModel private constructor(
    val zipPath: String,
    val entryName: String
) {
    companion object {
        @JvmStatic
        fun of(zipPath: String, entryName: String): ZipEntryModel {
            return ZipEntryModel(zipPath, entryName)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ZipEntryModel) return false
        return zipPath == other.zipPath && entryName == other.entryName
    }

    override fun hashCode(): Int {
        var result = zipPath.hashCode()
        result = 31 * result + entryName.hashCode()
        return result
    }

    override fun toString(): String {
        return NativeStringDecoder.decodeString(byteArrayOf(), 51) + zipPath + NativeStringDecoder.decodeString(byteArrayOf(), 148) + entryName
    }
}
