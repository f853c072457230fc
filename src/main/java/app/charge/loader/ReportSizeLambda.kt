/*
 * Asks NutritionCalc's shared state for an EatRecord's report size and logs it at debug level.
 */
package app.charge.loader

import app.charge.model.EatRecord
import app.diet.repo.NutritionCalc
import app.logging.LogHelper as Logger
import com.x.q.NativeStringDecoder

suspend fun reportSize(eatRecord: EatRecord) {
    val reportSize = NutritionCalc.sharedState.getReportSize(eatRecord)
    // The size is appended after the decoded message prefix.
    Logger.logDebug(tag = NativeStringDecoder.decode(byteArrayOf(), 187), message = NativeStringDecoder.decode(byteArrayOf(), 243) + reportSize)
}
