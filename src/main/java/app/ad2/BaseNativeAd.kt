package app.ad2

/** The kind of a charge page (BaseChargePage.pageType). */
enum class BaseNativeAd {
    DEFAULT
}
