package app.charge.event

import app.charge.event.payload.EventStatus

/** A status the page's ad reports, with what it is about. */
class StatusEvent<T>(val status: EventStatus, val payload: T)
