package app.fetch

/** A session a page loader dispatches to. */
interface SyncSession
