/*
 * Wraps one lazily created Gson instance that parses JSON into objects, returning null whenever
 * parsing throws, and serializes any object to JSON.
 */
package app.display.util

import com.google.gson.Gson
import java.lang.reflect.Type

object GsonHelper {
	private val gsonLazy = lazy { Gson() }
	val gson get() = gsonLazy.value
	
	inline fun <reified T> fromJson(s: String): T? {
		return try {
			gson.fromJson(s, T::class.java)
		} catch (e: Exception) {
			null
		}
	}
	
	fun <T> fromJson(s: String, type: Type): T? {
		return try {
			gson.fromJson<T>(s, type)
		} catch (e: Exception) {
			null
		}
	}
	
	fun Any.toJson(): String {
		return gson.toJson(this)
	}
}
