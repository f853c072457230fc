/*
 * Holds one identifying value for an app, which is an ApplicationInfo, a key string or a data
 * string. Each companion factory sets only its own field and leaves the rest null or empty. The
 * private constructor means instances come only from these factories. Equality and hashing compare
 * all three fields, which lets Glide use an instance as the AppInfo model that BaseNativeAd maps
 * to Drawable icons.
 */
package app.icon.loader

import android.content.pm.ApplicationInfo
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

class AppInfo private constructor() {
    /**
     * Marked transient, so Java serialization skips this field.
     */
    @Transient
    var applicationInfo: ApplicationInfo? = null

    @Transient
    var key: String = ""

    @Transient
    var data: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AppInfo

        if (key != other.key) return false
        if (applicationInfo != other.applicationInfo) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        // A null applicationInfo hashes to 0, which matches equals treating two null values as
        // equal.
        var result = key.hashCode()
        result = 31 * result + (applicationInfo?.hashCode() ?: 0)
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        // The label pieces are decoded at runtime. The package name is appended as "null" when
        // applicationInfo is absent.
        sb.append(NativeStringDecoder.decode(byteArrayOf(), 189)).append(key).append(decodeText(byteArrayOf(), 191))
        sb.append(applicationInfo?.packageName)
        sb.append(NativeStringDecoder.decode(byteArrayOf(), 153)).append(data)

        return TextHelper.appendAndBuild(byteArrayOf(), 84, sb)
    }

    companion object {
        @JvmStatic
        fun fromApplicationInfo(info: ApplicationInfo): AppInfo {
            return AppInfo().apply {
                applicationInfo = info
            }
        }

        @JvmStatic
        fun fromKey(str: String): AppInfo {
            return AppInfo().apply {
                key = str
            }
        }

        @JvmStatic
        fun fromData(str: String): AppInfo {
            return AppInfo().apply {
                data = str
            }
        }
    }
}
