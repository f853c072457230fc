package app.chain.state

import app.core.ads.api.flow.task.Event

/** Keeps the ids of an expiring task's running tasks and the last error of each, and passes on what it is handed. */
class TaskTracker {

    private val running = LinkedHashSet<String>()

    private val errors = HashMap<String, String>()

    fun onStarted(event: Event) {
        running.add(event.getId())
        errors.remove(event.getId())
    }

    fun onFinished(event: Event) {
        running.remove(event.getId())
    }

    fun onError(event: Event, message: String) {
        running.remove(event.getId())
        errors[event.getId()] = message
    }

    fun process(task: AdViewHolder): AdViewHolder = task
}
