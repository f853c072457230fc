package app.core.net.route.service

/** A service reached by route path that the SDK starts once it is initialised. */
interface RouteService {
    fun start()
}
