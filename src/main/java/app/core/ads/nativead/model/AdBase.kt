package app.core.ads.nativead.model

/** A native ad's base record, as TextHelper.requireAllNonNull checks it. */
open class AdBase
