package app.cache.slot

import app.ad2.BaseChargePage

data class Slot(
    val index: Int,
    val target: BaseChargePage
) {
    companion object {
        const val TYPE_NONE   = 0

        const val TYPE_SINGLE = 1
    }
}
