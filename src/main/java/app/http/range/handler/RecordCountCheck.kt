/*
 * Decides whether an event rule passes by counting stored records in the local database and
 * returns allowed, denied or a wrapped message from load. load reads its EventConfig and takes one
 * of three routes. If the first rule's propKey equals a specific key, it counts events after a
 * window start. Otherwise moduleType selects an event route, which builds one filtered count query
 * from all rules, or a session route, which selects one value per rule and compares each against
 * its threshold. numericArg and compareByOperator support those two query routes.
 */
package app.http.range.handler

import analytics.session.CacheManager
import analytics.session.KeyClassifier
import analytics.session.LogItem
import analytics.session.PendingBatch
import analytics.session.SettingsStore
import androidx.sqlite.db.SimpleSQLiteQuery
import app.ads.config.cell.CompareOperator
import app.threshold.config.ThresholdRule as SessionRule
import app.logging2.AdLogger
import app.stats.counter.DatabaseModule
import app.text.builder.TextHelper
import app.threshold.config.EventConfig
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

/**
 * Keeps no mutable state besides its config, so every load call recomputes its answer from the
 * database.
 */
class RecordCountCheck(
    val config: EventConfig
) : DataSource() {
    /**
     * Appended to the tag of every log call in load.
     */
    override val sourceName: String
        get() = decodeText(byteArrayOf(), 211)

    override fun load(eventData: PendingBatch): OptionalValue {
        val eventName = config.eventName
        // Values below 1 are raised to 1, so iterativeNum 0 or -2 gives times 1 and a required
        // count never drops to zero through this multiplier.
        val times = config.iterativeNum.coerceAtLeast(1)

        val firstRule = config.moduleRules.firstOrNull()
        // With no rules configured, the check logs the event name and denies rather than passing.
        if (firstRule == null) {
            AdLogger.log(
                SettingsStore,
                NativeStringDecoder.decode(byteArrayOf(), 59) + sourceName,
                NativeStringDecoder.decode(byteArrayOf(), 154) + config.eventName + "]"
            )
            return OptionalValue.RuleResults.denied()
        }

        // When the first rule's key equals this key, the simple count route at the end of load is
        // used; any other key goes to the query-building routes.
        if (firstRule.propKey != decodeText(byteArrayOf(), 23)) {
            val conditions = mutableListOf<String>()

            val moduleType = config.moduleType
            val isEventMode = moduleType == NativeStringDecoder.decode(byteArrayOf(), 47)
            // isSessionMode is tested only when isEventMode is false; a moduleType matching
            // neither leads to the denial in the final else branch.
            val isSessionMode = !isEventMode && moduleType == decodeText(byteArrayOf(), 75)

            val eventCount = if (isEventMode) 1 else 0
            val sessionCount = if (isSessionMode) 1 else 0
            
            if (eventCount > 0 && sessionCount > 0) {
                AdLogger.log(SettingsStore, NativeStringDecoder.decode(byteArrayOf(), 198) + sourceName, NativeStringDecoder.decode(byteArrayOf(), 32))
                AdLogger.log(SettingsStore, decodeText(byteArrayOf(), 56) + sourceName, decodeText(byteArrayOf(), 128))
                return OptionalValue.RuleResults.denied()
            }
            if (eventCount > 0) {
                // Lower bound of the counting window, derived from computingTime and written into
                // the first condition as a literal.
                val windowStart = DayBoundaries.instance.millisForDays(config.computingTime)
                
                val baseSql = NativeStringDecoder.decode(byteArrayOf(), 100)
                val bindArgs = mutableListOf<Any>()
                val startCondition = StringBuilder()
                TextHelper.appendLabelAndLong(byteArrayOf(), 247, startCondition, windowStart)
                // Single quotes in the event name are doubled before it goes into a quoted SQL
                // literal, so it's becomes it''s.
                conditions.add(startCondition.append(decodeText(byteArrayOf(), 193)).append(config.eventName.replace("'", "''")).append('\'').toString())
                // Each rule adds one condition, and the conditions are later joined after baseSql.
                config.moduleRules.forEach { rule ->
                    val key = rule.propKey
                    val op = rule.compareType
                    val value = rule.threshold

                    val keyText = key.replace("'", "''")
                    val column = TextHelper.appendDecodedAndReturn(byteArrayOf(), 249, StringBuilder(), keyText)
                    // A compareType that CompareOperator cannot parse falls back to EQ.
                    val resolvedOp = CompareOperator.fromString(op) ?: CompareOperator.EQ
                    
                    val kt = KeyClassifier.classify(key)
                    // Keys classified as the LogItem key type are compared with an escaped quoted
                    // literal using a fixed operator fragment, so resolvedOp is not applied on
                    // this branch.
                    val compareClause = if (kt == LogItem.keyType)
                        TextHelper.newBuilderWith(column).append(NativeStringDecoder.decode(byteArrayOf(), 224)).append(value.replace("'", "''")).append('\'').toString()
                    else {
                        // Each non-text rule adds exactly one bind argument and one ? placeholder
                        // in the same iteration, which keeps bindArgs in placeholder order.
                        bindArgs.add(numericArg(value))
                        TextHelper.newBuilderWith(column).append(decodeText(byteArrayOf(), 32)).append(resolvedOp.symbol).append(' ').append('?').toString()
                    }
                    
                    val clause = StringBuilder()
                    TextHelper.appendLabelAndText(byteArrayOf(), 214, clause, column)
                    TextHelper.appendLabelAndText(byteArrayOf(), 255, clause, column)
                    TextHelper.appendLabelAndText(byteArrayOf(), 162, clause, column)
                    TextHelper.appendPrefixedText(byteArrayOf(), 37, clause, keyText)
                    conditions.add(clause.append(NativeStringDecoder.decode(byteArrayOf(), 196)).append(compareClause).append(')').toString())
                }
                val fullSql = baseSql + conditions.joinToString(NativeStringDecoder.decode(byteArrayOf(), 71))
                val query = SimpleSQLiteQuery(fullSql, bindArgs.toTypedArray())
                
                if (CacheManager.isEnabled()) AdLogger.logQuery(SettingsStore, NativeStringDecoder.decode(byteArrayOf(), 133) + sourceName, query.sql)
                // Number of rows matching all joined conditions.
                val count = DatabaseModule.Instance.commonDao.rawCountLong(query)
                // The required row count equals times; with iterativeNum 3, at least 3 matching
                // rows are needed.
                val required = times * 1
                // A shortfall returns a message with the event name, the actual count and times
                // instead of a plain denial.
                if (count < required) {
                    val message = StringBuilder()
                    message.append('(')
                    message.append(eventName)
                    TextHelper.appendLabelAndLong(byteArrayOf(), 122, message, count)
                    TextHelper.appendLabelAndInt(byteArrayOf(), 14, message, times)
                    return OptionalValue.RuleResults.wrap(message.append(decodeText(byteArrayOf(), 8)).toString())
                }
                return OptionalValue.RuleResults.allowed()
            } else if (sessionCount > 0) {
                val windowStart = DayBoundaries.instance.millisForDays(config.computingTime)
                val baseSql = NativeStringDecoder.decode(byteArrayOf(), 55)
                val selectFields = mutableListOf<String>()
                // One select expression is built per rule in rule order, so result column i lines
                // up with moduleRules[i]; compareType and threshold are read but not used here.
                config.moduleRules.forEach { rule ->
                    val key = rule.propKey
                    rule.compareType
                    rule.threshold

                    val keyText = key.replace("'", "''")
                    val column = TextHelper.appendDecodedAndReturn(byteArrayOf(), 136, StringBuilder(), keyText)
                    val field = StringBuilder()
                    TextHelper.appendPrefixedText(byteArrayOf(), 162, field, keyText)
                    selectFields.add(field.append(NativeStringDecoder.decode(byteArrayOf(), 40)).append(column).toString())
                }
                val whereClause = decodeText(byteArrayOf(), 245)
                val startCondition = StringBuilder()
                TextHelper.appendPrefixedLong(byteArrayOf(), 211, startCondition, windowStart)
                conditions.add(startCondition.append(decodeText(byteArrayOf(), 167)).append(config.eventName.replace("'", "''")).append('\'').toString())
                emptyList<SessionRule>().forEach { rule ->
                    val key = rule.propKey
                    val op = rule.compareType
                    val value = rule.threshold

                    val column = TextHelper.appendDecodedAndReturn(byteArrayOf(), 9, StringBuilder(), key)
                    val resolvedOp = CompareOperator.fromString(op) ?: CompareOperator.EQ
                    
                    val kt = KeyClassifier.classify(key)
                    val compareClause = if (kt == LogItem.keyType)
                        TextHelper.appendDecodedTextChar(byteArrayOf(), 150, TextHelper.newBuilderWith(column), value.replace("'", "''"), '\'')
                    else
                        TextHelper.newBuilderWith(column).append(decodeText(byteArrayOf(), 121)).append(resolvedOp.symbol).append(' ').append(value).toString()
                    
                    val clause = StringBuilder()
                    TextHelper.appendPrefixedText(byteArrayOf(), 174, clause, column)
                    TextHelper.appendPrefixedText(byteArrayOf(), 5, clause, column)
                    TextHelper.appendPrefixedText(byteArrayOf(), 55, clause, column)
                    TextHelper.appendLabelAndText(byteArrayOf(), 124, clause, key)
                    conditions.add(clause.append(NativeStringDecoder.decode(byteArrayOf(), 25)).append(compareClause).toString())
                }
                // This query has no bind arguments; the window start and the escaped event name
                // are written inline.
                val fullSql = baseSql + selectFields.joinToString(NativeStringDecoder.decode(byteArrayOf(), 16)) + whereClause + conditions.joinToString(decodeText(byteArrayOf(), 142))
                val query = SimpleSQLiteQuery(fullSql)
                
                if (CacheManager.isEnabled()) AdLogger.logQuery(SettingsStore, decodeText(byteArrayOf(), 44) + sourceName, query.sql)
                val results = DatabaseModule.Instance.commonDao.rawQuery(query)
                val rulesCount = config.moduleRules.size
                // Rules with no row or a NULL value keep 0 as their actual value.
                val actualValues = LongArray(rulesCount)
                for (i in 0 until rulesCount) { actualValues[i] = 0L }
                results.use { c ->
                    if (c.moveToFirst()) {
                        // Only the first row is read, and NULL columns become 0.
                        for (i in 0 until c.columnCount) { actualValues[i] = if (c.isNull(i)) 0L else c.getLong(i) }
                    }
                }

                // A rule only counts as passed when its threshold is positive and the comparison holds.
                val passed = (0 until config.moduleRules.size).count { index ->
                    val rule = config.moduleRules[index]
                    // A threshold that is not a whole number becomes 0 and then fails the check
                    // below.
                    val threshold = rule.threshold.toLongOrNull() ?: 0L
                    if (threshold <= 0L) {
                        AdLogger.log(SettingsStore, NativeStringDecoder.decode(byteArrayOf(), 225) + sourceName, decodeText(byteArrayOf(), 74) + rule.threshold + "]")
                        false
                    } else {
                        // For example, a threshold of 5 with times 2 requires 10; with GE an
                        // actual value of 12 passes.
                        val required = times * threshold
                        val actual = actualValues[index]
                        val op = CompareOperator.fromString(rule.compareType) ?: CompareOperator.EQ
                        val pass = compareByOperator(op, actual, required)
                        // The return exits load itself from inside the count lambda, so rules
                        // after the first failing one are never evaluated.
                        if (!pass) {
                            val message = StringBuilder()
                            message.append('(')
                            message.append(eventName)
                            message.append(NativeStringDecoder.decode(byteArrayOf(), 95))
                            message.append(actual)
                            TextHelper.appendLabelAndLong(byteArrayOf(), 204, message, threshold)
                            TextHelper.appendPrefixedInt(byteArrayOf(), 26, message, times)
                            return OptionalValue.RuleResults.wrap(message.append(decodeText(byteArrayOf(), 166)).toString())
                        }
                        true
                    }
                }

                // Every rule must pass; a single non-positive threshold lowers passed below the
                // rule count and leads to denial.
                if (passed >= config.moduleRules.size) {
                    return OptionalValue.RuleResults.allowed()
                }
                AdLogger.log(SettingsStore, decodeText(byteArrayOf(), 56) + sourceName, decodeText(byteArrayOf(), 128))
                return OptionalValue.RuleResults.denied()
            } else {
                AdLogger.log(SettingsStore, NativeStringDecoder.decode(byteArrayOf(), 173) + sourceName, NativeStringDecoder.decode(byteArrayOf(), 222))
                return OptionalValue.RuleResults.denied()
            }
        }

        val requireRaw = firstRule.threshold
        // On this route the first rule's threshold is a number of days; non-numeric text falls
        // back to 1.
        val requiredDays = requireRaw.toIntOrNull() ?: 1

        val windowStart = DayBoundaries.instance.millisForDays(config.computingTime)
        val count = DatabaseModule.Instance.commonDao.countBeforeEvent(windowStart, eventName)
        // For example, requiredDays 3 with times 2 requires at least 6 events.
        val required = requiredDays * times
        // The failure message lists the count, requiredDays and times.
        if (count < required) {
            val message = StringBuilder()
            message.append('(')
            message.append(eventName)
            TextHelper.appendLabelAndInt(byteArrayOf(), 89, message, count)
            TextHelper.appendLabelAndInt(byteArrayOf(), 71, message, requiredDays)
            TextHelper.appendPrefixedInt(byteArrayOf(), 191, message, times)
            return OptionalValue.RuleResults.wrap(message.append(decodeText(byteArrayOf(), 176)).toString())
        }
        return OptionalValue.RuleResults.allowed()
    }

    /**
     * Trims the text and binds it as a Long if it parses, otherwise as a Double, otherwise the
     * untrimmed original string; " 42 " gives 42L, "1.5" gives 1.5 and "abc" stays "abc".
     */
    private fun numericArg(value: String): Any {
        val text = value.trim()
        return text.toLongOrNull() ?: text.toDoubleOrNull() ?: value
    }

    /**
     * Applies the operator to actual and threshold in that order, so GT means actual > threshold;
     * any operator outside the six listed is treated as equality.
     */
    private fun compareByOperator(op: CompareOperator, actual: Long, threshold: Long): Boolean {
        return when (op) {
            CompareOperator.EQ -> actual == threshold
            CompareOperator.NE -> actual != threshold
            CompareOperator.GT -> actual > threshold
            CompareOperator.LT -> actual < threshold
            CompareOperator.GE -> actual >= threshold
            CompareOperator.LE -> actual <= threshold
            else -> actual == threshold
        }
    }
}
