package app.account.model

/** The banner config's highAdScenes block. */
class HighAdScenes
