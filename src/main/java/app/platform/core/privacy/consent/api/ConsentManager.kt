package app.platform.core.privacy.consent.api

import app.core.net.api.privacy.PrivacyState
import app.platform.core.privacy.consent.model.ConsentInfo
import app.platform.core.privacy.consent.model.settings.ConsentSettings

/** The user's consent, read from the privacy agreement state. */
class ConsentManager private constructor() {

    fun getConsentInfo(): ConsentInfo = ConsentInfo(isAgreed())

    fun getConsentSettings(): ConsentSettings = ConsentSettings(isAgreed(), isAgreed())

    private fun isAgreed(): Boolean = PrivacyState.getAgreedState().value == true

    companion object {
        private val holder by lazy { ConsentManager() }

        @JvmStatic
        fun getInstance(): ConsentManager = holder
    }
}
