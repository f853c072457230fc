package analytics.startup

/** What a request task holds to build its request (see [ClientAdapter]). */
interface Headers2
