/*
 * Stores one item's counters as a three-element JSON array in the order count, firstSeen,
 * lastSeen, and parse reads the same positions back.
 */
package app.binding.action

import com.google.gson.JsonArray
import com.google.gson.JsonElement

// 每个 item 的独立计数数据
class PageStats {
    var count: Int = 0
    var firstSeen: Long = 0L
    var lastSeen: Long = 0L

    fun toJsonString(): String {
        val arr = JsonArray()
        arr.add(count)
        arr.add(firstSeen)
        arr.add(lastSeen)
        return arr.toString()
    }

    fun parse(element: JsonElement) {
        val arr = element.asJsonArray
        // A non-array, short array or non-numeric element throws here, and the caller catches it.
        count = arr[0].asJsonPrimitive.asInt
        firstSeen = arr[1].asJsonPrimitive.asLong
        lastSeen = arr[2].asJsonPrimitive.asLong
    }
}
