/*
 * Shows a screen of text rows, each built from one part of the object held in
 * RemoteConfig.service. loadItems creates one AdStatusHelper subclass per row. When a row loads,
 * its loadText takes that service object, picks one part out with extract and formats it with
 * render. Some render methods also suspend on reads from AppSdk or RxCache before they build their
 * text. ChargeRepository fixes extract to bannerConfig for most rows. The binding is set in
 * createBinding and then read by getRecyclerView and onActivityCreated, so it must be created
 * before either of them runs.
 */
package app.assets.picker

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.core.net.api.AppSdk
import app.ads.config.AppConfig
import app.ads.config.RemoteConfig
import app.account.model.TabBinding as AccountInfo
import app.account.model.ChargeSummaryViewModel as AdConfig
import app.account.model.AppConfig2
import app.account.model.AppConfig as BannerConfig
import app.account.model.DialogMessage
import app.account.model.RoomDevices
import databinding.BaseTitleBinding
import app.cache.db.AdViewModel.RxCache
import app.text.decode.StringDecoder as CacheKeys
import app.text.builder.TextHelper
import app.text.decode.StringDecoder
import com.x.q.NativeStringDecoder
import kotlinx.coroutines.rx3.await
import kotlin.math.abs

class InfoFragment : BaseFragment() {

    /**
     * Set only by createBinding. Reading it before that call throws
     * UninitializedPropertyAccessException, because the property is lateinit.
     */
    private lateinit var binding: BaseTitleBinding

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // Passing false keeps the inflated layout from being attached to container here. The root
        // is returned to the caller, which decides where it goes.
        binding = BaseTitleBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * The order of the addSection calls is the order of the rows. There are fourteen sections, so
     * the capacity of 16 means the list never has to grow.
     */
    override suspend fun loadItems(): ArrayList<BaseFragment.ListItem> {
        val items = ArrayList<BaseFragment.ListItem>(16)
        addSection(items, AdViewHolder())
        addSection(items, EventHandler())
        addSection(items, ChildRule())
        addSection(items, ListCountSection())
        addSection(items, BraceSection())
        addSection(items, HttpClient())
        addSection(items, MapSection())
        addSection(items, ItemAdapter())
        addSection(items, AdViewModel())
        addSection(items, DetailSection())
        addSection(items, TotalSection())
        addSection(items, AppListStore())
        addSection(items, ReportFactory())
        addSection(items, TagSection())
        return items
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after super and depends on createBinding having already set binding.
        binding.setTitle(StringDecoder.decode(byteArrayOf(), 37))
    }

    /**
     * F is the type of the config part a row shows. extract picks it out of the AppConfig and
     * render turns it into text. A row whose extract returns null never reaches render.
     */
    abstract class AdStatusHelper<F>(
        initialText: CharSequence
    ) : BaseFragment.TextItemBase(initialText) {

        // Renders the extracted value, or a placeholder when config or value is missing
        override suspend fun loadText(): CharSequence? {
            // There are two separate fallback texts: one for when the service is null, and one for
            // when the selected part is null.
            val appConfig = RemoteConfig.service ?: return NativeStringDecoder.decode(byteArrayOf(), 53)
            val fetched = extract(appConfig) ?: return NativeStringDecoder.decode(byteArrayOf(), 225)
            return render(appConfig, fetched)
        }

        abstract suspend fun render(config: AppConfig, value: F): CharSequence

        abstract fun extract(config: AppConfig): F?
    }

    abstract class ChargeRepository(
        initialText: CharSequence
    ) : AdStatusHelper<BannerConfig>(initialText) {

        /**
         * Because this is the only extract for every ChargeRepository row, a null bannerConfig
         * turns all of those rows into the fallback text, including rows whose render does not
         * read value.
         */
        override fun extract(config: AppConfig): BannerConfig? {
            return config.bannerConfig
        }
    }

    class AdViewHolder : ChargeRepository(NativeStringDecoder.decode(byteArrayOf(), 116)) {

        /**
         * Each of the six fetchLabel calls suspends in turn, so this render finishes only after
         * six loadConfigSingle results have been awaited one after another.
         */
        override suspend fun render(config: AppConfig, value: BannerConfig): CharSequence {
            val one = fetchLabel(value.valueOne, NativeStringDecoder.decode(byteArrayOf(), 65))
            val two = fetchLabel(value.valueTwo, StringDecoder.decode(byteArrayOf(), 149))
            val three = fetchLabel(value.valueThree, StringDecoder.decode(byteArrayOf(), 167))
            val four = fetchLabel(value.valueFour, StringDecoder.decode(byteArrayOf(), 100))
            val five = fetchLabel(value.valueFive, NativeStringDecoder.decode(byteArrayOf(), 14))
            val six = fetchLabel(value.valueSix, NativeStringDecoder.decode(byteArrayOf(), 239))
            val builder = TextHelper.newBuilderWith(one)
            TextHelper.appendField(byteArrayOf(), 42, builder, two)
            TextHelper.appendField(byteArrayOf(), 165, builder, three)
            TextHelper.appendLabel(byteArrayOf(), 47, builder, four)
            TextHelper.appendField(byteArrayOf(), 109, builder, five)
            return TextHelper.appendLabelAndBuild(byteArrayOf(), 42, builder, six)
        }

        /**
         * Each call subscribes to a new AppSdk.loadConfigSingle() and maps the Long it emits into
         * the label. If the Single fails, await throws and the error propagates out of render.
         */
        private suspend fun fetchLabel(lastSuccess: Long, key: String): String {
            return AppSdk.loadConfigSingle()
                .map { buildLabel(lastSuccess, key, it) }
                .await()
        }

        /**
         * lastSuccess has three cases. Any value above 0 enables the elapsed-time check. The value
         * -1 replaces the printed number with fallback text. Any other value is printed as it is,
         * and the state label stays at its default.
         */
        private fun buildLabel(lastSuccess: Long, key: String, timeMinutes: Long): String {
            var stateLabel = StringDecoder.decode(byteArrayOf(), 218)
            if (lastSuccess > 0L) {
                // lastSuccess is compared in seconds against the elapsed time
                if (abs(System.currentTimeMillis() - timeMinutes) / 1000L < lastSuccess) {
                    stateLabel = NativeStringDecoder.decode(byteArrayOf(), 197)
                }
            }
            val timestamp = if (lastSuccess != -1L) lastSuccess.toString() else NativeStringDecoder.decode(byteArrayOf(), 74)
            val builder = TextHelper.newBuilderWith(key)
            TextHelper.appendLabel(byteArrayOf(), 192, builder, timestamp)
            return TextHelper.appendLabelAndBuild(byteArrayOf(-50, -18), 81, builder, stateLabel)
        }
    }

    class ItemAdapter : ChargeRepository(StringDecoder.decode(byteArrayOf(), 241)) {

        override suspend fun render(config: AppConfig, value: BannerConfig): CharSequence {
            // index and firstSuccessTime are both placed at the end of the text, with the index in
            // parentheses after the cached value.
            val index = value.index
            // This suspends until the RxCache read completes, before any text is built.
            val firstSuccessTime = RxCache.instance.getSingleOrDefault(CacheKeys.decodeKey())
                .await()

            // When getItems returns null, the let block is skipped and listText is passed on as
            // null.
            val listText = value.getItems()?.let { formatItems(it) }
            val builder = StringBuilder()
            TextHelper.appendLabel(byteArrayOf(), 138, builder, listText)
            return builder
                .append(NativeStringDecoder.decode(byteArrayOf(), 73))
                .append(firstSuccessTime)
                .append('(')
                .append(index)
                .append(')')
                .toString()
        }
    }

    class EventHandler : AdStatusHelper<AppConfig2>(NativeStringDecoder.decode(byteArrayOf(), 242)) {

        override suspend fun render(config: AppConfig, value: AppConfig2): CharSequence {
            // The boolean from isNewsAdEnabled is appended as true or false, and the closing
            // bracket follows it.
            return value.toString() + StringDecoder.decode(byteArrayOf(), 254) +
                    value.isNewsAdEnabled() + "]"
        }

        override fun extract(config: AppConfig): AppConfig2? {
            return config.loadDecryptedConfig()
        }
    }

    class ChildRule : AdStatusHelper<AdConfig>(NativeStringDecoder.decode(byteArrayOf(), 15)) {

        override suspend fun render(config: AppConfig, value: AdConfig): CharSequence {
            val asyncTask = StringBuilder()
            // When a tab is null or its type is null, StringBuilder.append writes the text null in
            // that slot. The other slots are still written.
            asyncTask.append(StringDecoder.decode(byteArrayOf(), 82))
                .append(value.tab1?.type)
                .append(NativeStringDecoder.decode(byteArrayOf(), 84))
                .append(value.tab2?.type)
                .append(StringDecoder.decode(byteArrayOf(), 156))
                .append(value.tab3?.type)
                .append(StringDecoder.decode(byteArrayOf(), 71))
            return TextHelper.appendAndClose(asyncTask, value.tab4?.type, '}')
        }

        override fun extract(config: AppConfig): AdConfig? {
            return config.novelConfig
        }
    }

    class ListCountSection : AdStatusHelper<RoomDevices>(StringDecoder.decode(byteArrayOf(), 99)) {

        override suspend fun render(config: AppConfig, value: RoomDevices): CharSequence {
            // Both a null device list and an empty one produce a count of 0.
            val deviceCount = value.devices?.size ?: 0
            return TextHelper.appendCountAndBuild(byteArrayOf(), 32, StringBuilder(), deviceCount)
        }

        override fun extract(config: AppConfig): RoomDevices? {
            return config.adConfig
        }
    }

    class BraceSection : AdStatusHelper<AccountInfo>(StringDecoder.decode(byteArrayOf(), 171)) {

        override suspend fun render(config: AppConfig, value: AccountInfo): CharSequence {
            // The value is wrapped in braces using its own toString.
            return "{$value}"
        }

        override fun extract(config: AppConfig): AccountInfo? {
            return config.floatConfig
        }
    }

    class HttpClient : ChargeRepository(StringDecoder.decode(byteArrayOf(), 100)) {

        override suspend fun render(config: AppConfig, value: BannerConfig): CharSequence {
            // The two names pass through TextHelper in order, and the port number comes after
            // them.
            val secondName = value.getSecondName()
            val thirdName = value.getThirdName()
            val builder = StringBuilder()
            TextHelper.appendLabel(byteArrayOf(), 102, builder, secondName)
            TextHelper.appendLabel(byteArrayOf(), 142, builder, thirdName)
            return builder
                .append(NativeStringDecoder.decode(byteArrayOf(), 80))
                .append(value.getPortNumber())
                .toString()
        }
    }

    class MapSection : AdStatusHelper<List<DialogMessage>?>(NativeStringDecoder.decode(byteArrayOf(), 9)) {

        override fun extract(config: AppConfig): List<DialogMessage>? {
            return config.winMessages
        }

        override suspend fun render(
            config: AppConfig,
            value: List<DialogMessage>?
        ): CharSequence {
            val res: String
            // Through loadText a null list never reaches render, because extract returning null
            // triggers the early return. This branch therefore normally handles the empty list.
            if (value.isNullOrEmpty()) {
                res = NativeStringDecoder.decode(byteArrayOf(), 184)
            } else {
                // Count messages per type
                val classifyMap = ArrayMap<String, Int>(4)
                // A type seen for the first time starts from 0, so its first entry is stored as 1.
                for (dialogMessage in value) {
                    val num = classifyMap[dialogMessage.msgType] ?: 0
                    classifyMap[dialogMessage.msgType] = num + 1
                }

                val countSb = StringBuilder()
                // Entries come out in ArrayMap's internal order, which is not the order in which
                // the types first appeared.
                for ((key, count) in classifyMap) {
                    // The separator is written only between entries. Every entry appends its
                    // count, so the builder is non-empty after the first one.
                    if (countSb.isNotEmpty()) {
                        countSb.append(StringDecoder.decode(byteArrayOf(), 237))
                    }
                    countSb.append(key)
                    countSb.append(StringDecoder.decode(byteArrayOf(), 104))
                    countSb.append(count)
                }
                res = StringDecoder.decode(byteArrayOf(), 58) + value.size +
                        StringDecoder.decode(byteArrayOf(), 214) + countSb + "}"
            }
            return res
        }
    }

    class AdViewModel : ChargeRepository(NativeStringDecoder.decode(byteArrayOf(), 45)) {

        override suspend fun render(config: AppConfig, value: BannerConfig): CharSequence {
            // When getLabels returns null, includeText stays null and is handed to appendLabel as
            // null.
            val includeText = value.getLabels()?.let { formatItems(it) }
            // This is a single suspending cache read that happens before the builder is filled.
            val minimumIntervalSeconds = RxCache.instance.getSingleOrDefault(
                CacheKeys.decodeText422()
            ).await()
            val adsCountInternal = value.getCountB()
            val builder = StringBuilder()
            builder.append(NativeStringDecoder.decode(byteArrayOf(), 99))
            builder.append(value.getSubtitle())
            TextHelper.appendLabel(byteArrayOf(), 142, builder, includeText)
            builder.append(StringDecoder.decode(byteArrayOf(), 254))
                .append(minimumIntervalSeconds)
                .append('(')
                .append(adsCountInternal)
            return TextHelper.appendTextAndBuild(byteArrayOf(), 125, builder)
        }
    }

    class DetailSection : ChargeRepository(NativeStringDecoder.decode(byteArrayOf(), 47)) {

        override suspend fun render(config: AppConfig, value: BannerConfig): CharSequence {
            // The rank is held until after the cached value and is written inside an opening
            // parenthesis.
            val mDxIds = value.getRank()
            // This suspends on the cache read before the name fields are collected.
            val maxDuplicate = RxCache.instance.getSingleOrDefault(CacheKeys.decodeString9())
                .await()
            val directories = value.getFirstName()
            val previousSpeed = value.getSecondName()
            val enabledOffline = value.getThirdName()
            val cataloguePanels = value.getFourthName()
            val queueDebug = value.getItemsList()?.let { formatItems(it) }
            val builder = StringBuilder()
            // From here the order of appends fixes the layout: label name, first name, item list,
            // cached value with the rank, second name, fourth name, and finally third name.
            builder.append(StringDecoder.decode(byteArrayOf(), 241))
            builder.append(value.getLabelName())
            TextHelper.appendLabel(byteArrayOf(), 237, builder, directories)
            TextHelper.appendField(byteArrayOf(), 106, builder, queueDebug)
            builder.append(NativeStringDecoder.decode(byteArrayOf(), 237))
            builder.append(maxDuplicate)
            builder.append('(')
            builder.append(mDxIds)
            TextHelper.appendLabel(byteArrayOf(), 11, builder, previousSpeed)
            TextHelper.appendField(byteArrayOf(), 88, builder, cataloguePanels)
            return TextHelper.appendFieldAndBuild(byteArrayOf(), 137, builder, enabledOffline)
        }
    }

    class TotalSection : ChargeRepository(NativeStringDecoder.decode(byteArrayOf(), 88)) {

        override suspend fun render(config: AppConfig, value: BannerConfig): CharSequence {
            val isTagCache = value.getTags()?.let { formatItems(it) }
            val scheme = value.getLabel()
            // There are two cache reads, and they are awaited one after the other. The int read is
            // given 0 as its second argument.
            val itemFeeds = RxCache.instance.getSingleOrDefault(CacheKeys.getText10())
                .await()
            val minSpeedIPv6 = RxCache.instance.getIntSingle(
                CacheKeys.decodeText212(), 0
            ).await()
            val builder = StringBuilder()
            builder.append(NativeStringDecoder.decode(byteArrayOf(), 125))
            builder.append(value.getTotalValue())
            builder.append(NativeStringDecoder.decode(byteArrayOf(), 153))
            builder.append(value.getTotalCount())
            TextHelper.appendField(byteArrayOf(), 45, builder, isTagCache)
            TextHelper.appendField(byteArrayOf(), 234, builder, scheme)
            // The int value is appended before the other cached value, which is the reverse of the
            // order in which they were read.
            builder.append(StringDecoder.decode(byteArrayOf(), 61))
                .append(minSpeedIPv6)
                .append(NativeStringDecoder.decode(byteArrayOf(), 35))
                .append(itemFeeds)
            return TextHelper.appendSuffixAndBuild(byteArrayOf(), 222, builder)
        }
    }

    class AppListStore : ChargeRepository(NativeStringDecoder.decode(byteArrayOf(), 93)) {

        override suspend fun render(config: AppConfig, value: BannerConfig): CharSequence {
            val apps = value.getEntries()?.let { formatItems(it) }
            // This suspends on the cache read. Its result is appended after the version and the
            // entry list.
            val builderSb = RxCache.instance.getSingleOrDefault(CacheKeys.getCacheKey())
                .await()
            val builder = StringBuilder()
            builder.append(NativeStringDecoder.decode(byteArrayOf(), 161))
            builder.append(value.version)
            TextHelper.appendField(byteArrayOf(), 60, builder, apps)
            builder.append(NativeStringDecoder.decode(byteArrayOf(), 212))
                .append(builderSb)
            return TextHelper.appendTextAndBuild(byteArrayOf(), 53, builder)
        }
    }

    class ReportFactory : ChargeRepository(StringDecoder.decode(byteArrayOf(), 131)) {

        override suspend fun render(config: AppConfig, value: BannerConfig): CharSequence {
            // When getRelated returns null, the let block is skipped and null is passed to
            // appendLabelAndClose.
            val reportRelated = value.getRelated()?.let { formatItems(it) }
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 230))
                .append(value.relatedId)
            return TextHelper.appendLabelAndClose(byteArrayOf(), 161, builder, reportRelated, '}')
        }
    }

    class TagSection : ChargeRepository(NativeStringDecoder.decode(byteArrayOf(), 19)) {

        override suspend fun render(config: AppConfig, value: BannerConfig): CharSequence {
            // The text comes from config.wkControl, not from value. Even so, the row still needs a
            // non-null bannerConfig to get past extract.
            val wkControl = config.wkControl
            // Example: tags a and b become "-> a, -> b". When wkControl or its tags are null,
            // pairs is null.
            val pairs = wkControl?.tags?.joinToString(", ") {
                "-> $it"
            }
            val builder = StringBuilder()
                .append(NativeStringDecoder.decode(byteArrayOf(), 81))
                .append(wkControl?.name)
            return TextHelper.appendLabelAndClose(byteArrayOf(), 200, builder, pairs, ']')
        }
    }

    companion object {

        @JvmStatic
        private fun formatItems(items: List<BannerConfig.ConfigItem>?): String {
            if (items == null) {
                return StringDecoder.decode(byteArrayOf(), 96)
            }
            // An empty list gives an empty string, which is distinct from the fallback text used
            // for null.
            return if (items.isEmpty()) {
                ""
            } else {
                // Each item goes through ConfigItem.format, and the results are joined with the
                // default ", " separator. Two items become "x, y".
                items.joinToString(transform = BannerConfig.ConfigItem::format)
            }
        }

        @JvmStatic
        fun newInstance(): InfoFragment {
            // The fragment always receives a non-null arguments Bundle, even though nothing is put
            // into it.
            val args = Bundle()
            val fragment = InfoFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
