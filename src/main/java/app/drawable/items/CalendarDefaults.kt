package app.drawable.items

/** A named day (the days page's node): its name and its time in milliseconds; stored as JSON. */
data class CalendarDefaults(
    val name: String,
    val days: Long,
)
