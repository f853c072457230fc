package app.ads.config.cell

/** How a rule compares a counted value with its threshold; [symbol] is the SQL operator. */
enum class CompareOperator(val symbol: String) {
    EQ("="), NE("!="), GT(">"), LT("<"), GE(">="), LE("<=");

    companion object {
        /** The operator named by a rule's compare type, by name or by symbol; null when none matches. */
        @JvmStatic
        fun fromString(op: String?): CompareOperator? =
            values().firstOrNull { it.name.equals(op?.trim(), ignoreCase = true) || it.symbol == op?.trim() }
    }
}
