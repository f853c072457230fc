package app.router

/** Route navigation (app.router.launcher.Router2) under the name the navigation helpers and hosts import. */
typealias Router2 = app.router.launcher.Router2
