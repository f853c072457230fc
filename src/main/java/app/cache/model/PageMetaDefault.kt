/*
 * A concrete PageMeta whose constructor forwards every value except loadCount, which stays 0.
 */
package app.cache.model

import android.annotation.SuppressLint

@SuppressLint("ParcelCreator")
class PageMetaDefault(
    type: Int,
    updateTime: Long = 0L,
    dirty: Boolean = false,
    autoCheck: Boolean = false,
    pageIndex: Int = 0,
) : PageMeta(type, updateTime, dirty, autoCheck, pageIndex)
