/*
 * Wraps Gson serialization and parsing so that failures print a stack trace and return null
 * instead of throwing. setGson installs a shared instance. Until then, every call builds a fresh
 * default Gson.
 */
package app.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

object JsonUtils {

    private var gson: Gson? = null

    fun setGson(gson:Gson){
        this.gson = gson
    }

    fun getGson(): Gson {
        if (gson != null) return gson!!
        // Nothing is cached here, so each call without an installed instance creates a new Gson.
        return GsonBuilder().create()
    }

    fun toJson2(`object`: Any): String? {
        return try {
            getGson().toJson(`object`)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    //解析Json数据 普通class
    fun <T> fromJson2(json: String, classOfT: Class<T>): T? {
        return try {
            getGson().fromJson<T>(json, classOfT)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    //解析Json数据 列表数据
    fun <T> fromJson3(json: String, type: Type): T? {
        // A Type is taken so that generic targets such as a list of items can be parsed. The
        // result is returned as T without a checked cast.
        return try {
            getGson().fromJson<T>(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
