package com.zenvafen.selection

class ExpandSheetAction(
    private val selection: SelectionActivity
) : kotlin.Function0<kotlin.Unit> {
    override fun invoke() {
        val sheet = SelectionActivity.getBottomSheet(selection)
        sheet.oOO000(3)
    }
}
