package app.event

import app.eventbus.TimedEvent

// Posted on the app's event bus once recycle-bin items were restored or deleted.
class LoadingEvent(val changed: Boolean) : TimedEvent()
