/*
 * Config holder whose fields Gson fills by their serialized names, or that callers fill through
 * the setters. The raw strings are kept unparsed and only converted when read. queryInvTime
 * becomes a seconds value with a default, and delayRank becomes a map from a pair of rank bounds
 * to a delay.
 */
package app.ads.config

import com.google.gson.annotations.SerializedName

class ChargeRepository {


    /** rule-out list */
    @SerializedName("ruleOutList")
    private var ruleOutList: List<String>? = null

    /** enable flag, kept as a string */
    @SerializedName("enable")
    private var enable: String? = null

    /** inventory query time; [getQueryInvTimeSeconds] falls back to 30 */
    @SerializedName("queryInvTime")
    private var queryInvTime: String? = null

    /** delay per rank range, see [buildDelayRankMap] */
    @SerializedName("delayRank")
    private var delayRank: List<RankDelay>? = null

    fun getRuleOutList(): List<String>? = ruleOutList

    fun setEnable(enable: String?) {
        this.enable = enable
    }

    fun getEnable(): String? = enable

    fun getQueryInvTimeSeconds(): Long {
        // A null or non-numeric value falls back to 30, so "45" gives 45 and "abc" gives 30.
        return queryInvTime?.toLongOrNull() ?: 30
    }

    fun setQueryInvTime(s: String?) {
        queryInvTime = s
    }

    fun getQueryInvTime(): String? = queryInvTime

    fun setDelayRank(list: List<RankDelay>?) {
        delayRank = list
    }

    fun setRuleOutList(list: List<String>?) {
        ruleOutList = list
    }

    /**
     * A new map is built on each call, and it is empty when delayRank is null.
     */
    fun buildDelayRankMap(): HashMap<Pair<Long, Long>, Long> {
        val map = HashMap<Pair<Long, Long>, Long>()
        delayRank?.forEach {
            val parts = it.rank.split(*arrayOf<String>())
            // entries that do not split into exactly two bounds are skipped
            if (parts.isEmpty() || parts.size != 2) return@forEach
            // An unparsable bound or delay becomes 0 rather than dropping the entry.
            val s = parts[0].toLongOrNull() ?: 0L
            val e = parts[1].toLongOrNull() ?: 0L
            val delay = it.delay.toLongOrNull() ?: 0L
            // Bounds "10" and "20" with delay "5" store (10L to 20L) -> 5L. A later entry with the
            // same bounds overwrites an earlier one.
            map[s to e] = delay
        }
        return map
    }

    fun getDelayRank(): List<RankDelay>? = delayRank
}
