/*
 * Returns the view model's config state, or null when config is null.
 */
package app.charge.loader

import app.db.bmi.BmiEntity

suspend fun valueFetch(viewModel: RecordViewModel): BmiEntity? {
    val stateSource = viewModel.config
    return stateSource?.getState()
}
