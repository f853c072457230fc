package app.receiver.contract

/** Marker interface. */
interface Tag
