/*
 * Declares four boolean feature switches and two fixed implementations, one answering false to all
 * of them and one answering true to all. Callers reach these through the companion's enabled and
 * disabled properties.
 */
package app.route.registry

interface FeatureFlags {
    val isTestMode: Boolean

    val isPremium: Boolean

    val isOffline: Boolean

    val isVerbose: Boolean

    // Shared flag sets with every flag off or on, created on first use
    companion object FlagsHolder {
        /**
         * lazy uses synchronized initialization by default, so each flag set is built once, even
         * across threads, and the same instance is returned afterwards.
         */
        private val disabledFlags = lazy { DisabledFlags() }
        private val enabledFlags = lazy { EnabledFlags() }

        val enabled: FeatureFlags get() = enabledFlags.value
        val disabled: FeatureFlags get() = disabledFlags.value
    }

    class DisabledFlags : FeatureFlags {
        override val isTestMode: Boolean
            get() = false

        override val isPremium: Boolean
            get() = false

        override val isOffline: Boolean
            get() = false

        override val isVerbose: Boolean
            get() = false
    }

    class EnabledFlags : FeatureFlags {
        override val isTestMode: Boolean
            get() = true

        override val isPremium: Boolean
            get() = true

        override val isOffline: Boolean
            get() = true

        override val isVerbose: Boolean
            get() = true
    }
}
