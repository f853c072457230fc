package app.ad2

/** A page's result: the size its run freed, and that size as text. */
class ResultData {

    private var totalSize = 0L
    private var totalSizeText = ""

    fun setTotalSize(value: Long) {
        totalSize = value
    }

    fun setTotalSizeText(value: String) {
        totalSizeText = value
    }
}
