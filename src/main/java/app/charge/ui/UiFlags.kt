package app.charge.ui

// The flag CallbackObserver reads before it hands a value on; nothing sets it.
object UiFlags {
    @JvmField
    val flag: Int = 0
}
