/*
 * Reads the host's presenter once, at construction, and keeps that reference.
 */
package app.ui.privacy.dialog

import app.ui.base2.BindingFragment
import app.ui.item.contract.ListItemContract

abstract class DialogStateBase(host: ListItemContract) {
    val presenter: BindingFragment<*> = host.presenter
}
