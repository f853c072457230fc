/*
 * Copies a MarketingConfigHolder's marketing sections into flat string fields of an AppConfig, one
 * section per private fill helper, with populate as the single entry point. Each helper reads one
 * section: electric, charge, unlock, timer, home, wifi or lock. It sets a text field, with a
 * decoded fallback when the value is absent, and converts that section's style list with
 * convertItems. The helpers write disjoint AppConfig fields, so their call order in populate does
 * not change the result. Optional fields are only assigned when present, so earlier values on a
 * reused AppConfig survive.
 */
package app.data.remote.service

import app.account.model.AppConfig
import app.account.model.ChargeConfig
import app.account.model.ElectricConfig
import app.account.model.HomeConfig
import app.account.model.LandPageConfig
import app.account.model.LockConfig
import app.account.model.MarketingConfig
import app.account.model.MarketingConfigHolder
import app.account.model.TimerConfig
import app.account.model.UnlockConfig
import app.account.model.WifiConfig
import app.model.rate.RateConfig
import app.net.logging.facade.LogFacade
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder.decodeString

object DetailMapper {

    /**
     * Returns null rather than an empty list when the source list is null, so callers can tell a
     * missing list apart from an empty one.
     */
    private fun convertItems(list: List<LandPageConfig>?): List<AppConfig.ConfigItem>? {
        if (list == null) return null
        return list.map { src: LandPageConfig ->
            val entry: AppConfig.ConfigItem = AppConfig.ConfigItem()
            // Builds four tags per item: a fixed decoded tag, then switchOn, landPageAfter and
            // landPageBefore, each appended to its own decoded prefix.
            val tags: MutableList<String> = mutableListOf()
            entry.type = normalizeType(src.style)
            entry.name = src.landPage ?: ""
            entry.percent = src.percent.toString()
            tags.add(decodeString(byteArrayOf(), 114))
            tags.add(decodeString(byteArrayOf(), 9) + src.switchOn)
            tags.add(decodeText(byteArrayOf(), 110) + src.landPageAfter)
            tags.add(decodeString(byteArrayOf(), 125) + src.landPageBefore)
            entry.tags = tags
            entry
        }
    }

    // Replaces a few known style keys with their mapped value; other keys pass through unchanged.
    private fun normalizeType(type: String): String =
        when (type) {
            decodeText(byteArrayOf(), 208) -> decodeText(byteArrayOf(), 227)
            decodeText(byteArrayOf(), 203) -> decodeText(byteArrayOf(), 22)
            decodeText(byteArrayOf(), 66) -> decodeString(byteArrayOf(), 37)
            else -> type
        }

    /**
     * Each call asks LogFacade for a logger under the same decoded tag; it is used only for the
     * null-holder error in populate.
     */
    private fun defaultEntry(): LogFacade.TagLogger =
        LogFacade.getTaggedLogger(decodeString(byteArrayOf(), 15))

    private fun fillUserInfo(holder: MarketingConfigHolder, config: AppConfig) {
        val devices: MarketingConfig? = holder.marketingConfig
        val electric: ElectricConfig? = devices?.electric
        // Falls back to the decoded default when either the electric section or electricOn is
        // null.
        config.userIdText = electric?.electricOn?.toString() ?: decodeText(byteArrayOf(), 145)
        config.userItems = convertItems(electric?.electricStyles)
        // userId is written only when the electric section exists, leaving any previous value
        // otherwise.
        devices?.electric?.let { collection -> config.userId = collection.electricSuperOn.toString() }
    }

    private fun fillPlaylistInfo(holder: MarketingConfigHolder, config: AppConfig) {
        val devices: MarketingConfig? = holder.marketingConfig
        val collection: ChargeConfig? = devices?.charge
        config.playlistCountText =
            collection?.chargeOn?.toString() ?: decodeText(byteArrayOf(), 20)
        config.playlistItems = convertItems(collection?.chargeStyles)
        collection?.chargeIds?.let { ids ->
            config.playlistIds = ids.joinToString(decodeString(byteArrayOf(), 57))
        }
        collection?.chargeTitle?.let { title -> config.playlistTitle = title }
        collection?.chargeCover?.let { cover -> config.playlistCover = cover.toString() }
        collection?.chargeOwner?.let { owner -> config.playlistOwner = owner.toString() }
    }

    private fun fillAlbumInfo(holder: MarketingConfigHolder, config: AppConfig) {
        val devices: MarketingConfig? = holder.marketingConfig
        val unlock: UnlockConfig? = devices?.unlock
        config.albumStyleText = unlock?.unlockStyle?.toString() ?: decodeString(byteArrayOf(), 134)
        config.albumItems = convertItems(unlock?.unlockStyles)
        unlock?.unlockFirstTime?.let { time -> config.albumFirstTime = time.toString() }
        unlock?.unlockRate?.let { rate -> config.albumRate = rate.toString() }
        unlock?.unlockNumLimit?.let { limit -> config.albumNumLimit = limit.toString() }
        val rateCfg: RateConfig? = unlock?.unlockOn
        // A null rateCfg compares unequal here, so it also takes the else branch.
        if (rateCfg?.rateType == decodeString(byteArrayOf(), 180)) {
            config.albumRateValue = rateCfg.rateValue.toString()
        } else {
            // Encodes the interval form as "intervalNum#firstOrder"; for example, 3 and 1 give
            // "3#1". When rateCfg is null, both parts render as "null", giving "null#null".
            config.albumRateValue = "${rateCfg?.intervalNum}#${rateCfg?.firstOrder}"
        }
    }

    private fun fillEpisodeInfo(holder: MarketingConfigHolder, config: AppConfig) {
        val devices: MarketingConfig? = holder.marketingConfig
        val timer: TimerConfig? = devices?.timer
        // The fallback applies when the timer section or timerNumLimit is absent; the remaining
        // timer fields are copied only when non-null.
        config.episodeCountText = timer?.timerNumLimit?.toString() ?: decodeString(byteArrayOf(), 207)
        config.episodeItems = convertItems(timer?.timerStyles)
        timer?.timerBeginTime?.let { time -> config.episodeBeginTime = time.toString() }
        timer?.timerEndTime?.let { time -> config.episodeEndTime = time.toString() }
        timer?.timerStyle?.let { style -> config.episodeStyle = style }
        timer?.timerInterval?.let { interval -> config.episodeInterval = interval }
        timer?.timerSuperOn?.let { on -> config.episodeSuperOn = on.toString() }
    }

    private fun fillArtistInfo(holder: MarketingConfigHolder, config: AppConfig) {
        val devices: MarketingConfig? = holder.marketingConfig
        val hc: HomeConfig? = devices?.home
        config.artistText = hc?.homeFirstTime?.toString() ?: decodeText(byteArrayOf(), 84)
        config.artistItems = convertItems(hc?.homeStyles)
        hc?.homeInterval?.let { interval -> config.artistInterval = interval.toString() }
        hc?.homeAutoInterval?.let { autoInterval -> config.artistAutoInterval = autoInterval.toString() }
        hc?.homeNumLimit?.let { limit -> config.artistNumLimit = limit.toString() }
        val rateCfg: RateConfig? = hc?.homeOn
        // Uses the same choice as the album rate: rateValue when the type matches a decoded
        // constant, otherwise the "intervalNum#firstOrder" pair.
        if (rateCfg?.rateType == decodeText(byteArrayOf(), 77)) {
            config.artistRateValue = rateCfg.rateValue.toString()
        } else {
            config.artistRateValue = "${rateCfg?.intervalNum}#${rateCfg?.firstOrder}"
        }
        hc?.homeSuperOn?.let { on -> config.artistSuperOn = on.toString() }
    }

    private fun fillBasicInfo(holder: MarketingConfigHolder, config: AppConfig) {
        val devices: MarketingConfig? = holder.marketingConfig
        val wc: WifiConfig? = devices?.wifiState
        config.wifiStateText = wc?.wifiOn?.toString() ?: decodeText(byteArrayOf(), 213)
        // Gives the same result as convertItems(wc?.wifiItems): null when the section or its list
        // is missing.
        config.wifiItems = wc?.wifiItems?.let { items -> convertItems(items) }
        devices?.wifiState
            ?.let { state: WifiConfig -> config.wifiSuperOn = state.wifiSuperOn.toString() }
    }

    private fun fillTrackInfo(holder: MarketingConfigHolder, config: AppConfig) {
        val devices: MarketingConfig? = holder.marketingConfig
        val lc: LockConfig? = devices?.lock
        config.lockStateText = lc?.lockNumLimit?.toString() ?: decodeString(byteArrayOf(), 38)
        config.lockItems = convertItems(lc?.lockStyles)
        // Both lock fields are read from devices.lock again, so they are set only when the lock
        // section exists.
        devices?.lock?.let { cfg -> config.lockRate = cfg.lockRate.toString() }
        devices?.lock?.let { cfg -> config.lockOn = cfg.lockOn.toString() }
    }

    /**
     * With a null holder, logs an error and returns without touching config. Otherwise, every fill
     * helper runs once against the same config.
     */
    fun populate(holder: MarketingConfigHolder?, config: AppConfig) {
        if (holder == null) {
            defaultEntry().error(decodeString(byteArrayOf(), 46))
            return
        }
        fillTrackInfo(holder, config)
        fillAlbumInfo(holder, config)
        fillArtistInfo(holder, config)
        fillPlaylistInfo(holder, config)
        fillUserInfo(holder, config)
        fillBasicInfo(holder, config)
        fillEpisodeInfo(holder, config)
    }
}
