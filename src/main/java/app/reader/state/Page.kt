package app.reader.state

import app.charge.main.page.content.PageEvent

/** The state of the current connection and the text the screens show for it. */
data class Page(val state: PageEvent.PageState, val text: String?)
