package app.rules.parse

import app.logging2.AdLogger
import app.state.bundle.Transform
import app.util.crypto.Base64Xor as Base64XorKt
import com.x.crypto.StringDecryptor

/*
 * Parses rule expressions and evaluates them against the current
 * statistics.  Each rule has the form
 *
 *     <metric><operator><threshold>
 *
 * Supported operators:
 *     >  greater-than
 *     <  less-than
 *     =  equal-to
 */
class AdViewModel() {
    /**
     * Binary comparison used as a rule operator; evaluation always calls it with the live metric
     * value as a and the rule's threshold as b.
     */
    interface PairPredicate<T> { fun test(a: T, b: T): Boolean }
    /**
     * Compares as Int only when both sides are Int. Otherwise both sides are truncated with
     * toLong, so 2.9 > 2 gives false, because it becomes 2 > 2.
     */
    class GreaterThan : PairPredicate<Number> { override fun test(a: Number, b: Number) = if (a is Int && b is Int) a > b else a.toLong() > b.toLong() }
    class LessThan : PairPredicate<Number> { override fun test(a: Number, b: Number) = if (a is Int && b is Int) a < b else a.toLong() < b.toLong() }
    /**
     * Uses the same Int-or-Long rule as the other operators, so fractional parts are dropped
     * before equality is tested.
     */
    class EqualTo : PairPredicate<Number> { override fun test(a: Number, b: Number) = if (a is Int && b is Int) a == b else a.toLong() == b.toLong() }

    // One parsed rule: metric, operator and threshold
    class Rule(
        val name: String,
        val comparator: PairPredicate<Number>,
        val metric: Transform<Number, Number>,
        val threshold: Number
    ) {
        /**
         * The threshold is passed to the metric only because Transform takes an argument; every
         * loader ignores it and reads the stats stored by evaluate. For a count rule with
         * threshold 3, a count of 5 gives 5 > 3, which is true.
         */
        fun matches(): Boolean {
            val dynValue = metric.apply(threshold)
            return comparator.test(dynValue, threshold)
        }
    }

    // live statistics supplier
    private var stats: StatsCounters? = null
    /**
     * Stores the stats under the instance lock so the loaders see them, then checks rules in parse
     * order. The first failing rule is logged and ends evaluation with one result string. All
     * rules passing gives a second string, and an empty rule list gives a third.
     */
    fun evaluate(stats: StatsCounters): String {
        synchronized(this) {
            this.stats = stats
            if (rules.isNotEmpty()) {
                for (r in rules) {
                    if (!r.matches()) {
                        // The logged value is recomputed through the metric, so it reflects the
                        // same stats the failed check saw.
                        logger().info(
                            Base64XorKt.decode(byteArrayOf(), 249),
                            Base64XorKt.decode(byteArrayOf(), 133) + r.name +
                                Base64XorKt.decode(byteArrayOf(), 205) + r.metric.apply(r.threshold) + ")"
                        )
                        return Base64XorKt.decode(byteArrayOf(), 131)
                    }
                }
                return Base64XorKt.decode(byteArrayOf(), 202)
            }
            return Base64XorKt.decode(byteArrayOf(), 143)
        }
    }

    /**
     * Hash of the last rules text applied. It lets setRules skip reparsing identical text. A text
     * whose hash is 0 is always reparsed.
     */
    private var lastHash = 0

    // rule list preserved between calls
    private val rules: MutableList<Rule> = mutableListOf()
    // rule operators
    private val operators = hashMapOf<Char, PairPredicate<Number>>(
        '>' to GreaterThan(),
        '<' to LessThan(),
        '=' to EqualTo()
    )

    /**
     * Synchronized on the same monitor as evaluate, so rules are never rebuilt while an evaluation
     * is iterating them.
     */
    @Synchronized
    fun setRules(rulesText: String) {
        if (lastHash == rulesText.hashCode() && rulesText.hashCode() != 0) {
            logger().debug(Base64XorKt.decode(byteArrayOf(), 167), Base64XorKt.decode(byteArrayOf(), 89) + rulesText + "]")
            return
        }
        lastHash = rulesText.hashCode()
        logger().debug(Base64XorKt.decode(byteArrayOf(), 124), Base64XorKt.decode(byteArrayOf(), 0) + rulesText + "]")
        // Clearing happens before parsing, so rules that fail to parse are simply absent rather
        // than keeping older versions.
        rules.clear()
        // parse and store rules
        val ruleList = rulesText.trim().split(*charArrayOf()).map { it.trim() }
        if (ruleList.isEmpty()) {
            logger().warn(StringDecryptor.decodeString(byteArrayOf(), 102), StringDecryptor.decodeString(byteArrayOf(), 180))
            return
        }

        // Each rule string is parsed by a small state machine: name characters until the first
        // operator character, then threshold characters to the end.
        ruleList.forEachIndexed { index, ruleString ->
            val nameSb = StringBuilder()
            var operator: PairPredicate<Number>? = null
            var metricName = ""
            var thresholdText = ""
            var parseStep = 0  // 0=name,1=operator,2=threshold
            // iterate only when not whitespace
            for (char in ruleString) {
                // Whitespace is dropped anywhere in the rule, so "cnt > 10" parses the same as
                // "cnt>10".
                if (char <= ' ') continue // skip control chars and spaces
                val candidate = operators[char]
                // Only the first operator character is kept. Later ones match neither step, are
                // not appended, and are silently dropped, so "a>=5" becomes a > 5.
                if (candidate != null) {
                    if (parseStep == 0) {
                        metricName = nameSb.toString()
                        parseStep = 1
                    }
                    if (parseStep == 1) {
                        nameSb.clear()
                        parseStep = 2
                        operator = candidate
                    }
                } else nameSb.append(char)
            }
            if (parseStep == 2) thresholdText = nameSb.toString()
            // A rule is rejected when no operator was found, or when the name or threshold is
            // empty, as in ">5" or "a>". It is logged and skipped, and the rest of the list still
            // parses.
            if (parseStep != 2 || metricName.isEmpty() || operator == null || thresholdText.isEmpty()) {
                logger().info(
                    StringDecryptor.decodeString(byteArrayOf(), 192),
                    StringDecryptor.decodeString(byteArrayOf(), 78) + index +
                        StringDecryptor.decodeString(byteArrayOf(), 186) + ruleString + ")"
                )
            } else try {
                // toLong throws on non-integer thresholds such as "a>5.5". The catch below logs
                // the error and skips only that rule. The stored name is the whole rule string,
                // which is what evaluate logs on failure.
                rules.add(Rule(
                    comparator = operator,
                    metric = resolveMetric(metricName),
                    threshold = thresholdText.toLong(), name = ruleString
                ))
            } catch (e: Exception) {
                logger().error(
                    Base64XorKt.decode(byteArrayOf(), 229),
                    Base64XorKt.decode(byteArrayOf(), 249) + index +
                        Base64XorKt.decode(byteArrayOf(), 216) + ruleString + ")",
                    e
                )
            }
        }
    }

    // maps a metric name to the loader that reads it from the current statistics
    private fun resolveMetric(name: String): Transform<Number, Number> {
        // Unknown metric names are not rejected. They map to a constant 0, so such a rule compares
        // 0 with its threshold.
        return when (name) {
            StringDecryptor.decodeString(byteArrayOf(), 92) -> Transform { loadCount(this, it) }
            Base64XorKt.decode(byteArrayOf(), 128) -> Transform { loadSize(this, it) }
            StringDecryptor.decodeString(byteArrayOf(), 125) -> Transform { loadLimit(this, it) }
            StringDecryptor.decodeString(byteArrayOf(), 214) -> Transform { loadDuration(this, it) }
            Base64XorKt.decode(byteArrayOf(), 244) -> Transform { loadOffset(this, it) }
            StringDecryptor.decodeString(byteArrayOf(), 247) -> Transform { loadWidth(this, it) }
            StringDecryptor.decodeString(byteArrayOf(), 11) -> Transform { loadHeight(this, it) }
            Base64XorKt.decode(byteArrayOf(), 206) -> Transform { loadDepth(this, it) }
            Base64XorKt.decode(byteArrayOf(), 145) -> Transform { loadSeconds(this, it) }
            StringDecryptor.decodeString(byteArrayOf(), 108) -> Transform { loadRetries(this, it) }
            Base64XorKt.decode(byteArrayOf(), 160) -> Transform { loadTotal(this, it) }
            Base64XorKt.decode(byteArrayOf(), 62) -> Transform { loadScore(this, it) }
            Base64XorKt.decode(byteArrayOf(), 66) -> Transform { loadRate(this, it) }
            else -> Transform { zero(it) }
        }
    }

    // ---------- variable loaders ----------
    companion object {
        /**
         * Each loader reads one field of the stats last passed to evaluate and yields 0L while no
         * stats have been set.
         */
        private fun loadCount(rule: AdViewModel, any: Number): Number = rule.stats?.count ?: 0L
        private fun loadSize(rule: AdViewModel, any: Number): Number = rule.stats?.size ?: 0L
        private fun loadLimit(rule: AdViewModel, any: Number): Number = rule.stats?.limit ?: 0L
        private fun loadDuration(rule: AdViewModel, any: Number): Number = rule.stats?.duration ?: 0L
        private fun loadOffset(rule: AdViewModel, any: Number): Number = rule.stats?.offset ?: 0L
        private fun loadWidth(rule: AdViewModel, any: Number): Number = rule.stats?.width ?: 0L
        private fun loadHeight(rule: AdViewModel, any: Number): Number = rule.stats?.height ?: 0L
        private fun loadDepth(rule: AdViewModel, any: Number): Number = rule.stats?.depth ?: 0L
        /**
         * Milliseconds are converted to whole seconds by integer division, so 2500 gives 2.
         */
        private fun loadSeconds(rule: AdViewModel, any: Number): Number = (rule.stats?.elapsedMillis ?: 0L) / 1000L
        private fun loadRetries(rule: AdViewModel, any: Number): Number = rule.stats?.retries ?: 0L
        private fun loadTotal(rule: AdViewModel, any: Number): Number = rule.stats?.startTime ?: 0L
        private fun loadScore(rule: AdViewModel, any: Number): Number = rule.stats?.score ?: 0L
        private fun loadRate(rule: AdViewModel, any: Number): Number = rule.stats?.rate ?: 0L
        private fun zero(any: Number): Number { return 0L }
    }

    /**
     * The logger is fetched from the shared tracker on each use rather than being cached.
     */
    private fun logger(): AdLogger = UsageTracker.instance.getLogger()
}
