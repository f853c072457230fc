package app.cache

// The size texts as the clean page's step screen names them: the short value, its unit, and the whole size.
object TimeFormatter {

    fun formatValue(bytes: Long): String = StorageUtils.formatSizeShort(bytes)

    fun formatUnit(bytes: Long): String = StorageUtils.sizeUnit(bytes)

    fun format(bytes: Long): String = StorageUtils.formatSize(bytes)
}
