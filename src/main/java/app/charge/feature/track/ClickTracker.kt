package app.charge.feature.track

/** Whether a row of the charge pages' list has been clicked. */
object ClickTracker {
    @Volatile
    var clicked: Boolean = false
        private set

    fun markClicked(value: Boolean) {
        clicked = value
    }
}
