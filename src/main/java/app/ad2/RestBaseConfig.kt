package app.ad2

/** Which set of pages a charge page may lead on to (see BaseChargePage.getAllowedPageIds). */
enum class RestBaseConfig {
    PRACTICAL,
    ADDITIONAL,
    MINIMAL
}
