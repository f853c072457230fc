package app.charge.options.model

/**
 * 工具列表项: 图标、名称、动作编号、所在页面与选中状态
 */
data class ChargeItem(
    var icon: Int = 0,
    var description: String = "",
    var code: Int = 0,
    var pageIndex: Int = 0,
    var selected: Boolean = false,
    var lastClickTime: Long = 0L
) {
    val type: Int get() = code
}
