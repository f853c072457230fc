package sdk.module.loader

/** Module priorities: a higher value runs earlier. */
enum class InitPriority(val value: Int) {
    STORAGE(100),
    ANALYTICS(50),
    NORMAL(0);

    companion object {
        @JvmStatic
        fun defaultPriority(): Int = NORMAL.value
    }
}
