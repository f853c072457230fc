/*
 * Bundles the host with its presenter for the dialog's listeners and spans.
 */
package app.ui.privacy.dialog

import app.ui.item.contract.ListItemContract

class DialogState(
    val host: ListItemContract
) : DialogStateBase(host)
