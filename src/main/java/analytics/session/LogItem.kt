package analytics.session

/** One parameter of a tracked event: text goes in [value1], numbers in [value2], told apart by [section]. */
class LogItem(val name: String, val section: TotalSection, val value1: String = "", val value2: Int = 0) {

    enum class TotalSection(val type: Int) { VALUE_ONE(1), VALUE_TWO(2) }

    companion object {
        /** The section whose values compare as text. */
        @JvmField
        val keyType = TotalSection.VALUE_ONE

        fun of(name: String, value: Any?): LogItem =
            if (value is Number) LogItem(name, TotalSection.VALUE_TWO, value2 = value.toInt())
            else LogItem(name, TotalSection.VALUE_ONE, value1 = value?.toString() ?: "")
    }
}
