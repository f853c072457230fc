package app.core.viewmodel

/** What a page's lock slot holds: the [lock] its waiting tasks run under, told of each value and of the end. */
abstract class WaiterNode<T> {
    abstract val lock: T

    abstract fun onNext(value: Any?)

    abstract fun onComplete(value: Any?)
}
