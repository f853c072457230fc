package lib.reactive.core.dispose

import io.reactivex.rxjava3.disposables.Disposable

/** The disposable handed to an observer that is refused before it starts: already disposed. */
object DisposableFactory {
    @JvmStatic
    fun newDisposable(): Disposable = Disposable.empty()

    @JvmStatic
    fun create(): Disposable = Disposable.empty()
}
