package app.common.context

/** The running Application's holder under the name this package's callers import. */
typealias AppContextHolder = app.core.viewmodel.AppContextHolder
