/*
 * Callback that sets the activity's bottomSheet state to 3 when invoked.
 */
package com.zenvafen.selection

class ExpandSheetAction(
    private val selection: SelectionActivity
) : kotlin.Function0<kotlin.Unit> {
    override fun invoke() {
        val sheet = selection.bottomSheet
        sheet.state = 3
    }
}
