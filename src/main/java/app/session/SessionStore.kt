package app.session

import app.stats.payload.ResponseStatus
import app.stats.payload.TrackingPayload
import kotlinx.coroutines.flow.MutableStateFlow

/** The session the report call answers: its status (profile) and its tracking payload. */
object SessionStore {
    val profileFlow = MutableStateFlow<ResponseStatus?>(null)
    val sessionFlow = MutableStateFlow<TrackingPayload?>(null)

    /** The payload is complete once both its heads are in. */
    fun isSessionComplete(): Boolean = sessionFlow.value?.let { it.pHead != null && it.exHead != null } == true

    /** The product and user the payload's head names, as the config call's path takes them. */
    fun getAccountName(): String = sessionFlow.value?.pHead?.productId.orEmpty()

    fun getAccountId(): String = sessionFlow.value?.pHead?.userId.orEmpty()
}
