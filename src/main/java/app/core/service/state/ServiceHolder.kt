package app.core.service.state

/** A service state: active or not. */
interface ServiceHolder {
    fun isActive(): Boolean
}
