/*
 * Holds a page's type, update time, auto-check and read-ahead flags under short serialized names,
 * plus JVM-transient runtime state: a dirty flag, page index and load count.
 */
package app.cache.model

import android.annotation.SuppressLint
import android.os.Parcelable
import app.json.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
open class PageMeta() : Parcelable {

    @SerializedName("t")
    var type: Int = 0

    @SerializedName("update")
    var updateTime: Long = 0L

    @Transient
    var dirty: Boolean = false

    @SerializedName("iac")
    var autoCheck: Boolean = false

    @Transient
    var pageIndex: Int = 0

    @Transient
    var loadCount: Int = 0

    @SerializedName("ra")
    var readAhead: Boolean = false

    /**
     * Sets every field except readAhead, which keeps false; subclasses pass their values through
     * here positionally.
     */
    constructor(
        type: Int,
        updateTime: Long = 0L,
        dirty: Boolean = false,
        autoCheck: Boolean = false,
        pageIndex: Int = 0,
        loadCount: Int = 0,
    ) : this() {
        this.type = type
        this.updateTime = updateTime
        this.dirty = dirty
        this.autoCheck = autoCheck
        this.pageIndex = pageIndex
        this.loadCount = loadCount
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents() = 0
}
