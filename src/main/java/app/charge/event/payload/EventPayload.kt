package app.charge.event.payload

/** What a page ad's status event carries. */
class EventPayload
