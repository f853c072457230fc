package app.charge.event.payload

/** What a page ad's status event is about: the ad's placement. */
class EventPayload(val placementId: String)
