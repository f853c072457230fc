package app.navigation.web

/** The browser kernel's page title holder, filled by [RouteNavigator.RouteParams.applyTitleTo]. */
class HttpClient {
    var title: String = ""
}
