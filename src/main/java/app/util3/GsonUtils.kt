/*
 * Wraps Gson to convert between objects and JSON strings, building a new Gson for every call. Each
 * method catches any Exception, prints its stack trace and returns null instead of throwing, so
 * callers must treat null as failure.
 */
package app.util3

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Gson 工具类
 * 提供 JSON 序列化和反序列化方法
 */
object GsonUtils {
    /**
     * Exposes the object itself as a static field so Java callers can reach it as
     * GsonUtils.instance.
     */
    @JvmField
    val instance = this

    /**
     * 将 JSON 字符串解析为对象泛型 T
     */
    fun <T> fromJson7(json: String, type: Type): T? {
        return try {
            Gson().fromJson<T>(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 将对象转换为 JSON 字符串
     */
    fun toJson6(obj: Any): String? {
        try {
            return Gson().toJson(obj)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Only delegates to toJson6, so it shares the same null-on-failure result.
     */
    fun toJson(obj: Any): String? = toJson6(obj)

    /**
     * 将 JSON 字符串解析为 Class<T> 类型的对象
     */
    fun <T> fromJsonToClass(json: String?, clazz: Class<T>): T? {
        try {
            return Gson().fromJson(json, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
