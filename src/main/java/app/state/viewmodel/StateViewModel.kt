/*
 * Turns ad loader callbacks into AdState changes and publishes them to a StateFlow, a LiveData and
 * two Action2 listeners. Every callback goes through emit, which checks the four flags in Trackers
 * to drop repeated or stale states, then posts on the main thread and replaces event with the new
 * token.
 */
package app.state.viewmodel

import androidx.lifecycle.MutableLiveData
import ads.config.core.AppListStore
import app.ads.sdk.core.config.loader.AdEventCallback
import app.ads.sdk.core.config.loader.AdLoader
import ad.space.AdState
import ad.space.Token
import app.coroutines.AtomicFlag
import app.state.bundle.Action2
import app.sequence.store.AppBootstrap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class StateViewModel(
    private val sink: Action2<AdState>,
    private val listener: Action2<AdState>,
) : AdEventCallback {
    var event: Token = Token.create()

    @Deprecated("use stateFlow")
    val liveState = MutableLiveData(AdState.Idle)
    val stateFlow = MutableStateFlow(AdState.Idle)

    /**
     * Read once at construction; when it is false, Ready is ignored once the second flag is set.
     */
    private val enabled: Boolean = AppListStore.instance.getState() != 0

    private val gates = Trackers()

    class Trackers {
        val first = AtomicFlag()
        val second = AtomicFlag()
        val third = AtomicFlag()
        val fourth = AtomicFlag()
    }

    override fun onError(code: Int, message: String) {
        emit(AdState.Requested, Token(code, message))
    }

    override fun onRequested() {
        emit(AdState.Reset, Token.create())
    }

    // Drops repeated or out-of-order transitions, then publishes on the main thread.
    fun emit(state: AdState, token: Token) {
        var notifySink = false

        when {
            state.matches(AdState.Loaded) -> {
                gates.third.trySet()
                // The sink is told only when fourth's trySet reports true for a state matching
                // both Loaded and Shown.
                if (state.matches(AdState.Shown) && gates.fourth.trySet()) notifySink = true
            }
            state.isTerminal() -> {
                // Terminal states ranked from Requested up to, but not including, Ready are
                // dropped once Ready has been seen.
                if (state.rank() >= AdState.Requested.rank()
                    && state.rank() < AdState.Ready.rank()
                    && gates.second.isSet()
                ) return
                // When first's trySet reports false, only Failed gets through.
                if (!gates.first.trySet() && state != AdState.Failed) return
            }
            state.matches(AdState.Ready) -> gates.second.trySet()
        }

        // Once a Loaded state has been seen, lower-ranked states other than Closed are dropped.
        if (state.rank() < AdState.Loaded.rank()
            && gates.third.get()
            && state != AdState.Closed
        ) return

        AppBootstrap.scope.launch(Dispatchers.Main.immediate) {
            stateFlow.tryEmit(state)
            liveState.value = state
            event = token
            if (notifySink) sink.accept(state)
            if (state.isTerminal()) listener.accept(state)
        }
    }

    override fun onReady(loader: AdLoader) {
        if (!enabled && gates.second.isSet()) return
        emit(AdState.Ready, Token.create())
    }
}
