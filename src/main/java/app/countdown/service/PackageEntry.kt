package app.countdown.service

/** The entry a download service's config load answers with; its callers read no member of it. */
class PackageEntry
