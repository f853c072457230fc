package app.cache.model

/** The page a charge page shows in its host: the info, the animation or the banner page. */
enum class DialogOptions {
    BANNER_DIALOG,
    INTERSTITIAL_DIALOG,
    REWARD_DIALOG
}
