package app.main.feature.pages.charge.rules

import app.ad2.SettingsHelper

// Whether a charge page words its result with its preset text instead of figures: so under the reduced page set.
class ResultMode private constructor() {

    fun isPreset(): Boolean = SettingsHelper.getInstance().isCompactMode()

    companion object {
        private val mode by lazy { ResultMode() }

        @JvmStatic
        fun getInstance(): ResultMode = mode
    }
}
