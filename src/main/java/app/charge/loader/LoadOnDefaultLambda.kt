package app.charge.loader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Fetches the current state on the default dispatcher and hands it to the view model. */
suspend fun loadOnDefault(viewModel: RecordViewModel) {
    val state = withContext(Dispatchers.Default) {
        valueFetch(viewModel)
    }
    RecordViewModel.loadGoal(viewModel, state)
}
