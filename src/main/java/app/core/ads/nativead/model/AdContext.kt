package app.core.ads.nativead.model

/** The context a native ad is loaded in, as TextHelper.requireAllNonNull checks it. */
open class AdContext
