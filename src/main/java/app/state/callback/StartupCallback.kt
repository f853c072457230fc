package app.state.callback

/** The callback a start is made with ([app.state.AppState.startWith]); AppState keeps it as its config. */
interface StartupCallback
