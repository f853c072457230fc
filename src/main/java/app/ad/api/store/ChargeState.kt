/*
 * Holds mutable charge values, each starting at zero, false, an empty string or null.
 */
package app.ad.api.store

class ChargeState {
    var count: Int = 0
    var duration: Int = 0
    var enabled: Boolean = false
    var code: Int = 0
    var message: String = ""
    var extras: Map<String?, String?>? = null
    var hint: String = ""
    var label: String = ""
    var title: String = ""
    var subtitle: String = ""
}
