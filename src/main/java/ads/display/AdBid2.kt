/*
 * Value type for a loaded ad's price, currency and network.
 */
package ads.display

data class AdBid2(val price: Double, val currency: String, val network: String)
