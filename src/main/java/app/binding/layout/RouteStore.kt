/*
 * A single object that provides Router2 navigation, a lazily created in-process key-value map, a
 * path-joining helper and a set of decoded string constants. put and get share one MutableMap,
 * which is created on the first call to getStore. The map is a plain mutableMapOf, so its reads
 * and writes have no locking of their own.
 */
package app.binding.layout

import app.router.launcher.Router2 as Router
import app.util.crypto.StringDecoder as B64Dec
import com.x.q.NativeStringDecoder

/**
 * 路由跳转与全局键值存储
 */
object RouteStore {

    /**
     * lazy uses the default synchronized mode, so only one map is ever created, even if several
     * threads touch it first at the same time.
     */
    private val storeLazy = lazy<MutableMap<String, Any>> { mutableMapOf() }

    /**
     * Exposes the object itself as a static field, so Java callers can write RouteStore.instance.
     */
    @JvmField val instance = this

    /**
     * Each constant is decoded once, when the object is initialised. STRING_08 and STRING_17 are
     * built from the same decoder and the same arguments.
     */
    @JvmField val STRING_01 = B64Dec.decode(byteArrayOf(), 246)
    @JvmField val STRING_02 = B64Dec.decode(byteArrayOf(), 112)
    @JvmField val STRING_03 = B64Dec.decode(byteArrayOf(), 176)
    @JvmField val STRING_04 = B64Dec.decode(byteArrayOf(), 54)
    @JvmField val STRING_05 = NativeStringDecoder.decodeString(byteArrayOf(), 208)
    @JvmField val STRING_06 = NativeStringDecoder.decodeString(byteArrayOf(), 217)
    @JvmField val STRING_07 = B64Dec.decode(byteArrayOf(), 70)
    @JvmField val STRING_08 = B64Dec.decode(byteArrayOf(), 33)
    @JvmField val STRING_09 = B64Dec.decode(byteArrayOf(), 12)
    @JvmField val STRING_10 = NativeStringDecoder.decodeString(byteArrayOf(), 87)
    @JvmField val STRING_11 = NativeStringDecoder.decodeString(byteArrayOf(), 161)
    @JvmField val STRING_12 = B64Dec.decode(byteArrayOf(), 132)
    @JvmField val STRING_13 = NativeStringDecoder.decodeString(byteArrayOf(), 81)
    @JvmField val STRING_14 = B64Dec.decode(byteArrayOf(), 234)
    @JvmField val STRING_15 = B64Dec.decode(byteArrayOf(), 10)
    @JvmField val STRING_16 = NativeStringDecoder.decodeString(byteArrayOf(), 14)
    @JvmField val STRING_17 = B64Dec.decode(byteArrayOf(), 33)
    @JvmField val STRING_18 = NativeStringDecoder.decodeString(byteArrayOf(), 152)
    @JvmField val STRING_19 = NativeStringDecoder.decodeString(byteArrayOf(), 111)
    @JvmField val STRING_20 = B64Dec.decode(byteArrayOf(), 52)
    @JvmField val STRING_21 = NativeStringDecoder.decodeString(byteArrayOf(), 173)
    @JvmField val STRING_22 = NativeStringDecoder.decodeString(byteArrayOf(), 188)
    @JvmField val STRING_23 = B64Dec.decode(byteArrayOf(), 131)
    @JvmField val STRING_24 = NativeStringDecoder.decodeString(byteArrayOf(), 133)
    @JvmField val STRING_25 = NativeStringDecoder.decodeString(byteArrayOf(), 223)
    @JvmField val STRING_26 = B64Dec.decode(byteArrayOf(), 151)
    @JvmField val STRING_27 = B64Dec.decode(byteArrayOf(), 154)
    @JvmField val STRING_28 = B64Dec.decode(byteArrayOf(), 229)
    @JvmField val STRING_29 = NativeStringDecoder.decodeString(byteArrayOf(), 24)
    @JvmField val STRING_30 = NativeStringDecoder.decodeString(byteArrayOf(), 55)

    /**
     * 获取延迟创建的全局存储
     */
    fun getStore(
    ): MutableMap<String, Any> = storeLazy.value

    /**
     * 根据路径导航到指定路由
     * @param path 路由路径
     * @return 跳转结果
     */
    fun <T> navigate(
        path: String
    ): T {
        // T is not reified, so the cast below does no check here. A wrong T throws
        // ClassCastException where the caller uses the returned value.
        val router = Router.getInstance()
        val postcard = router.build(path)

        // 执行跳转
        return postcard.navigation() as T
    }



    /**
     * 拼接路径片段：
     * 1. 跳过空片段。
     * 2. 移除各片段末尾的指定后缀（长度为 1 的片段除外）后直接拼接。
     *
     * @param segments 路径片段（可变参数）。
     * @return 拼接后的完整路径。
     */
    fun joinPaths(
        vararg segments: String?
    ): String {
        // 如果没有片段，返回空字符串
        if (segments.isEmpty()) return ""

        // 使用 StringBuilder 构建路径字符串
        val sb = StringBuilder()

        // 遍历每个路径片段
        segments.forEach {
            // 如果片段不为空
            if (!it.isNullOrEmpty()) {
                // 如果片段以指定后缀结尾且长度大于 1
                if (it.endsWith(NativeStringDecoder.decodeString(byteArrayOf(), 202)) && it.length > 1) {
                    // 移除尾部最后一个字符
                    sb.append(it.subSequence(0, it.length - 1))
                } else {
                    // 否则直接追加
                    sb.append(it)
                }
            }
        }

        // 构建最终路径
        return sb.toString()
    }

    /**
     * Overwrites any value already stored under the same key.
     */
    fun put(key: String, value: Any) {
        getStore()[key] = value
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(key: String): T? {
        // Because T is not reified, as? T does no runtime type check. A missing key gives null,
        // but a value of the wrong type is still returned and fails with ClassCastException where
        // the caller uses it as T.
        return getStore()[key] as? T
    }
}
