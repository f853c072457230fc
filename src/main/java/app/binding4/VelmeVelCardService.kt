/*
 * Registers, through the DRouter @Service annotation under HomeModule, a home-screen module entry
 * whose values are all fixed: a route and a companion label made by decodeText, an empty tag, a
 * type code, and a localized name with icon and badge drawables.
 */
package app.binding4

import com.didi.drouter.annotation.Service
import com.huandg.charge.R
import app.util.crypto.text.codec.decodeText
import app.core.viewmodel.AppContextHolder
import app.core.home.HomeModule

@Service(function = [HomeModule::class])
class VelmeVelCardService : HomeModule {
    override fun getRoute(): String = decodeText(byteArrayOf(), 23)

    override fun getTag(): String = ""

    override fun getType(): Int = 12017

    /**
     * The name is read from the application resources on each call, so it follows the current
     * locale, and it relies on AppContextHolder.application being available then.
     */
    override fun getName(): String =
        AppContextHolder.application.resources.getString(R.string.sleep_ring_name)

    override fun getIconRes(): Int = R.drawable.ic_sleep_ring

    override fun getBadgeRes(): Int = R.drawable.ic_sleep_ring_badge

    companion object {
        @JvmField
        val label: String = decodeText(
            byteArrayOf(),
            133
        )
    }
}
