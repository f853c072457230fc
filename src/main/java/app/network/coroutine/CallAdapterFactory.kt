package app.network.coroutine

/** The Flow call adapter factory, under the name the retrofit factories import. */
typealias CallAdapterFactory = app.network.retrofit.adapter.ErrorCallAdapterFactory
