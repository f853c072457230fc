package app.binding.action

import analytics.session.BusEvent

/** One thing the session's event bus does with each event it is handed. */
abstract class BindingAction {
    abstract fun dispatch(event: BusEvent)
}
