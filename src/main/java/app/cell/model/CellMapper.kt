/*
 * Converts strategy and cell records into ad configuration objects. toCellDtoList turns each
 * callback aim of a StrategyConfig into one AdSlot2 through toCellDto. toCellSpec copies a
 * CellRecord's top-level fields and, when cellInfo is present, copies its fields too. It also
 * builds a rule whose code depends on the retention event and parses adType and spaceId as JSON
 * string lists with DatabaseModule's shared Gson.
 */
package app.cell.model

import app.ads.config.cell.AdCell
import app.ads.config.cell.AdSlot2
import app.ads.config.cell.AdBase as LayoutRules
import app.stats.counter.DatabaseModule
import app.threshold.config.CallbackAim
import app.threshold.config.StrategyConfig
import app.util.crypto.decodeText
import com.google.gson.reflect.TypeToken
import com.x.q.NativeStringDecoder

/**
 * 广告位映射器
 */
object CellMapper {
    @JvmStatic
    fun toCellDto(config: StrategyConfig, callbackAim: CallbackAim): AdSlot2 {
        return AdSlot2().apply {
            this.id = config.strategyId.toString()
            this.aimType = callbackAim.template
            this.modules = callbackAim.modules ?: emptyList()
        }
    }

    @JvmStatic
    fun toCellDtoList(config: StrategyConfig): List<AdSlot2> {
        return config.callbackAimModuleArray.map { callbackAim ->
            toCellDto(config, callbackAim)
        }
    }

    @JvmStatic
    fun toCellSpec(cell: CellRecord): AdCell {
        val result = AdCell()
        result.cellCode = cell.cellCode
        result.operator = cell.operator
        result.cellValue = cell.cellValue

        val info = cell.cellInfo
        // Without cellInfo only code, operator and value are set, and the other AdCell fields keep
        // their defaults.
        if (info != null) {
            // 基础字段
            result.behaviorType = info.cellBehaviorType
            result.cellType = info.cellType
            result.adType = info.adType
            result.spaceId = info.spaceId
            result.satisfy = info.satisfy
            result.timeFrame = info.timeFrame.toInt()

            // 根据留存事件选择规则编码
            val rule = LayoutRules()
            if (info.retentionEvent == NativeStringDecoder.decode(byteArrayOf(), 62)) {
                rule.cellCode = decodeText(byteArrayOf(), 38)
            } else {
                rule.cellCode = decodeText(byteArrayOf(), 203)
            }
            rule.text = info.retentionEvent
            rule.codes = info.windowPeriods ?: emptyList()
            result.rules = rule

            // 安全解析 ad_type，解析失败或为空时不回填
            val listType = object : TypeToken<List<String>>() {}.type
            // If parsing throws, trackingCodes is left untouched; for example the text ["a","b"]
            // yields the list [a, b].
            val transmissionResult = runCatching {
                val codes: List<String> = DatabaseModule.gson.fromJson(info.adType, listType)
                codes
            }
            if (transmissionResult.isSuccess) {
                result.trackingCodes = transmissionResult.getOrThrow()
            }

            // 安全解析 space_id，解析失败或为空时不回填
            val dependencyResult = runCatching {
                val codes: List<String> = DatabaseModule.gson.fromJson(info.spaceId, listType)
                codes
            }
            if (dependencyResult.isSuccess) {
                result.pendingCodes = dependencyResult.getOrThrow()
            }
        }
        return result
    }
}
