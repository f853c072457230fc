package app.platform.core.privacy.consent.model

/** The user's consent as the SDK reads it. */
data class ConsentInfo(val agreed: Boolean)
