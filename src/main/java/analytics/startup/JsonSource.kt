package analytics.startup

/** What an upload task holds to build its request (see [ClientAdapter]). */
interface JsonSource
