package app.ads.model.list

import app.util.crypto.strings.codec.decodeText
import com.x.q.NativeStringDecoder

/**
 * 广告项列表封装
 *
 * 支持按模式（默认值/名称/标签）查找项、按名称判断项的类型标识、获取唯一值等操作。
 *
 * 查找模式常量：
 * - [MODE_DEFAULT] = 0 → 按默认值（value）查找
 * - [MODE_PRIMARY]  = 1 → 按名称（name）查找
 * - [MODE_SECONDARY] = 2 → 按标签（label）查找
 *
 * 类型判定方法将项的名称（name）与解码得到的类型标识比较，方法名中的数字为对应的解码参数。
 */
data class AdItemList(val items: List<QueryParams>) {

    companion object Companion {

        /**
         * 按默认值（value）模式查找项，即使用 QueryParams.value 字段执行匹配。
         */
        const val MODE_DEFAULT = 0

        /**
         * 按名称（name）模式查找项，即使用 QueryParams.name 字段执行匹配。
         */
        const val MODE_PRIMARY = 1

        /**
         * 按标签（label）模式查找项，即使用 QueryParams.label 字段执行匹配。
         */
        const val MODE_SECONDARY = 2
    }

    /**
     * 判断给定名称是否与两个类型标识之一相同。
     *
     * @param item 要检查的名称
     * @return 与任一标识相同返回 true，否则 false
     */
    public fun isTypeKey60Or135(item: String): Boolean {
        val firstId = decodeText(byteArrayOf(), 60)
        val secondId = NativeStringDecoder.decodeString(byteArrayOf(), 135)
        return item == firstId || item == secondId
    }

    /**
     * 查找匹配的项，并判断其名称是否为对应类型标识。
     *
     * @param item 用于定位目标项的匹配参考值
     * @param mode 查找模式：[MODE_DEFAULT]（value）、[MODE_PRIMARY]（name）、[MODE_SECONDARY]（label）
     * @return 找到项且类型匹配返回 true，否则 false
     */
    public fun hasTypeKey249At(item: String, mode: Int): Boolean {
        val resultItem = findItem(item, mode) ?: return false
        return isTypeKey249Item(resultItem)
    }

    /**
     * 判断指定项的名称是否为对应类型标识。
     *
     * @param item 要检查的项
     * @return 匹配返回 true，否则 false
     */
    public fun isTypeKey249Item(item: QueryParams): Boolean = isTypeKey249(item.name)

    /**
     * 判断指定项的名称是否为对应类型标识。
     *
     * @param item 要检查的项
     * @return 匹配返回 true，否则 false
     */
    public fun isTypeKey127Item(item: QueryParams): Boolean = isTypeKey127(item.name)

    /**
     * 查找匹配的项，并判断其名称是否为对应类型标识。
     *
     * @param item 用于定位目标项的匹配参考值
     * @param mode 查找模式
     * @return 找到项且类型匹配返回 true，否则 false
     */
    public fun hasTypeKey127At(item: String, mode: Int): Boolean {
        val resultItem = findItem(item, mode) ?: return false
        return isTypeKey127Item(resultItem)
    }

    /**
     * 返回所有项中指定模式下的唯一值（去重后）列表。
     *
     * @param mode 查找模式：[MODE_DEFAULT]、[MODE_PRIMARY]、[MODE_SECONDARY]
     * @return 不含重复的字符串值列表
     */
    public fun distinctValues(mode: Int): List<String> {
        return items.map { valueOf(it, mode) }.toSet().toList()
    }

    /**
     * 查找匹配的项，并判断其名称是否为对应类型标识。
     *
     * @param item 用于定位目标项的匹配参考值
     * @param mode 查找模式
     * @return 找到项且类型匹配返回 true，否则 false
     */
    public fun hasTypeKey165At(item: String, mode: Int): Boolean {
        val resultItem = findItem(item, mode) ?: return false
        return isTypeKey165Item(resultItem)
    }

    /**
     * 判断指定项的名称是否与两个类型标识之一相同。
     *
     * @param item 要检查的项
     * @return 匹配返回 true，否则 false
     */
    public fun isTypeKey60Or135Item(item: QueryParams): Boolean = isTypeKey60Or135(item.name)

    /**
     * 查找匹配的项，并判断其名称是否与两个类型标识之一相同。
     *
     * @param item 用于定位目标项的匹配参考值
     * @param mode 查找模式
     * @return 找到项且类型匹配返回 true，否则 false
     */
    public fun hasTypeKey60Or135At(item: String, mode: Int): Boolean {
        val resultItem = findItem(item, mode) ?: return false
        return isTypeKey60Or135Item(resultItem)
    }

    /**
     * 查找匹配的项，并判断其名称是否为对应类型标识。
     *
     * @param item 用于定位目标项的匹配参考值
     * @param mode 查找模式
     * @return 找到项且类型匹配返回 true，否则 false
     */
    public fun hasTypeKey234At(item: String, mode: Int): Boolean {
        val resultItem = findItem(item, mode) ?: return false
        return isTypeKey234Item(resultItem)
    }

    /**
     * 判断按指定模式能否找到匹配的项。
     *
     * @param item 用于定位目标项的匹配参考值
     * @param mode 查找模式
     * @return 找到项返回 true，否则 false
     */
    public fun hasButtonAt(item: String, mode: Int): Boolean = findItem(item, mode) != null

    /**
     * 根据指定模式查找并返回匹配的项。
     *
     * @param item 要匹配的参考值字符串
     * @param mode 查找模式：[MODE_DEFAULT]（value）、[MODE_PRIMARY]（name）、[MODE_SECONDARY]（label）
     * @return 匹配的 QueryParams 项，未找到返回 null
     */
    public fun findItem(item: String, mode: Int): QueryParams? =
        items.firstOrNull { valueOf(it, mode) == item }

    /**
     * 根据模式返回指定项的属性值。
     *
     * @param item 要获取值的项
     * @param mode 模式：[MODE_DEFAULT]→value，[MODE_PRIMARY]→name，[MODE_SECONDARY]→label
     * @return 对应模式下的字符串值，其他模式返回 value
     */
    public fun valueOf(item: QueryParams, mode: Int): String = when (mode) {
        MODE_PRIMARY   -> item.name
        MODE_SECONDARY -> item.label
        else           -> item.value
    }

    /**
     * 获取匹配指定 whenMode 模式值的项中，targetMode 模式对应的值列表（去重）。
     *
     * @param whenValue 条件匹配的参考值
     * @param whenMode 条件查找模式
     * @param targetMode 结果提取模式
     * @return 满足条件的目标值列表
     */
    public fun valuesWhere(whenValue: String, whenMode: Int, targetMode: Int): List<String> =
        items.filter { valueOf(it, whenMode) == whenValue }.map { valueOf(it, targetMode) }
            .toSet().toList()

    /**
     * 判断给定名称是否为对应类型标识。
     *
     * @param item 要检查的名称
     * @return 匹配返回 true，否则 false
     */
    public fun isTypeKey165(item: String): Boolean =
        item == NativeStringDecoder.decodeString(byteArrayOf(), 165)

    /**
     * 判断给定名称是否为对应类型标识。
     *
     * @param item 要检查的名称
     * @return 匹配返回 true，否则 false
     */
    public fun isTypeKey249(item: String): Boolean =
        item == NativeStringDecoder.decodeString(byteArrayOf(), 249)

    /**
     * 判断给定名称是否为对应类型标识。
     *
     * @param item 要检查的名称
     * @return 匹配返回 true，否则 false
     */
    public fun isTypeKey234(item: String): Boolean =
        item == NativeStringDecoder.decodeString(byteArrayOf(), 234)

    /**
     * 判断指定项的名称是否为对应类型标识。
     *
     * @param item 要检查的项
     * @return 匹配返回 true，否则 false
     */
    public fun isTypeKey165Item(item: QueryParams): Boolean = isTypeKey165(item.name)

    /**
     * 判断指定项的名称是否为对应类型标识。
     *
     * @param item 要检查的项
     * @return 匹配返回 true，否则 false
     */
    public fun isTypeKey234Item(item: QueryParams): Boolean = isTypeKey234(item.name)

    /**
     * 判断给定名称是否为对应类型标识。
     *
     * @param item 要检查的名称
     * @return 匹配返回 true，否则 false
     */
    public fun isTypeKey127(item: String): Boolean =
        item == NativeStringDecoder.decodeString(byteArrayOf(), 127)
}
