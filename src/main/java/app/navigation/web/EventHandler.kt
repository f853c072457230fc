package app.navigation.web

/** The browser kernel's page parameters, filled by [RouteNavigator.RouteParams.applyTo]. */
class EventHandler {
    var url: String = ""
    var extra: String = ""
    var referer: String = ""
    var enabled: Boolean = false
}
