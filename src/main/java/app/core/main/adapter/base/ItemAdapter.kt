package app.core.main.adapter.base

/** The base of the native-ad adapter object (app.core.main.ads.nativeview.AdBase); nothing calls a member of either. */
abstract class ItemAdapter
