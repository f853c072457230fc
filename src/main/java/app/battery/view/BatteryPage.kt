/*
 * Supplies the layout, texts and views that the PrivacyDialog base class asks for, and is
 * registered through the drouter Service annotation under ModuleMarker. Its views are fields of
 * the LotBinding for R.layout.lot.
 */
package app.battery.view

import android.view.View
import android.widget.TextView
import app.core.viewmodel.AppContextHolder
import app.core.module.ModuleMarker
import app.ui.privacy.dialog.PrivacyDialog
import app.binding.layout.impl.LotBinding
import com.didi.drouter.annotation.Service
import com.huandg.charge.R

@Service(function = [ModuleMarker::class])
class BatteryPage : PrivacyDialog<LotBinding> {
    constructor() : super(R.layout.lot)

    /**
     * The text is read through the application held by AppContextHolder, so it does not need a
     * view or activity context.
     */
    override fun getTitle(): String = AppContextHolder.application.resources.getString(R.string.q2p)

    override fun getTitleView(): TextView = binding.valueText

    override fun getSubtitleView(): TextView = binding.unitText

    override fun getContainerView(): View = binding.container

    override fun getSubtitle(): String = AppContextHolder.application.resources.getString(R.string.p1r)

    override fun getDescription(): String = AppContextHolder.application.resources.getString(R.string.zvw)

    override fun getAction(): String = AppContextHolder.application.resources.getString(R.string.ile)

    override fun getIconView(): View = binding.labelText
}
