package app.cache.model

import android.annotation.SuppressLint

@SuppressLint("ParcelCreator")
class TrackRecord(uri: Int, updated: Long = 0, dirty: Boolean = false, expiring: Boolean = false) : PageMeta(uri, updated, dirty, expiring)
