package app.core.net.api.prefs

/** The SDK's expiry store; AppSdk holds it lazily and calls no member of it yet. */
object ExpiryManager
