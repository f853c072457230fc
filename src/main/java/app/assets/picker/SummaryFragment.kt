/*
 * Builds the rows of a read-only summary list: each nested class is a TextItemBase row whose
 * suspending computeValue reads app SDK, remote config, cache store or session state and returns
 * the text to show. loadItems creates the rows in a fixed order, which is the order they appear in
 * the list, and the base fragment shows them through the RecyclerView the binding supplies.
 * onActivityCreated gives the binding the view model, then in a UI coroutine waits for prepare
 * before observing the ready signal. Four rows override onAttach to open a dialog on the hosting
 * activity. Several computeValue bodies call blockingGet on RxJava Singles, so they hold the
 * calling thread until the cache or config read finishes.
 */
package app.assets.picker

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ad.NetworkConfig
import app.storage.usage.UsageTracker
import app.core.net.api.AppSdk
import app.ads.config.RemoteConfig
import app.account.model.AdDownloadConfig
import app.account.model.TagList
import databinding.BaseSwitchBinding
import app.assets.core.base.remote.status.RemoteStatus
import app.assets.core.base.session.holder.SessionHolder
import app.ads.splash.facade.SplashFacade
import app.assets.core.router.NavigationRouter
import app.request.builder.DelegatingRouter
import app.route.state.StateStore
import app.config.strings.SecondaryStrings
import app.text.decode.StringDecoder
import app.cache.db.CacheStore
import app.net.logging.facade.LogFacade
import app.lib.common.util.ui.context.ext.findActivity
import app.text.builder.common.appendAndReturn
import app.text.builder.common.appendDecodedIntToString
import app.text.builder.common.appendDecodedString
import app.text.builder.common.appendDecodedTextReturn
import app.text.builder.common.appendDecodedWithSuffix
import app.text.builder.common.appendIntCharToString
import app.text.builder.common.appendStringCharToString
import app.text.builder.common.builderOf
import app.text.builder.common.builderOfChar
import app.text.strings.codec.impl.decodeText
import com.x.q.NativeStringDecoder
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.abs
import kotlinx.coroutines.launch

class SummaryFragment : BaseFragment() {

    /**
     * Lazy, so ViewModelProvider is only asked for the view model on first use, which is in
     * onActivityCreated once the fragment is attached to its host.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(SwitchViewModel::class.java) }

    /**
     * Assigned only in inflateBinding; reading it earlier, for example through getRecyclerView,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: BaseSwitchBinding

    override fun getRecyclerView() = binding.recyclerView

    /**
     * also keeps the created binding in the field so later calls reach the same views;
     * attachToParent false leaves adding the root view to the caller.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        BaseSwitchBinding.inflate(inflater, parent, false).also { binding = it }

    /**
     * The order of the addItem calls is the display order; the initial capacity of 16 is below the
     * 21 rows added, so the list grows as they are added.
     */
    override suspend fun loadItems(): ArrayList<ListItem> {
        val list = ArrayList<ListItem>(16)
        addItem(list, AppNameItem())
        addItem(list, StatusItem())
        addItem(list, ChannelItem())
        addItem(list, VersionItem())
        addItem(list, DeviceIdItem())
        addItem(list, PlatformItem())
        addItem(list, ProcessItem())
        addItem(list, ConfigItem())
        addItem(list, SessionItem())
        addItem(list, ListCountItem())
        addItem(list, ConnectionInfoItem())
        addItem(list, ChildCountItem())
        addItem(list, PreferencesItem())
        addItem(list, LogLevelItem())
        addItem(list, HostItem())
        addItem(list, UserItem())
        addItem(list, DateItem())
        addItem(list, NetworkItem())
        addItem(list, LatencyItem())
        addItem(list, BuildItem())
        addItem(list, SettingsItem())
        return list
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Set before the coroutine starts so the layout's bindings already see the view model when
        // they are first evaluated.
        binding.viewModel = viewModel

        // prepare suspends, and the observer is registered only after it returns, so onReady
        // cannot run before preparation; the observer is bound to the fragment's lifecycle and
        // calls onReady on every emission.
        uiScope().launch {
            viewModel.prepare()
            viewModel.readyLiveData().observe(this@SummaryFragment) {
                viewModel.onReady()
            }
        }
    }

    /**
     * Writes the app name to the log under a tag before returning the same value as the row text.
     */
    class AppNameItem : TextItemBase(NativeStringDecoder.decodeString(byteArrayOf(), 225)) {
        override suspend fun computeValue(): CharSequence {
            LogFacade.warnTagged(NativeStringDecoder.decodeString(byteArrayOf(), 162), NativeStringDecoder.decodeString(byteArrayOf(), 92) + SecondaryStrings.appName)
            return SecondaryStrings.appName
        }
    }

    class StatusItem : TextItemBase(decodeText(byteArrayOf(), 249)) {
        /**
         * The channel value is shown through its toString.
         */
        override suspend fun computeValue() = AppSdk.getChannel().toString()
    }

    class VersionItem : TextItemBase(NativeStringDecoder.decodeString(byteArrayOf(), 248)) {
        /**
         * Calls super first, then opens the dialog only when the context resolves to an activity;
         * a null context or no activity opens nothing, and the empty subscribeBy ignores the
         * dialog's result.
         */
        override fun onAttach(ctx: Context?, position: Int) {
            super.onAttach(ctx, position)
            ctx?.let { findActivity(it) }?.let {
                VersionDialog.newInstance().showDialog(it.supportFragmentManager, decodeText(byteArrayOf(), 163)).subscribeBy { }
            }
        }

        override suspend fun computeValue(): CharSequence {
            // Any exception from the package lookup, such as the package not being found, returns
            // the fallback text at once instead of a version.
            val info = try {
                context.packageManager.getPackageInfo(context.packageName, 0)
            } catch (ex: Exception) {
                return decodeText(byteArrayOf(), 14)
            }

            // Shape is versionName, separator text, versionCode, then ')'; versionName "1.2" with
            // versionCode 5 gives "1.2", the separator, then "5)".
            return StringBuilder()
                .append(info.versionName)
                .append(decodeText(byteArrayOf(), 140))
                .appendIntCharToString(info.versionCode, ')')
        }
    }

    class ChannelItem : TextItemBase(decodeText(byteArrayOf(), 130)) {
        override suspend fun computeValue(): CharSequence {
            val config = AppSdk.getConfig()
            // Joins the login state's value and the language with fixed texts between them.
            return decodeText(byteArrayOf(), 13) +
                    "${config.getLoginState().value}" +
                    NativeStringDecoder.decodeString(byteArrayOf(), 236) + config.getLanguage()
        }
    }

    class DeviceIdItem : TextItemBase(NativeStringDecoder.decodeString(byteArrayOf(), 253)) {
        override suspend fun computeValue() = AppSdk.getSecretKey()
    }

    class PlatformItem : TextItemBase(decodeText(byteArrayOf(), 128)) {
        override suspend fun computeValue() = decodeText(byteArrayOf(), 213) + AppSdk.getImei()
    }

    class ConfigItem : TextItemBase(NativeStringDecoder.decodeString(byteArrayOf(), 56)) {
        override suspend fun computeValue() = AppSdk.getPlatformName() +
                NativeStringDecoder.decodeString(byteArrayOf(), 100) +
                AppSdk.getServerUrl() + ")"
    }

    class SessionItem : TextItemBase(NativeStringDecoder.decodeString(byteArrayOf(), 165)) {
        override suspend fun computeValue() = AppSdk.getOaid()
    }

    class ProcessItem : TextItemBase(NativeStringDecoder.decodeString(byteArrayOf(), 16)) {
        override suspend fun computeValue() = AppSdk.getDeviceId()
    }

    class ListCountItem : TextItemBase(NativeStringDecoder.decodeString(byteArrayOf(), 146)) {
        override suspend fun computeValue(): CharSequence {
            // Three outcomes: no response gives one fallback text, an empty item list another,
            // otherwise a prefix plus the count and ']', so 3 items end in "3]".
            val response = NetworkConfig.getInstance().getResponse()
                ?: return decodeText(byteArrayOf(), 38)
            return if (response.getItems().isEmpty()) {
                decodeText(byteArrayOf(), 235)
            } else {
                decodeText(byteArrayOf(), 226) + response.getItems().size + "]"
            }
        }
    }

    class ConnectionInfoItem : TextItemBase(NativeStringDecoder.decodeString(byteArrayOf(), 117)) {

        // Compares the stored timestamp with the given latency (in seconds) and formats the result.
        private fun describeLatency(latency: Long, prefix: String): String {
            // Maps the stored time from loadConfigSingle and blocks on it, so the calling
            // coroutine's thread waits for the read; only a positive latency is compared, and 0 or
            // negatives keep the default suffix.
            return AppSdk.loadConfigSingle().map { lastTime ->
                var suffix = decodeText(byteArrayOf(), 116)
                if (latency > 0) {
                    // Milliseconds to whole seconds by integer division, so 2999 ms counts as 2;
                    // abs also makes a stored time in the future count as elapsed. With latency 30
                    // and the last time 10 s ago, 10 < 30 picks the other suffix.
                    val diff = abs(System.currentTimeMillis() - lastTime) / 1000
                    if (diff < latency) {
                        suffix = NativeStringDecoder.decodeString(byteArrayOf(), 162)
                    }
                }
                // -1, the value callers pass when the banner config is missing, shows a fixed text
                // instead of the number; any other latency, 0 included, is printed as digits.
                val data = when (latency) {
                    -1L -> NativeStringDecoder.decodeString(byteArrayOf(), 160)
                    else -> latency.toString()
                }
                val builder = builderOf(prefix)
                appendDecodedString(byteArrayOf(), 101, builder, data)
                appendDecodedTextReturn(byteArrayOf(), 218, builder, suffix)
            }.blockingGet()
        }

        /**
         * Unlike the other rows that open dialogs, this override never calls super.onAttach.
         */
        override fun onAttach(ctx: Context?, position: Int) {
            ctx?.let { findActivity(it) }?.let {
                ConnectionDialog.create().showDialog(it.supportFragmentManager, decodeText(byteArrayOf(), 59)).subscribeBy {
                }
            }
        }

        /**
         * Every part is computed before the final check, so the blocking cache reads for the retry
         * and detail text run even when the config is null or empty; only the return picks which
         * text to show.
         */
        override suspend fun computeValue(): CharSequence {
            val config = RemoteConfig.getService()
            val banner = config?.getBannerConfig()

            // joinToString uses its default ", " separator; the result is null when the banner or
            // its item list is null.
            val configItems = banner?.getConfigItems()?.joinToString { item ->
                "${item.getKey()}(${item.getValue()})"
            }

            // Only with a banner config: adds a blocking read of a cached int keyed by
            // StringDecoder.getUrlValue, shown next to the banner's retry count in parentheses.
            val related = config?.getBannerConfig()?.let {
                val relatedItems = it.getRelatedItems()?.joinToString { item ->
                    "${item.getKey()}(${item.getValue()})"
                }
                val cached = CacheStore.getRxCacheInstance().getIntSingle(StringDecoder.getUrlValue()).blockingGet()
                val retryCount = it.getRetryCount()
                val builder = StringBuilder()
                builder.append(NativeStringDecoder.decodeString(byteArrayOf(), 165))
                builder.append(it.getTitle())
                appendDecodedWithSuffix(byteArrayOf(), 61, builder, relatedItems)
                val text = builder.append(NativeStringDecoder.decodeString(byteArrayOf(), 214))
                    .append(cached)
                    .append('(')
                    .append(retryCount)
                appendAndReturn(byteArrayOf(), 94, text)
            }
            val sources = config?.getNovelConfig()?.let {
                StringBuilder().append(decodeText(byteArrayOf(), 85))
                    .append(it.getTab1()?.getType()).append(NativeStringDecoder.decodeString(byteArrayOf(), 60))
                    .append(it.getTab2()?.getType()).append(NativeStringDecoder.decodeString(byteArrayOf(), 107))
                    .append(it.getTab3()?.getType()).append(decodeText(byteArrayOf(), 178))
                    .append(it.getTab4()?.getType()).toString()
            }
            // The SDK part is null when there is no SDK config, and the summary helper then
            // receives that null.
            val sdk = config?.getSdkConfig()
                ?.let { decodeText(byteArrayOf(), 60) + it.getSdkType() }

            // Any null along the chain counts as 0 devices.
            val devCount = config?.getAdConfig()?.getDevices()?.size ?: 0
            val devText = appendDecodedIntToString(byteArrayOf(), 202, StringBuilder(), devCount)

            // Each latency falls back to -1 when the banner is missing, which makes
            // describeLatency print its placeholder text instead of a number.
            val latencyA = describeLatency(
                banner?.latencyA ?: -1L,
                decodeText(byteArrayOf(), 250)
            )
            val latencyB = describeLatency(
                banner?.latencyB ?: -1L,
                decodeText(byteArrayOf(), 101)
            )
            val latencyC = describeLatency(
                banner?.latencyC ?: -1L,
                NativeStringDecoder.decodeString(byteArrayOf(), 254)
            )
            // Both retry limits default to 50 when the config or banner is missing.
            val retryCount = config?.getBannerConfig()?.retryLimit ?: 50
            // Blocking cache read keyed by StringDecoder.decodeKey, shown with the retry limit as
            // "value(limit)".
            val key = CacheStore.getRxCacheInstance().getIntSingle(StringDecoder.decodeKey()).blockingGet()
            val retryText = StringBuilder().append(decodeText(byteArrayOf(), 237))
                .append(key).append('(')
                .append(retryCount).append(')')
                .toString()

            val retryLimit2 = config?.getBannerConfig()?.retryLimit2 ?: 50
            val storedValue = CacheStore.getRxCacheInstance().getIntSingle(StringDecoder.decodeName()).blockingGet()
            val label = config?.getBannerConfig()?.getLabel()
            val desc = config?.getBannerConfig()?.getDesc()
            val note = config?.getBannerConfig()?.getNote()
            val hint = config?.getBannerConfig()?.getHint()
            val items = config?.getBannerConfig()?.itemsList?.joinToString {
                "${it.getLabel()}: ${it.getOrder()}"
            }

            // The detail text mixes helper appends with direct appends; storedValue and
            // retryLimit2 are written as "value(limit" and the helper appends that follow continue
            // the same builder.
            val detail = StringBuilder()
            appendDecodedWithSuffix(byteArrayOf(), 39, detail, label)
            appendDecodedWithSuffix(byteArrayOf(), 99, detail, items)
            detail.append(decodeText(byteArrayOf(), 229))
            detail.append(storedValue)
            detail.append('(')
            detail.append(retryLimit2)
            appendDecodedWithSuffix(byteArrayOf(), 209, detail, desc)
            appendDecodedString(byteArrayOf(), 189, detail, hint)
            val detailText = appendDecodedTextReturn(byteArrayOf(), 44, detail, note)

            // A null config is checked first, then a config with no sections; only a config that
            // has something builds the full summary from the parts above.
            return if (config == null) {
                NativeStringDecoder.decodeString(byteArrayOf(), 15)
            } else if (!config.hasAnyConfig()) {
                decodeText(byteArrayOf(), 228)
            } else {
                val summary = StringBuilder()
                appendDecodedWithSuffix(byteArrayOf(), 43, summary, latencyA)
                appendDecodedWithSuffix(byteArrayOf(), 159, summary, latencyB)
                appendDecodedWithSuffix(byteArrayOf(), 239, summary, latencyC)
                appendDecodedString(byteArrayOf(), 116, summary, configItems)
                appendDecodedWithSuffix(byteArrayOf(), 251, summary, related)
                appendDecodedWithSuffix(byteArrayOf(), 55, summary, devText)
                appendDecodedString(byteArrayOf(), 37, summary, sources)
                appendDecodedWithSuffix(byteArrayOf(), 22, summary, sdk)
                appendDecodedString(byteArrayOf(), 137, summary, retryText)
                appendDecodedWithSuffix(byteArrayOf(), 80, summary, detailText)
                appendAndReturn(byteArrayOf(), 177, summary)
            }
        }
    }

    /**
     * A null list and an empty list show the same text; otherwise the count is followed by ']'.
     */
    class ChildCountItem : TextItemBase(decodeText(byteArrayOf(), 237)) {
        override suspend fun computeValue(): CharSequence {
            val children = RemoteConfig.getService()?.getChildList()
            return if (children == null || children.isEmpty()) decodeText(byteArrayOf(), 190)
            else NativeStringDecoder.decodeString(byteArrayOf(), 15) + children.size + "]"
        }
    }

    class PreferencesItem : TextItemBase(decodeText(byteArrayOf(), 153)) {
        override fun onAttach(ctx: Context?, position: Int) {
            super.onAttach(ctx, position)
            ctx?.let { findActivity(it) }?.let {
                PreferencesDialog.newInstance().showDialog(it.supportFragmentManager, NativeStringDecoder.decodeString(byteArrayOf(), 46)).subscribeBy {
                }
            }
        }

        override suspend fun computeValue(): CharSequence {
            val state = SessionHolder.getInstance().getCurrent()
            // A fallback name is used when there is no current session state or its name is null.
            val name = state?.getName() ?: decodeText(byteArrayOf(), 23)
            return StringBuilder().run {
                // Shape is agreement text, '[', 1 or 0 for isInit, separator, name, ']';
                // initialised with name "a" ends "[1", separator, "a]".
                append(if (AppSdk.isAgreed()) NativeStringDecoder.decodeString(byteArrayOf(), 203) else NativeStringDecoder.decodeString(byteArrayOf(), 73)); append('[')
                append(if (AppSdk.isInit()) 1 else 0); append(decodeText(byteArrayOf(), 197))
                append(name); append(']')
            }.toString()
        }
    }

    class LogLevelItem : TextItemBase(decodeText(byteArrayOf(), 225)) {
        override fun onAttach(ctx: Context?, position: Int) {
            super.onAttach(ctx, position)
        }

        override suspend fun computeValue(): CharSequence {
            // A null store or a null status gives a null code, which the first branch handles.
            val store = NavigationRouter.navigate(decodeText(byteArrayOf(), 98)) as StateStore?
            val code = store?.getStatus()?.getCode()
            // Codes -1 through 8 each map to a fixed text; any other code shows a prefix, the
            // number and ')', so 12 gives the prefix then "12)".
            return when (code) {
                null -> decodeText(byteArrayOf(), 92)
                -1 -> decodeText(byteArrayOf(), 178)
                0 -> NativeStringDecoder.decodeString(byteArrayOf(), 61)
                1 -> NativeStringDecoder.decodeString(byteArrayOf(), 120)
                2 -> NativeStringDecoder.decodeString(byteArrayOf(), 103)
                3 -> NativeStringDecoder.decodeString(byteArrayOf(), 14)
                4 -> decodeText(byteArrayOf(), 251)
                5 -> NativeStringDecoder.decodeString(byteArrayOf(), 215)
                6 -> NativeStringDecoder.decodeString(byteArrayOf(), 152)
                7 -> decodeText(byteArrayOf(), 167)
                8 -> decodeText(byteArrayOf(), 93)
                else -> NativeStringDecoder.decodeString(byteArrayOf(), 220) + code + ")"
            }
        }
    }

    class HostItem : TextItemBase(NativeStringDecoder.decodeString(byteArrayOf(), 102)) {
        override fun onAttach(ctx: Context?, position: Int) {
            super.onAttach(ctx, position)
        }

        override suspend fun computeValue(): CharSequence {
            // The canShow result is printed as text, so true ends in "true]".
            val ad = SplashFacade.canShow()
            return NativeStringDecoder.decodeString(byteArrayOf(), 170) + ad + "]"
        }
    }

    class UserItem : TextItemBase(decodeText(byteArrayOf(), 3)) {
        override fun onAttach(ctx: Context?, position: Int) {
            super.onAttach(ctx, position)
        }

        override suspend fun computeValue(): CharSequence {
            val usageTracker = UsageTracker.get()
            // The elapsed value from the usage tracker is shown as is between a prefix and ']'.
            val elapsed = usageTracker.getBackupElapsed()
            return decodeText(byteArrayOf(), 95) + elapsed + "]"
        }
    }

    class NetworkItem : TextItemBase(decodeText(byteArrayOf(), 166)) {
        override suspend fun computeValue(): CharSequence {
            // The leading text depends only on whether DelegatingRouter reports itself installed.
            val name = if (DelegatingRouter.isInstalled()) NativeStringDecoder.decodeString(byteArrayOf(), 72) else decodeText(byteArrayOf(), 238)
            val banner = RemoteConfig.getService()?.getFloatConfig()?.getName1()
            // A newly created TagList is appended through its toString each time the value is
            // computed.
            val tags = TagList()
            val builder = builderOf(name)
            appendDecodedString(byteArrayOf(), 101, builder, banner)
            val text = builder.append(NativeStringDecoder.decodeString(byteArrayOf(), 184)).append(tags)
            return appendAndReturn(byteArrayOf(), 246, text)
        }
    }

    class LatencyItem : TextItemBase(decodeText(byteArrayOf(), 160)) {

        /**
         * Combined with each device's dp id to build that device's cache key.
         */
        private val tag = NativeStringDecoder.decodeString(byteArrayOf(), 105)

        private fun loadLatency(device: AdDownloadConfig): Single<Long> {
            // Reads 0 when nothing is stored under the key.
            return CacheStore.getRxCacheInstance().getLongSingle(CacheStore.buildKeyOf(tag, device.getDpId()), 0L)
        }

        override suspend fun computeValue(): CharSequence {
            val config = RemoteConfig.getService()
            // A missing ad config and an ad config without devices return different fixed texts
            // before any cache read.
            val adConfig = config?.getAdConfig() ?: return decodeText(byteArrayOf(), 221)
            if (!adConfig.hasDevices()) {
                return decodeText(byteArrayOf(), 241)
            }
            val joined = adConfig.getDevices()?.map {
                val id = it.getDpId()
                val model = it.getModel()
                // Two known model values are replaced by fixed texts; any other model is shown
                // unchanged.
                val type = when (model) {
                    NativeStringDecoder.decodeString(byteArrayOf(), 242) -> decodeText(byteArrayOf(), 166)
                    NativeStringDecoder.decodeString(byteArrayOf(), 251) -> decodeText(byteArrayOf(), 177)
                    else -> it.getModel()
                }

                // One blocking cache read per device, done one after another on the calling
                // thread.
                val latency = loadLatency(it).blockingGet()
                // The comparison is strict: a stored value of exactly 1000 gets the second text.
                val status = if (latency > 1000) NativeStringDecoder.decodeString(byteArrayOf(), 209) else NativeStringDecoder.decodeString(byteArrayOf(), 152)
                // Each entry reads id:type:status, such as "d1:x:s"; entries are joined with ", "
                // and wrapped in brackets, and a null device list prints "[null]".
                id + ":" + type + ":" + status
            }?.joinToString { it }
            return "[$joined]"
        }
    }

    class DateItem : TextItemBase(decodeText(byteArrayOf(), 164)) {
        override suspend fun computeValue(): CharSequence {
            // Any failure, including an error rethrown by blockingGet, leaves the date as an empty
            // string instead of failing the row.
            val date = try {
                val time = AppSdk.loadConfigSingle().blockingGet()
                // A new SimpleDateFormat is built on each call with the default locale, turning
                // the stored millisecond time into text.
                SimpleDateFormat(decodeText(byteArrayOf(), 151)).format(Date(time))
            } catch (ex: Exception) {
                ""
            }
            // The date text goes inside the trailing parentheses, after the ConfigStrings prefix
            // and a fixed text.
            return ConfigStrings.prefix() + NativeStringDecoder.decodeString(byteArrayOf(), 5) + date + ")"
        }
    }

    class BuildItem : TextItemBase(NativeStringDecoder.decodeString(byteArrayOf(), 104)) {
        /**
         * The row shows whatever DelegatingRouter.getVersion returns.
         */
        override suspend fun computeValue() = DelegatingRouter.getVersion()
    }

    class SettingsItem : TextItemBase(NativeStringDecoder.decodeString(byteArrayOf(), 235)) {
        override fun onAttach(ctx: Context?, position: Int) {
            super.onAttach(ctx, position)
            ctx?.let { findActivity(it) }?.let {
                SettingsDialog.newInstance().showDialog(it.supportFragmentManager, NativeStringDecoder.decodeString(byteArrayOf(), 91)).subscribeBy {
                }
            }
        }

        override suspend fun computeValue(): CharSequence {
            // The status text is wrapped between '[' and ']' by the builder helpers.
            val status = RemoteStatus.fetch()
            return builderOfChar('[').appendStringCharToString(status?.getText(), ']')
        }
    }
}
