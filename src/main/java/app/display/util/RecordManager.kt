/*
 * Holds the in-memory list of RecordEntry items, saves it as one JSON string in KvStore, and
 * publishes a current subset through one shared MutableLiveData. loadRecords fills the full list
 * from storage and copies one date group into the current list. addRecord then appends to both
 * lists, re-sorts the current list by descending sortKey and writes the full list back. The same
 * ArrayList instance is set on the LiveData each time, so observers see later changes to it. The
 * remaining helpers group, sum, format dates and limit decimal input for other callers.
 */
package app.display.util

import android.os.Build
import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText
import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData
import app.drawable.items.CountedLabel
import app.drawable.items.RecordEntry
import app.util.crypto.decodeText
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.stream.Collectors

// 记录数据管理工具
@Suppress("ReplaceJavaStaticMethodWithKotlinAnalog", "NAME_SHADOWING")
object RecordManager {

    // 允许输入的小数位数
    private const val DECIMAL_DIGITS = 1

    // 默认图标列表
    private val defaultItemsLazy = lazy {
        // Built on first access; each entry pairs a drawable resource with a decoded label, and
        // these pairs also fill indexByKey.
        arrayListOf(
            CountedLabel(R.drawable.bbr, decodeText(byteArrayOf(), 49)),
            CountedLabel(R.drawable.lgu, decodeText(byteArrayOf(), 49)),
            CountedLabel(R.drawable.w5x, decodeText(byteArrayOf(), 241)),
            CountedLabel(R.drawable.qzt, decodeText(byteArrayOf(), 80)),
            CountedLabel(R.drawable.usf, NativeStringDecoder.decode(byteArrayOf(), 122)),
            CountedLabel(R.drawable.c58, decodeText(byteArrayOf(), 123)),
            CountedLabel(R.drawable.zq1, decodeText(byteArrayOf(), 70)),
            CountedLabel(R.drawable.lho, NativeStringDecoder.decode(byteArrayOf(), 166)),
            CountedLabel(R.drawable.dl_, NativeStringDecoder.decode(byteArrayOf(), 144)),
            CountedLabel(R.drawable.xq1, decodeText(byteArrayOf(), 130)),
            CountedLabel(R.drawable.hc_, decodeText(byteArrayOf(), 149)),
            CountedLabel(R.drawable.nmm, NativeStringDecoder.decode(byteArrayOf(), 38)),
            CountedLabel(R.drawable.tdw, decodeText(byteArrayOf(), 35)),
            CountedLabel(R.drawable.d5e, NativeStringDecoder.decode(byteArrayOf(), 162)),
        )
    }

    // 所有数据数组
    private val records = ArrayList<RecordEntry>()
    // 当前数据数组
    private val currentRecords = ArrayList<RecordEntry>()

    // LiveData数据包装类
    private val liveDataLazy = lazy { MutableLiveData<List<RecordEntry>>() }
    // 按标签索引的图标资源
    private val indexByKey = hashMapOf<String, Int>().also { map ->
        getLazyDefaultItems().forEach { item ->
            map[item.label] = item.count
        }
    }
    private val storageKey = decodeText(byteArrayOf(), 80)
    @JvmField
    val storageKeySecondary = decodeText(byteArrayOf(), 238)
    @JvmField
    val storageKeyPrimary = decodeText(byteArrayOf(), 68)
    @JvmField
    val storageKeyTertiary = decodeText(byteArrayOf(), 2)

    /**
     * indexByKey calls this while the object initializes, so defaultItemsLazy must stay declared
     * above indexByKey; if it were declared below, its holder would still be null at that point.
     */
    private fun getLazyDefaultItems(): ArrayList<CountedLabel> {
        return defaultItemsLazy.value
    }

    // 获取LiveData包装对象
    fun getLiveData(): MutableLiveData<List<RecordEntry>> {
        // Created on first call; every caller gets the same instance.
        return liveDataLazy.value
    }

    // 获取标签索引表
    fun getIndexByKey(): HashMap<String, Int> {
        // Returns the map itself, not a copy; if two default items share a label, the later item's
        // count wins.
        return indexByKey
    }

    fun getDefaultItems(): ArrayList<CountedLabel> {
        return getLazyDefaultItems()
    }

    fun getRecords(): ArrayList<RecordEntry> {
        // Returns the backing list itself; changes made through it are stored only when the next
        // addRecord writes the whole list.
        return records
    }

    // 添加数据到列表和当前数组中，并本地保存所有数据
    fun addRecord(item: RecordEntry) {
        records.add(item)
        currentRecords.add(item)
        // A single element needs no sort; the comparator puts the larger sortKey first, so keys 3,
        // 7, 5 become 7, 5, 3.
        if (currentRecords.size > 1) {
            currentRecords.sortWith { a, b ->
                b.sortKey.compareTo(a.sortKey)
            }
        }
        // LiveData requires setValue to run on the main thread.
        getLiveData().value = currentRecords
        // The whole records list is serialized, so each call rewrites all the stored JSON.
        KvStore.putString(decodeText(byteArrayOf(), 68), GsonHelper.gson.toJson(records))
    }

    // 加载数据并更新到List数组中
    fun loadRecords() {
        val json = KvStore.getString(decodeText(byteArrayOf(), 61))
        // With nothing stored, observers still receive the current list, even if it is empty.
        if (json.isNullOrEmpty()) {
            getLiveData().value = currentRecords
            return
        }
        val type = RecordListTypeToken().type
        // If parsing gives null or an empty list, the method returns without touching records or
        // the LiveData.
        val list: List<RecordEntry> = GsonHelper.fromJson(json, type) ?: return
        if (list.isEmpty()) return
        // Stored data replaces what is in memory; the two are not merged.
        records.clear()
        records.addAll(list)
        val grouped = groupByDate(records)
        // Element 1 of currentDateParts is the month without padding, e.g. "3"; only the group
        // whose date string equals it is copied.
        val currentDate = currentDateParts()[1]
        val todayList = grouped[currentDate]
        // If no group matches, currentRecords and the LiveData keep their previous contents.
        if (todayList != null) {
            currentRecords.clear()
            currentRecords.addAll(todayList)
            // 排序（降序）
            if (currentRecords.size > 1) {
                currentRecords.sortWith { a, b ->
                    b.sortKey.compareTo(a.sortKey)
                }
            }
            getLiveData().value = currentRecords
        }
    }

    // 按 Key 分组对象
    private inline fun <T> groupByKey(
        records: List<T>,
        keySelector: (T) -> String
    ): HashMap<String, MutableList<T>> {
        // Items in each group keep their input order, but the HashMap gives no order among keys;
        // an empty input yields an empty map.
        val map = hashMapOf<String, MutableList<T>>()
        for (item in records) {
            val key = keySelector(item)
            val group = map[key]
            if (group != null) {
                group.add(item)
            } else {
                map[key] = mutableListOf(item)
            }
        }
        return map
    }

    // 按类别分组
    fun groupByCategory(records: List<RecordEntry>): Map<String, List<RecordEntry>> {
        // Both branches map each key to a list in input order; the stream path needs API 24 (N),
        // and the loop serves older devices.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            records.stream().collect(Collectors.groupingBy { it.category })
        } else {
            groupByKey(records) { it.category }
        }
    }

    // 按时段分组
    fun groupByPeriod(records: List<RecordEntry>): Map<String, List<RecordEntry>> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            records.stream().collect(Collectors.groupingBy { it.period })
        } else {
            groupByKey(records) { it.period }
        }
    }

    // 按日期分组
    fun groupByDate(records: List<RecordEntry>): Map<String, List<RecordEntry>> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            records.stream().collect(Collectors.groupingBy { it.date })
        } else {
            groupByKey(records) { it.date }
        }
    }

    // 计算金额总和
    fun sumAmounts(records: List<RecordEntry>): BigDecimal {
        // Empty input gives zero; BigDecimal addition is exact, so 1.5 + 2 + 0.25 gives 3.75, with
        // the largest scale of the inputs.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sumAmountsStream(records)
        } else {
            sumAmountsLoop(records)
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    fun sumAmountsStream(records: List<RecordEntry>): BigDecimal {
        return records.stream()
            .map { it.amount }
            .reduce(BigDecimal.ZERO) { acc, n -> acc.add(n) }
    }

    fun sumAmountsLoop(records: List<RecordEntry>): BigDecimal {
        var result = BigDecimal(0)
        for (item in records) {
            result = result.add(item.amount)
        }
        return result
    }

    // 获取当前日期
    fun currentDateParts(): Array<String> {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        // Calendar.MONTH counts from zero, so adding 1 gives 1 to 12; all parts are unpadded, so a
        // day of 5 becomes "5".
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]

        return arrayOf("$year", "$month", "$day")
    }

    fun formatNow(pattern: String = decodeText(byteArrayOf(), 119)): String {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads.
        val sdf = SimpleDateFormat(pattern, Locale.CHINA)
        return sdf.format(Date())
    }

    // 限制小数位数的输入过滤
    private fun filterDecimalInput(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // An empty source is a deletion; returning null tells the framework to accept the change
        // as it is.
        if ("" == source.toString()) return null

        val dValue = dest.toString()
        // Splits the existing text on the decoded separator; with only one part there is no
        // fraction yet, so the input is accepted.
        val splitArray = dValue.split(NativeStringDecoder.decode(byteArrayOf(), 191))
        if (splitArray.size > 1) {
            val dotValue = splitArray[1]
            // With DECIMAL_DIGITS = 1, diff equals the fraction length: "12", the separator, then
            // "5" gives diff 1.
            val diff = dotValue.length + 1 - DECIMAL_DIGITS
            // Only edits after the integer part are cut. In that example, typing "7" at the end
            // gives subSequence(0, 0), which is empty, so one fractional digit remains. maxOf
            // keeps the end from falling below start.
            if (diff > 0 && dstart > splitArray[0].length) {
                return source.subSequence(start, maxOf(start, end - diff))
            }
        }
        return null
    }

    /**
     * Replaces any filters already on the EditText, such as a length limit, with this single
     * filter.
     */
    fun installDecimalFilter(editText: EditText) {
        editText.filters = arrayOf(
            InputFilter { source, start, end, dest, dstart, dend ->
            filterDecimalInput(source, start, end, dest, dstart, dend)
        })
    }
}
