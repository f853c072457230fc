package ads.nativeview

/** The Baidu adapters' shared pieces. */
object AdAdapterBase {
    @JvmField
    val ThreadHelper = ads.nativeview.ThreadHelper
}
