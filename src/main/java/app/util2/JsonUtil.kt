/*
 * Gson helpers that read JSON into an object by Type or by Class and write an object to JSON. Each
 * call makes a new Gson instance, and when Gson throws, it prints the stack trace and returns
 * null.
 */
package app.util2

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonUtil {

    /**
     * Use this overload for generic targets such as lists, whose type arguments a Class cannot
     * carry.
     */
    fun <T> fromJsonType(jsonString: String, type: Type): T? {
        return try {
            Gson().fromJson(jsonString, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun toJson4(any: Any): String? {
        return try {
            Gson().toJson(any)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun <T> fromJson4(jsonString: String, target: Class<T>): T? {
        return try {
            Gson().fromJson(jsonString, target)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
