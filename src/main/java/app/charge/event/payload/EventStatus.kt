package app.charge.event.payload

/** The statuses a page's ad reports: its load is done. */
enum class EventStatus {
    COMPLETED
}
