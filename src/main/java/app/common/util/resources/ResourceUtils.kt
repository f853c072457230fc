/*
 * Reads app resources by name. Each method resolves an identifier in the app package under a
 * decoded resource type, reads that resource as a string and converts it. Any exception gives a
 * fixed fallback.
 */
package app.common.util.resources

import android.content.Context
import app.util.crypto.StringDecoder as B64Dec
import com.x.q.NativeStringDecoder

/**
 * 资源工具类
 *
 */
object ResourceUtils {
    /**
     * 根据资源名字获取Int
     */
    fun getIntByName(context: Context, name: String): Int {
        // A missing name gives id 0, and getString(0) throws Resources.NotFoundException, so -1 is
        // returned. A non-numeric value such as "12a" also gives -1.
        return try {
            val id = context.resources.getIdentifier(name, B64Dec.decode(byteArrayOf(), 39), context.packageName)
            val res = context.resources.getString(id)
            res.toIntOrNull() ?: -1
        } catch (e: Exception) {
            -1
        }
    }

    /**
     * 根据资源名字获取String类型值
     */
    fun getStringByName(context: Context, name: String): String {
        return try {
            val id = context.resources.getIdentifier(name, NativeStringDecoder.decodeString(byteArrayOf(), 178), context.packageName)
            context.resources.getString(id)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 根据资源名字获取Boolean类型值
     */
    fun getBooleanByName(context: Context, name: String): Boolean {
        return try {
            val id = context.resources.getIdentifier(name, B64Dec.decode(byteArrayOf(), 41), context.packageName)
            val res = context.resources.getString(id)
            // toBoolean is true only for "true", ignoring case. Any other string, for example
            // "yes", gives false.
            res.toBoolean()
        } catch (e: Exception) {
            return false;
        }
    }
}
