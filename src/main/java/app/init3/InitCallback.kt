package app.init3

import app.state.callback.StartupCallback

/** The callback the process start hands to [app.state.AppState.startWith]. */
class InitCallback : StartupCallback
