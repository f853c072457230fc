package app.charge.data.store

import app.diet.repo.NutritionCalc

// The store the charge-limit (goal) setting is kept in; the records screen reads it from the same store
object ChargeStore {
    val mmkv get() = NutritionCalc.mmkvLazy
}
