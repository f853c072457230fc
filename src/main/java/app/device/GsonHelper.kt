/*
 * Wraps Gson parsing and serialization so that any exception is printed and becomes a null return,
 * and each call builds a fresh Gson.
 */
package app.device

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Gson工具类
 */
object GsonHelper {
    fun <T> fromJson5(json: String, c: Class<T>): T? {
        return try {
            Gson().fromJson(json, c)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun <T> fromJson6(json: String, type: Type): T? {
        return try {
            // A Type, unlike a Class, can carry generic arguments such as a list's element type.
            Gson().fromJson<T>(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun toJson5(obj: Any): String? {
        return try {
            Gson().toJson(obj)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
