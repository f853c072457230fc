package app.platform.core.privacy.consent.model.settings

/** What the user allowed: personalised content and ads. */
data class ConsentSettings(val personalizedContent: Boolean, val personalizedAds: Boolean)
