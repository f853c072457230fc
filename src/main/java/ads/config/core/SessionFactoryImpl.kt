/*
 * Implements SessionManager without real sessions. Both sessionFor overloads ignore their
 * arguments and return a new EmptySession, and the two lookup methods return fixed numbers. An
 * EmptySession reports sentinel data, never emits events, stays IDLE and refuses containers, so
 * callers receive an inert object rather than null.
 */
package ads.config.core

import ad.space.AdState
import ad.space.EventBuilder
import ad.space.Token
import app.ads.sdk.core.config.loader.AdLoader
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ad.container.AdContainer
import app.util.crypto.decodeText
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class SessionFactoryImpl : SessionManager {
    /**
     * Each instance creates its own LiveData, so separate empty sessions share no observers.
     */
    class EmptySession : AdSession {

        override fun getAdType(): String = ""
        /**
         * The ecpm value is -1, and the placement Token also carries -1, as sentinel values.
         */
        override fun getEcpm(): Int = -1
        override fun getSessionId(): String = decodeText(byteArrayOf(), 181)
        override fun getAdInfo(): EventBuilder {
            return EventBuilder.forSpace("")
        }
        override fun getPlacement(): Token = Token(-1, "")
        override fun getFormat(): AdLoader? = null
        override fun events(): Flow<AdState> = emptyFlow()
        /**
         * Set to AdState.IDLE at construction and never changed afterwards, so liveEvents always
         * reports IDLE.
         */
        private val oData: LiveData<AdState> = MutableLiveData(AdState.IDLE)
        override fun liveEvents(): LiveData<AdState> = oData

        /**
         * Always returns false and keeps no reference to the container.
         */
        override fun bindContainer(container: app.ad.container.AdContainer): Boolean {
            return false
        }

        override fun close() {}
    }

    override fun sessionFor(builder: EventBuilder): AdSession {
        return EmptySession()
    }

    override fun sessionFor(builder: EventBuilder, container: AdContainer): AdSession {
        return EmptySession()
    }

    /**
     * positionOf returns -1 and indexOf returns 0 for any input string, including an empty one.
     */
    override fun positionOf(value: String): Int {
        return -1
    }

    override fun indexOf(value: String): Int {
        return 0
    }
}
