/*
 * Saves an EatRecord through NutritionCalc's shared state, suspending until the save returns.
 */
package app.charge.loader

import app.charge.model.EatRecord
import app.diet.repo.NutritionCalc

suspend fun storeTarget(eatRecord: EatRecord) {
    NutritionCalc.sharedState.saveRecord(eatRecord)
}
