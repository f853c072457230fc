/*
 * Reads strings by calling no-argument static methods through reflection, with class and method
 * names obtained by decoding. Each outcome is remembered in one map keyed by the method name. All
 * three readers follow the same steps: return a cached string if one is present, otherwise load
 * the class, look up the method and invoke it with a null receiver. A missing class or a failed
 * invocation caches an empty string and returns it. A missing method throws NoSuchMethodException
 * and caches nothing, so the lookup is tried again on the next call.
 */
package app.network.vpn

import android.os.Build
import androidx.collection.ArrayMap
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

/** 
 * 反射读取工具。
 * 
 * 用途：
 * - 通过反射调用无参静态方法读取字符串
 * - 缓存结果，避免频繁反射调用
 */
object ReflectiveStringReader {
    /**
     * Values are typed as Any, but only String entries count as cache hits.
     */
    private val cache: MutableMap<String, Any> = ArrayMap()
    
    /**
     * Returns true when the key held no previous value; the shown callers ignore the result.
     */
    private fun putCache(key: String, value: Any) = cache.put(key, value) == null
    
    private fun getCached(key: String): Pair<Boolean, String> {
        // A missing key and a non-String value both count as a miss. An empty string stored after
        // a failure still counts as a hit, so that failure is not retried.
        val value = cache[key] as? String ?: return Pair(false, "")
        return Pair(true, value)
    }
    
    @Throws(NoSuchMethodException::class)
    fun getReflectedValue(): String {
        var value = ""
        val methodName = NativeStringDecoder.decodeString(byteArrayOf(), 16)
        val cached = getCached(methodName)
        if (cached.first) return cached.second
        
        val targetClass = try {
            Class.forName(NativeStringDecoder.decodeString(byteArrayOf(), 85))
        } catch (e: Exception) {
            // Caching the empty value makes later calls skip Class.forName entirely.
            putCache(methodName, value)
            return value
        }
        // 找不到方法时异常直接抛出，不写入缓存
        val method = targetClass.getMethod(methodName)
        try {
            // A non-String or null result becomes an empty string, and an exception thrown by
            // invoke is swallowed below.
            value = method.invoke(null) as? String ?: ""
        } catch (e: Exception) {
            // 调用失败时缓存并返回空字符串
        }
        putCache(methodName, value)
        return value
    }
    
    fun getVendorVersion(): String {
        var value = ""
        val methodName = NativeStringDecoder.decodeString(byteArrayOf(), 212)
        val cached = getCached(methodName)
        if (cached.first) return cached.second
        
        val targetClass = try {
            Class.forName(decodeText(byteArrayOf(), 212))
        } catch (e: Exception) {
            putCache(methodName, value)
            return value
        }
        // 找不到方法时异常直接抛出，不写入缓存
        val method = targetClass.getMethod(methodName)
        try {
            value = method.invoke(null) as? String ?: ""
        } catch (e: Exception) {
            // 调用失败时缓存并返回空字符串
        }
        putCache(methodName, value)
        return value
    }
    
    /**
     * Compares Build.BRAND exactly, with case counting, against two decoded values and uses no
     * cache.
     */
    fun isVendorBrand(): Boolean {
        return Build.BRAND == decodeText(byteArrayOf(), 226) ||
                Build.BRAND == decodeText(byteArrayOf(), 71)
    }
    
    @Throws(NoSuchMethodException::class)
    fun getAltReflectedValue(): String {
        var value = ""
        val methodName = NativeStringDecoder.decodeString(byteArrayOf(), 175)
        val cached = getCached(methodName)
        if (cached.first) return cached.second
        
        val targetClass = try {
            Class.forName(decodeText(byteArrayOf(), 143))
        } catch (e: Exception) {
            putCache(methodName, value)
            return value
        }
        // 找不到方法时异常直接抛出，不写入缓存
        val method = targetClass.getMethod(methodName)
        try {
            value = method.invoke(null) as? String ?: ""
        } catch (e: Exception) {
            // 调用失败时缓存并返回空字符串
        }
        putCache(methodName, value)
        return value
    }
}
