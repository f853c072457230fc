package app.cache.model

data class Ranking(
    val priority: Int,
    val label: String,
    val tag: String,
    var rank: Int
) : Comparable<Ranking> {
    companion object {
        const val PRIORITY_LOW = 1
        const val PRIORITY_MEDIUM = 2
        const val PRIORITY_HIGH = 3
    }

    var position: Int = 1  // Starts at 1; changed only through the setter

    // Comparison logic for sorting rankings; negative ranks sort after all others
    override fun compareTo(other: Ranking): Int {
        return when {
            this.rank == other.rank -> 0
            this.rank <= -1 -> 1
            other.rank <= -1 -> -1
            this.rank > other.rank -> 1
            else -> -1
        }
    }
}
