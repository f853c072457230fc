/*
 * Holds IP lookup details as seven mutable strings, each tagged with @SerializedName using its own
 * property name as the key and each starting as an empty string.
 */
package app.log.api

import app.json.annotations.SerializedName

class IpInfo {
    @SerializedName("ip")
    public var ip: String = ""
    
    @SerializedName("hostname")
    public var hostname: String = ""
    
    @SerializedName("city")
    public var city: String = ""
    
    @SerializedName("region")
    public var region: String = ""
    
    @SerializedName("country")
    public var country: String = ""
    
    @SerializedName("loc")
    public var loc: String = ""
    
    @SerializedName("org")
    public var org: String = ""
}
