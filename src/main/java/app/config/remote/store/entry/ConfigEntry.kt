package app.config.remote.store.entry

/** The remote config entries a route path can name by key (its second segment); none is given in the code. */
enum class ConfigEntry(val cfgKey: String)
