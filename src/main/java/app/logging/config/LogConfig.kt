/*
 * Mutable holder of logging settings: every string defaults to empty, and the numeric limits
 * default to 2, 100 and 1.
 */
package app.logging.config

data class LogConfig(
    var name: String = "",
    var tag: String = "",
    var message: String = "",
    var level: String = "",
    var host: String = "",
    var path: String = "",
    var scheme: String = "",
    var version: String = "",
    var token: String = "",
    var suffix: String = "",
    var maxFileCount: Int = 2,
    var maxFileSizeMb: Int = 100,
    var minLevel: Int = 1
)
