package app.lifecycle2

/** A page the content events can mark inactive (LifecycleTracker does when a notification is opened from it). */
interface Transaction2 {
    fun setActive(active: Boolean)
}
