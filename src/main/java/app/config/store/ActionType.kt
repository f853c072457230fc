package app.config.store

/** The step a route link asks for before its page opens (com.zenvavex.RouteActivity's action extra). */
enum class ActionType {
    SHOW_DIALOG,
    LOAD_RESOURCE;

    val value: String get() = name
}
