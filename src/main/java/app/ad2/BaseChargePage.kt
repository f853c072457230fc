/*
 * Serves as the base for a page that, once shown, initializes an ad provider with a
 * ReadingProgress built from the page's config and id list, then records an analytics event,
 * stamps the config timestamp and requests a sync. Callers enter through tryShow, launchForTag or
 * showWithCallback. When needsPermission is true, launch waits for the permission result;
 * otherwise it runs at once. getConfig builds the TransferTask from createConfig on first use and
 * caches it, so every later call shares that instance. Separate show methods either hand ad
 * display to the provider or place a fragment chosen by DialogOptions or agreement state into a
 * container.
 */
package app.ad2

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.cache.PackageUtils
import app.cache.StorageUtils
import app.cache.model.DialogOptions
import app.cache.model.Itinerary
import app.cache.model.MenuSection
import app.cache.model.ReadingProgress
import app.cache.model.TransferTask
import app.charge.ui.detail.BannerFragment
import app.charge.ui.detail.ChargeAnimationFragment
import app.charge.ui.detail.ChargeInfoFragment
import app.core.geometry.SourceHub
import app.core.net.api.AnalyticsReporter
import app.core.net.api.AppSdk
import app.core.viewmodel.AppContextHolder
import app.device.ResourceHelper
import app.device.SpanStyler
import app.dialog3.PermissionRequester
import app.download.model.ResultCallback
import app.items.list.fragment.ItemListFragment2
import app.res.about.FragmentNavigator
import app.sync.SyncScheduler
import analytics.events.AnalyticsEvents
import app.util.crypto.decodeText
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

abstract class BaseChargePage {

    /**
     * Read by isWithinWindow; a value of 0 makes that check false for any current clock.
     */
    var lastTimestamp: Long = 0L
    var charged: Boolean = false

    private var config: TransferTask? = null
    private val resultData = ResultData()
    /**
     * launch initializes this provider, and the request getters and show methods read from the
     * same instance.
     */
    private val fragmentHelper: AdProvider = ApiClientFactory()

    abstract fun createConfig(): TransferTask

    /**
     * refreshPageIds also overwrites pageIds as a side effect, and openPage is called with no
     * value, so the config-name analytics event is sent.
     */
    fun launch(context: Context) {
        val o = ReadingProgress(
            index = getConfig().id,
            pageList = refreshPageIds(),
            titleAlt = NativeStringDecoder.decodeString(byteArrayOf(), 138),
            authorAlt = NativeStringDecoder.decodeString(byteArrayOf(), 198),
            pathAlt = decodeText(byteArrayOf(), 141)
        )
        fragmentHelper.initialize(context, o)
        openPage()
    }

    open var skipEnabled: Boolean = false

    fun getConfig(): TransferTask = config ?: createConfig().also { config = it }

    fun getResultData(): ResultData = resultData

    var pageTag: String = decodeText(byteArrayOf(), 92)

    open var onResult: ((Boolean) -> Unit)? = null

    var pageType: BaseNativeAd = BaseNativeAd.DEFAULT

    open fun getIconRes(): Int = R.drawable.ukb
    open fun getDescription(): String = decodeText(byteArrayOf(), 31)
    open fun getNameById(id: Int): String {
        // Returns an empty string when no registry entry has this id or the matched page's config
        // name is null.
        return ItemRegistry.instances.getInstance().getPageMap().entries.find { it.key == id }?.value?.getConfig()?.name ?: ""
    }

    open var pageIds: List<Int> = ArrayList()

    open fun refreshPageIds(): List<Int>? {
        // The !! throws NullPointerException when loadPageIds returns null, which aborts launch
        // before the provider is initialized.
        pageIds = loadPageIds()!!
        return pageIds
    }

    open fun getPrimaryRequest(): Itinerary? = fragmentHelper.interstitialAd
    open fun getSecondaryRequest(): Itinerary = fragmentHelper.bannerAd
    open fun getTertiaryRequest(): Itinerary = fragmentHelper.rewardAd
    open fun getFallbackRequest(): MenuSection? = null
    open fun getAllowedPageIds(): MutableList<Int>? {
        // The page's own config id is appended last, so it is in the list under every
        // RestBaseConfig value.
        return when (ItemRegistry.instances.getInstance().getRestBaseConfig()) {
            RestBaseConfig.PRACTICAL, RestBaseConfig.ADDITIONAL -> arrayListOf(
                17, 27, 28, 29, 32, 30, 31, 34, 37, 38,
                36, getConfig().id
            )
            RestBaseConfig.MINIMAL -> arrayListOf(17, 20, 18, 28, 29, getConfig().id)
        }
    }

    open fun hasInstalledApp(appType: Int): Boolean {
        val packages = with(PackageUtils) { AppContextHolder.getContext().getFilteredInstalledPackages() }
        // Only appType 4 and 2 are matched, each against one package name; any other value returns
        // false, although the package list is still queried.
        return when (appType) {
            4 -> packages.any { it.packageName == NativeStringDecoder.decodeString(byteArrayOf(), 56) }
            2 -> packages.any { it.packageName == NativeStringDecoder.decodeString(byteArrayOf(), 36) }
            else -> false
        }
    }

    open fun formatSizeSummary(size: Long, count: Long): CharSequence {
        val list = mutableListOf<CharSequence>()
        // Size
        val sizeStr = if (size <= 10 * 1024 * 1024) {
            "${(10..15).random()}.${(0..9).random()}${decodeText(byteArrayOf(), 103)}"
        } else {
            "${StorageUtils.formatSizeShort(size)}${StorageUtils.sizeUnit(size)}"
        }
        val sizePart = String.format(ResourceHelper.getString7(R.string.hfa), sizeStr)
        val spannableSize = SpanStyler.sizeAll(sizePart, arrayOf(sizeStr), 22)
        // Count
        val countVal = if (count <= 10) (10..15).random() else count
        val countStr = countVal.toString()
        val countPart = String.format(ResourceHelper.getString7(R.string.x_v), countStr)
        val spannableCount = SpanStyler.sizeAll(countPart, arrayOf(countStr), 22)
        // Choose randomly
        if (list.isEmpty()) {
            list.add(spannableSize)
            list.add(spannableCount)
        }
        return list.shuffled().take(1)[0]
    }

    open fun isCompact(): Boolean = false
    open fun getExtraLabels(): List<String>? = null
    open fun isOverlayEnabled(): Boolean = false
    open fun needsPermission(): Boolean = false

    open fun showPrimaryAd(activity: FragmentActivity, container: ViewGroup,  onResult: ResultCallback<Boolean>) {
        fragmentHelper.showInterstitial(activity, container,  onResult)
    }

    open fun showSecondary(activity: FragmentActivity, container: ViewGroup,  onResult: ResultCallback<Boolean>) {
        fragmentHelper.loadBanner(activity, container,  onResult)
    }

    open fun showTertiary(activity: FragmentActivity, container: ViewGroup,  onResult: ResultCallback<Boolean>) {
        fragmentHelper.showBanner(activity, container, onResult)
    }

    open  var retryCount: Int = 0

    /**
     * A fragment is shown only when AppSdk reports no agreement; options is not used when choosing
     * it.
     */
    open fun showPage(activity: FragmentActivity, container: ViewGroup, options: DialogOptions) {
        createOptionalFragment(options)?.let { fragment ->
            val fm = activity.supportFragmentManager
            FragmentNavigator.instance.showFragment(fm, fragment, container.id)
        }
    }

    open fun showFragmentPage(activity: FragmentActivity, container: ViewGroup, options: DialogOptions) {
        createFragment(options)?.let { fragment ->
            val fm = activity.supportFragmentManager
            FragmentNavigator.instance.showFragment(fm, fragment, container.id)
        }
    }

    private fun createOptionalFragment(options: DialogOptions): Fragment? =
        if (AppSdk.instance.isAgreed()) null else createResultFragment()

    private fun createResultFragment(): Fragment {
        val list = loadPageIds()
        // Sets 201 when loadPageIds returns a non-empty list and 202 when it returns null or
        // empty; ItemListFragment2 is returned either way.
        retryCount = if (list?.isNotEmpty() == true) 201 else 202
        return ItemListFragment2()
    }

    private fun createFragment(options: DialogOptions): Fragment? {
        // Only these three options map to a fragment; any other returns null, so showFragmentPage
        // adds nothing.
        return when (options) {
            DialogOptions.BANNER_DIALOG -> ChargeInfoFragment()
            DialogOptions.INTERSTITIAL_DIALOG -> ChargeAnimationFragment()
            DialogOptions.REWARD_DIALOG -> BannerFragment()
            else -> null
        }
    }

    open fun onClosed() {}
    open fun onFinish(callback: (() -> Unit)? = null) {}

    open fun tryShow(context: Context): Boolean {
        // If the permission callback arrives after showWithCallback returns, tryShow returns this
        // initial true whatever the outcome.
        var result = true
        showWithCallback(context) { result = it }
        return result
    }

    fun launchForTag(context: Context, tag: String): Boolean {
        // Sets pageTag first, then follows the same path as tryShow.
        pageTag = tag
        return tryShow(context)
    }

    /**
     * 180000 ms is three minutes since lastTimestamp.
     */
    fun isWithinWindow(): Boolean = System.currentTimeMillis() - lastTimestamp < 180000L
    open fun loadPageIds(): List<Int>? = SourceHub.obtain().queryIndices(this)
    open fun findPageById(id: Int): BaseChargePage? {
        return ItemRegistry.instances.getInstance().getPageMap().entries.find { it.key == id }?.value
    }

    /**
     * When permission is needed, the return value is true only if a grant was delivered before
     * requestPermissions returned; callback still receives the later result.
     */
    open fun showWithCallback(context: Context, callback: ((Boolean) -> Unit)? = null): Boolean {
        var showResult = false
        if (needsPermission()) {
            requestPermissions(context) { granted ->
                if (granted) {
                    showResult = true
                    launch(context)
                }
                callback?.invoke(granted)
            }
        } else {
            showResult = true
            launch(context)
            callback?.invoke(true)
        }
        return showResult
    }

    fun openPage(value: String? = null) {
        // A null or empty value sends the config-name event, otherwise the value goes to
        // AnalyticsReporter as is.
        if (value.isNullOrEmpty()) {
            AnalyticsEvents.sendEventValue07(getConfig().name)
        } else {
            AnalyticsReporter.sendMessage(value)
        }
        // The timestamp is set after the event is sent, then sync(false) is requested on the
        // shared scheduler.
        getConfig().timestamp = System.currentTimeMillis()
        SyncScheduler.instance.sync(false)
    }

    fun requestPermissions(context: Context, callback: (Boolean) -> Unit) {
        // A context that is not a FragmentActivity gets false at once, so showWithCallback never
        // launches for it.
        if (context is FragmentActivity)
            PermissionRequester.requestActivityPermissionWithTag(
                context,
                getConfig().name
            ) {
                callback.invoke(it)
            }
        else callback.invoke(false)
    }

}
