package lib.module.common.service.state

/** A change of the app state the main screen follows: status 1 means the state changed. */
class StateEvent(val status: Int)
