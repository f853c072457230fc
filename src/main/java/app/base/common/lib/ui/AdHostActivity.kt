package app.base.common.lib.ui

/** Marks an Activity that hosts an ad; the SDK counts such activities while they live. */
interface AdHostActivity
