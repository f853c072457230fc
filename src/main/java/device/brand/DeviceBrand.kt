package device.brand

// Which maker's settings pages this device has (StoreFactory picks the launcher by it). Which maker each check means
// stands nowhere in the tree, so none matches and StoreFactory takes the system's pages.
object DeviceBrand {

    fun usesOemSettings(): Boolean = false

    fun usesVendorSettings(): Boolean = false

    fun usesBrandSettings(): Boolean = false

    fun usesBrandStatus(): Boolean = false
}
