package app.stats.payload

import androidx.lifecycle.LiveData

/** A stats tracker's status: whether the SDK is ready and personalized, with its loading and ready states. */
class ReportPayload(
    val ready: Boolean,
    val personalized: Boolean,
    val loadingState: LiveData<Boolean>,
    val readyState: LiveData<Boolean>
)
