/*
 * Holds an AdState together with the title, detail, code and mutable message that go with it.
 */
package app.rules.parse

import ad.space.AdState

data class ViewState(
    val state: AdState,
    val title: String,
    val detail: String,
    val code: Int,
    var message: String,
)
