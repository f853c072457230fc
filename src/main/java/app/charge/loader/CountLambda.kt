/*
 * Looks up the session's record count in NutritionCalc's shared state and logs it at debug level.
 */
package app.charge.loader

import app.diet.repo.NutritionCalc
import app.logging.LogHelper as Logger
import app.util.crypto.strings.StringCipher
import com.x.q.NativeStringDecoder

suspend fun countRecords(sessionId: Long) {
    val count = NutritionCalc.sharedState.countOf(sessionId)
    Logger.logDebug(StringCipher.decodeText(byteArrayOf(), 157), NativeStringDecoder.decode(byteArrayOf(), 14) + count)
}
