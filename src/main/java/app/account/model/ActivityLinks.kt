package app.account.model

/** A style entry of the banner config (lotteStyleCtr, animStyleCtr). */
class ActivityLinks
