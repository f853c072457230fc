package app.coroutines

/** One value handed on as a box of its own (TaskQueue posts the current task through a StateHolder in it). */
class Value<T>(val value: T)
